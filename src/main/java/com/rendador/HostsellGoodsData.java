/*
 * Groups a single nested type that collects five goods values, all strings, through individual
 * setters. No getters or constructor are defined, so the fields start null and nothing in this
 * class reads them back.
 */
package com.rendador;

public class HostsellGoodsData {
    public static class OrderGoodsBean {
        private String goodsId;
        private String goodsName;
        private String goodsSn;
        private String picUrl;
        private String price;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
