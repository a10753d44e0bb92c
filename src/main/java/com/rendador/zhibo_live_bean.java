/*
 * Holds a paged list response: a text message, an int status and a DataBean whose paging counters
 * sit beside a list of per-room ListBean records. Values go in through setters from the outer
 * class down to each ListBean and come out through getters, and no method computes or checks
 * anything across fields. ListBean repeats most room fields of the group bean's DataBean but with
 * several different types, e.g. followNum and liveState as String instead of int, and followState
 * and numOfRatings as Object. Its followNum, liveState and anchorIntroduce accessors map null to
 * an empty string, and toString prints every field straight from storage.
 */
package com.rendador;

import java.util.List;

/**
 * Outer envelope with the same msg and ret pair as the group bean; data stays null until setData
 * is called, so getData() must be null-checked before paging fields or the list are read.
 */
public class zhibo_live_bean {
    private String msg;
    /**
     * Plain int status: it reads 0 when never set, and this class attaches no meaning to any
     * value.
     */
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
     * Paging wrapper: pageNum, pageSize, size, total and pages are stored independently, and
     * nothing here keeps them consistent with each other or with the length of list, so callers
     * must not assume, e.g., that size equals list.size().
     */
    public static class DataBean {
        /**
         * The int paging fields default to 0 when never set, so an empty page and a page whose
         * counters were never filled look alike.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int total;
        private int pages;
        /**
         * Typed Object, so it takes any value; readers must test its runtime type before use.
         */
        private Object objects;
        /**
         * Stays null until setList is called, so iterating getList() without a null check can
         * throw NullPointerException; an empty list and a missing list are different states.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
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

        public Object getObjects() {
            return objects;
        }

        public void setObjects(Object objects) {
            this.objects = objects;
        }

        /**
         * Returns the stored reference itself, so adding or removing items through the returned
         * list changes what this DataBean holds.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list show up here too; null is accepted and stored.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One room entry in the page, carrying the same field names as the group bean's DataBean
         * but with different types for followNum, liveState, activityId, anchorIntroduce,
         * liveTime, followState, anchorAddress, numOfRatings, sign and typefor; code that copies
         * between the two must convert each of these.
         */
        public static class ListBean {
            private int id;
            private String currentAnchorId;
            private String roomName;
            /**
             * Held as String here, whereas the group bean stores followNum as int, so numeric use
             * needs parsing, and "" (returned for null) would make Integer.parseInt throw
             * NumberFormatException.
             */
            private String followNum;
            /**
             * String here but int in the group bean; comparing it with a number needs parsing, and
             * the getter yields "" when nothing was set.
             */
            private String liveState;
            private int fabulousNum;
            private int isRobot;
            private String programeId;
            private String roomAddress;
            private Object roomType;
            private String roomIntroduction;
            private int enabled;
            private String noticeInfo;
            private String createId;
            private String roomCoverUrl;
            private String activityName;
            /**
             * An int here, while the group bean keeps activityId as Object; an unset value reads
             * 0.
             */
            private int activityId;
            private String roomActivityUrl;
            private Object roomAliCloudLiveId;
            private String remarks;
            private String updateTime;
            private String checkPassTime;
            private String resumeTime;
            private String createTime;
            private int siteId;
            private String palyUrL;
            /**
             * String here but Object in the group bean; its accessors map null to "".
             */
            private String anchorIntroduce;
            /**
             * Object here but String in the group bean, so it must be type-checked before being
             * treated as text.
             */
            private Object liveTime;
            private int watchNumber;
            private Object isNeedGoodsList;
            /**
             * Object here but int in the group bean; it can be null and needs a type check before
             * numeric use.
             */
            private Object followState;
            private String headImgUrl;
            private Object anchorAddress;
            private String nickName;
            /**
             * Object here but int in the group bean, so it may be null and must be cast before
             * counting with it.
             */
            private Object numOfRatings;
            private Object goodsList;
            private Object bannedEvidence;
            private Object bannedReason;
            /**
             * sign and typefor are int here but Object in the group bean; each reads 0 when never
             * set.
             */
            private int sign;
            private int liveType;
            private int typefor;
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

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            /**
             * Returns "" instead of null, so callers can use String methods directly; note
             * toString reads the field itself and prints 'null' when it was never set.
             */
            public String getFollowNum() {
                return followNum == null ? "" : followNum;
            }
            /**
             * Normalizes null to "" before storing, so after any call to this setter the field is
             * non-null; e.g. setFollowNum(null) then getFollowNum() gives "".
             */
            public void setFollowNum(String followNum) {
                this.followNum = followNum == null ? "" : followNum;
            }

