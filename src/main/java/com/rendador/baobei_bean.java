/*
 * The outer class and DataBean declare no fields and only scope ListBean, which pairs a goods name
 * and URL with a nested GoodsBean holding a retail price as text. Nothing here assigns these
 * fields.
 */
package com.rendador;

public class baobei_bean {
    public static class DataBean {
        public static class ListBean {
            private GoodsBean goods;
            private String goodsName;
            private String goodsUrl;

            public GoodsBean getGoods() {
                return goods;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            public static class GoodsBean {
                private String retailPrice;

                public String getRetailPrice() {
                    return retailPrice;
                }
            }
        }
    }
}
