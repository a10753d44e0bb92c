/*
 * Describes one goods item: the root holds a DataBean with price, image, text and count fields
 * plus four nested types for attributes, specifications, products and a bargain. Every class
 * implements Serializable and declares no serialVersionUID, so the runtime derives one from each
 * class's shape; adding, removing or retyping a field makes instances written before the change
 * fail to read back. Serializing a root also needs the list instances in productList,
 * goodsSpecificationList and goodsAttributeList to be serializable. Only setData and the setters
 * for retailPrice, picUrl, name, id and collectionCount allow changes after filling.
 */
package com.rendador;

import java.io.Serializable;
import java.util.List;

public class good_details_bean implements Serializable {
    private good_details_bean.DataBean data;

    public good_details_bean.DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; passing null makes getData() return null and toString print
     * data=null.
     */
    public void setData(good_details_bean.DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // DataBean does not override toString, so a set data prints as its class name, an at sign
        // and a hexadecimal hash code, such as
        // good_details_bean{data=com.rendador.good_details_bean$DataBean@ followed by hex digits},
        // not its fields; unset data prints good_details_bean{data=null}.
        return "good_details_bean{" + "data=" + data + "}";
    }

    public static class DataBean implements Serializable {
        /**
         * Money values such as retailPrice, salePrice, counterPrice, giftPrice and postage are
         * strings, while GoodsSpecificationListBean.activityPrice is a double, so comparing a
         * specification price with retailPrice needs the string parsed first.
         */
        private String retailPrice;
        private String picUrl;
        private String name;
        private String id;
        private String goodsSn;
        private BargainBean bargain;
        private String salePrice;
        /**
         * importances, collectionCount, goodsType and giftType are ints and read 0 when unset, so
         * an absent value and a real 0 cannot be told apart.
         */
        private int importances;
        private String labelName;
        private String gallery;
        private String detail;
        private String keywords;
        private List<ProductListBean> productList;
        private int collectionCount;
        private String postage;
        private int goodsType;
        private String brief;
        private List<GoodsSpecificationListBean> goodsSpecificationList;
        private String rush;
        private String beIdentified;
        private List<GoodsAttributeListBean> goodsAttributeList;
        private String guaranteeUrl;
        private String resaleCount;
        private String welfareBaby;
        private int giftType;
        private String typefor;
        private String giftTeaBeans;
        private String number;
        private String giftPrice;
        private String counterPrice;
        private String rushType;
        private String salesNumber;

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public BargainBean getBargain() {
            return bargain;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public int getImportances() {
            return importances;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getGallery() {
            return gallery;
        }

        public String getDetail() {
            return detail;
        }

        public String getKeywords() {
            return keywords;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        /**
         * collectionCount is the only int here with a setter, so a caller can change it in place,
         * for example from 12 to 13, without refetching; the setter accepts any int, negatives
         * included.
         */
        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public String getPostage() {
            return postage;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getBrief() {
            return brief;
        }

        public List<GoodsSpecificationListBean> getGoodsSpecificationList() {
            return goodsSpecificationList;
        }

        public String getRush() {
            return rush;
        }

        public String getBeIdentified() {
            return beIdentified;
        }

        public List<GoodsAttributeListBean> getGoodsAttributeList() {
            return goodsAttributeList;
        }

        public String getGuaranteeUrl() {
            return guaranteeUrl;
        }

        public String getResaleCount() {
            return resaleCount;
        }

        public String getWelfareBaby() {
            return welfareBaby;
        }

        public int getGiftType() {
            return giftType;
        }

        public String getTypefor() {
            return typefor;
        }

        public String getGiftTeaBeans() {
            return giftTeaBeans;
        }

        public String getNumber() {
            return number;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public String getCounterPrice() {
            return counterPrice;
        }

        public String getRushType() {
            return rushType;
        }

        public String getSalesNumber() {
            return salesNumber;
        }

        public static class GoodsAttributeListBean implements Serializable {
            private String attribute;
            private String value;

            public String getAttribute() {
                return attribute;
            }

            public String getValue() {
                return value;
            }
        }

        public static class GoodsSpecificationListBean implements Serializable {
            /**
             * A double, unlike the string prices in DataBean, so it reads 0.0 when unset and
             * carries binary floating-point rounding, for example 0.1 + 0.2 giving
             * 0.30000000000000004.
             */
            private double activityPrice;
            private String id;
            private String specification;
            private String specificationType;
            private String value;

            public double getActivityPrice() {
                return activityPrice;
            }

            public String getId() {
                return id;
            }

            public String getSpecification() {
                return specification;
            }

            public String getSpecificationType() {
                return specificationType;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ProductListBean implements Serializable {
            /**
             * Each product entry holds only a number string; productList is null when unset, so
             * callers iterating it must check it first.
             */
            private String number;

            public String getNumber() {
                return number;
            }
        }

        public static class BargainBean implements Serializable {
            /**
             * All bargain fields, bargainCount and bargainingTimestamp included, are strings, so
             * counting or time arithmetic needs a null check and parsing first.
             */
            private String bargainId;
            private String bargain;
            private String bargainCount;
            private String currentBargaining;
            private String bargainingTimestamp;

            public String getBargainId() {
                return bargainId;
            }

            public String getBargain() {
                return bargain;
            }

            public String getBargainCount() {
                return bargainCount;
            }

            public String getCurrentBargaining() {
                return currentBargaining;
            }

            public String getBargainingTimestamp() {
                return bargainingTimestamp;
            }
        }
    }
}
