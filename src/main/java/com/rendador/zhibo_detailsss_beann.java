/*
 * Holds a top-level record with a msg string, an int ret and one nested DataBean that mixes int,
 * String and Object fields. Unlike the similarly shaped holder in zhibo_details_beann, neither
 * class here implements Serializable, counts and states such as followNum, liveState and
 * fabulousNum are ints, and many fields are declared as plain Object. Accessors pass values
 * through unchanged, except for roomName, watchNumber and numOfRatings, whose getters and setters
 * turn null into "". No other validation, copying or conversion takes place.
 */
package com.rendador;

import android.text.TextUtils;

public class zhibo_detailsss_beann {

    private String msg;
    /**
     * ret is an int here, so it defaults to 0 and compares as a number, whereas
     * zhibo_details_beann keeps ret as a String.
     */
    private int ret;
    /**
     * Null until setData is called; the getter returns the same DataBean reference that was set.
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
     * Does not implement Serializable, so ObjectOutputStream rejects it with
     * NotSerializableException.
     */
    public static class DataBean {

        /**
         * id is an int, so it reads as 0 before setId and has no null state; code that expects the
         * String id of zhibo_details_beann must convert it, for example with String.valueOf.
         */
        private int id;
        private String currentAnchorId;
        private String roomName;
        /**
         * followNum, liveState, fabulousNum, isRobot, enabled, followState, siteId and liveType
         * are all primitive ints here, so each reads as 0 when never set and 0 looks the same as a
         * missing value.
         */
        private int followNum;
        private int liveState;
        private int fabulousNum;
        private int isRobot;
        private String programeId;
        private String roomAddress;
        /**
         * Object-typed fields accept any value and return it unchanged, so callers must check its
         * runtime type, for example with instanceof String, before casting.
         */
        private Object roomType;
        private String roomIntroduction;
        private int enabled;
        private String noticeInfo;
        private String createId;
        private String roomCoverUrl;
        private String activityName;
        private Object activityId;
        private Object roomActivityUrl;
        private Object roomAliCloudLiveId;
        private Object remarks;
        private String updateTime;
        private String checkPassTime;
        private String resumeTime;
        private String createTime;
        private int siteId;
        private String palyUrL;
        private Object anchorIntroduce;
        /**
         * liveTime is an Object, so it stays in whatever form the caller stored and is never
         * parsed into a time value here.
         */
        private Object liveTime;
        private String watchNumber;
        private Object isNeedGoodsList;
        private int followState;
        private String headImgUrl;
        private Object anchorAddress;
        private String nickName;
        private String numOfRatings;
        private Object goodsList;
        private Object bannedEvidence;
        private Object bannedReason;
        private Object sign;
        private int liveType;
        private Object typefor;
        private String updateTimeStr;
        private Object pushUrl;
        private String createTimeStr;
        private String resumeTimeStr;
        private String checkPassTimeStr;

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

        /**
         * TextUtils.isEmpty is true for null and for "", and "" maps to itself, so the real effect
         * is that null becomes "". Because both the getter and the setter apply it, getRoomName()
         * returns "" even on a new instance.
         */
        public String getRoomName() {
            return TextUtils.isEmpty(roomName)? "" : roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = TextUtils.isEmpty(roomName)? "" : roomName;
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

        /**
         * Passed through unchanged, unlike roomCoverUrl in zhibo_details_beann, so this getter can
         * return null.
         */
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

        public Object getRoomActivityUrl() {
            return roomActivityUrl;
        }

        public void setRoomActivityUrl(Object roomActivityUrl) {
            this.roomActivityUrl = roomActivityUrl;
        }

        public Object getRoomAliCloudLiveId() {
            return roomAliCloudLiveId;
        }

        public void setRoomAliCloudLiveId(Object roomAliCloudLiveId) {
            this.roomAliCloudLiveId = roomAliCloudLiveId;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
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

        /**
         * palyUrL stays a String with no null handling, so a caller gets null when it was never
         * set.
         */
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

        public Object getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(Object liveTime) {
            this.liveTime = liveTime;
        }

        /**
         * Same null-to-empty rule as roomName on both sides; for example, after
         * setWatchNumber(null) the field holds "" and getWatchNumber() returns "".
         */
        public String getWatchNumber() {
            return TextUtils.isEmpty(watchNumber) ? "": watchNumber;
        }

        public void setWatchNumber(String watchNumber) {
            this.watchNumber = TextUtils.isEmpty(watchNumber) ? "": watchNumber;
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

        public Object getAnchorAddress() {
            return anchorAddress;
        }

        public void setAnchorAddress(Object anchorAddress) {
            this.anchorAddress = anchorAddress;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Same rule again; numOfRatings stays a String although several nearby counts are ints, so
         * no numeric parsing happens here.
         */
        public String getNumOfRatings() {
            return TextUtils.isEmpty(numOfRatings) ? "": numOfRatings;
        }

        public void setNumOfRatings(String numOfRatings) {
            this.numOfRatings = TextUtils.isEmpty(numOfRatings) ? "": numOfRatings;
        }

        /**
         * goodsList is an Object here but a String in zhibo_details_beann, and nothing converts
         * between the two.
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
         * The *Str time fields are set independently of updateTime, createTime, resumeTime and
         * checkPassTime, and nothing here derives one from the other.
         */
        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        /**
         * pushUrl is an Object here but a String in zhibo_details_beann, so copying between them
         * needs a check of the stored type first.
         */
        public Object getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(Object pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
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
    }
}
