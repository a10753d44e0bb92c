/*
 * Wraps one shop's id, logo, name and profile under a data object. getData() returns null and
 * shopId reads 0 until the fields are filled from outside.
 */
package com.rendador;

public class ShopInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shopId;
        private String shopLogo;
        private String shopName;
        private String shopProfile;

        public int getShopId() {
            return shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopProfile() {
            return shopProfile;
        }
    }
}
