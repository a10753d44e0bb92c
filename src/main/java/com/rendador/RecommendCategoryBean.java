/*
 * Models a list of top-level entries, each with an id, a display name, an icon URL and a nested
 * list of sub-entries that carry their own name and id.
 */
package com.rendador;

import java.util.List;

public class RecommendCategoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CategoryListBean> categoryList;
        private String id;
        private String cname;
        private String iconUrl;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public String getId() {
            return id;
        }

        public String getCname() {
            return cname;
        }

        /**
         * cname is the only field with a setter, so it is the one value callers can change in
         * place after loading.
         */
        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public static class CategoryListBean {
            private String cname;
            private String id;

            public String getCname() {
                return cname;
            }

            public String getId() {
                return id;
            }
        }
    }
}
