/*
 * Wrapper whose data holds a list of entries, each with a name and an id as read-only strings.
 */
package com.news.data_bean;

import java.util.List;

public class test_xiala_img_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
