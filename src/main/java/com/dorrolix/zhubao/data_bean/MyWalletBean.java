/*
 * Wraps a data object holding an id and three amounts; treeFund is a double defaulting to 0, while
 * withdrawableCash and allSettleableAmount are strings defaulting to null.
 */
package com.dorrolix.zhubao.data_bean;

public class MyWalletBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private double treeFund;
        private String withdrawableCash;
        private String allSettleableAmount;

        public String getId() {
            return id;
        }

        public double getTreeFund() {
            return treeFund;
        }

        public String getWithdrawableCash() {
            return withdrawableCash;
        }

        public String getAllSettleableAmount() {
            return allSettleableAmount;
        }
    }
}
