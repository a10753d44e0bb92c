/*
 * Holds a list of recommended products, each with an id, a main picture, a name and a price kept
 * as text. The list reads null, not empty, when unassigned.
 */
package com.rendador;

import java.util.List;

public class ShopRecommendBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String masterPicture;
        private String name;
        private String shoppePrice;

        public int getId() {
            return id;
        }

        public String getMasterPicture() {
            return masterPicture;
        }

        public String getName() {
            return name;
        }

        public String getShoppePrice() {
            return shoppePrice;
        }
    }
}
