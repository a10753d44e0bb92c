/*
 * Read-only detail record whose root holds one DataBean with strings for prices, times, URLs and
 * text, two int counters and a list of attribute entries. Unlike good_details_bean, nothing here
 * implements Serializable, and the attribute type is its own nested class even though it has the
 * same two fields.
 */
package com.rendador;

import java.util.List;

public class good_details_bean_paimai {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currentPrice;
        private String picUrl;
        private String auctionName;
        private String guarantee;
        private String id;
        private String isMargin;
        private String keywords;
        /**
         * collectionNumber and watchNumber are ints reading 0 when unset, while offerNumber and
         * remindNumber are strings that may be null.
         */
        private int collectionNumber;
        private String auctionRuleUrl;
        /**
         * auctionStartTime and auctionEndTime are plain strings with no parsing or ordering check
         * here, so a caller comparing them must parse both, and nothing here guarantees the start
         * precedes the end.
         */
        private String auctionStartTime;
        private String guaranteeUrl;
        private String auctionEndTime;
        private String detail;
        private String gallery;
        private List<GoodsAttributeListBean> goodsAttributeList;
        private String offerNumber;
        private String remindNumber;
        private int watchNumber;

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getAuctionName() {
            return auctionName;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public String getId() {
            return id;
        }

        public String getIsMargin() {
            return isMargin;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getCollectionNumber() {
            return collectionNumber;
        }

        /**
         * The only setter, so collectionNumber is the one field that can change after filling, for
         * example from 4 to 5; it accepts any int.
         */
        public void setCollectionNumber(int collectionNumber) {
            this.collectionNumber = collectionNumber;
        }

        public String getAuctionRuleUrl() {
            return auctionRuleUrl;
        }

        public String getAuctionStartTime() {
            return auctionStartTime;
        }

        public String getGuaranteeUrl() {
            return guaranteeUrl;
        }

        public String getAuctionEndTime() {
            return auctionEndTime;
        }

        public String getDetail() {
            return detail;
        }

        public String getGallery() {
            return gallery;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public String getOfferNumber() {
            return offerNumber;
        }

        public String getRemindNumber() {
            return remindNumber;
        }

        public int getWatchNumber() {
            return watchNumber;
        }

        public static class GoodsAttributeListBean {
            private String attribute;
            private String value;

            public String getAttribute() {
                return attribute;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
