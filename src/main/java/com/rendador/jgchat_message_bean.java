/*
 * Models a response envelope of msg, ret and a nested DataBean record with many scalar and untyped
 * fields. Every member is a plain stored value with no validation or derivation. Only watchNumber
 * and charRoomId are null-normalised, with both setter and getter mapping null to an empty string.
 * Neither class declares a constructor, so both get the implicit no-argument one and are filled
 * only through setters.
 */
package com.rendador;

public class jgchat_message_bean {

    /**
     * msg is returned as stored and can be null, unlike the DataBean fields that have normalising
     * accessors.
     */
    private String msg;
    /**
     * ret defaults to 0 when never set; nothing here interprets its value.
     */
    private int ret;
    /**
     * Stays null until setData is called; getData never creates an instance, so callers must check
     * for null before reading from it.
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

    /**
     * Static nested class, so it can be created without an enclosing jgchat_message_bean instance;
     * setData links the two.
     */
    public static class DataBean {

        /**
         * int fields default to 0, so an unset value cannot be told apart from a stored 0.
         */
        private int id;
        private String currentAnchorId;
        private String roomName;
        private int followNum;
        /**
         * liveState accepts any int; no range is checked on set.
         */
        private int liveState;
        private int fabulousNum;
        /**
         * isRobot is an int, not a boolean, so its accessor is getIsRobot and any integer can be
         * stored.
         */
        private int isRobot;
        private String programeId;
        private String roomAddress;
        /**
         * Object-typed fields such as roomType accept any reference. Callers must cast or check
         * the runtime type themselves, and getters return exactly what was stored.
         */
        private Object roomType;
        private String roomIntroduction;
        /**
         * enabled is likewise an int with no validation.
         */
        private int enabled;
        private String noticeInfo;
        private String createId;
        private String roomCoverUrl;
        private String activityName;
        private Object activityId;
        private String roomActivityUrl;
        private Object roomAliCloudLiveId;
        private String remarks;
        /**
         * Time fields are kept as raw strings. updateTime and its Str-suffixed counterpart further
         * down are separate fields, and neither is computed from the other.
         */
        private String updateTime;
        private String checkPassTime;
        private String resumeTime;
        private String createTime;
        private int siteId;
        private String palyUrL;
        private Object anchorIntroduce;
        private String liveTime;
        /**
         * watchNumber is a String, not a number; no parsing happens here.
         */
        private String watchNumber;
        /**
         * isNeedGoodsList is typed Object despite its is-prefix, and its getter is
         * getIsNeedGoodsList rather than a boolean isX accessor.
         */
        private Object isNeedGoodsList;
        /**
         * followState is separate from followNum; both are plain ints, and no relation between
         * them is enforced.
         */
        private int followState;

