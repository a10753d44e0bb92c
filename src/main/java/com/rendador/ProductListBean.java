/*
 * Wraps a list of shop entries, each with an id, a logo and a name, under a data object. Nothing
 * here sets the fields, so data and list read null and shopId reads 0 until they are filled from
 * outside.
 */
package com.rendador;

import java.util.List;

public class ProductListBean {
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
            private int shopId;
            private String shopLogo;
            private String shopName;

            public int getShopId() {
                return shopId;
            }

            public String getShopLogo() {
                return shopLogo;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
