/*
 * Holds a paged product response: data carries a list of product entries plus a total count.
 * Entries are Serializable and contain only strings and ints, so a whole entry can be put into an
 * Intent extra or a Bundle. Some fields have setters that let callers edit an entry in place,
 * while counterPrice, addTime and resaleCount stay read-only strings.
 */
package com.dorrolix.zhubao.data_bean;

import java.io.Serializable;
import java.util.List;

public class product_list_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * An int that defaults to 0 when unset and is kept separately from the list's own size.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
         * removing fields changes it, and data serialized with the old shape can then no longer be
         * read.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String picUrl;
            /**
             * Prices are strings, so formatting or arithmetic needs parsing by the caller.
             */
            private String retailPrice;
            private String gallery;
            private String goodsSn;
            private String keywords;
            private String counterPrice;
            private String labelName;
            /**
             * collectionCount and collection are ints defaulting to 0; both have setters, so a
             * caller can update them together on an entry in place.
             */
            private int collectionCount;
            private int collection;
            private String addTime;
            private String resaleCount;
            private String brief;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public String getGallery() {
                return gallery;
            }

            public void setGallery(String gallery) {
                this.gallery = gallery;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getLabelName() {
                return labelName;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getResaleCount() {
                return resaleCount;
            }

            public String getBrief() {
                return brief;
            }
        }
    }
}