        /**
         * The accessors below are plain pass-throughs. A getter returns exactly what its setter
         * stored, or the field default (0 or null) if never set.
         */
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

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getFollowNum() {
            return followNum;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(int fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public int getIsRobot() {
            return isRobot;
        }

        public void setIsRobot(int isRobot) {
            this.isRobot = isRobot;
        }

        public String getProgrameId() {
            return programeId;
        }

        public void setProgrameId(String programeId) {
            this.programeId = programeId;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public Object getRoomType() {
            return roomType;
        }

        public void setRoomType(Object roomType) {
            this.roomType = roomType;
        }

        public String getRoomIntroduction() {
            return roomIntroduction;
        }

        public void setRoomIntroduction(String roomIntroduction) {
            this.roomIntroduction = roomIntroduction;
        }

        public int getEnabled() {
            return enabled;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getRoomCoverUrl() {
            return roomCoverUrl;
        }

        public void setRoomCoverUrl(String roomCoverUrl) {
            this.roomCoverUrl = roomCoverUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public String getRoomActivityUrl() {
            return roomActivityUrl;
        }

        public void setRoomActivityUrl(String roomActivityUrl) {
            this.roomActivityUrl = roomActivityUrl;
        }

        public Object getRoomAliCloudLiveId() {
            return roomAliCloudLiveId;
        }

        public void setRoomAliCloudLiveId(Object roomAliCloudLiveId) {
            this.roomAliCloudLiveId = roomAliCloudLiveId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCheckPassTime() {
            return checkPassTime;
        }

        public void setCheckPassTime(String checkPassTime) {
            this.checkPassTime = checkPassTime;
        }

        public String getResumeTime() {
            return resumeTime;
        }

        public void setResumeTime(String resumeTime) {
            this.resumeTime = resumeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getPalyUrL() {
            return palyUrL;
        }

        public void setPalyUrL(String palyUrL) {
            this.palyUrL = palyUrL;
        }

        public Object getAnchorIntroduce() {
            return anchorIntroduce;
        }

        public void setAnchorIntroduce(Object anchorIntroduce) {
            this.anchorIntroduce = anchorIntroduce;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(String liveTime) {
            this.liveTime = liveTime;
        }

        /**
         * Returns an empty string rather than null, so callers can call String methods on the
         * result without a null check.
         */
        public String getWatchNumber() {
            return watchNumber == null ? "" : watchNumber;
        }

        /**
         * Replaces null with an empty string before storing, so the field stays non-null once set.
         * Before any set, the getter's own check covers the default null.
         */
        public void setWatchNumber(String watchNumber) {
            if(watchNumber==null){watchNumber="";}
            this.watchNumber = watchNumber;
        }

        public Object getIsNeedGoodsList() {
            return isNeedGoodsList;
        }

        public void setIsNeedGoodsList(Object isNeedGoodsList) {
            this.isNeedGoodsList = isNeedGoodsList;
        }

        public int getFollowState() {
            return followState;
        }

        public void setFollowState(int followState) {
            this.followState = followState;
        }

        /**
         * headImgUrl and the fields after it are declared at the end of the class. Their accessors
         * behave like the ones above, returning the stored value, null included.
         */
        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getAnchorAddress() {
            return anchorAddress;
        }

        public void setAnchorAddress(String anchorAddress) {
            this.anchorAddress = anchorAddress;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getNumOfRatings() {
            return numOfRatings;
        }

        public void setNumOfRatings(int numOfRatings) {
            this.numOfRatings = numOfRatings;
        }

        /**
         * goodsList is untyped; any object or null can be stored and is handed back unchanged.
         */
        public Object getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(Object goodsList) {
            this.goodsList = goodsList;
        }

        public Object getBannedEvidence() {
            return bannedEvidence;
        }

        public void setBannedEvidence(Object bannedEvidence) {
            this.bannedEvidence = bannedEvidence;
        }

        public Object getBannedReason() {
            return bannedReason;
        }

        public void setBannedReason(Object bannedReason) {
            this.bannedReason = bannedReason;
        }

        public Object getSign() {
            return sign;
        }

        public void setSign(Object sign) {
            this.sign = sign;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public Object getTypefor() {
            return typefor;
        }

        public void setTypefor(Object typefor) {
            this.typefor = typefor;
        }

        /**
         * Same null-to-empty rule as getWatchNumber: an unset charRoomId reads as an empty string.
         */
        public String getCharRoomId() {
            return charRoomId == null ? "" : charRoomId;
        }

        /**
         * Normalises null to an empty string so the stored field and the getter agree.
         */
        public void setCharRoomId(String charRoomId) {
            if(charRoomId==null){charRoomId="";}
            this.charRoomId = charRoomId;
        }

        /**
         * groupId is an int, while charRoomId above is a String; the two are stored independently.
         */
        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        /**
         * pushUrl is Object-typed while palyUrL is a String, so only the latter can be used as
         * text without a cast.
         */
        public Object getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(Object pushUrl) {
            this.pushUrl = pushUrl;
        }

        /**
         * The Str-suffixed time fields are never filled from createTime, updateTime, resumeTime or
         * checkPassTime; each must be set on its own.
         */
        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public String getResumeTimeStr() {
            return resumeTimeStr;
        }

        public void setResumeTimeStr(String resumeTimeStr) {
            this.resumeTimeStr = resumeTimeStr;
        }

        public String getCheckPassTimeStr() {
            return checkPassTimeStr;
        }

        public void setCheckPassTimeStr(String checkPassTimeStr) {
            this.checkPassTimeStr = checkPassTimeStr;
        }

        /**
         * Declaring fields after the methods is equivalent to declaring them at the top; field
         * order does not change behaviour here.
         */
        private String headImgUrl;
        private String anchorAddress;
        private String nickName;
        private int numOfRatings;
        private Object goodsList;
        private Object bannedEvidence;
        private Object bannedReason;
        private Object sign;
        /**
         * liveType is separate from liveState; both are unchecked ints.
         */
        private int liveType;
        private Object typefor;
        /**
         * This is the only field in this group whose accessors normalise null to an empty string.
         */
        private String charRoomId;
        private int groupId;
        private Object pushUrl;
        private String createTimeStr;
        private String updateTimeStr;
        private String resumeTimeStr;
        private String checkPassTimeStr;
    }
}
