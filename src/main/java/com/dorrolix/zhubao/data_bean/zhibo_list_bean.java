/*
 * Holds a paged list response: data carries entries plus a total count. Each entry is a
 * Serializable record with cover, name, state, counts, host and notice fields plus a list of
 * picture strings. A few fields have setters so callers can patch an entry in place, and a nested
 * GoodsListBean type pairs an id with a picUrl.
 */
package com.dorrolix.zhubao.data_bean;

import java.io.Serializable;
import java.util.List;

public class zhibo_list_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An int that defaults to 0 when unset and is held apart from the list's size.
         */
        public int getTotal() {
            return total;
        }

        /**
         * No serialVersionUID is declared, so field changes alter the computed one. For the entry
         * to serialize, goodPicUrl must hold a Serializable List implementation such as ArrayList.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String roomCoverUrl;
            private String roomName;
            /**
             * watchNumber and fabulousNum are strings, so counts need parsing for arithmetic;
             * watchNumber can be replaced through its setter.
             */
            private String watchNumber;
            private String liveState;
            private String headImgUrl;
            private String roomIntroduction;
            private String roomAddress;
            private String activityName;
            private String createId;
            private String followState;
            private String jumpUrl;
            private String fabulousNum;
            /**
             * A list of strings rather than GoodsListBean objects; it is null when unset.
             */
            private List<String> goodPicUrl;
            private String nickName;
            private String noticeInfo;
            /**
             * typefor and isflag are ints and lotd is a boolean, so they default to 0 and false
             * when unset.
             */
            private int typefor;
            private boolean lotd;
            private int isflag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            /**
             * The cover URL and the live state have setters, letting a list item be updated
             * without replacing it.
             */
            public void setRoomCoverUrl(String roomCoverUrl) {
                this.roomCoverUrl = roomCoverUrl;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getWatchNumber() {
                return watchNumber;
            }

            public void setWatchNumber(String watchNumber) {
                this.watchNumber = watchNumber;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getRoomIntroduction() {
                return roomIntroduction;
            }

            public String getRoomAddress() {
                return roomAddress;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getCreateId() {
                return createId;
            }

            public String getFollowState() {
                return followState;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getFabulousNum() {
                return fabulousNum;
            }

            public List<String> getGoodPicUrl() {
                return goodPicUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getNoticeInfo() {
                return noticeInfo;
            }

            public int getTypefor() {
                return typefor;
            }

            public boolean isLotd() {
                return lotd;
            }

            public void setIsflag(int isflag) {
                this.isflag = isflag;
            }

            /**
             * Nested Serializable pair of id and picUrl, both read-only strings.
             */
            public static class GoodsListBean implements Serializable {
                private String id;
                private String picUrl;

                public String getId() {
                    return id;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }
    }
}
