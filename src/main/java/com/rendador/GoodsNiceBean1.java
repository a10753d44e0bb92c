/*
 * Mirrors the three-list shape of GoodsNiceBean but adds a public setter for every field at every
 * level, so the whole tree can be built or filled through setters as well as read. The outer
 * holder, DataBean and the three element types each expose matching getter and setter pairs. The
 * two classes are unrelated types, so an instance of one cannot be passed where the other is
 * expected.
 */
package com.rendador;

import java.util.List;

public class GoodsNiceBean1 {
    /**
     * Null until setData is called; the setter stores the given reference without copying it.
     */
    private DataBean data;
    public void setData(DataBean data) { this.data = data; } // fastjson (EvlaToActivity) fills the bean through setters

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FeaturedTeaListBean> featuredTeaList;
        /**
         * Each list setter stores the list reference without copying, so later changes to the
         * caller's list show through the getter.
         */
        public void setFeaturedTeaList(List<FeaturedTeaListBean> featuredTeaList) { this.featuredTeaList = featuredTeaList; }
        private List<FiveListBean> fiveList;
        public void setFiveList(List<FiveListBean> fiveList) { this.fiveList = fiveList; }
        private List<UpscaleGiftListBean> upscaleGiftList;
        /**
         * Passing null clears the list, and nothing here puts an empty list in its place.
         */
        public void setUpscaleGiftList(List<UpscaleGiftListBean> upscaleGiftList) { this.upscaleGiftList = upscaleGiftList; }

        public List<FeaturedTeaListBean> getFeaturedTeaList() {
            return featuredTeaList;
        }

        public List<FiveListBean> getFiveList() {
            return fiveList;
        }

        public List<UpscaleGiftListBean> getUpscaleGiftList() {
            return upscaleGiftList;
        }

        /**
         * Fields and setters appear in a different order than in FiveListBean, but the set of
         * fields is the same as in the other two element types.
         */
        public static class FeaturedTeaListBean {
            private String id;
            /**
             * Setters accept any string, including null or empty, with no validation.
             */
            public void setId(String id) { this.id = id; }
            private String picUrl;
            public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
            private String name;
            public void setName(String name) { this.name = name; }
            private String retailPrice;
            /**
             * Prices stay strings: setting "9.9" gives back "9.9" unchanged from the getter.
             */
            public void setRetailPrice(String retailPrice) { this.retailPrice = retailPrice; }
            private String salePrice;
            public void setSalePrice(String salePrice) { this.salePrice = salePrice; }

            public String getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }

        /**
         * Same fields and accessors as FeaturedTeaListBean, kept as a separate class.
         */
        public static class FiveListBean {
            private String id;
            public void setId(String id) { this.id = id; }
            private String name;
            public void setName(String name) { this.name = name; }
            private String picUrl;
            public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
            private String retailPrice;
            public void setRetailPrice(String retailPrice) { this.retailPrice = retailPrice; }
            private String salePrice;
            public void setSalePrice(String salePrice) { this.salePrice = salePrice; }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }

        /**
         * Third copy of the same shape, so any new field must be added to each of the three
         * element classes separately.
         */
        public static class UpscaleGiftListBean {
            private String id;
            public void setId(String id) { this.id = id; }
            private String name;
            public void setName(String name) { this.name = name; }
            private String picUrl;
            public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
            private String retailPrice;
            public void setRetailPrice(String retailPrice) { this.retailPrice = retailPrice; }
            private String salePrice;
            public void setSalePrice(String salePrice) { this.salePrice = salePrice; }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getSalePrice() {
                return salePrice;
            }
        }
    }
}
