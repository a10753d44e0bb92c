/*
 * Response whose data holds two lists, coupons and goods, with every value kept as a String. Only
 * CouponsBean implements Serializable. A single coupon can therefore go through Java
 * serialization, while the wrapper, DataBean and goods entries cannot.
 */
package com.news.data_bean;

import java.io.Serializable;
import java.util.List;

public class wodeyouhuiquan_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponsBean> coupons;
        private List<GoodsBean> goods;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Every coupon field is a String, including amount, discount and expiry time. Any
         * arithmetic or date handling needs parsing by the caller, and unset fields read null.
         */
        public static class CouponsBean implements Serializable {
            private String couponStatus;
            private String couponUsedCondition;
            private String couponAmount;
            private String couponName;
            private String conditions;
            private String couponType;
            private String discount;
            private String couponExpiretime;
            private String couponUsedNotice;

            public String getCouponStatus() {
                return couponStatus;
            }

            public String getCouponUsedCondition() {
                return couponUsedCondition;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getConditions() {
                return conditions;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getDiscount() {
                return discount;
            }

            public String getCouponExpiretime() {
                return couponExpiretime;
            }

            public String getCouponUsedNotice() {
                return couponUsedNotice;
            }
        }

        /**
         * Goods entry whose prices and counts are text, so callers must parse them before doing
         * any arithmetic with them.
         */
        public static class GoodsBean {
            private String labelName;
            private String retailPrice;
            private String id;
            private String name;
            private String picUrl;
            /**
             * Counts are strings, so comparing them as text puts "10" before "9".
             */
            private String collectionCount;
            private String counterPrice;
            /**
             * gallery is held as one String rather than a list.
             */
            private String gallery;
            private String resaleCount;

            public String getLabelName() {
                return labelName;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getCollectionCount() {
                return collectionCount;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getGallery() {
                return gallery;
            }

            public String getResaleCount() {
                return resaleCount;
            }
        }
    }
}
