/*
 * Wrapper whose data holds markupMargin and cappedPrice as strings, so callers parse any numbers
 * themselves.
 */
package com.news.data_bean;

public class jiajia_fudu_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String markupMargin;
        private String cappedPrice;

        public String getMarkupMargin() {
            return markupMargin;
        }

        public String getCappedPrice() {
            return cappedPrice;
        }
    }
}
