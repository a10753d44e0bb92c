/*
 * Holds a list of records wrapped in a data object, reached through getData().getList(). Each
 * record has url, title, titleHead, newsType, belong, time and videoText, all strings and
 * read-only.
 */
package com.rendador;

import java.util.List;

public class Knowledge {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Declared before DataBean but used as the element type of DataBean.list; time is kept as a
     * string and never parsed here.
     */
    public static class KnowleBean {
        private String url;
        private String title;
        private String titleHead;
        private String newsType;
        private String belong;
        private String time;
        private String videoText;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleHead() {
            return titleHead;
        }

        public String getNewsType() {
            return newsType;
        }

        public String getBelong() {
            return belong;
        }

        public String getTime() {
            return time;
        }

        public String getVideoText() {
            return videoText;
        }
    }

    public static class DataBean {
        private List<KnowleBean> list;

        public List<KnowleBean> getList() {
            return list;
        }
    }
}
