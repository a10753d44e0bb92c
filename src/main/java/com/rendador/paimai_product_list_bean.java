/*
 * Models a list response whose entries describe items by id, picture, name, current price, counts,
 * start and end times and a gallery. Data is read through getData().getList(), and most entry
 * fields are read-only. Three fields have setters: collectionNumber, collection and p_end_time.
 * Callers can therefore update those counts and a numeric end time on an entry after it is built.
 */
package com.rendador;

import java.util.List;

public class paimai_product_list_bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String picUrl;
            private String auctionName;
            /**
             * Current price is a String, so any numeric work needs parsing first.
             */
            private String currentPrice;
            /**
             * An int counter with a setter, unlike watchNumber and offerNumber, which are
             * read-only Strings.
             */
            private int collectionNumber;
            private String gallery;
            private String watchNumber;
            /**
             * Start and end times are Strings, kept apart from the numeric p_end_time below.
             */
            private String auctionStartTime;
            private String auctionEndTime;
            /**
             * A long set through setP_end_time; nothing in this class derives it from
             * auctionEndTime.
             */
            private long p_end_time;
            /**
             * An int with a setter, separate from collectionNumber, and it reads 0 until assigned.
             */
            private int collection;
            private String offerNumber;

            public String getId() {
                return id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getAuctionName() {
                return auctionName;
            }

            public String getCurrentPrice() {
                return currentPrice;
            }

            public int getCollectionNumber() {
                return collectionNumber;
            }

            public void setCollectionNumber(int collectionNumber) {
                this.collectionNumber = collectionNumber;
            }

            public String getGallery() {
                return gallery;
            }

            public String getWatchNumber() {
                return watchNumber;
            }

            public String getAuctionStartTime() {
                return auctionStartTime;
            }

            public String getAuctionEndTime() {
                return auctionEndTime;
            }

            public void setP_end_time(long p_end_time) {
                this.p_end_time = p_end_time;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getOfferNumber() {
                return offerNumber;
            }
        }
    }
}
