/*
 * Wraps read-only shop statistics under a data object. Counts are ints, balance and account are
 * doubles, and the order, refund and month figures are text.
 */
package com.rendador;

public class TeaShopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shopNumber;
        private int guestNumber;
        /**
         * A double, so amounts built from it can carry binary rounding error; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private double account;
        private String orderNumber;
        private String refundNumber;
        private String monthNumber;

        public int getShopNumber() {
            return shopNumber;
        }

        public int getGuestNumber() {
            return guestNumber;
        }

        public double getBalance() {
            return balance;
        }

        public double getAccount() {
            return account;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getRefundNumber() {
            return refundNumber;
        }

        public String getMonthNumber() {
            return monthNumber;
        }
    }
}
