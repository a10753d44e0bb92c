/*
 * Holds a three-level record: a msg string, an int ret and a list of DataBean entries, each
 * carrying its own list of BenefitsListBean entries. Every class here is a plain mutable holder
 * with Java's implicit no-argument constructor and one getter and setter per field, with no
 * checks, conversions or defaults beyond Java's own. Values go in only through the setters and
 * come out only through the getters, so whatever a caller stores, null included, is exactly what
 * later reads return.
 */
package com.rendador;

import java.util.List;

public class vip_type_bean {

    private String msg;
    /**
     * As a primitive int, ret reads as 0 until setRet is called and can never be null, so an
     * explicit 0 looks the same as an unset value.
     */
    private int ret;
    /**
     * Starts as null, not as an empty list, so callers iterating getData() must handle null before
     * the first setData call.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself without copying it, so later additions or removals
     * through that list show up in getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data list; being static, it is created without any enclosing
     * vip_type_bean instance.
     */
    public static class DataBean {

        private int id;
        private int memberBenefitsType;
        private String memberBenefitsTypeName;
        private String memberIntroduce;
        private String memberIron;
        /**
         * Both price fields are kept as text, so no numeric parsing or rounding happens here and
         * any arithmetic is left to whoever reads them.
         */
        private String primePrice;
        private String presentPrice;
        private String upgradeInfo;
        private String creareTime;
        private String updateTime;
        private int siteId;
        /**
         * Null until setBenefitsList is called, so an entry can hold either null or an empty list,
         * depending on what was set.
         */
        private List<BenefitsListBean> benefitsList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMemberBenefitsType() {
            return memberBenefitsType;
        }

        public void setMemberBenefitsType(int memberBenefitsType) {
            this.memberBenefitsType = memberBenefitsType;
        }

        public String getMemberBenefitsTypeName() {
            return memberBenefitsTypeName;
        }

        public void setMemberBenefitsTypeName(String memberBenefitsTypeName) {
            this.memberBenefitsTypeName = memberBenefitsTypeName;
        }

        public String getMemberIntroduce() {
            return memberIntroduce;
        }

        public void setMemberIntroduce(String memberIntroduce) {
            this.memberIntroduce = memberIntroduce;
        }

        public String getMemberIron() {
            return memberIron;
        }

        public void setMemberIron(String memberIron) {
            this.memberIron = memberIron;
        }

        public String getPrimePrice() {
            return primePrice;
        }

        public void setPrimePrice(String primePrice) {
            this.primePrice = primePrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        public String getUpgradeInfo() {
            return upgradeInfo;
        }

        public void setUpgradeInfo(String upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
        }

        public String getCreareTime() {
            return creareTime;
        }

        public void setCreareTime(String creareTime) {
            this.creareTime = creareTime;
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

        public List<BenefitsListBean> getBenefitsList() {
            return benefitsList;
        }

        public void setBenefitsList(List<BenefitsListBean> benefitsList) {
            this.benefitsList = benefitsList;
        }

        /**
         * One element of benefitsList; as a static nested class it holds no link back to the
         * DataBean whose list contains it.
         */
        public static class BenefitsListBean {

            private int id;
            private String benefitName;
            private int memberType;
            private String benefitDescription;
            /**
             * Typed as Object, so any value can be stored here and a reader must check its runtime
             * type, for example with instanceof String, before casting.
             */
            private Object benefitIconUrl;
            private String benefitIntroduce;
            private String createTime;
            private String updateTime;
            /**
             * Like every int field in these classes, siteId reads as 0 when never set.
             */
            private int siteId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBenefitName() {
                return benefitName;
            }

            public void setBenefitName(String benefitName) {
                this.benefitName = benefitName;
            }

            public int getMemberType() {
                return memberType;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public String getBenefitDescription() {
                return benefitDescription;
            }

            public void setBenefitDescription(String benefitDescription) {
                this.benefitDescription = benefitDescription;
            }

            public Object getBenefitIconUrl() {
                return benefitIconUrl;
            }

            public void setBenefitIconUrl(Object benefitIconUrl) {
                this.benefitIconUrl = benefitIconUrl;
            }

            public String getBenefitIntroduce() {
                return benefitIntroduce;
            }

            public void setBenefitIntroduce(String benefitIntroduce) {
                this.benefitIntroduce = benefitIntroduce;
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
        }
    }
}
