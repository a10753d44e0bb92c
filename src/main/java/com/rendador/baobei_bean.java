package com.rendador;

public class baobei_bean {
    public static class DataBean {
        public static class ListBean {
            private String goods;
            private String goodsName;
            private String goodsUrl;

            public String getGoods() {
                return goods;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }
        }
    }
}
