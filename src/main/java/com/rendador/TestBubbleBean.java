/*
 * Wraps a list of goods entries under a data object. Each entry exposes a label, an id, a name, a
 * picture URL and two prices, all as Strings and all read-only.
 */
package com.rendador;

import java.util.List;

public class TestBubbleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Null, not empty, when unassigned; iterate only after a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String labelName;
            private String id;
            private String name;
            /**
             * The id and both prices are text here, so any numeric use requires parsing.
             */
            private String counterPrice;
            private String picUrl;
            private String retailPrice;

            public String getLabelName() {
                return labelName;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }
        }
    }
}
