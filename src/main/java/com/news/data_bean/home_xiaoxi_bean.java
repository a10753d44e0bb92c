/*
 * Response wrapper whose data object holds a list of notice entries. Each entry has a picture URL,
 * title, description, time and link URL as strings.
 */
package com.news.data_bean;

import java.util.List;

public class home_xiaoxi_bean {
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
         * There are no setters or constructors, so these private fields can only be filled by
         * reflection, such as a field-based parser; otherwise they stay null. Callers should check
         * getData() and getList() for null before reading entries.
         */
        public static class ListBean {
            private String cloudPersonalNoticePicUrl;
            private String cloudPersonalNoticeTitle;
            private String cloudPersonalNoticeDescription;
            private String cloudPersonalNoticeTime;
            private String cloudPersonalNoticeUrl;

            public String getCloudPersonalNoticePicUrl() {
                return cloudPersonalNoticePicUrl;
            }

            public String getCloudPersonalNoticeTitle() {
                return cloudPersonalNoticeTitle;
            }

            public String getCloudPersonalNoticeDescription() {
                return cloudPersonalNoticeDescription;
            }

            public String getCloudPersonalNoticeTime() {
                return cloudPersonalNoticeTime;
            }

            public String getCloudPersonalNoticeUrl() {
                return cloudPersonalNoticeUrl;
            }
        }
    }
}
