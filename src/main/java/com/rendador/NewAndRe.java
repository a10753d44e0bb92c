/*
 * Holds a list of entries inside a data object. Each entry has topic, headlines, content and head
 * image URLs, nickName, and browse, comment and transpond counts as strings, plus id, like,
 * praisNumber, userId and types as ints.
 */
package com.rendador;

import java.util.List;

public class NewAndRe {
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
            private String topic;
            private int id;
            /**
             * like and praisNumber are the only settable fields, so these two can be updated on
             * the loaded entry; the other counts stay as they were read.
             */
            private int like;
            private String headlines;
            private String contentPic;
            private String headImgUrl;
            private String nickName;
            private int praisNumber;
            private int userId;
            /**
             * These three counts are strings, unlike praisNumber, so they cannot be incremented
             * without parsing.
             */
            private String browseNumber;
            private String commentNumber;
            private String transpondNumber;
            private int types;

            public String getTopic() {
                return topic;
            }

            public int getId() {
                return id;
            }

            public int getLike() {
                return like;
            }

            /**
             * Nothing here links like to praisNumber, so each must be set separately when both are
             * to change.
             */
            public void setLike(int like) {
                this.like = like;
            }

            public String getHeadlines() {
                return headlines;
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
        }
    }
}
