/*
 * Holds a product detail record for read access. The outer bean wraps one DataBean, which carries
 * the product's text, prices and shop fields plus four lists of nested beans: SKU labels,
 * attributes, promotions and SKUs. Every class in the tree implements Serializable and has getters
 * only. Its fields are therefore assigned from outside the constructors, by reflection or
 * deserialization, and stay at Java defaults otherwise. Callers read data first, then descend into
 * its lists.
 */
package com.rendador;

import java.util.List;

public class ProductDetailBean implements java.io.Serializable {
    /**
     * Null until assigned, so getData() must be checked before any chained call such as
     * getData().getName().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable like its outer class, so a whole product tree can be written as one object.
     * Each List field serializes only if its runtime list type does.
     */
    public static class DataBean implements java.io.Serializable {
        private String masterPicture;
        private List<GoodsSkulabesBean> goodsSkulabes;
        /**
         * Prices are held as text, so any comparison or sum needs parsing first. A value the
         * parser rejects fails there rather than here.
         */
        private String shoppePrice;
        private List<AttributesBean> attributes;
        private List<PromotionActivityListBean> promotionActivityList;
        private int shopId;
        private String brief;
        private String shopLogo;
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from a stock of zero.
         */
        private int stockNum;
        private String categoryId;
        /**
         * Like the other list fields, this returns null rather than an empty list when nothing was
         * assigned.
         */
        private List<GoodsSkusDataBean> goodsSkus;
        private int isTen;
        private String name;
        private String particulars;
        private String shopName;
        private String underPrice;

        public String getMasterPicture() {
            return masterPicture;
        }

        public List<GoodsSkulabesBean> getGoodsSkulabes() {
            return goodsSkulabes;
        }

        public String getShoppePrice() {
            return shoppePrice;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public List<PromotionActivityListBean> getPromotionActivityList() {
            return promotionActivityList;
        }

        public int getShopId() {
            return shopId;
        }

        public String getBrief() {
            return brief;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public List<GoodsSkusDataBean> getGoodsSkus() {
            return goodsSkus;
        }

        public int getIsTen() {
            return isTen;
        }

        public String getName() {
            return name;
        }

        public String getParticulars() {
            return particulars;
        }

        public String getShopName() {
            return shopName;
        }

        public String getUnderPrice() {
            return underPrice;
        }

        public static class AttributesBean implements java.io.Serializable {
            private String keyText;
            private String valueText;

            public String getKeyText() {
                return keyText;
            }

            public String getValueText() {
                return valueText;
            }
        }

        public static class GoodsSkulabesBean implements java.io.Serializable {
            private String skuName;
            private String labels;

            public String getSkuName() {
                return skuName;
            }

            public String getLabels() {
                return labels;
            }
        }

        public static class GoodsSkusDataBean implements java.io.Serializable {
            private String name;
            private int inventory;
            private String logImg;
            private String price;

            public String getName() {
                return name;
            }

            public int getInventory() {
                return inventory;
            }

            public String getLogImg() {
                return logImg;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class PromotionActivityListBean implements java.io.Serializable {
            private String activityLabel;
            private String activityRemark;

            public String getActivityLabel() {
                return activityLabel;
            }

            public String getActivityRemark() {
                return activityRemark;
            }
        }
    }
}
