/*
 * Wraps data for one order: its own id, orderSn and note, plus a nested orderGoods object with
 * quantity, price, goods name, picture, id and orderId. Callers reach the goods through
 * getData().getOrderGoods(). Only price can be changed afterwards, through its setter.
 */
package com.rendador;

public class zhibojian_order_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The nested object's orderId is held independently of this id, and nothing here checks
         * that they match.
         */
        private OrderGoodsBean orderGoods;
        private String orderSn;
        private String note;
        private String id;

        public OrderGoodsBean getOrderGoods() {
            return orderGoods;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getNote() {
            return note;
        }

        public String getId() {
            return id;
        }

        public static class OrderGoodsBean {
            /**
             * number and price are ints defaulting to 0, unlike the String prices in sibling
             * beans, so they need no parsing.
             */
            private int number;
            private int price;
            private String goodsName;
            private String picUrl;
            private String id;
            private String orderId;

            public int getNumber() {
                return number;
            }

            public int getPrice() {
                return price;
            }

            /**
             * Replaces price with no range check; negative values are stored as given.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }
        }
    }
}
