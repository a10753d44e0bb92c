/*
 * Wraps data holding an int followState, the current anchor id, fabulousNum, the head image URL
 * and the room name, all read-only through getters.
 */
package com.rendador;

public class zhibojian_info_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it reads 0 when not assigned, while the String fields read null.
         */
        private int followState;
        private String currentAnchorId;
        private String fabulousNum;
        private String headImgUrl;
        private String roomName;

        public int getFollowState() {
            return followState;
        }

        public String getCurrentAnchorId() {
            return currentAnchorId;
        }

        public String getFabulousNum() {
            return fabulousNum;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getRoomName() {
            return roomName;
        }
    }
}
