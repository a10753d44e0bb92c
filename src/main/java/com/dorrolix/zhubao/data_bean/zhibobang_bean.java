/*
 * Holds a response whose data carries a list of room entries with state, cover, name, count, host
 * and description fields, all strings. Unlike the other list responses, nothing here is
 * Serializable and there is no total count.
 */
package com.dorrolix.zhubao.data_bean;

import java.util.List;

public class zhibobang_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * followNum and fabulousNum are the only fields with setters, so callers can update those
         * two counts on an entry in place. Because they are strings, an increment needs parsing
         * and re-formatting: "12" becomes 12, plus 1 gives 13, then back to "13".
         */
        public static class ListBean {
            private String liveState;
            private String id;
            private String roomCoverUrl;
            private String roomName;
            private String followNum;
            private String sign;
            private String activityName;
            private String fabulousNum;
            private String headImgUrl;
            private String nickName;
            private String roomIntroduction;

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

            public String getFollowNum() {
                return followNum;
            }

            public void setFollowNum(String followNum) {
                this.followNum = followNum;
            }

            public String getSign() {
                return sign;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getFabulousNum() {
                return fabulousNum;
            }

            public void setFabulousNum(String fabulousNum) {
                this.fabulousNum = fabulousNum;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRoomIntroduction() {
                return roomIntroduction;
            }
        }
    }
}
