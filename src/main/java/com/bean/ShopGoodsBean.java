/*
 * Holder for the shop goods list response, nesting a DataBean whose list holds one ListBean per
 * product. The classes only store values given through setters or filled from the response, and
 * nothing here sets defaults.
 */
package com.bean;

import java.util.List;

/**
 * 店铺商品列表接口的返回：data.list 为商品。
 */
public class ShopGoodsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Left null until set, so readers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product row. The two prices use different types: the current price is text shown as
         * received, while the store price is numeric.
         */
        public static class ListBean {
            /** 商品 id（详情页按 int 读取 "gid"） */
            private int id;
            private String name;
            /** 现价（原样显示） */
            private String underPrice;
            /** 门店价 */
            private double shoppePrice;
            /** 商品图片地址，首张为封面 */
            private List<String> particulars;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnderPrice() {
                return underPrice;
            }

            public void setUnderPrice(String underPrice) {
                this.underPrice = underPrice;
            }

            public double getShoppePrice() {
                return shoppePrice;
            }

            public void setShoppePrice(double shoppePrice) {
                this.shoppePrice = shoppePrice;
            }

            public List<String> getParticulars() {
                return particulars;
            }

            public void setParticulars(List<String> particulars) {
                this.particulars = particulars;
            }
        }
    }
}
