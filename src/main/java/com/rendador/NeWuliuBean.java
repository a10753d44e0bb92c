/*
 * Holds a response with a message, an integer return code and one data record whose string fields
 * are kept null-free by their accessors. In DataBean and its nested ExpressInfoBean, each String
 * setter turns null into an empty string, and each String getter returns an empty string while its
 * field is still null. Reads of those fields therefore never yield null, even before any setter
 * runs. The int orderStatus, the expressInfo reference and the outer msg and data have no such
 * guard.
 */
package com.rendador;

public class NeWuliuBean {

    private String msg;
    private int ret;
    /**
     * Unlike the inner string fields, data has no null guard: getData returns null until setData
     * is given an object.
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

    public static class DataBean {

        /**
         * Each String field starts as null and the getters hide that. As a result, a caller cannot
         * tell a value that was never set from one explicitly set to an empty string.
         */
        private String shipSn;
        private String payNum;
        private String shipNum;
        private String receiptNum;
        /**
         * Count-like values are held as strings, so no arithmetic or range check applies; "12" and
         * "012" are stored and returned as different values.
         */
        private String evaluateNum;
        private String orderId;
        private ExpressInfoBean expressInfo;

        public String getShipSn() {
            // Tests the field itself rather than a flag, so a record built by the default
            // constructor and never filled still reads as an empty string here.
            if (this.shipSn == null) {
                return "";
            } else {
                return this.shipSn;
            }
        }

        public void setShipSn(String shipSn) {
            // Storing an empty string in place of null means the getter's null branch is reached
            // only for fields no setter has touched.
            if (shipSn == null) {
                this.shipSn = "";
                return;
            }
            this.shipSn = shipSn;
        }

        public String getPayNum() {
            if (this.payNum == null) {
                return "";
            } else {
                return this.payNum;
            }
        }

        public void setPayNum(String payNum) {
            if (payNum == null) {
                this.payNum = "";
                return;
            }
            this.payNum = payNum;
        }

        public String getShipNum() {
            if (this.shipNum == null) {
                return "";
            } else {
                return this.shipNum;
            }
        }

        public void setShipNum(String shipNum) {
            if (shipNum == null) {
                this.shipNum = "";
                return;
            }
            this.shipNum = shipNum;
        }

        public String getReceiptNum() {
            if (this.receiptNum == null) {
                return "";
            } else {
                return this.receiptNum;
            }
        }

        public void setReceiptNum(String receiptNum) {
            if (receiptNum == null) {
                this.receiptNum = "";
                return;
            }
            this.receiptNum = receiptNum;
        }

        public String getEvaluateNum() {
            if (this.evaluateNum == null) {
                return "";
            } else {
                return this.evaluateNum;
            }
        }

        public void setEvaluateNum(String evaluateNum) {
            if (evaluateNum == null) {
                this.evaluateNum = "";
                return;
            }
            this.evaluateNum = evaluateNum;
        }

        public String getOrderId() {
            if (this.orderId == null) {
                return "";
            } else {
                return this.orderId;
            }
        }

        public void setOrderId(String orderId) {
            if (orderId == null) {
                this.orderId = "";
                return;
            }
            this.orderId = orderId;
        }

        /**
         * No null guard here: the getter returns null until setExpressInfo receives an object, so
         * reading its fields needs a check first.
         */
        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        public void setExpressInfo(ExpressInfoBean expressInfo) {
            this.expressInfo = expressInfo;
        }

        /**
         * Nested record with the same null-to-empty rule for its five String fields. Only
         * orderStatus is a primitive, and it defaults to 0.
         */
        public static class ExpressInfoBean {

            /**
             * DataBean and this class each carry their own shipNum and evaluateNum. The fields are
             * separate, so setting one level leaves the other unchanged.
             */
            private String shipNum;
            private String evaluateNum;
            private int orderStatus;
            /**
             * Kept as the string received, with no parsing, so its format is whatever the setter
             * was given; null becomes an empty string.
             */
            private String shipTime;
            private String goodPic;
            private String content;

            public String getShipNum() {
                if (this.shipNum == null) {
                    return "";
                } else {
                    return this.shipNum;
                }
            }

            public void setShipNum(String shipNum) {
                if (shipNum == null) {
                    this.shipNum = "";
                    return;
                }
                this.shipNum = shipNum;
            }

            public String getEvaluateNum() {
                if (this.evaluateNum == null) {
                    return "";
                } else {
                    return this.evaluateNum;
                }
            }

            public void setEvaluateNum(String evaluateNum) {
                if (evaluateNum == null) {
                    this.evaluateNum = "";
                    return;
                }
                this.evaluateNum = evaluateNum;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getShipTime() {
                if (this.shipTime == null) {
                    return "";
                } else {
                    return this.shipTime;
                }
            }

            public void setShipTime(String shipTime) {
                // A null argument ends the call early after writing an empty string, so the plain
                // assignment below runs only for non-null input.
                if (shipTime == null) {
                    this.shipTime = "";
                    return;
                }
                this.shipTime = shipTime;
            }

            public String getGoodPic() {
                if (this.goodPic == null) {
                    return "";
                } else {
                    return this.goodPic;
                }
            }

            public void setGoodPic(String goodPic) {
                if (goodPic == null) {
                    this.goodPic = "";
                    return;
                }
                this.goodPic = goodPic;
            }

            public String getContent() {
                if (this.content == null) {
                    return "";
                } else {
                    return this.content;
                }
            }

            public void setContent(String content) {
                if (content == null) {
                    this.content = "";
                    return;
                }
                this.content = content;
            }
        }
    }
}
