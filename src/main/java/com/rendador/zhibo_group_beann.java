/*
 * Holds a response made of a text message, an int status and one nested record of room and anchor
 * details, with every value reached through a getter and setter pair. The outer class only carries
 * msg, ret and a single DataBean, and nothing here fills, checks or reads them, so whatever calls
 * the setters decides all content. Most accessors store and return values unchanged, but the
 * charRoomId and groupId accessors turn null into an empty string on both write and read. Fields
 * typed Object accept any value, so code reading them must test the runtime type before casting.
 */
package com.rendador;

/**
 * Outer envelope: data stays null until setData is called, so callers must null-check getData()
 * before reaching into the nested record.
 */
public class zhibo_group_beann {
    private String msg;
    /**
     * Kept as a plain int: if setRet is never called it reads 0, which cannot be told apart from
     * an explicit 0; no value is interpreted in this class.
     */
    private int ret;
    /**
     * Single nested record, unlike the list bean, which wraps a list of ListBean inside paging
     * fields.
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
     * Flat record of room, anchor and timing values with no logic between fields; nothing keeps
     * the raw time strings and their Str counterparts in step, so each must be set on its own.
     */
    public static class DataBean {
        private int id;
        private String currentAnchorId;
        private String roomName;
        /**
         * The int fields here (followNum, liveState, fabulousNum and others) default to 0 when
         * never set, so a missing value and a real zero look the same to callers.
         */
        private int followNum;
        private int liveState;
        private int fabulousNum;
        private int isRobot;
        private String programeId;
        private String roomAddress;
        /**
         * Object-typed fields such as roomType, activityId and goodsList take any value, including
         * null; readers must check the runtime type before casting or a ClassCastException
         * follows.
         */
        private Object roomType;
        private String roomIntroduction;
        private int enabled;
        private String noticeInfo;
        private String createId;
        private String roomCoverUrl;
        private String activityName;
        private Object activityId;
        private String roomActivityUrl;
        private Object roomAliCloudLiveId;
        private String remarks;
        private String updateTime;
        private String checkPassTime;
        private String resumeTime;
        private String createTime;
        private int siteId;
        /**
         * The name palyUrL and its accessors getPalyUrL and setPalyUrL share the same spelling, so
         * any code or mapping that matches by property name has to use it exactly as written.
         */
        private String palyUrL;
        private Object anchorIntroduce;
        private String liveTime;
        private int watchNumber;
        private Object isNeedGoodsList;
        private int followState;
        private String headImgUrl;
        private String anchorAddress;
        private String nickName;
        private Object goodsList;
        private Object bannedEvidence;
        private Object bannedReason;
        private Object sign;
        private int liveType;
        private Object typefor;
        /**
         * Unlike most fields, charRoomId and groupId are read and written through accessors that
         * replace null with an empty string.
         */
        private String charRoomId;
        private String groupId;
        private Object pushUrl;
        private String checkPassTimeStr;
        private String createTimeStr;
        private String updateTimeStr;
        private String resumeTimeStr;
        /**
         * Declared as int here, while the list bean's ListBean holds numOfRatings as Object, so
         * values cannot be moved between the two classes without a conversion.
         */
        private int numOfRatings;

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

        public int getWatchNumber() {
            return watchNumber;
        }

        public void setWatchNumber(int watchNumber) {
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
         * Null becomes "", so callers can call String methods on the result without a null check;
         * a field that was never set, or was written without this setter, still reads as "".
         */
        public String getCharRoomId() {
            return charRoomId == null ? "" : charRoomId;
        }
        /**
         * Storing "" instead of null keeps the field non-null after any setter call; e.g.
         * setCharRoomId(null) followed by getCharRoomId() gives "", not null.
         */
        public void setCharRoomId(String charRoomId) {
            this.charRoomId = charRoomId == null ? "" : charRoomId;
        }

        /**
         * Same null-to-empty rule as getCharRoomId: an unset groupId reads as "", so testing
         * isEmpty() is the way to detect absence, not a null check.
         */
        public String getGroupId() {
            return groupId == null ? "" : groupId;
        }
        /**
         * Normalizes null to "" on write, so after this call the field itself is never null; other
         * values, including blank strings, are stored as given.
         */
        public void setGroupId(String groupId) {
            this.groupId = groupId == null ? "" : groupId;
        }

        public Object getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(Object pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getCheckPassTimeStr() {
            return checkPassTimeStr;
        }

        public void setCheckPassTimeStr(String checkPassTimeStr) {
            this.checkPassTimeStr = checkPassTimeStr;
        }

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
    }
}
