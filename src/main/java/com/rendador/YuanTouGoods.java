/*
 * Holds a three-level read-only structure: a root whose data points to a DataBean, whose list
 * holds ListBean entries made only of strings. Nothing in these classes assigns a field, so values
 * arrive only through reflection or deserialization; otherwise every getter returns null. Callers
 * walk getData(), then getList(), then each entry, and must check each level for null.
 */
package com.rendador;

import java.util.List;

public class YuanTouGoods {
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
            private String labelName;
            private String id;
            private String name;
            /**
             * Prices are kept as text, so no arithmetic happens here; a caller comparing
             * retailPrice with counterPrice must parse both first.
             */
            private String retailPrice;
            private String gallery;
            private String picUrl;
            private String counterPrice;
            private String goodsSn;
            private String keywords;

            public String getLabelName() {
                return labelName;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getGallery() {
                return gallery;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }
        }
    }
}
