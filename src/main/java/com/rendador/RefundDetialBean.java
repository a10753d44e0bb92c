/*
 * Holds one refund record. The outer bean wraps a DataBean with money, order, goods, status and
 * time fields plus a nested buyer address. Only DataBean and BuyerReceiptAddrBean implement
 * Serializable; the outer wrapper does not, so only getData(), not the wrapper, can be written
 * with Java serialization. All fields are read-only from this class and default to null or 0 until
 * assigned from outside.
 */
package com.rendador;

import java.io.Serializable;

public class RefundDetialBean {
    /**
     * Null until assigned; check it before reading any refund field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable together with its nested address bean, so a DataBean and its buyerReceiptAddr
     * can be written as one object graph.
     */
    public static class DataBean implements Serializable {
        /**
         * money is text, so any arithmetic on it needs parsing first.
         */
        private String money;
        private String orderid;
        /**
         * confirmStatus, types and orderStatus are ints and read 0 when absent. returnStatus and
         * status are Strings and read null. Each status therefore needs its own kind of check.
         */
        private int confirmStatus;
        private String goodName;
        private String goodPicUrl;
        private String goodSpecification;
        private String reason;
        private int types;
        private String picurl;
        private String explains;
        private String endTime;
        private String payType;
        private String recontent;
        /**
         * May be null; reading its fields needs a null check first.
         */
        private BuyerReceiptAddrBean buyerReceiptAddr;
        private String confirmTime;
        private String returnStatus;
        private String startTime;
        private String status;
        private String expressNumber;
        private int orderStatus;
        private String remark;
        private String siteId;

        public String getMoney() {
            return money;
        }

        public String getOrderid() {
            return orderid;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodPicUrl() {
            return goodPicUrl;
        }

        public String getGoodSpecification() {
            return goodSpecification;
        }

        public String getReason() {
            return reason;
        }

        public int getTypes() {
            return types;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getExplains() {
            return explains;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getRecontent() {
            return recontent;
        }

        public BuyerReceiptAddrBean getBuyerReceiptAddr() {
            return buyerReceiptAddr;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getRemark() {
            return remark;
        }

        public String getSiteId() {
            return siteId;
        }

        public static class BuyerReceiptAddrBean implements Serializable {
            private String companyAddr;
            private String legalName;
            private String phone;

            public String getCompanyAddr() {
                return companyAddr;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
