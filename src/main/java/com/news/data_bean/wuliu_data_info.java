/*
 * Wrapper whose data carries expressInfo plus seller and buyer company address strings, all
 * read-only.
 */
package com.news.data_bean;

public class wuliu_data_info {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String expressInfo;
        private String sellerCompanyAddr;
        private String buyerCompanyAddr;

        public String getExpressInfo() {
            return expressInfo;
        }

        public String getSellerCompanyAddr() {
            return sellerCompanyAddr;
        }

        public String getBuyerCompanyAddr() {
            return buyerCompanyAddr;
        }
    }
}
