/*
 * Wraps a list of entries and a total count under a data object. Each entry carries display fields
 * for an item and its author. Only like and praisNumber have setters, so those are the two values
 * callers can update in place after loading.
 */
package com.rendador;

import java.util.List;

public class TieziCollectionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Nothing here ties total to list.size(), so the two can differ; for example, a total of
         * 40 can sit beside a list of 10.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private String topic;
            /**
             * like is a String here, while TieziContextBean keeps like as an int and praisNumber
             * as a String. Copying values between the two beans needs conversion.
             */
            private String like;
            private String headlines;
            private int id;
            private String contentPic;
            private String headImgUrl;
            private String nickName;
            /**
             * An int, so an update such as setPraisNumber(getPraisNumber() + 1) turns 5 into 6
             * without parsing.
             */
            private int praisNumber;
            private int userId;
            private String browseNumber;
            private String commentNumber;
            private String transpondNumber;
            private int types;
            /**
             * open has only a getter, so it stays false unless assigned from outside.
             */
            private boolean open;

            public String getTopic() {
                return topic;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getHeadlines() {
                return headlines;
            }

            public int getId() {
                return id;
            }

            public String getContentPic() {
                return contentPic;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPraisNumber() {
                return praisNumber;
            }

            public void setPraisNumber(int praisNumber) {
                this.praisNumber = praisNumber;
            }

            public int getUserId() {
                return userId;
            }

            public String getBrowseNumber() {
                return browseNumber;
            }

            public String getCommentNumber() {
                return commentNumber;
            }

            public String getTranspondNumber() {
                return transpondNumber;
            }

            public int getTypes() {
                return types;
            }

            public boolean isOpen() {
                return open;
            }
        }
    }
}
