/*
 * Wraps one entry's counts and state under a data object. collectNum and collectState are the only
 * fields with setters, so they are the values callers can change in place.
 */
package com.rendador;

public class TieziContextBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private int id;
        /**
         * like and attention are ints and read 0 when absent.
         */
        private int like;
        private int attention;
        private int browseNumber;
        /**
         * collectNum and collectState are Strings. Updating a count means parsing the text,
         * changing the number and writing it back as text; for example, "7" becomes "8".
         */
        private String collectNum;
        private String collectState;
        private int commentNumber;
        private String headImgUrl;
        /**
         * An int, so it cannot hold values above 2147483647.
         */
        private int timestamp;
        private String praisNumber;
        private String role;
        private String transpondNumber;

        public int getUserId() {
            return userId;
        }

        public int getId() {
            return id;
        }

        public int getLike() {
            return like;
        }

        public int getAttention() {
            return attention;
        }

        public int getBrowseNumber() {
            return browseNumber;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getCollectState() {
            return collectState;
        }

        public void setCollectState(String collectState) {
            this.collectState = collectState;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getPraisNumber() {
            return praisNumber;
        }

        public String getRole() {
            return role;
        }

        public String getTranspondNumber() {
            return transpondNumber;
        }
    }
}
