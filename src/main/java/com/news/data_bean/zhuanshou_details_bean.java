/*
 * Wrapper whose data carries name, gallery, retailPrice, goodsSn, picUrl and detail as read-only
 * strings.
 */
package com.news.data_bean;

public class zhuanshou_details_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * gallery is a single String rather than a list, and retailPrice is text, so any splitting
         * or number parsing is up to the caller.
         */
        private String gallery;
        private String retailPrice;
        private String goodsSn;
        private String picUrl;
        private String detail;

        public String getName() {
            return name;
        }

        public String getGallery() {
            return gallery;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getDetail() {
            return detail;
        }
    }
}
