/*
 * Builder fills a single ProductDetail made up front, so each build call returns that same object
 * and later setter calls keep changing it.
 */
package com.qiyukf.unicorn.api;

/**
 * Stand-in for NetEase Qiyu customer service: ProductDetail (com.qiyukf.unicorn, not served here):
 * a product card sent into the chat.
 */
public class ProductDetail {

    private String title;
    private String picture;
    private String desc;
    private String url;
    private String note;
    private int show;
    private boolean alwaysSend;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getNote() {
        return note;
    }

    public static class Builder {

        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
