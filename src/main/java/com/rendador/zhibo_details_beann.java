/*
 * Holds a top-level record with msg and ret strings and one nested DataBean in which every field
 * except isRobot is a String, including count- and state-like values. Both the outer class and
 * DataBean implement Serializable, and DataBean holds only String and int fields, so the whole
 * object can go through Java serialization. Most accessors pass values straight through, but a few
 * turn null into the empty string on the way in, on the way out, or both. No other validation or
 * conversion happens.
 */
package com.rendador;

import android.text.TextUtils;

import java.io.Serializable;

public class zhibo_details_beann implements Serializable {

    private String msg;
    /**
     * Here ret is a String, not an int as in the other holders, so callers compare it as text with
     * equals, and it reads as null when unset.
     */
    private String ret;
    /**
     * Null until setData is called; getData() returns the same instance that was set, so changes
     * made through it are seen by every holder of this outer object.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested type must implement Serializable itself, because serializing the outer object
     * also writes this field, and a non-serializable type there would raise
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String siteId;
        private String roomName;
        private String palyUrL;
        private String programeId;
        private String roomAddress;
        private String roomCoverUrl;
        private String roomType;
        private String noticeInfo;
        private String remarks;
        private String checkPassTime;
        private String checkPassTimeStr;
        private String resumeTime;
        private String resumeTimeStr;
        private String createTime;
        private String createTimeStr;
        private String updateTime;
        private String updateTimeStr;
        private String createId;
        private String enabled;
        private String numOfRatings;
        private String activityName;
        private String activityId;
        private String currentAnchorId;
        private String watchNumber;
        private String nickName;
        private String roomActivityUrl;
        private String roomIntroduction;
        private String followState;
        private String followNum;
        private String liveState;
        private String headImgUrl;
        private String fabulousNum;
        private String anchorAddress;
        private String anchorIntroduce;
        private String pushUrl;
        private String goodsList;
        /**
         * The only primitive field in DataBean: it reads as 0 when never set and cannot be null.
         */
        private int isRobot;
        private String charRoomId;

        /**
         * Handles only null: the getter returns "" for a null field and otherwise returns the
         * stored text unchanged, so an empty string also comes back as "".
         */
        public String getCharRoomId() {
            return charRoomId == null ? "" : charRoomId;
        }

        /**
         * Null is replaced by "" before it is stored, so after setCharRoomId(null) the field holds
         * "" rather than null.
         */
        public void setCharRoomId(String charRoomId) {
            this.charRoomId = charRoomId == null ? "" : charRoomId;
        }

        public int getIsRobot() {
            return isRobot;
        }

        public void setIsRobot(int isRobot) {
            this.isRobot = isRobot;
        }

        /**
         * TextUtils.isEmpty is true both for null and for a zero-length string, and "" maps to
         * itself, so the only real change is null to "". For example, setNumOfRatings(null) stores
         * "" and getNumOfRatings() then returns "".
         */
        public String getNumOfRatings() {
            return TextUtils.isEmpty(numOfRatings) ? "" : numOfRatings;
        }

        public void setNumOfRatings(String numOfRatings) {
            this.numOfRatings = (TextUtils.isEmpty(numOfRatings) ? "" : numOfRatings);
        }

        /**
         * Only the getter applies the empty-string rule, so the field can hold null while
         * getWatchNumber() still returns "".
         */
        public String getWatchNumber() {
            return TextUtils.isEmpty(watchNumber) ? "" : watchNumber;
        }

        /**
         * Stores its argument as given, with no null check, unlike setId and setRoomName.
         */
        public void setWatchNumber(String watchNumber) {
            this.watchNumber = watchNumber;
        }

        /**
         * Same null-to-empty rule on both sides, so once setId has run the field never holds null;
         * before any call it is null, and the getter covers that case.
         */
        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = TextUtils.isEmpty(id) ? "" : id;
        }

        /**
         * Returned exactly as stored, so this can be null when never set, unlike getId.
         */
        public String getCurrentAnchorId() {
            return currentAnchorId;
        }

        public void setCurrentAnchorId(String currentAnchorId) {
            this.currentAnchorId = currentAnchorId;
        }

        /**
         * Normalized on both write and read, so even a new instance that never had setRoomName
         * called returns "" here.
         */
        public String getRoomName() {
            return TextUtils.isEmpty(roomName) ? "" : roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = TextUtils.isEmpty(roomName) ? "" : roomName;
        }

        /**
         * followNum, liveState and fabulousNum are text in this class, so a caller must parse
         * them; no conversion or default is applied.
         */
        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getLiveState() {
            return liveState;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public String getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(String fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        public String getProgrameId() {
            return programeId;
        }

        public void setProgrameId(String programeId) {
            this.programeId = programeId;
        }

        public String getRoomIntroduction() {
            return roomIntroduction;
        }

        public void setRoomIntroduction(String roomIntroduction) {
            this.roomIntroduction = roomIntroduction;
        }

        public String getEnabled() {
            return enabled;
        }

        public void setEnabled(String enabled) {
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
         * As with roomName, null becomes "" on both sides, so a caller reading a missing cover
         * gets "" rather than null.
         */
        public String getRoomCoverUrl() {
            return TextUtils.isEmpty(roomCoverUrl) ? "" : roomCoverUrl;
        }

        public void setRoomCoverUrl(String roomCoverUrl) {
            this.roomCoverUrl = TextUtils.isEmpty(roomCoverUrl) ? "" : roomCoverUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getRoomActivityUrl() {
            return roomActivityUrl;
        }

        public void setRoomActivityUrl(String roomActivityUrl) {
            this.roomActivityUrl = roomActivityUrl;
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

        /**
         * siteId is a String in this class but an int in the other holders, so values moved
         * between them need conversion.
         */
        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getPalyUrL() {
            return palyUrL;
        }

        public void setPalyUrL(String palyUrL) {
            this.palyUrL = palyUrL;
        }

        public String getAnchorIntroduce() {
            return anchorIntroduce;
        }

        public void setAnchorIntroduce(String anchorIntroduce) {
            this.anchorIntroduce = anchorIntroduce;
        }

        public String getFollowState() {
            return followState;
        }

        public void setFollowState(String followState) {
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

        public String getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(String goodsList) {
            this.goodsList = goodsList;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        /**
         * Each *Str field sits beside a matching time field, but the two are set separately and
         * nothing here derives one from the other.
         */
        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getCheckPassTimeStr() {
            return checkPassTimeStr;
        }

        public void setCheckPassTimeStr(String checkPassTimeStr) {
            this.checkPassTimeStr = checkPassTimeStr;
        }

        public String getResumeTimeStr() {
            return resumeTimeStr;
        }

        public void setResumeTimeStr(String resumeTimeStr) {
            this.resumeTimeStr = resumeTimeStr;
        }
    }
}
