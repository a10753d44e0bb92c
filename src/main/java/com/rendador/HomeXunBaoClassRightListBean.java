/*
 * Holds a list of groups, each with an id, a cname and its own list of entries carrying a cname
 * and an icon URL. Everything is read-only, but the getters return the stored lists themselves, so
 * changing a returned list changes this object.
 */
package com.rendador;

import java.util.List;

public class HomeXunBaoClassRightListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cname;
        private List<CategoryListBean> categoryList;
        private String id;

        public String getCname() {
            return cname;
        }

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public String getId() {
            return id;
        }

        public static class CategoryListBean {
            private String cname;
            private String iconUrl;

            public String getCname() {
                return cname;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }
    }
}
