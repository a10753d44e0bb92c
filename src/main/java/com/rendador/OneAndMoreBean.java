/*
 * Holds a response with a message, an integer return code and a list of post records. Each record
 * mixes ints, strings and untyped Object slots. Every accessor stores or returns its field as
 * given, with no null replacement or conversion, so unset strings, Object slots and the list read
 * back as null, and unset ints as 0.
 */
package com.rendador;

import java.util.List;

public class OneAndMoreBean {

    private String msg;
    private int ret;
    /**
     * A list of records rather than a single object. It is null until setData runs, and an empty
     * list differs from null, so callers should check both before indexing get(0).
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record of 22 fields, created without an outer bean. It has no explicit
     * constructor, so a new instance starts with every reference null and every int 0.
     */
    public static class DataBean {

        private int id;
        private int userId;
        private String headlines;
        /**
         * topicId is Object while topic below is a String. The two are independent fields and
         * nothing keeps them matched.
         */
        private Object topicId;
        /**
         * These counters are ints, so an absent value reads as 0, the same as a real zero. Summing
         * them over many records in an int can pass 2147483647 and wrap negative.
         */
        private int browseNumber;
        private int praisNumber;
        private int transpondNumber;
        private int types;
        /**
         * Stored as the string received, with no parsing or format check; ordering records by it
         * as text is only chronological if every value shares one fixed-width layout.
         */
        private String addTime;
        private String contentPic;
        private int checks;
        private String nickName;
        private String headImgUrl;
        /**
         * The Object slots here and from roomId on hold whatever type was stored. For example, an
         * Integer stored in timestamp comes back as Integer, so a cast to Long throws
         * ClassCastException.
         */
        private Object attention;
        private String topic;
        private Object roomId;
        private Object labe;
        private Object commentNumber;
        private Object isWriter;
        private Object role;
        /**
         * Unlike the long timestamp in PinglunContextBean, this one is Object, so its numeric
         * width depends on what the setter received.
         */
        private Object timestamp;
        private Object like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getHeadlines() {
            return headlines;
        }

        public void setHeadlines(String headlines) {
            this.headlines = headlines;
        }

        public Object getTopicId() {
            return topicId;
        }

        public void setTopicId(Object topicId) {
            this.topicId = topicId;
        }

        public int getBrowseNumber() {
            return browseNumber;
        }

        public void setBrowseNumber(int browseNumber) {
            this.browseNumber = browseNumber;
        }

        public int getPraisNumber() {
            return praisNumber;
        }

        public void setPraisNumber(int praisNumber) {
            this.praisNumber = praisNumber;
        }

        public int getTranspondNumber() {
            return transpondNumber;
        }

        public void setTranspondNumber(int transpondNumber) {
            this.transpondNumber = transpondNumber;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getContentPic() {
            return contentPic;
        }

        public void setContentPic(String contentPic) {
            this.contentPic = contentPic;
        }

        public int getChecks() {
            return checks;
        }

        public void setChecks(int checks) {
            this.checks = checks;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public Object getAttention() {
            return attention;
        }

        public void setAttention(Object attention) {
            this.attention = attention;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public Object getRoomId() {
            return roomId;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public Object getLabe() {
            return labe;
        }

        public void setLabe(Object labe) {
            this.labe = labe;
        }

        public Object getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(Object commentNumber) {
            this.commentNumber = commentNumber;
        }

        public Object getIsWriter() {
            return isWriter;
        }

        public void setIsWriter(Object isWriter) {
            this.isWriter = isWriter;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        public Object getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Object timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Returns the object exactly as stored, null included, with no conversion to a boolean or
         * number.
         */
        public Object getLike() {
            return like;
        }

        public void setLike(Object like) {
            this.like = like;
        }
    }
}
