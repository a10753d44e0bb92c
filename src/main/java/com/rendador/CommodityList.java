/*
 * Holds a list at the root of items, each with an int id and type plus name, picture and
 * money-related strings.
 */
package com.rendador;

import java.util.List;

public class CommodityList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String couponTeaBars;
        private String name;
        /**
         * smallMoney, giftPrice and couponTeaBars are strings, so parse them before any
         * arithmetic.
         */
        private String smallMoney;
        /**
         * type defaults to 0 when it is not set, which cannot be told apart from an explicit 0.
         */
        private int type;
        private String giftPrice;
        private String picUrl;

        public int getId() {
            return id;
        }

        public String getCouponTeaBars() {
            return couponTeaBars;
        }

        public String getName() {
            return name;
        }

        public String getSmallMoney() {
            return smallMoney;
        }

        public int getType() {
            return type;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
