/*
 * Models a page of followed live rooms. data holds the entries plus an int total, and each entry
 * carries room details, creator, states, watch count and a list of goods picture URLs.
 */
package com.rendador;

import java.util.List;

public class FollowLiveRoomBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * total is stored apart from list and is not derived from it. When unset it reads 0, even
         * if list has entries.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String createId;
            /**
             * followState and liveState are strings, so callers compare text values.
             */
            private String followState;
            private String roomCoverUrl;
            private String headImgUrl;
            private String liveState;
            private String id;
            /**
             * This is the only list field on an entry. It is null when unset, so check it before
             * reading an index.
             */
            private List<String> goodPicUrl;
            private String roomAddress;
            private String roomIntroduction;
            private String roomName;
            /**
             * watchNumber is a string and needs parsing before any arithmetic.
             */
            private String watchNumber;

            public String getCreateId() {
                return createId;
            }

            public String getFollowState() {
                return followState;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getId() {
                return id;
            }

            public List<String> getGoodPicUrl() {
                return goodPicUrl;
            }

            public String getRoomAddress() {
                return roomAddress;
            }

            public String getRoomIntroduction() {
                return roomIntroduction;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getWatchNumber() {
                return watchNumber;
            }
        }
    }
}
