/*
 * Holds one paged response: a text message and an integer return code at the top, a page
 * descriptor with five integer counters, and a list of room records, each a flat set of strings,
 * ints and untyped Object slots. Every accessor stores or returns its field directly, with no
 * validation, conversion or null replacement. Unset strings, lists and Object slots therefore read
 * back as null, and unset ints as 0. Nothing ties the counters to the list, so a caller must read
 * size or total rather than assume either equals getList().size().
 */
package com.rendador;

import java.util.List;

public class MoLiveBean {

    /**
     * Message text, returned as stored; setMsg(null) puts the field back to null rather than an
     * empty string.
     */
    private String msg;
    /**
     * A primitive int, so a response that never had its code set reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int ret;
    /**
     * Null until setData runs, so callers must check it before reading any counter or the room
     * list through it.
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
     * Static nested, so a page descriptor can be created without an outer MoLiveBean; its counters
     * and its list are separate fields that no method cross-checks.
     */
    public static class DataBean {

        /**
         * The five page counters are independent ints. For example, pageNum 3 with pages 2, or
         * size 25 with pageSize 20, is stored and returned exactly as given.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int total;
        private int pages;
        /**
         * The setter keeps the caller's list reference and the getter hands the same reference
         * back, so adding to or removing from it changes what every holder of this DataBean sees.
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

        /**
         * Returns null when setList was never called or was given null; an empty list is a
         * separate case, so callers need both checks before indexing get(0).
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Room record with 46 fields, each reached through a plain getter and setter pair. With no
         * explicit constructor, a new record starts with every String and Object field null and
         * every int 0.
         */
        public static class ListBean {

            private int id;
            private String currentAnchorId;
            private String roomName;
            private int followNum;
            /**
             * liveState, isRobot and enabled are ints, not booleans, so any integer set is kept. A
             * test for one value, such as enabled == 1, treats 0, 2 and -1 alike as not matching.
             */
            private int liveState;
            private int fabulousNum;
            private int isRobot;
            private String programeId;
            private String roomAddress;
            /**
             * Declared as Object, so the setter accepts any type and the getter returns it uncast.
             * Readers must test with instanceof before casting, or a ClassCastException is thrown
             * at the cast.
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
            /**
             * The four time fields are kept as the strings the setters received, with no parsing.
             * Comparing two of them as strings orders them by time only if both share one
             * fixed-width layout; "9:00" sorts after "10:00".
             */
            private String updateTime;
            private String checkPassTime;
            private String resumeTime;
            private String createTime;
            private int siteId;
            /**
             * The field and its accessors end the property name with a capital L; code that looks
             * the property up by name must use this exact spelling.
             */
            private String palyUrL;
            private Object anchorIntroduce;
            private String liveTime;
            /**
             * A plain int counter, so it cannot hold more than 2147483647. A caller adding 1 to
             * that value wraps it to -2147483648.
             */
            private int watchNumber;
            /**
             * From here through bannedReason, and again at typefor and pushUrl, every field is
             * Object. A value stored as one type, e.g. Integer 1, comes back as that same Integer,
             * so casting it to String fails.
             */
            private Object isNeedGoodsList;
            private Object followState;
            private Object headImgUrl;
            private Object anchorAddress;
            private Object nickName;
            private Object numOfRatings;
            private Object goodsList;
            private Object bannedEvidence;
            private Object bannedReason;
            private int sign;
            private int liveType;
            private Object typefor;
            private Object pushUrl;
            /**
             * These four string fields sit beside createTime, updateTime, resumeTime and
             * checkPassTime but are set on their own. No code keeps each pair consistent, so a
             * caller changing one must change its partner too.
             */
            private String createTimeStr;
            private String updateTimeStr;
            private String resumeTimeStr;
            private String checkPassTimeStr;

            /**
             * Returns 0 for a record whose id was never set, the same as for an explicit 0.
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

            /**
             * Returns the object exactly as stored; its runtime type is whatever the last call to
             * setRoomType passed in.
             */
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

            public Object getFollowState() {
                return followState;
            }

            public void setFollowState(Object followState) {
                this.followState = followState;
            }

            public Object getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(Object headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public Object getAnchorAddress() {
                return anchorAddress;
            }

            public void setAnchorAddress(Object anchorAddress) {
                this.anchorAddress = anchorAddress;
            }

            public Object getNickName() {
                return nickName;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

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

            /**
             * sign and liveType are plain ints with no range check; any value set, negative
             * included, comes back unchanged.
             */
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

            public Object getTypefor() {
                return typefor;
            }

            public void setTypefor(Object typefor) {
                this.typefor = typefor;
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

            /**
             * Like every other setter in this record, it assigns the argument directly, so passing
             * null clears the field.
             */
            public void setCheckPassTimeStr(String checkPassTimeStr) {
                this.checkPassTimeStr = checkPassTimeStr;
            }
        }
    }
}
