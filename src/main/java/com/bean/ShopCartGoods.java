/*
 * Holder for the shopping cart response. ShopCartGoods wraps a DataBean whose cartGoods list
 * groups items by shop, and each group carries a shop name and its GoodListBean entries. The
 * nesting mirrors the response shape. Nothing here sets defaults, so any list or string stays null
 * until it is set.
 */
package com.bean;

import java.util.List;

/**
 * 购物车接口的返回：data.cartGoods 按店铺分组，每组有店铺名和商品列表 goodList。
 */
public class ShopCartGoods {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One entry per shop; that shop's goods are in the entry's goodList.
         */
        private List<CartGoodsBean> cartGoods;

        public List<CartGoodsBean> getCartGoods() {
            return cartGoods;
        }

        public void setCartGoods(List<CartGoodsBean> cartGoods) {
            this.cartGoods = cartGoods;
        }

        public static class CartGoodsBean {
            private String shopName;
            /**
             * Null until set, so callers must check it before iterating over a shop's goods.
             */
            private List<GoodListBean> goodList;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<GoodListBean> getGoodList() {
                return goodList;
            }

            public void setGoodList(List<GoodListBean> goodList) {
                this.goodList = goodList;
            }

            public static class GoodListBean {
                private String productName;
                /** 图片地址的 JSON 数组文本 */
                private String productPic;
                /**
                 * Stored as a double, so amounts are binary floating point values and any rounding
                 * for display is left to callers.
                 */
                private double price;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductPic() {
                    return productPic;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
