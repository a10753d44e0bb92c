/*
 * Describes one page of entries: DataBean pairs the list of ListBean items with pages and total
 * counts, all under the root's data field. Only like and praisNumber have setters, so a caller can
 * update those two in place while every other field keeps whatever reflection or deserialization
 * put there. Unset ints read as 0, unset strings and the list as null.
 */
package com.rendador.chashi_data;

import java.util.List;

public class ChashiDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * pages and total are plain ints with no checks, and nothing here ties them to the size of
         * list, so total can differ from the number of entries on this page.
         */
        private int pages;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            private int userId;
            private String topic;
            private String contentPic;
            private String headlines;
            private int id;
            private String headImgUrl;
            private String nickName;
            /**
             * browseNumber, commentNumber, transpondNumber and likeNum are strings, unlike the int
             * like, praisNumber and attention, so a caller adding to one of them must parse it
             * first and handle a null or non-numeric value.
             */
            private String browseNumber;
            private int types;
            private int like;
            private int praisNumber;
            private String commentNumber;
            private String transpondNumber;
            private String isService;
            private String typefor;
            private int attention;
            private String likeNum;
            private String roomId;
            private boolean quguanJb;

            public int getUserId() {
                return userId;
            }

            public String getTopic() {
                return topic;
            }

            public String getContentPic() {
                return contentPic;
            }

            public String getHeadlines() {
                return headlines;
            }

            public int getId() {
                return id;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getBrowseNumber() {
                return browseNumber;
            }

            public int getTypes() {
                return types;
            }

            public int getLike() {
                return like;
            }

            /**
             * Changing like does not touch praisNumber or likeNum; the three fields are
             * independent here, so a caller updating a count must call setPraisNumber as well.
             */
            public void setLike(int like) {
                this.like = like;
            }

            public int getPraisNumber() {
                return praisNumber;
            }

            public void setPraisNumber(int praisNumber) {
                this.praisNumber = praisNumber;
            }

            public String getCommentNumber() {
                return commentNumber;
            }

            public String getTranspondNumber() {
                return transpondNumber;
            }

            public String getIsService() {
                return isService;
            }

            public String getTypefor() {
                return typefor;
            }

            public int getAttention() {
                return attention;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public String getRoomId() {
                return roomId;
            }

            /**
             * The boolean getter uses the is prefix; unset, it reads false.
             */
            public boolean isQuguanJb() {
                return quguanJb;
            }
        }
    }
}
