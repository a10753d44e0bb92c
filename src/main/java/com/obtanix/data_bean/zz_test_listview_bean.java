/*
 * Parsed response whose data list holds entries with a name, an id and an image string; there are
 * no setters, and missing keys stay null.
 */
package com.obtanix.data_bean;

import java.util.List;

public class zz_test_listview_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String id;
        private String img;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
