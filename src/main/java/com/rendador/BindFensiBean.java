/*
 * Holds a list at the root of product entries, each with name, images, prices, serial number and
 * keywords, all as strings.
 */
package com.rendador;

import java.util.List;

public class BindFensiBean {
    /**
     * The root is a list, not an object. It stays null when nothing assigns it, so a missing list
     * is not the same as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String labelName;
        private String name;
        private String picUrl;
        private String gallery;
        private String id;
        /**
         * Prices are kept as strings, so callers must parse them before doing arithmetic or
         * comparing them.
         */
        private String retailPrice;
        private String counterPrice;
        private String goodsSn;
        private String keywords;

        public String getLabelName() {
            return labelName;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getGallery() {
            return gallery;
        }

        public String getId() {
            return id;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public String getCounterPrice() {
            return counterPrice;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getKeywords() {
            return keywords;
        }
    }
}
