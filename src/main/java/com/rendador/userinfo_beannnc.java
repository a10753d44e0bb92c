/*
 * Models a response envelope of msg, ret and a nested DataBean of user fields, all plain stored
 * values set through setters, since neither class declares a constructor. In DataBean, only
 * couponNum, talentNum, balance, distributions and memberType are null-normalised: their setters
 * store an empty string for null, and their getters return one while the field is null. The
 * remaining Strings, and the outer msg, are returned exactly as stored, null included.
 */
package com.rendador;

public class userinfo_beannnc {

    private String msg;
    private int ret;
    /**
     * Never created by this class; getData returns null until a caller supplies one through
     * setData.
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
     * Static nested class, so instances exist independently of the outer object and are attached
     * through setData.
     */
    public static class DataBean {

        private int id;
        private int siteId;
        private int userId;
        /**
         * totalIntegral is a String while taskIntegral is an int, so the two cannot be added
         * without parsing; nothing here relates them.
         */
        private String totalIntegral;
        private int taskIntegral;
        /**
         * signForIntegral and isNotMyType are stored as Strings, so any text is accepted.
         */
        private String signForIntegral;
        private String isNotMyType;
        private String memberType;

        /**
         * None of these member fields is checked against the others, and apart from memberType
         * none has null handling.
         */
        private String memberIron;
        private String memberIntroduce;
        private String memberUpgradeInfo;
        /**
         * upgradeType is an int defaulting to 0, separate from the String upgradeMemberState.
         */
        private int upgradeType;
        private String upgradeMemberState;

        /**
         * benefitsList is a single String, not a collection; any splitting is up to the caller.
         */
        private String benefitsList;
        /**
         * The validity start and end times are independent Strings; no ordering between them is
         * checked.
         */
        private String benefitValidStartTime;
        private String benefitValidEndTime;
        private String createTime;
        private String updateTime;

        /**
         * These counts and amounts are Strings, so numeric use needs parsing by the caller.
         * Integer.parseInt throws on the empty string that these getters return when unset.
         */
        private String talentNum;
        private String distributions;
        private String balance;
        private String couponNum;


        /**
         * Returns an empty string while the field is still null, that is, before any setCouponNum
         * call.
         */
        public String getCouponNum() {
            return couponNum == null ? "" : couponNum;
        }

        /**
         * Stores an empty string for null, so after any set the field itself is non-null.
         */
        public void setCouponNum(String couponNum) {
            if(couponNum==null){couponNum="";}
            this.couponNum = couponNum;
        }

        public String getTalentNum() {
            return talentNum == null ? "" : talentNum;
        }

        public void setTalentNum(String talentNum) {
            if(talentNum==null){talentNum="";}
            this.talentNum = talentNum;
        }

        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public void setBalance(String balance) {
            if(balance==null){balance="";}
            this.balance = balance;
        }



        public String getDistributions() {
            return distributions == null ? "" : distributions;
        }

        public void setDistributions(String distributions) {
            if(distributions==null){distributions="";}
            this.distributions = distributions;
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

        /**
         * memberType follows the same null-to-empty rule as the count fields above, unlike the
         * other member fields.
         */
        public String getMemberType() {
            return memberType == null ? "" : memberType;
        }

        public void setMemberType(String memberType) {
            if(memberType==null){memberType="";}
            this.memberType = memberType;
        }
        /**
         * Returned as stored, so this may be null, in contrast to getMemberType.
         */
        public String getUpgradeMemberState() {
            return upgradeMemberState;
        }

        public void setUpgradeMemberState(String upgradeMemberState) {
            this.upgradeMemberState = upgradeMemberState;
        }


        public String getSignForIntegral() {
            return signForIntegral;
        }

        public void setSignForIntegral(String signForIntegral) {
            this.signForIntegral = signForIntegral;
        }

        public int getTaskIntegral() {
            return taskIntegral;
        }

        public void setTaskIntegral(int taskIntegral) {
            this.taskIntegral = taskIntegral;
        }

        public String getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(String totalIntegral) {
            this.totalIntegral = totalIntegral;
        }


        public String getIsNotMyType() {
            return isNotMyType;
        }

        public void setIsNotMyType(String isNotMyType) {
            this.isNotMyType = isNotMyType;
        }

        public String getMemberIron() {
            return memberIron;
        }

        public void setMemberIron(String memberIron) {
            this.memberIron = memberIron;
        }

        public String getBenefitValidStartTime() {
            return benefitValidStartTime;
        }

        public void setBenefitValidStartTime(String benefitValidStartTime) {
            this.benefitValidStartTime = benefitValidStartTime;
        }

        public String getBenefitValidEndTime() {
            return benefitValidEndTime;
        }

        public void setBenefitValidEndTime(String benefitValidEndTime) {
            this.benefitValidEndTime = benefitValidEndTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getMemberIntroduce() {
            return memberIntroduce;
        }

        public void setMemberIntroduce(String memberIntroduce) {
            this.memberIntroduce = memberIntroduce;
        }

        public String getMemberUpgradeInfo() {
            return memberUpgradeInfo;
        }

        public void setMemberUpgradeInfo(String memberUpgradeInfo) {
            this.memberUpgradeInfo = memberUpgradeInfo;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }



        public String getBenefitsList() {
            return benefitsList;
        }

        public void setBenefitsList(String benefitsList) {
            this.benefitsList = benefitsList;
        }
    }
}
