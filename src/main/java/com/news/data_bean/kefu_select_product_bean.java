/*
 * The outer class has no members; only its nested DataBean carries a name and an id.
 */
package com.news.data_bean;

public class kefu_select_product_bean {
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
