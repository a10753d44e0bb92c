/*
 * Models a paged response: data holds a list of room entries and an int total. Each entry
 * describes a room by live state, cover, introductions, head image, id, address, name and watch
 * count. Everything is read-only through getters.
 */
package com.renlavel.data_bean;

import java.util.List;

public class san_rp_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * total is a separate int from the list and defaults to 0. Nothing here ties it to
         * getList().size(), so a page of 10 entries can report a total of 57.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String liveState;
            private String roomCoverUrl;
            private String anchorIntroduce;
            private String headImgUrl;
            private String id;
            private String roomAddress;
            private String roomIntroduction;
            private String roomName;
            /**
             * watchNumber is a String, so counts need parsing before arithmetic.
             */
            private String watchNumber;

            public String getLiveState() {
                return liveState;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getAnchorIntroduce() {
                return anchorIntroduce;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getId() {
                return id;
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
