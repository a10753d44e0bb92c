/*
 * Holds a category list under data, each category being an int id and a cname string.
 */
package com.rendador;

import java.util.List;

public class GoodsColumnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when unset, so a missing list is not the same as an empty one.
         */
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public static class CategoryListBean {
            private String cname;
            private int id;

            public String getCname() {
                return cname;
            }

            public int getId() {
                return id;
            }
        }
    }
}
