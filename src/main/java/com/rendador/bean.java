/*
 * Models a paged list of room records as plain mutable objects. The outer class holds a status
 * message and a code and wraps a DataBean. DataBean carries paging counters, an untyped objects
 * value and a list of ListBean records. Each ListBean is a flat set of String, int and Object
 * fields plus a list of strings. No accessor in this file converts or defaults anything, so unlike
 * TeaPinLunBean's comment records, every String getter here can return null and every int reads 0
 * when unset.
 */
package com.rendador;

import java.util.List;

/**
 * The envelope has the same msg, ret and data layout as TeaPinLunBean, but data is this file's own
 * DataBean type. An instance of one class therefore cannot be assigned to the other, even though
 * the outer fields match.
 */
public class bean {
    private String msg;
    private int ret;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0 when ret was never set, the same as an explicit 0, so a missing code cannot be
     * told apart from a zero code.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data stays null until this runs, and reading the list through getData() before then throws
     * NullPointerException.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging counters are stored independently, and nothing recomputes pages from total and
     * pageSize. With total 23 and pageSize 10, pages holds whatever was set rather than a derived
     * 3, and size is not checked against the list length.
     */
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        private int size;
        /**
         * Declared Object, so it takes any value and defaults to null, and readers must check its
         * runtime type before casting.
         */
        private Object objects;
        private int total;
        private int pages;
        /**
         * Null until setList runs. getList returns this same reference, not a copy, so changes
         * made through it alter the page.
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

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One room record. Every accessor is a direct get or set with no conversion. String fields
         * therefore stay null when missing, and int fields default to 0, which reads the same as
         * an explicit 0.
         */
        public static class ListBean {
            /**
             * The record's own id is an int, while currentAnchorId, programeId and createId are
             * Strings, so comparing any of them with id needs explicit conversion.
             */
            private int id;
            private String currentAnchorId;
            private String roomName;
            private int followNum;
            /**
             * liveState, isRobot, enabled, sign, liveType and typefor are plain ints. This class
             * defines no constants for their values and accepts any int, including negatives, so
             * code treating one as a flag must decide which values count as set.
             */
            private int liveState;
            private int fabulousNum;
            private int isRobot;
            private String programeId;
            private String roomAddress;
            /**
             * roomType and the other Object-typed fields below accept any value and default to
             * null. Code reading them must check the runtime type before casting or it risks
             * ClassCastException.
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
             * The four time fields are kept as raw Strings next to the updateTimeStr,
             * checkPassTimeStr, resumeTimeStr and createTimeStr fields further down. Nothing here
             * derives one from the other, so each pair must be set separately.
             */
            private String updateTime;
            private String checkPassTime;
            private String resumeTime;
            private String createTime;
            private int siteId;
            /**
             * The accessors for this field are named getPalyUrL and setPalyUrL, matching its
             * spelling exactly. Renaming the field or the methods changes the public names that
             * reach it.
             */
            private String palyUrL;
            private Object anchorIntroduce;
            private String liveTime;
            /**
             * watchNumber, followNum and fabulousNum are ints, so they hold at most 2147483647,
             * and a larger count does not fit without overflow.
             */
            private int watchNumber;
            private Object isNeedGoodsList;
            private int followState;
            private String headImgUrl;
            private Object anchorAddress;
            private String nickName;
            private Object numOfRatings;
            /**
             * goodsList is an untyped Object, while goodPicUrl below is a typed List<String>, so
             * only the latter can be iterated without a cast.
             */
            private Object goodsList;
            private Object bannedEvidence;
            private Object bannedReason;
            private int sign;
            private int liveType;
            private int typefor;
            /**
             * charRoomId, groupId, goodId, jumpUrl, couponId and jumpType are all Object, so even
             * id-like values here can hold numbers, strings or null. Comparing them with the int
             * id needs a type check first.
             */
            private Object charRoomId;
            private Object groupId;
            private Object goodId;
            private Object jumpUrl;
            private Object couponId;
            private Object jumpType;
            private String updateTimeStr;
            private String checkPassTimeStr;
            private String resumeTimeStr;
            private String createTimeStr;
            private Object pushUrl;
            /**
             * Stays null until setGoodPicUrl runs.
             */
            private List<String> goodPicUrl;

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

            /**
             * Returns the stored String unchanged, possibly null, since nothing here substitutes a
             * default.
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

            public int getTypefor() {
                return typefor;
            }

            public void setTypefor(int typefor) {
                this.typefor = typefor;
            }

            public Object getCharRoomId() {
                return charRoomId;
            }

            public void setCharRoomId(Object charRoomId) {
                this.charRoomId = charRoomId;
            }

            public Object getGroupId() {
                return groupId;
            }

            public void setGroupId(Object groupId) {
                this.groupId = groupId;
            }

            public Object getGoodId() {
                return goodId;
            }

            public void setGoodId(Object goodId) {
                this.goodId = goodId;
            }

            public Object getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(Object jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public Object getCouponId() {
                return couponId;
            }

            public void setCouponId(Object couponId) {
                this.couponId = couponId;
            }

            public Object getJumpType() {
                return jumpType;
            }

            public void setJumpType(Object jumpType) {
                this.jumpType = jumpType;
            }

            public String getUpdateTimeStr() {
                return updateTimeStr;
            }

            public void setUpdateTimeStr(String updateTimeStr) {
                this.updateTimeStr = updateTimeStr;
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

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public Object getPushUrl() {
                return pushUrl;
            }

            public void setPushUrl(Object pushUrl) {
                this.pushUrl = pushUrl;
            }

            /**
             * Returns this same reference rather than a copy, and null when nothing was set.
             * Iterate only after a null check, and expect changes made through the result to alter
             * the record.
             */
            public List<String> getGoodPicUrl() {
                return goodPicUrl;
            }

            public void setGoodPicUrl(List<String> goodPicUrl) {
                this.goodPicUrl = goodPicUrl;
            }
        }
    }
}
