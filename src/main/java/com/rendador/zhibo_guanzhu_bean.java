/*
 * Models data holding a list of entries, each describing a room by live state, id, cover image,
 * name, activity name, head image, notice text and address. All fields are private Strings with
 * getters only, so entries are read-only once filled. Callers walk getData().getList() to reach
 * them.
 */
package com.rendador;

import java.util.List;

public class zhibo_guanzhu_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * liveState is a String, not a boolean or enum, so any test on it compares text.
             */
            private String liveState;
            private String id;
            private String roomCoverUrl;
            private String roomName;
            private String activityName;
            private String headImgUrl;
            private String noticeInfo;
            private String roomAddress;

            public String getLiveState() {
                return liveState;
            }

            public String getId() {
                return id;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNoticeInfo() {
                return noticeInfo;
            }

            public String getRoomAddress() {
                return roomAddress;
            }
        }
    }
}
