/*
 * Holds a list of groups, each with id, pname, a list of rooms and a list of expert users. Each
 * room carries its state, cover and head image URLs, address, names, follow and watch counts, and
 * a goods list whose element type comes from zhibo_list_bean, so changes to that class change what
 * rooms hold. All values are read-only through getters, and every count is a string.
 */
package com.rendador;

import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import java.util.List;

public class LiveTitleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<LiveBroadcastRoomsBean> liveBroadcastRooms;
        private String id;
        private String pname;
        private List<ExPerUserBean> expertUsers;

        public List<LiveBroadcastRoomsBean> getLiveBroadcastRooms() {
            return liveBroadcastRooms;
        }

        public String getId() {
            return id;
        }

        public String getPname() {
            return pname;
        }

        public List<ExPerUserBean> getExpertUsers() {
            return expertUsers;
        }

        /**
         * Users listed under a group; expertId is a string id kept apart from the group's own id.
         */
        public static class ExPerUserBean {
            private String headUrl;
            private String name;
            private String expertId;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getExpertId() {
                return expertId;
            }
        }

        /**
         * liveState is a string, so tests against a state value must use equals rather than ==,
         * which compares references.
         */
        public static class LiveBroadcastRoomsBean {
            private String liveState;
            private String roomCoverUrl;
            private String id;
            private String roomName;
            private String headImgUrl;
            private String roomAddress;
            private String roomStringroduction;
            private String activityName;
            private String followNum;
            /**
             * Element type is the nested goods type from zhibo_list_bean, not one declared in this
             * file.
             */
            private List<zhibo_list_bean.DataBean.ListBean.GoodsListBean> goodsList;
            private String watchNumber;

            public String getLiveState() {
                return liveState;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getId() {
                return id;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getRoomAddress() {
                return roomAddress;
            }

            public String getRoomStringroduction() {
                return roomStringroduction;
            }

            public String getActivityName() {
                return activityName;
            }

            public String getFollowNum() {
                return followNum;
            }

            public List<zhibo_list_bean.DataBean.ListBean.GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public String getWatchNumber() {
                return watchNumber;
            }
        }

        /**
         * A head URL and name pair, read-only like the other nested types.
         */
        public static class TopicMarketsBean {
            private String headUrl;
            private String name;

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
