/*
 * Wraps a list of goods entries under a data object, read through getData().getList(). Each entry
 * carries an id, a name, a shop name, a picture and two prices.
 */
package com.rendador;

import java.util.List;

public class SimilarGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns null rather than an empty list when nothing was assigned, so loops over it need
         * a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String masterPicture;
            /**
             * Both prices are Strings; comparing them as numbers needs parsing first.
             */
            private String shoppePrice;
            private String underPrice;
            private int id;
            private String name;
            private String shopName;

            public String getMasterPicture() {
                return masterPicture;
            }

            public String getShoppePrice() {
                return shoppePrice;
            }

            public String getUnderPrice() {
                return underPrice;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
