/*
 * Holds a three-part result: a message string, an integer ret and a DataBean. The DataBean carries
 * a user's profile counters, an optional LiveRoomBean and a list of CircleDynamicBean entries.
 * Every class is a plain mutable holder with no logic beyond accessors: values go in through
 * setters and come out through getters, with no validation and no shared static state. Five String
 * properties are normalized so their getters yield an empty string instead of null. Every other
 * reference, including the Object-typed ones and both lists, is returned exactly as stored and may
 * be null.
 */
package com.rendador;

import java.util.List;

/**
 * None of the three fields is initialized, so before any setter runs getMsg and getData return
 * null and getRet returns 0. Anyone reading getData() must handle null before reaching into nested
 * values.
 */
public class MineMeBean {

    private String msg;
    /**
     * Because this is a primitive int, an unset ret and an explicitly stored 0 cannot be told
     * apart.
     */
    private int ret;
    /**
     * Holds a reference, not a copy, so the same DataBean may be shared with whoever called
     * setData.
     */
    private DataBean data;

    /**
     * Not normalized like some nested Strings, so this returns null until setMsg is called with a
     * non-null value.
     */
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

    /**
     * Returns the stored reference itself, so changes made through it are seen by everyone holding
     * this MineMeBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Null is accepted and stored unchanged, which makes a later getData() return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it needs no enclosing MineMeBean instance and can be built and
     * passed around on its own. Its int counters default to 0 and its references to null until
     * set.
     */
    public static class DataBean {

        /**
         * Spelled with a leading capital and reached only through getMyuserId/setMyuserId. It is a
         * separate value from userId, and no code here links the two.
         */
        private int MyuserId;
        private int mainMun;
        private String nickName;
        private String headUrl;
        private int userId;
        private int byFansMun;
        /**
         * total and pages are stored as given. Nothing here checks that they agree with each other
         * or with the size of CircleDynamic, or that they are non-negative.
         */
        private int total;
        private int pages;
        private LiveRoomBean liveRoom;
        private int attention;
        private int likes;
        /**
         * Not initialized, so getCircleDynamic returns null, not an empty list, until a list is
         * supplied.
         */
        private List<CircleDynamicBean> CircleDynamic;
        private String signature;
        private String background;

        /**
         * The null check is repeated here as well as in the setter because a bean whose setter was
         * never called still holds the default null. Example: new DataBean().getSignature()
         * returns "" rather than null.
         */
        public String getSignature() {
            return signature == null ? "" : signature;
        }

        /**
         * Stores "" in place of null, so a later read cannot tell an explicit null from an
         * explicit empty string.
         */
        public void setSignature(String signature) {
            this.signature = signature == null ? "" : signature;
        }

        public int getMyuserId() {
            return MyuserId;
        }

        public void setMyuserId(int MyuserId) {
            this.MyuserId = MyuserId;
        }

        public int getMainMun() {
            return mainMun;
        }

        public void setMainMun(int mainMun) {
            this.mainMun = mainMun;
        }

        /**
         * Unlike signature and headUrl, nickName gets no null handling, so this can return null.
         */
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Falls back to "" both for a never-set field and for a null passed to setHeadUrl, so
         * callers can use the result without a null check.
         */
        public String getHeadUrl() {
            return headUrl == null ? "" : headUrl;
        }

        /**
         * Same normalization as setSignature: a null argument is turned into "" before storing.
         */
        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl == null ? "" : headUrl;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returned exactly as stored. No code here changes this count, so it only moves when
         * setByFansMun is called.
         */
        public int getByFansMun() {
            return byFansMun;
        }

