/*
 * Holds the full detail of one order: a data object with amounts, status values, timestamps, bill
 * and shipping fields, one goods record, a list of goods summaries and an address record. Every
 * class in the tree implements Serializable, so the whole object can be written with Java
 * serialization as a single value. Only orderAmount and orderStatus have setters; all other values
 * are fixed once filled. None of the classes declares serialVersionUID, so the default one,
 * computed from each class's structure, is used.
 */
package com.rendador;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization throws NotSerializableException if any reachable non-transient object's class
 * lacks Serializable, which is why every nested class here implements it too.
 */
public class OrderDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Adding or removing a field changes the computed default serialVersionUID, so objects
     * serialized before such a change cannot be read back after it.
     */
    public static class DataBean implements Serializable {
        /**
         * orderGoods is one detailed goods record, while orderGoodsList holds lighter summaries of
         * picture, name and price; nothing here ties one to the other.
         */
        private OrderGoodsBean orderGoods;
        /**
         * Amounts mix types: payAmount, couponPrice, freight, discountAmount and integralPrice are
         * strings, while orderAmount, giftPrice, totalAmount and treeFund are doubles, so any sum
         * across them needs the strings parsed first.
         */
        private String payAmount;
        private int id;
        /**
         * The list object must itself be of a serializable implementation at runtime for the order
         * to serialize; the declared List type does not ensure that.
         */
        private List<OrderGoodsListBean> orderGoodsList;
        private int orderType;
        /**
         * Doubles hold decimal amounts only approximately, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004, so display code should round.
         */
        private double orderAmount;
        private String shipSn;
        private double giftPrice;
        /**
         * id, orderType, orderStatus and teaBeans are ints that read 0 when never filled, so a 0
         * cannot be told apart from a missing value.
         */
        private int orderStatus;
        private int teaBeans;
        /**
         * commentStatus is a string while orderStatus is an int, so the two are compared in
         * different ways.
         */
        private String commentStatus;
        private String couponPrice;
        private String freight;
        private double totalAmount;
        /**
         * All time fields, from addTime to quitTime, are strings and are neither parsed nor
         * validated by this class.
         */
        private String addTime;
        private String endTime;
        private String giftType;
        private String integralPrice;
        private String note;
        private String orderNo;
        private double treeFund;
        private String addresId;
        private String appraisalFe;
        private String autoConfirmDay;
        /**
         * The bill fields are independent strings; nothing checks them against billType.
         */
        private String billContent;
        private String billHeader;
        private String billReceiverEmail;
        private String billReceiverPhone;
        private String billType;
        private String changeTime;
        private String commentOvertime;
        private String confirmTime;
        /**
         * currentTime is kept as a string like the other time fields and does not change after
         * filling.
         */
        private String currentTime;
        private String deleteTime;
        private String deleted;
        private String discountAmount;
        private String goodName;
        private String goodsUrl;
        private String growth;
        private String integration;
        private String modifyTime;
        private String orderSn;
        private String payId;
        private String payTime;
        private String payType;
        private String productId;
        private String promotionInfo;
        /**
         * prop1 to prop6 are plain strings with getters only.
         */
        private String prop1;
        private String prop2;
        private String prop3;
        private String prop4;
        private String prop5;
        private String prop6;
        private String publicDonation;
        private String quitTime;
        private String shipChannel;
        private String shipTime;
        private String siteId;
        /**
         * Serialized along with the order because its class also implements Serializable.
         */
        private UserAddressInformationBean userAddressInformation;
        private String userId;
        private String version;

        /**
         * Returns the stored reference, so changes made through it affect this order.
         */
        public OrderGoodsBean getOrderGoods() {
            return orderGoods;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the list itself, not a copy, so modifying it changes this order's contents.
         */
        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        /**
         * Replaces only this amount; related amounts such as totalAmount are not recomputed.
         */
        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getShipSn() {
            return shipSn;
        }

        public double getGiftPrice() {
            return giftPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        /**
         * Changes only the stored status; time fields such as endTime or confirmTime are not
         * updated with it.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getTeaBeans() {
            return teaBeans;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getFreight() {
            return freight;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGiftType() {
            return giftType;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public String getNote() {
            return note;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getTreeFund() {
            return treeFund;
        }

        public String getAddresId() {
            return addresId;
        }

        public String getAppraisalFe() {
            return appraisalFe;
        }

        public String getAutoConfirmDay() {
            return autoConfirmDay;
        }

        public String getBillContent() {
            return billContent;
        }

        public String getBillHeader() {
            return billHeader;
        }

        public String getBillReceiverEmail() {
            return billReceiverEmail;
        }

        public String getBillReceiverPhone() {
            return billReceiverPhone;
        }

        public String getBillType() {
            return billType;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public String getCommentOvertime() {
            return commentOvertime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getDeleteTime() {
            return deleteTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getGrowth() {
            return growth;
        }

        public String getIntegration() {
            return integration;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayId() {
            return payId;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getProductId() {
            return productId;
        }

        public String getPromotionInfo() {
            return promotionInfo;
        }

        public String getProp1() {
            return prop1;
        }

        public String getProp2() {
            return prop2;
        }

        public String getProp3() {
            return prop3;
        }

        public String getProp4() {
            return prop4;
        }

        public String getProp5() {
            return prop5;
        }

        public String getProp6() {
            return prop6;
        }

        public String getPublicDonation() {
            return publicDonation;
        }

        public String getQuitTime() {
            return quitTime;
        }

        public String getShipChannel() {
            return shipChannel;
        }

        public String getShipTime() {
            return shipTime;
        }

        public String getSiteId() {
            return siteId;
        }

        public UserAddressInformationBean getUserAddressInformation() {
            return userAddressInformation;
        }

        public String getUserId() {
            return userId;
        }

        public String getVersion() {
            return version;
        }

        /**
         * Detailed goods record inside the order; number is its only int field and reads 0 when
         * unfilled, while price and the ids are strings.
         */
        public static class OrderGoodsBean implements Serializable {
            private String picUrl;
            private String goodsName;
            private String specifications;
            private String goodsId;
            private int number;
            private String addTime;
            private String changeTime;
            private String deleteTime;
            private String deleted;
            private String goodsSn;
            private String id;
            /**
             * liveId and orderId are strings while DataBean.id is an int, so comparing orderId
             * with the order's id needs a conversion.
             */
            private String liveId;
            private String modifyTime;
            private String orderId;
            private String price;
            private String productId;
            private String prop1;
            private String prop2;
            private String prop3;
            private String quitTime;
            private String siteId;
            private String version;

            public String getPicUrl() {
                return picUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public int getNumber() {
                return number;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public String getDeleteTime() {
                return deleteTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getId() {
                return id;
            }

            public String getLiveId() {
                return liveId;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPrice() {
                return price;
            }

            public String getProductId() {
                return productId;
            }

            public String getProp1() {
                return prop1;
            }

            public String getProp2() {
                return prop2;
            }

            public String getProp3() {
                return prop3;
            }

            public String getQuitTime() {
                return quitTime;
            }

            public String getSiteId() {
                return siteId;
            }

            public String getVersion() {
                return version;
            }
        }

        /**
         * Summary entry with only picture URL, goods name and price, the price kept as a string.
         */
        public static class OrderGoodsListBean implements Serializable {
            private String picUrl;
            private String goodsName;
            private String price;

            public String getPicUrl() {
                return picUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Delivery address with consignee, telephone, detailed address and province-and-city, all
         * strings and read-only.
         */
        public static class UserAddressInformationBean implements Serializable {
            private String consignee;
            private String consigneeTelephone;
            private String detailedAddress;
            private String provinceAndCity;

            public String getConsignee() {
                return consignee;
            }

            public String getConsigneeTelephone() {
                return consigneeTelephone;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public String getProvinceAndCity() {
                return provinceAndCity;
            }
        }
    }
}
