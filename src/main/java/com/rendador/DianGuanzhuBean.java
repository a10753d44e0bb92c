/*
 * Models a response made of a message, an int result code and one nested record describing a
 * single posted entry with author details, counters and flags. The outer accessors pass values
 * through unchanged. Inside the record, String getters return an empty string for null, primitive
 * counters default to 0, and Object-typed fields come back exactly as stored.
 */
package com.rendador;

public class DianGuanzhuBean {

    /**
     * The three fields start as null, 0 and null, so getData can return null and data must be
     * checked before its fields are read.
     */
    private String msg;
    private int ret;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the list item type in DayTuijianData, this record does not implement Serializable.
     */
    public static class DataBean {

        private int id;
        /**
         * userId, topicId and the counters are ints that read 0 when never set, which looks the
         * same as a real zero.
         */
        private int userId;
        private String headlines;
        private int topicId;
        private int browseNumber;
        private int praisNumber;
        private int transpondNumber;
        private int types;
        /**
         * addTime is a String and timestamp is a long; nothing in this class links or converts one
         * to the other.
         */
        private String addTime;
        private String contentPic;
        private int checks;
        private String nickName;
        private String headImgUrl;
        private int attention;
        private String topic;
        /**
         * These Object-typed fields hold any value, null included, and are returned uncast, so
         * callers must check the type before use.
         */
        private Object roomId;
        private Object labe;
        private Object commentNumber;
        private Object isWriter;
        private Object role;
        /**
         * A long with no unit fixed by this class; it reads 0 when unset.
         */
        private long timestamp;
        /**
         * A plain int with no range check or boolean meaning enforced here; any value is stored.
         */
        private int like;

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

        /**
         * Getter and setter both map null to "": the getter covers a field that was never set, and
         * the setter keeps the field itself non-null.
         */
        public String getHeadlines() {
            if (headlines == null) {
                return "";
            }
            return headlines;
        }

        public void setHeadlines(String headlines) {
            if (headlines == null) {
                this.headlines = "";
            } else {
                this.headlines = headlines;
            }
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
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

        /**
         * Returns the time exactly as stored text; no parsing or formatting happens here, and an
         * unset value comes back as "".
         */
        public String getAddTime() {
            if (addTime == null) {
                return "";
            }
            return addTime;
        }

        public void setAddTime(String addTime) {
            if (addTime == null) {
                this.addTime = "";
            } else {
                this.addTime = addTime;
            }
        }

        public String getContentPic() {
            if (contentPic == null) {
                return "";
            }
            return contentPic;
        }

        public void setContentPic(String contentPic) {
            if (contentPic == null) {
                this.contentPic = "";
            } else {
                this.contentPic = contentPic;
            }
        }

        /**
         * Returns the stored int unchanged, 0 by default, with no check against a set of allowed
         * values.
         */
        public int getChecks() {
            return checks;
        }

        public void setChecks(int checks) {
            this.checks = checks;
        }

        public String getNickName() {
            if (nickName == null) {
                return "";
            }
            return nickName;
        }

        public void setNickName(String nickName) {
            if (nickName == null) {
                this.nickName = "";
            } else {
                this.nickName = nickName;
            }
        }

        public String getHeadImgUrl() {
            if (headImgUrl == null) {
                return "";
            }
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            if (headImgUrl == null) {
                this.headImgUrl = "";
            } else {
                this.headImgUrl = headImgUrl;
            }
        }

        /**
         * Returns the stored int directly, 0 if never set; no meaning is enforced.
         */
        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public String getTopic() {
            if (topic == null) {
                return "";
            }
            return topic;
        }

        public void setTopic(String topic) {
            if (topic == null) {
                this.topic = "";
            } else {
                this.topic = topic;
            }
        }

        /**
         * Returns the stored object uncast; it may be null or any type.
         */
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

        /**
         * Returns the primitive long, which is 0 if never set.
         */
        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Returns the stored int, 0 by default.
         */
        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }
    }
}
