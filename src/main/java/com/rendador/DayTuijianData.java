/*
 * Models a response made of a message, an int result code and a list of item records, each item
 * carrying many string, number and untyped fields. The outer accessors pass values through
 * unchanged. The nested item type normalizes most of its strings so that getters return an empty
 * string in place of null. Only the nested item type implements Serializable; the outer type does
 * not.
 */
package com.rendador;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class DayTuijianData {

    /**
     * msg, ret and data start as null, 0 and null, and nothing in this class gives them other
     * defaults.
     */
    private String msg;
    private int ret;
    private List<DataBean> data;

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
     * Returns the stored list reference itself, which may be null, so a caller that iterates must
     * check for null first; changes made to the returned list are seen through this object too.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item record. Most String getters map null to an empty string. Object-typed fields keep
     * whatever value was stored, including null, and need a null check and a cast before use.
     */
    public static class DataBean implements Serializable {

        /**
         * id and typefor are ints that read 0 when never set, and the two prices read 0.0, so a
         * zero cannot be told apart from an absent value.
         */
        private int id;
        private String name;
        private String gallery;
        private String keywords;
        /**
         * Fields typed Object accept any value, and their getters return it unchanged. To read one
         * as a count, for example, a caller must check that it is a Number and not null before
         * converting it.
         */
        private Object brief;
        private Object sortOrder;
        private String picUrl;
        private Object palyUrL;
        private Object shareUrl;
        private Object isNew;
        private Object isHot;
        private Object unit;
        /**
         * The prices are doubles, so sums can show binary rounding: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, not 0.3.
         */
        private double counterPrice;
        private double retailPrice;
        private String detail;//商品详情
        private Object become;
        private Object collectionCount;
        private Object resaleCount;
        private Object collection;
        private Object brokerages;
        private Object brokeragesRatio;
        private String goodsSn;
        private Object typeSetting;
        private Object goodsVideoUrl;
        private Object subLiveId;
        private Object commodityDisplay;
        private Object babyLink;
        private Object number;
        private Object categoryName;
        private Object checkInfo;
        private Object approvedTimeStr;
        private Object salesNumber;
        private Object sumNumber;
        private Object temporarys;
        private Object remind;
        private Object remindNumber;
        private String labelName;
        private Object activityPic;
        private int typefor;
        private String roomName;
        private Object followNum;
        private String liveState;
        private Object fabulousNum;
        private Object roomIntroduction;
        private Object noticeInfo;
        private String roomCoverUrl;
        private String activityName;
        private Object activityId;
        private String roomActivityUrl;
        private Object roomAliCloudLiveId;
        private String anchorIntroduce;
        /**
         * watchNumber and numOfRatings are kept as text rather than numbers, so any numeric use
         * needs parsing first.
         */
        private String watchNumber;
        private Object followState;
        private String headImgUrl;
        private String anchorAddress;
        private String nickName;
        private String numOfRatings;
        private String roomAddress;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns "" when the field is null. The setter below also stores "" for null, so either
         * path yields "" for an absent name.
         */
        public String getName() {
            if (name == null) {
                return "";
            }
            return name;
        }

        /**
         * After this setter runs, the field itself is never null, so getName and the field agree.
         */
        public void setName(String name) {
            if (name == null) {
                this.name = "";
            } else {
                this.name = name;
            }
        }

        public String getGallery() {
            if (gallery == null) {
                return "";
            }
            return gallery;
        }

        public void setGallery(String gallery) {
            if (gallery == null) {
                this.gallery = "";
            } else {
                this.gallery = gallery;
            }
        }

        public String getKeywords() {
            if (keywords == null) {
                return "";
            }
            return keywords;
        }

        public void setKeywords(String keywords) {
            if (keywords == null) {
                this.keywords = "";
            } else {
                this.keywords = keywords;
            }
        }

        /**
         * Returns the raw stored Object, possibly null, with no conversion.
         */
        public Object getBrief() {
            return brief;
        }

        public void setBrief(Object brief) {
            this.brief = brief;
        }

        public Object getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(Object sortOrder) {
            this.sortOrder = sortOrder;
        }

        /**
         * For an item whose picUrl was never set, returns "" rather than null, so calling a String
         * method on the result will not throw.
         */
        public String getPicUrl() {
            if (picUrl == null) {
                return "";
            }
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            if (picUrl == null) {
                this.picUrl = "";
            } else {
                this.picUrl = picUrl;
            }
        }

        public Object getPalyUrL() {
            return palyUrL;
        }

        public void setPalyUrL(Object palyUrL) {
            this.palyUrL = palyUrL;
        }

        public Object getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(Object shareUrl) {
            this.shareUrl = shareUrl;
        }

        public Object getIsNew() {
            return isNew;
        }

        public void setIsNew(Object isNew) {
            this.isNew = isNew;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        public Object getUnit() {
            return unit;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        /**
         * Returns the primitive double, which is 0.0 when the value was never set.
         */
        public double getCounterPrice() {
            return counterPrice;
        }

        public void setCounterPrice(double counterPrice) {
            this.counterPrice = counterPrice;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        /**
         * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
         * ""; any other value is returned as stored.
         */
        public String getDetail() {
            if (TextUtils.isEmpty(detail)) {
                return "";
            }
            return detail;
        }

        /**
         * Unlike most setters here, stores null as is. getDetail still hides it, but the field
         * itself may hold null.
         */
        public void setDetail(String detail) {
            this.detail = detail;
        }

        public Object getBecome() {
            return become;
        }

        public void setBecome(Object become) {
            this.become = become;
        }

        public Object getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(Object collectionCount) {
            this.collectionCount = collectionCount;
        }

        public Object getResaleCount() {
            return resaleCount;
        }

        public void setResaleCount(Object resaleCount) {
            this.resaleCount = resaleCount;
        }

        public Object getCollection() {
            return collection;
        }

        public void setCollection(Object collection) {
            this.collection = collection;
        }

        public Object getBrokerages() {
            return brokerages;
        }

        public void setBrokerages(Object brokerages) {
            this.brokerages = brokerages;
        }

        public Object getBrokeragesRatio() {
            return brokeragesRatio;
        }

        public void setBrokeragesRatio(Object brokeragesRatio) {
            this.brokeragesRatio = brokeragesRatio;
        }

        /**
         * Null-guarded like the other String getters, so an unset value comes back as "".
         */
        public String getGoodsSn() {
            if (goodsSn == null) {
                return "";
            }
            return goodsSn;
        }

        public void setGoodsSn(String goodsSn) {
            if (goodsSn == null) {
                this.goodsSn = "";
            } else {
                this.goodsSn = goodsSn;
            }
        }

        public Object getTypeSetting() {
            return typeSetting;
        }

        public void setTypeSetting(Object typeSetting) {
            this.typeSetting = typeSetting;
        }

        public Object getGoodsVideoUrl() {
            return goodsVideoUrl;
        }

        public void setGoodsVideoUrl(Object goodsVideoUrl) {
            this.goodsVideoUrl = goodsVideoUrl;
        }

        public Object getSubLiveId() {
            return subLiveId;
        }

        public void setSubLiveId(Object subLiveId) {
            this.subLiveId = subLiveId;
        }

        public Object getCommodityDisplay() {
            return commodityDisplay;
        }

        public void setCommodityDisplay(Object commodityDisplay) {
            this.commodityDisplay = commodityDisplay;
        }

        public Object getBabyLink() {
            return babyLink;
        }

        public void setBabyLink(Object babyLink) {
            this.babyLink = babyLink;
        }

        public Object getNumber() {
            return number;
        }

        public void setNumber(Object number) {
            this.number = number;
        }

        public Object getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(Object categoryName) {
            this.categoryName = categoryName;
        }

        public Object getCheckInfo() {
            return checkInfo;
        }

        public void setCheckInfo(Object checkInfo) {
            this.checkInfo = checkInfo;
        }

        public Object getApprovedTimeStr() {
            return approvedTimeStr;
        }

        public void setApprovedTimeStr(Object approvedTimeStr) {
            this.approvedTimeStr = approvedTimeStr;
        }

        public Object getSalesNumber() {
            return salesNumber;
        }

        public void setSalesNumber(Object salesNumber) {
            this.salesNumber = salesNumber;
        }

        public Object getSumNumber() {
            return sumNumber;
        }

        public void setSumNumber(Object sumNumber) {
            this.sumNumber = sumNumber;
        }

        public Object getTemporarys() {
            return temporarys;
        }

        public void setTemporarys(Object temporarys) {
            this.temporarys = temporarys;
        }

        public Object getRemind() {
            return remind;
        }

        public void setRemind(Object remind) {
            this.remind = remind;
        }

        public Object getRemindNumber() {
            return remindNumber;
        }

        public void setRemindNumber(Object remindNumber) {
            this.remindNumber = remindNumber;
        }

        /**
         * Returns "" for a null label. The matching setter also normalizes null, so both the
         * never-set case and the set-to-null case end as "".
         */
        public String getLabelName() {
            if (labelName == null) {
                return "";
            }
            return labelName;
        }

        public void setLabelName(String labelName) {
            if (labelName == null) {
                this.labelName = "";
            } else {
                this.labelName = labelName;
            }
        }

        public Object getActivityPic() {
            return activityPic;
        }

        public void setActivityPic(Object activityPic) {
            this.activityPic = activityPic;
        }

        /**
         * Plain int with no range check; it reads 0 if never set.
         */
        public int getTypefor() {
            return typefor;
        }

        public void setTypefor(int typefor) {
            this.typefor = typefor;
        }

        /**
         * Returns "" rather than null, so text built from the room name never contains the word
         * null.
         */
        public String getRoomName() {
            if (roomName == null) {
                return "";
            }
            return roomName;
        }

        public void setRoomName(String roomName) {
            if (roomName == null) {
                this.roomName = "";
            } else {
                this.roomName = roomName;
            }
        }

        public Object getFollowNum() {
            return followNum;
        }

        public void setFollowNum(Object followNum) {
            this.followNum = followNum;
        }

        /**
         * Has no null guard, unlike the neighboring string getters. It returns null when liveState
         * was never set or was set to null, so a caller calling a method on the result must check
         * for null first.
         */
        public String getLiveState() {
            return liveState;
        }

        /**
         * Stores the argument unchanged, including null.
         */
        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public Object getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(Object fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public Object getRoomIntroduction() {
            return roomIntroduction;
        }

        public void setRoomIntroduction(Object roomIntroduction) {
            this.roomIntroduction = roomIntroduction;
        }

        public Object getNoticeInfo() {
            return noticeInfo;
        }

        public void setNoticeInfo(Object noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        /**
         * Same null-to-empty rule as the other URL getters, so an unset cover URL comes back as
         * "".
         */
        public String getRoomCoverUrl() {
            if (roomCoverUrl == null) {
                return "";
            }
            return roomCoverUrl;
        }

        public void setRoomCoverUrl(String roomCoverUrl) {
            if (roomCoverUrl == null) {
                this.roomCoverUrl = "";
            } else {
                this.roomCoverUrl = roomCoverUrl;
            }
        }

        public String getActivityName() {
            if (activityName == null) {
                return "";
            }
            return activityName;
        }

        public void setActivityName(String activityName) {
            if (activityName == null) {
                this.activityName = "";
            } else {
                this.activityName = activityName;
            }
        }

        public Object getActivityId() {
            return activityId;
        }

        public void setActivityId(Object activityId) {
            this.activityId = activityId;
        }

        public String getRoomActivityUrl() {
            if (roomActivityUrl == null) {
                return "";
            }
            return roomActivityUrl;
        }

        public void setRoomActivityUrl(String roomActivityUrl) {
            if (roomActivityUrl == null) {
                this.roomActivityUrl = "";
            } else {
                this.roomActivityUrl = roomActivityUrl;
            }
        }

        public Object getRoomAliCloudLiveId() {
            return roomAliCloudLiveId;
        }

        public void setRoomAliCloudLiveId(Object roomAliCloudLiveId) {
            this.roomAliCloudLiveId = roomAliCloudLiveId;
        }

        /**
         * Same null-or-empty check as getDetail, and the setter below stores null unchanged, so
         * only this getter masks it.
         */
        public String getAnchorIntroduce() {
            if (TextUtils.isEmpty(anchorIntroduce)) {
                return "";
            }
            return anchorIntroduce;
        }

        public void setAnchorIntroduce(String anchorIntroduce) {
            this.anchorIntroduce = anchorIntroduce;
        }

        /**
         * A stored "" and a stored null both come back as "", while "0" comes back as "0", so ""
         * here means absent, not zero.
         */
        public String getWatchNumber() {
            if (TextUtils.isEmpty(watchNumber)) {
                return "";
            }
            return watchNumber;
        }

        /**
         * Stores null as given; getWatchNumber converts it on read.
         */
        public void setWatchNumber(String watchNumber) {
            this.watchNumber = watchNumber;
        }

        public Object getFollowState() {
            return followState;
        }

        public void setFollowState(Object followState) {
            this.followState = followState;
        }

        /**
         * Null becomes "", so the result can be passed on as a string without a null check.
         */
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

        public String getAnchorAddress() {
            if (anchorAddress == null) {
                return "";
            }
            return anchorAddress;
        }

        public void setAnchorAddress(String anchorAddress) {
            if (anchorAddress == null) {
                this.anchorAddress = "";
            } else {
                this.anchorAddress = anchorAddress;
            }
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

        /**
         * Returns text; an unset value gives "", not "0".
         */
        public String getNumOfRatings() {
            if (numOfRatings == null) {
                return "";
            }
            return numOfRatings;
        }

        public void setNumOfRatings(String numOfRatings) {
            if (numOfRatings == null) {
                this.numOfRatings = "";
            } else {
                this.numOfRatings = numOfRatings;
            }
        }

        /**
         * Null-guarded; the setter below keeps the field non-null once it has been called.
         */
        public String getRoomAddress() {
            if (roomAddress == null) {
                return "";
            }
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            if (roomAddress == null) {
                this.roomAddress = "";
            } else {
                this.roomAddress = roomAddress;
            }
        }
    }
}
