/*
 * Holds a plain list of name and id entries, both Strings. getData returns the stored list
 * reference, or null if none was assigned.
 */
package com.renlavel.data_bean;

import java.util.List;

public class mctext003_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