        public void setByFansMun(int byFansMun) {
            this.byFansMun = byFansMun;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Guards the default null in the same way as getSignature, so a fresh DataBean reports ""
         * here.
         */
        public String getBackground() {
            return background == null ? "" : background;
        }

        /**
         * A null argument becomes "", keeping background non-null once this setter has run.
         */
        public void setBackground(String background) {
            this.background = background == null ? "" : background;
        }

        /**
         * Not normalized: returns null when no room was set, so check it before reading any room
         * field.
         */
        public LiveRoomBean getLiveRoom() {
            return liveRoom;
        }

        public void setLiveRoom(LiveRoomBean liveRoom) {
            this.liveRoom = liveRoom;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        /**
         * Returns the same list object that was passed to setCircleDynamic, not a copy. Adding or
         * removing entries through it changes this bean's contents.
         */
        public List<CircleDynamicBean> getCircleDynamic() {
            return CircleDynamic;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too. Null is stored as is.
         */
        public void setCircleDynamic(List<CircleDynamicBean> CircleDynamic) {
            this.CircleDynamic = CircleDynamic;
        }

        /**
         * Static nested holder of room details. Many fields are typed Object, so their getters
         * return whatever was stored, and code must test the runtime type before casting. Only
         * liveState and headImgUrl get null-to-empty handling.
         */
        public static class LiveRoomBean {

            private int id;
            private String currentAnchorId;
            private int siteId;
            private String roomName;
            private String activityName;
            /**
             * Typed Object, so it can hold any value, including null, which is also its default.
             */
            private Object activityId;
            private String roomAddress;
            private String roomCoverUrl;
            private String roomIntroduction;
            /**
             * Typed Object, unlike goodPicUrl, which is a List<String>. The two are stored and
             * returned independently.
             */
            private Object goodsList;
            private int enabled;
            private String createId;
            /**
             * Times are kept as plain Strings in pairs such as updateTime and updateTimeStr.
             * Nothing here parses them or keeps each pair consistent.
             */
            private String updateTime;
            private String createTime;
            private String createTimeStr;
            private String remarks;
            private Object sign;
            /**
             * Kept as Object. The accessor names repeat this field's exact spelling, getPalyUrL
             * and setPalyUrL.
             */
            private Object palyUrL;
            private Object pushUrl;
            private Object bannedReason;
            private Object bannedEvidence;
            private String checkPassTime;
            private String checkPassTimeStr;
            private String resumeTime;
            private String resumeTimeStr;
            private Object numOfRatings;
            /**
             * Counters are plain ints with no bounds checks. A negative value passed to a setter
             * is stored unchanged.
             */
            private int fabulousNum;
            private int followNum;
            private Object followState;
            private Object anchorAddress;
            private Object anchorIntroduce;
            private int watchNumber;
            /**
             * The only room String besides headImgUrl whose accessors turn null into "".
             */
            private String liveState;
            private int liveType;
            private String liveTime;
            private Object typefor;
            private String updateTimeStr;
            private String noticeInfo;
            private String roomActivityUrl;
            private Object roomType;
            private Object roomAliCloudLiveId;
            private Object isRobot;
            private Object programeId;
            private Object isNeedGoodsList;
            /**
             * Typed Object here, while DataBean and CircleDynamicBean hold nickName as a String.
             * Code reading it cannot assume a String without a type check.
             */
            private Object nickName;
            private String headImgUrl;
            /**
             * Not initialized. getGoodPicUrl returns null until set, and afterwards returns the
             * very list passed in.
             */
            private List<String> goodPicUrl;

            public List<String> getGoodPicUrl() {
                return goodPicUrl;
            }

            /**
             * Stores the argument reference directly. Later changes to that list by the caller are
             * visible through getGoodPicUrl.
             */
            public void setGoodPicUrl(List<String> goodPicUrl) {
                this.goodPicUrl = goodPicUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCurrentAnchorId() {
                return currentAnchorId;
            }

            public void setCurrentAnchorId(String currentAnchorId) {
                this.currentAnchorId = currentAnchorId;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            /**
             * Returns the raw Object. A null result may simply mean the value was never set.
             */
            public Object getActivityId() {
                return activityId;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public String getRoomAddress() {
                return roomAddress;
            }

            public void setRoomAddress(String roomAddress) {
                this.roomAddress = roomAddress;
            }

            public String getRoomCoverUrl() {
                return roomCoverUrl;
            }

            public void setRoomCoverUrl(String roomCoverUrl) {
                this.roomCoverUrl = roomCoverUrl;
            }

            public String getRoomIntroduction() {
                return roomIntroduction;
            }

            public void setRoomIntroduction(String roomIntroduction) {
                this.roomIntroduction = roomIntroduction;
            }

            public Object getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(Object goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * enabled is an int rather than a boolean, and any int is accepted, so this code does
             * not limit it to particular values.
             */
            public int getEnabled() {
                return enabled;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public String getCreateId() {
                return createId;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public Object getSign() {
                return sign;
            }

            public void setSign(Object sign) {
                this.sign = sign;
            }

            public Object getPalyUrL() {
                return palyUrL;
            }

            public void setPalyUrL(Object palyUrL) {
                this.palyUrL = palyUrL;
            }

            public Object getPushUrl() {
                return pushUrl;
            }

            public void setPushUrl(Object pushUrl) {
                this.pushUrl = pushUrl;
            }

            public Object getBannedReason() {
                return bannedReason;
            }

            public void setBannedReason(Object bannedReason) {
                this.bannedReason = bannedReason;
            }

            public Object getBannedEvidence() {
                return bannedEvidence;
            }

            public void setBannedEvidence(Object bannedEvidence) {
                this.bannedEvidence = bannedEvidence;
            }

            public String getCheckPassTime() {
                return checkPassTime;
            }

            public void setCheckPassTime(String checkPassTime) {
                this.checkPassTime = checkPassTime;
            }

            public String getCheckPassTimeStr() {
                return checkPassTimeStr;
            }

            public void setCheckPassTimeStr(String checkPassTimeStr) {
                this.checkPassTimeStr = checkPassTimeStr;
            }

            public String getResumeTime() {
                return resumeTime;
            }

            public void setResumeTime(String resumeTime) {
                this.resumeTime = resumeTime;
            }

            public String getResumeTimeStr() {
                return resumeTimeStr;
            }

            public void setResumeTimeStr(String resumeTimeStr) {
                this.resumeTimeStr = resumeTimeStr;
            }

            public Object getNumOfRatings() {
                return numOfRatings;
            }

            public void setNumOfRatings(Object numOfRatings) {
                this.numOfRatings = numOfRatings;
            }

            /**
             * Returned as stored. Like followNum and watchNumber, nothing here increments it.
             */
            public int getFabulousNum() {
                return fabulousNum;
            }

            public void setFabulousNum(int fabulousNum) {
                this.fabulousNum = fabulousNum;
            }

            public int getFollowNum() {
                return followNum;
            }

            public void setFollowNum(int followNum) {
                this.followNum = followNum;
            }

            public Object getFollowState() {
                return followState;
            }

            public void setFollowState(Object followState) {
                this.followState = followState;
            }

            public Object getAnchorAddress() {
                return anchorAddress;
            }

            public void setAnchorAddress(Object anchorAddress) {
                this.anchorAddress = anchorAddress;
            }

            public Object getAnchorIntroduce() {
                return anchorIntroduce;
            }

            public void setAnchorIntroduce(Object anchorIntroduce) {
                this.anchorIntroduce = anchorIntroduce;
            }

            public int getWatchNumber() {
                return watchNumber;
            }

            public void setWatchNumber(int watchNumber) {
                this.watchNumber = watchNumber;
            }

            /**
             * Yields "" for a never-set state, so a call such as getLiveState().equals(x) on a
             * fresh bean cannot throw a NullPointerException.
             */
            public String getLiveState() {
                return liveState == null ? "" : liveState;
            }

            /**
             * Normalizes null to "", matching the getter, so both paths agree.
             */
            public void setLiveState(String liveState) {
                this.liveState = liveState == null ? "" : liveState;
            }

            /**
             * An int, while liveState is a String. The two are stored separately, and nothing
             * keeps them consistent.
             */
            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public Object getTypefor() {
                return typefor;
            }

            public void setTypefor(Object typefor) {
                this.typefor = typefor;
            }

            public String getUpdateTimeStr() {
                return updateTimeStr;
            }

            public void setUpdateTimeStr(String updateTimeStr) {
                this.updateTimeStr = updateTimeStr;
            }

            public String getNoticeInfo() {
                return noticeInfo;
            }

            public void setNoticeInfo(String noticeInfo) {
                this.noticeInfo = noticeInfo;
            }

            public String getRoomActivityUrl() {
                return roomActivityUrl;
            }

            public void setRoomActivityUrl(String roomActivityUrl) {
                this.roomActivityUrl = roomActivityUrl;
            }

            public Object getRoomType() {
                return roomType;
            }

            public void setRoomType(Object roomType) {
                this.roomType = roomType;
            }

            public Object getRoomAliCloudLiveId() {
                return roomAliCloudLiveId;
            }

            public void setRoomAliCloudLiveId(Object roomAliCloudLiveId) {
                this.roomAliCloudLiveId = roomAliCloudLiveId;
            }

            public Object getIsRobot() {
                return isRobot;
            }

            public void setIsRobot(Object isRobot) {
                this.isRobot = isRobot;
            }

            public Object getProgrameId() {
                return programeId;
            }

            public void setProgrameId(Object programeId) {
                this.programeId = programeId;
            }

            public Object getIsNeedGoodsList() {
                return isNeedGoodsList;
            }

            public void setIsNeedGoodsList(Object isNeedGoodsList) {
                this.isNeedGoodsList = isNeedGoodsList;
            }

            /**
             * Returns Object, so a caller wanting text must check instanceof String or use
             * String.valueOf, which would give "null" for a null value.
             */
            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            /**
             * Returns "" for a never-set or null image URL. The field of the same name in
             * CircleDynamicBean does not do this.
             */
            public String getHeadImgUrl() {
                return headImgUrl == null ? "" : headImgUrl;
            }

            /**
             * Stores "" for a null argument, so getHeadImgUrl never hands null back.
             */
            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl == null ? "" : headImgUrl;
            }
        }

        /**
         * Static nested holder for one entry of DataBean's list. Unlike LiveRoomBean, none of its
         * Strings is normalized, so headImgUrl and nickName can come back null here.
         */
        public static class CircleDynamicBean {

            private int id;
            private int userId;
            private String headlines;
            private Object topicId;
            /**
             * These counts are stored verbatim. Nothing increments them or keeps them in step with
             * commentNumber or like.
             */
            private int browseNumber;
            private int praisNumber;
            private int transpondNumber;
            /**
             * types, checks and role are plain int codes. Their allowed values are not enforced
             * here, so any int is accepted and an unset one reads as 0.
             */
            private int types;
            private String addTime;
            private String contentPic;
            private int checks;
            private String nickName;
            private String headImgUrl;
            private int attention;
            private String topic;
            /**
             * roomId, labe and isWriter are typed Object, so their getters return whatever was
             * stored, possibly null, without conversion.
             */
            private Object roomId;
            private Object labe;
            private int commentNumber;
            private Object isWriter;
            private int role;
            /**
             * The only long field in this file. It can hold values beyond the int range used by
             * the other counters, and it defaults to 0 when unset.
             */
            private long timestamp;
            /**
             * The field is named isOpen but is exposed through isOpen() and setOpen(boolean), the
             * JavaBeans pattern for a boolean property called open. It defaults to false.
             */
            private boolean isOpen;
            private int like;

            public boolean isOpen() {
                return isOpen;
            }

            /**
             * The parameter name open differs from the field name, so the assignment needs no this
             * qualifier.
             */
            public void setOpen(boolean open) {
                isOpen = open;
            }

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

            /**
             * No null handling here: returns null until setNickName is given a value.
             */
            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Unlike LiveRoomBean.getHeadImgUrl, this returns the raw field, so a never-set value
             * comes back as null.
             */
            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public int getAttention() {
                return attention;
            }

            public void setAttention(int attention) {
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

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public Object getIsWriter() {
                return isWriter;
            }

            public void setIsWriter(Object isWriter) {
                this.isWriter = isWriter;
            }

            public int getRole() {
                return role;
            }

            public void setRole(int role) {
                this.role = role;
            }

            /**
             * Returned unchanged. Nothing in this class derives it from addTime or keeps the two
             * in step.
             */
            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getLike() {
                return like;
            }

            /**
             * Any int is stored as given. This code does not limit the value to particular ones or
             * link it to praisNumber.
             */
            public void setLike(int like) {
                this.like = like;
            }
        }
    }
}
