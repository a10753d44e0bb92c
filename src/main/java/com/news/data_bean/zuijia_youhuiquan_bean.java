/*
 * Read-only holder for a parsed response whose data field is a list of coupon entries; each entry
 * exposes its fields only through getters, so values come only from deserialization.
 */
package com.news.data_bean;

import java.util.List;

public class zuijia_youhuiquan_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every coupon field, amount and discount included, is kept as a String; callers must
         * parse numbers themselves and handle null when a key is absent.
         */
        private String couponAmount;
        private String couponType;
        private String discount;
        private String id;
        private String couponStatus;
        private String couponName;
        private String couponUsedCondition;
        private String conditions;

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDiscount() {
            return discount;
        }

        public String getId() {
            return id;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponUsedCondition() {
            return couponUsedCondition;
        }

        public String getConditions() {
            return conditions;
        }
    }
}
