/*
 * Wraps data describing one room by room name, head image URL, nickname, room introduction and
 * anchor introduction. roomName and nickName have setters, so callers can overwrite those two
 * after the object is filled, while the rest stay read-only.
 */
package com.rendador;

public class zhiboinfo_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String roomName;
        private String headImgUrl;
        private String nickName;
        private String roomIntroduction;
        private String anchorIntroduce;

        public String getRoomName() {
            return roomName;
        }

        /**
         * Overwrites the stored name with no check; null is accepted.
         */
        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRoomIntroduction() {
            return roomIntroduction;
        }

        public String getAnchorIntroduce() {
            return anchorIntroduce;
        }
    }
}
