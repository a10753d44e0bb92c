/*
 * Parsed share response whose data object carries a share URL, a title, content text and a goods
 * URL. All are strings readable only through getters, and null when the JSON omits them.
 */
package com.obtanix.data_bean;

public class sharee_haoyou_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareUrl;
        private String title;
        private String content;
        private String goodsUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }
    }
}
