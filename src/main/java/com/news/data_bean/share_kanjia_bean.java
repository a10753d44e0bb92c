/*
 * Wrapper whose data carries playUrl, headings, content and picUrl strings, read-only once filled.
 */
package com.news.data_bean;

public class share_kanjia_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String playUrl;
        private String headings;
        private String content;
        private String picUrl;

        public String getPlayUrl() {
            return playUrl;
        }

        public String getHeadings() {
            return headings;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
