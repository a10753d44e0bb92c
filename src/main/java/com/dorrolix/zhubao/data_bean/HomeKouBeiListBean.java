/*
 * Holds a response whose data object carries a list of entries, each with user, live-room, goods,
 * rating, text and picture fields plus a nested evaluateItems object. All fields are private with
 * getters. Only currentFabulousState and evaluateFabulousNum have setters, so those two are the
 * only values a caller can change on an entry in place.
 */
package com.dorrolix.zhubao.data_bean;

import java.util.List;

/**
 * Top-level wrapper; getData returns null while data has never been assigned.
 */
public class HomeKouBeiListBean {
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
         * One entry; ratingStar, createTime and isSelected are strings, so any numeric or
         * comparison use needs parsing by the caller.
         */
        public static class ListBean {
            private String currentFabulousState;
            /**
             * An int, so it defaults to 0 when unset, unlike the string fields, which default to
             * null.
             */
            private int evaluateFabulousNum;
            private String id;
            private String liveName;
            private String roomCoverUrl;
            private String createTime;
            private String evaluateTxt;
            private String ratingStar;
            private String userHeadImage;
            private String userNickName;
            /**
             * A single nested object, not a list; it is null when unset.
             */
            private EvaluateItemsBean evaluateItems;
            private String liveId;
            private int orderType;
            private String isSelected;
            private String goodsId;
            /**
             * A single String rather than a list.
             */
            private String pictureUrls;

            public String getCurrentFabulousState() {
                return currentFabulousState;
            }

            /**
             * Together with setEvaluateFabulousNum, lets a caller update an entry's state and
             * count without replacing the entry.
             */
            public void setCurrentFabulousState(String currentFabulousState) {
                this.currentFabulousState = currentFabulousState;
            }

            public int getEvaluateFabulousNum() {
                return evaluateFabulousNum;
            }

            public void setEvaluateFabulousNum(int evaluateFabulousNum) {
                this.evaluateFabulousNum = evaluateFabulousNum;
            }

            public String getId() {
                return id;
            }

            public String getLiveName() {
                return liveName;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluateTxt() {
                return evaluateTxt;
            }

            public String getRatingStar() {
                return ratingStar;
            }

            public String getUserHeadImage() {
                return userHeadImage;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public EvaluateItemsBean getEvaluateItems() {
                return evaluateItems;
            }

            public String getLiveId() {
                return liveId;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getPictureUrls() {
                return pictureUrls;
            }

            public static class EvaluateItemsBean {
                private String url;
                private String name;

                public String getUrl() {
                    return url;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
