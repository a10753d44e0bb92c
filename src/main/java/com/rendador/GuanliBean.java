/*
 * Models a summary under data.objects: a sumAmount string and a list of related users, each with a
 * join time, avatar, nickname and an order amount.
 */
package com.rendador;

import java.util.List;

public class GuanliBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * There are three levels of nesting, and each can be null when unset. Reading the list
         * means checking getData(), getObjects() and getTwitterRelation() in turn.
         */
        private ObjectsBean objects;

        public ObjectsBean getObjects() {
            return objects;
        }

        public static class ObjectsBean {
            /**
             * sumAmount is text and is not computed here from the orderMoney values in the list.
             */
            private String sumAmount;
            private List<TwitterRelationBean> twitterRelation;

            public String getSumAmount() {
                return sumAmount;
            }

            public List<TwitterRelationBean> getTwitterRelation() {
                return twitterRelation;
            }

            public static class TwitterRelationBean {
                private String addTimes;
                private String headImgUrl;
                private String nickName;
                private String orderMoney;

                public String getAddTimes() {
                    return addTimes;
                }

                public String getHeadImgUrl() {
                    return headImgUrl;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getOrderMoney() {
                    return orderMoney;
                }
            }
        }
    }
}
