/*
 * Wrapper whose data holds a list of entries: creation time text, earnMoney, offerPrice, a user
 * head URL and a user name.
 */
package com.news.data_bean;

import java.util.List;

public class jiajia_list_bean {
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
         * Amounts and times stay as the strings received; nothing here parses or formats them, and
         * unset fields are null.
         */
        public static class ListBean {
            private String createTimeStr;
            private String earnMoney;
            private String offerPrice;
            private String userHeadUrl;
            private String userName;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public String getEarnMoney() {
                return earnMoney;
            }

            public String getOfferPrice() {
                return offerPrice;
            }

            public String getUserHeadUrl() {
                return userHeadUrl;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
