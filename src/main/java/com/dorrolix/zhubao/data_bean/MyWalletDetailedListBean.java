/*
 * Holds a response whose data object lists records with card number, bank names, person name,
 * payCash amount and creation time, all as read-only strings.
 */
package com.dorrolix.zhubao.data_bean;

import java.util.List;

public class MyWalletDetailedListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field is a String with only a getter, so an unset field reads as null, and payCash
         * needs parsing before any arithmetic.
         */
        public static class ListBean {
            private String cardNo;
            private String createTime;
            private String openBankName;
            private String openPersonName;
            private String payCash;
            private String subBank;

            public String getCardNo() {
                return cardNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOpenBankName() {
                return openBankName;
            }

            public String getOpenPersonName() {
                return openPersonName;
            }

            public String getPayCash() {
                return payCash;
            }

            public String getSubBank() {
                return subBank;
            }
        }
    }
}
