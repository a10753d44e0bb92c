/*
 * Holds a product list under data, each entry with strings for the id, names, prices, pictures,
 * serial number, keywords and counts.
 */
package com.rendador;

import java.util.List;

public class HomeGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when unset, so check both getData() and getList() before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String labelName;
            private String id;
            /**
             * goodName and name are separate fields, read independently, and neither falls back to
             * the other.
             */
            private String goodName;
            private String retailPrice;
            /**
             * collectionCount is text, not a number.
             */
            private String collectionCount;
            private String counterPrice;
            /**
             * gallery and picUrl are separate strings, each set on its own.
             */
            private String gallery;
            private String goodsSn;
            private String keywords;
            private String picUrl;
            private String name;

            public String getLabelName() {
                return labelName;
            }

            public String getId() {
                return id;
            }

            public String getGoodName() {
                return goodName;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getCollectionCount() {
                return collectionCount;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getGallery() {
                return gallery;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