            /**
             * Same rule as getFollowNum: null reads as "", so an unset liveState shows up as an
             * empty string rather than null.
             */
            public String getLiveState() {
                return liveState == null ? "" : liveState;
            }
            /**
             * Stores "" for null, keeping the field non-null after this setter runs; other
             * strings, including blanks, are kept as given.
             */
            public void setLiveState(String liveState) {
                this.liveState = liveState == null ? "" : liveState;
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

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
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

            /**
             * Null becomes "", so the return value is always a usable String even if no setter
             * ran.
             */
            public String getAnchorIntroduce() {
                return anchorIntroduce == null ? "" : anchorIntroduce;
            }
            /**
             * Normalizes null to "" on write; toString still prints anchorIntroduce without
             * quotes, unlike most other String fields.
             */
            public void setAnchorIntroduce(String anchorIntroduce) {
                this.anchorIntroduce = anchorIntroduce == null ? "" : anchorIntroduce;
            }

            /**
             * Returns whatever object was stored, possibly null, so callers must check its type
             * before formatting it as a time.
             */
            public Object getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(Object liveTime) {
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

            /**
             * May return null or any type, so callers must not unbox it to int without a check.
             */
            public Object getFollowState() {
                return followState;
            }

            public void setFollowState(Object followState) {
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
             * Returns the raw Object, possibly null; converting it to a number needs an instanceof
             * check first.
             */
            public Object getNumOfRatings() {
                return numOfRatings;
            }

            public void setNumOfRatings(Object numOfRatings) {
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

            public int getSign() {
                return sign;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            /**
             * Plain int with no null mapping; an unset typefor reads 0.
             */
            public int getTypefor() {
                return typefor;
            }

            public void setTypefor(int typefor) {
                this.typefor = typefor;
            }

            public String getUpdateTimeStr() {
                return updateTimeStr;
            }

            public void setUpdateTimeStr(String updateTimeStr) {
                this.updateTimeStr = updateTimeStr;
            }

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

            /**
             * Builds a debug string from the fields directly, bypassing the getters, so the
             * null-to-empty rules do not apply here; e.g. a new ListBean with only setId(5) called
             * prints "ListBean{id=5, currentAnchorId='null', roomName='null', followNum='null',
             * ...".
             */
            @Override
            public String toString() {
                // Most String fields are wrapped in single quotes while int and Object fields are
                // not; anchorIntroduce is a String printed without quotes, so output for it reads
                // like an unquoted value.
                return "ListBean{" +
                        "id=" + id +
                        ", currentAnchorId='" + currentAnchorId + '\'' +
                        ", roomName='" + roomName + '\'' +
                        ", followNum='" + followNum + '\'' +
                        ", liveState='" + liveState + '\'' +
                        ", fabulousNum=" + fabulousNum +
                        ", isRobot=" + isRobot +
                        ", programeId='" + programeId + '\'' +
                        ", roomAddress='" + roomAddress + '\'' +
                        ", roomType=" + roomType +
                        ", roomIntroduction='" + roomIntroduction + '\'' +
                        ", enabled=" + enabled +
                        ", noticeInfo='" + noticeInfo + '\'' +
                        ", createId='" + createId + '\'' +
                        ", roomCoverUrl='" + roomCoverUrl + '\'' +
                        ", activityName='" + activityName + '\'' +
                        ", activityId=" + activityId +
                        ", roomActivityUrl='" + roomActivityUrl + '\'' +
                        ", roomAliCloudLiveId=" + roomAliCloudLiveId +
                        ", remarks='" + remarks + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        ", checkPassTime='" + checkPassTime + '\'' +
                        ", resumeTime='" + resumeTime + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", siteId=" + siteId +
                        ", palyUrL='" + palyUrL + '\'' +
                        ", anchorIntroduce=" + anchorIntroduce +
                        ", liveTime=" + liveTime +
                        ", watchNumber=" + watchNumber +
                        ", isNeedGoodsList=" + isNeedGoodsList +
                        ", followState=" + followState +
                        ", headImgUrl='" + headImgUrl + '\'' +
                        ", anchorAddress=" + anchorAddress +
                        ", nickName='" + nickName + '\'' +
                        ", numOfRatings=" + numOfRatings +
                        ", goodsList=" + goodsList +
                        ", bannedEvidence=" + bannedEvidence +
                        ", bannedReason=" + bannedReason +
                        ", sign=" + sign +
                        ", liveType=" + liveType +
                        ", typefor=" + typefor +
                        ", updateTimeStr='" + updateTimeStr + '\'' +
                        ", pushUrl=" + pushUrl +
                        ", createTimeStr='" + createTimeStr + '\'' +
                        ", resumeTimeStr='" + resumeTimeStr + '\'' +
                        ", checkPassTimeStr='" + checkPassTimeStr + '\'' +
                        '}';
            }
        }
    }
}
