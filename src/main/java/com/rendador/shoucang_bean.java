/*
 * Declares nested types only: the outer class and DataBean hold no fields. ListBean carries four
 * read-only Strings for goods id, type, URL and retail price. Because both nested classes are
 * static, a ListBean can exist on its own.
 */
package com.rendador;

public class shoucang_bean {
    public static class DataBean {
        public static class ListBean {
            private String goodsId;
            private String goodsType;
            private String goodsUrl;
            private String retailPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }
        }
    }
}
