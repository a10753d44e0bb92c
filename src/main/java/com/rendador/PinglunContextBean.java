/*
 * Holds a response with a message, an integer return code and one comment record. The record's
 * five String fields use null-safe accessors: setters store an empty string for null, and getters
 * return an empty string for a field still null. Ints, the long timestamp and the Object slots are
 * stored and returned unchanged. The outer msg and data have no such guard and read as null until
 * set.
 */
package com.rendador;

public class PinglunContextBean {

    private String msg;
    private int ret;
    /**
     * No null guard: getData returns null until setData runs, so reading any comment field needs a
     * check first.
     */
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

    public static class DataBean {

        private int id;
        /**
         * cId and pId use accessors named getcId/setcId and getpId/setpId, keeping the field's
         * lowercase first letter after get and set. Code that finds properties by method name must
         * use these exact spellings.
         */
        private int cId;
        private String contents;
        private int likeNumber;
        private String addTime;
        /**
         * Object slots such as isHot, checks, imgPic, circleComment and topUserId return whatever
         * type was stored, so readers test with instanceof before casting.
         */
        private Object isHot;
        private int userId;
        private int pId;
        private String userNickName;
        private String userHead;
        /**
         * isWriter and like are ints in this class, so any integer set is kept; a check against
         * one value treats all other values alike.
         */
        private int isWriter;
        private Object checks;
        private Object imgPic;
        private int tiers;
        private Object circleComment;
        private String topNickName;
        /**
         * A long, so values above 2147483647 fit. Assigning it to an int needs an explicit cast,
         * which keeps only the low 32 bits.
         */
        private long timestamp;
        private Object topUserId;
        private int like;
        private int replyNumber;
        private int attention;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getcId() {
            return cId;
        }

        public void setcId(int cId) {
            this.cId = cId;
        }

        public String getContents() {
            // Returns an empty string both for a never-set field and for one set to an empty
            // string, so the two cases look the same to callers.
            if (this.contents==null){
                return "";
            }else {
                return this.contents;
            }
        }

        public void setContents(String contents) {
            // Converts null to an empty string at write time, so after any setter call the field
            // itself is never null.
            if (contents==null){
                this.contents="";
                return;
            }
            this.contents = contents;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public String getAddTime() {
            // Same null-to-empty rule as the other String getters; the time text is returned as
            // received, with no parsing.
            if (this.addTime==null){
                return "";
            }else {
                return this.addTime;
            }

        }

        public void setAddTime(String addTime) {
            if (addTime==null){
                this.addTime="";
                return;
            }
            this.addTime = addTime;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getpId() {
            return pId;
        }

        public void setpId(int pId) {
            this.pId = pId;
        }

        public String getUserNickName() {
            if (this.userNickName==null){
                return "";
            }else {
                return this.userNickName;
            }

        }

        public void setUserNickName(String userNickName) {
            if (userNickName==null){
                this.userNickName="";
                return;
            }
            this.userNickName = userNickName;
        }

        public String getUserHead() {
            if (this.userHead==null){
                return "";
            }else {
                return this.userHead;
            }
        }

        public void setUserHead(String userHead) {
            if (userHead==null){
                this.userHead="";
                return;
            }
            this.userHead = userHead;
        }

        public int getIsWriter() {
            return isWriter;
        }

        public void setIsWriter(int isWriter) {
            this.isWriter = isWriter;
        }

        public Object getChecks() {
            return checks;
        }

        public void setChecks(Object checks) {
            this.checks = checks;
        }

        public Object getImgPic() {
            return imgPic;
        }

        public void setImgPic(Object imgPic) {
            this.imgPic = imgPic;
        }

        public int getTiers() {
            return tiers;
        }

        public void setTiers(int tiers) {
            this.tiers = tiers;
        }

        public Object getCircleComment() {
            return circleComment;
        }

        public void setCircleComment(Object circleComment) {
            this.circleComment = circleComment;
        }

        /**
         * Follows the null-to-empty rule, so a comment with no top nickname reads as an empty
         * string rather than null.
         */
        public String getTopNickName() {
            if (this.topNickName==null){
                return "";
            }else {
                return this.topNickName;
            }
        }

        public void setTopNickName(String topNickName) {
            if (topNickName==null){
                this.topNickName="";
                return;
            }
            this.topNickName = topNickName;
        }

        /**
         * Returns 0 for a record whose timestamp was never set, the same as an explicit 0.
         */
        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public Object getTopUserId() {
            return topUserId;
        }

        public void setTopUserId(Object topUserId) {
            this.topUserId = topUserId;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getReplyNumber() {
            return replyNumber;
        }

        public void setReplyNumber(int replyNumber) {
            this.replyNumber = replyNumber;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }
    }
}
