/*
 * Wraps a list of order records under a data object. Each ListBean is one order with pay,
 * shipping, billing, status and time fields. It also holds a nested OrderGoodsBean for the goods
 * line and a SalesReturnBean for a return's confirm status. ListBean and both nested beans
 * implement Serializable while the two outer wrappers do not, so a single order can be written
 * with Java serialization but the whole list response cannot. Most fields can be assigned through
 * setters, but a large share have no getter in this class.
 */
package com.rendador;

import java.io.Serializable;
import java.util.List;

public class UserOrderListBean {
    /**
     * Null until assigned; check it before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not an empty list, when nothing was assigned.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, and OrderGoodsBean and SalesReturnBean are too, so an order and its nested
         * beans travel as one graph. No serialVersionUID is declared, so the stream identifier is
         * computed from the class shape and any field change alters it.
         */
        public static class ListBean implements Serializable {
            /**
             * Null until set, so getOrderGoods() needs a null check before reading picUrl or
             * goodsName.
             */
            private OrderGoodsBean orderGoods;
            private int id;
            /**
             * payAmount is text while orderAmount, totalAmount and giftPrice are doubles. Mixing
             * them needs parsing and brings in double rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private String payAmount;
            /**
             * orderStatus and orderType are ints and read 0 when absent, which cannot be told
             * apart from a real 0.
             */
            private int orderStatus;
            private int orderType;
            /**
             * giftType and giftPrice have getters but no setters, so they change only through
             * reflection or deserialization.
             */
            private int giftType;
            private double giftPrice;
            private String endTime;
            private String goodName;
            private String goodsUrl;
            /**
             * May be null; getSalesReturn().getConfirmStatus() throws NullPointerException when it
             * is.
             */
            private SalesReturnBean salesReturn;
            /**
             * commentStatus and freight are Strings without setters, and teaBeans is an int
             * without one. All three keep their defaults of null or 0 unless assigned from
             * outside.
             */
            private String commentStatus;
            private String freight;
            private String shipSn;
            private int teaBeans;
            private String addTime;
            private String orderSn;
            /**
             * From addresId down to version, the fields have setters but no getters. Values
             * written through them stay inside the object and are carried along only when it is
             * serialized.
             */
            private String addresId;
            private String autoConfirmDay;
            private String billContent;
            private String billHeader;
            private String billReceiverEmail;
            private String billReceiverPhone;
            private String billType;
            private String changeTime;
            private String commentOvertime;
            /**
             * This confirmStatus is a String that can be set here. It is separate from the
             * read-only confirmStatus inside SalesReturnBean, and setting one leaves the other
             * unchanged.
             */
            private String confirmStatus;
            private String confirmTime;
            private String couponPrice;
            private String currentTime;
            private String deleteTime;
            private String deleted;
            private String discountAmount;
            private String growth;
            private String integralPrice;
            private String integration;
            private String modifyTime;
            private String note;
            /**
             * orderAmount and totalAmount are doubles, so they read 0.0 when absent, not null like
             * the String amounts.
             */
            private double orderAmount;
            private String orderNo;
            private String payId;
            private String payTime;
            private String payType;
            private String productId;
            private String promotionInfo;
            private String prop1;
            private String prop2;
            private String prop3;
            private String prop4;
            private String prop5;
            private String prop6;
            private String quitTime;
            private String shipChannel;
            private String shipTime;
            private String siteId;
            private double totalAmount;
            private String userId;
            private String version;

            public OrderGoodsBean getOrderGoods() {
                return orderGoods;
            }

            /**
             * Replaces the whole nested goods bean. Passing null clears it, and later
             * getOrderGoods() calls then return null.
             */
            public void setOrderGoods(OrderGoodsBean orderGoods) {
                this.orderGoods = orderGoods;
            }

            public int getId() {
                return id;
            }

            /**
             * id is an int here but a String in OrderGoodsBean, so comparing the two ids needs
             * conversion.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getPayAmount() {
                return payAmount;
            }

            /**
             * Stores the text as given; no format check or parsing happens here.
             */
            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            /**
             * Any int is accepted; no range check is made.
             */
            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public int getGiftType() {
                return giftType;
            }

            public double getGiftPrice() {
                return giftPrice;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * endTime, addTime and the other time fields are plain Strings. Their format is
             * whatever the caller stores, and ordering them needs parsing.
             */
            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getGoodsUrl() {
                return goodsUrl;
            }

            /**
             * Stored as given; nothing checks that it is a well-formed URL.
             */
            public void setGoodsUrl(String goodsUrl) {
                this.goodsUrl = goodsUrl;
            }

            public SalesReturnBean getSalesReturn() {
                return salesReturn;
            }

            public String getCommentStatus() {
                return commentStatus;
            }

            public String getFreight() {
                return freight;
            }

            public String getShipSn() {
                return shipSn;
            }

            /**
             * Stores the value as given, null included.
             */
            public void setShipSn(String shipSn) {
                this.shipSn = shipSn;
            }

            public int getTeaBeans() {
                return teaBeans;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public void setAddresId(String addresId) {
                this.addresId = addresId;
            }

            public void setAutoConfirmDay(String autoConfirmDay) {
                this.autoConfirmDay = autoConfirmDay;
            }

            public void setBillContent(String billContent) {
                this.billContent = billContent;
            }

            public void setBillHeader(String billHeader) {
                this.billHeader = billHeader;
            }

            public void setBillReceiverEmail(String billReceiverEmail) {
                this.billReceiverEmail = billReceiverEmail;
            }

            public void setBillReceiverPhone(String billReceiverPhone) {
                this.billReceiverPhone = billReceiverPhone;
            }

            public void setBillType(String billType) {
                this.billType = billType;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setCommentOvertime(String commentOvertime) {
                this.commentOvertime = commentOvertime;
            }

            public void setConfirmStatus(String confirmStatus) {
                this.confirmStatus = confirmStatus;
            }

            public void setConfirmTime(String confirmTime) {
                this.confirmTime = confirmTime;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public void setDeleteTime(String deleteTime) {
                this.deleteTime = deleteTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setGrowth(String growth) {
                this.growth = growth;
            }

            public void setIntegralPrice(String integralPrice) {
                this.integralPrice = integralPrice;
            }

            public void setIntegration(String integration) {
                this.integration = integration;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setNote(String note) {
                this.note = note;
            }

            /**
             * Takes a double, unlike most setters here, so a text amount must be parsed before it
             * is passed in.
             */
            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPayId(String payId) {
                this.payId = payId;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setPromotionInfo(String promotionInfo) {
                this.promotionInfo = promotionInfo;
            }

            /**
             * prop1 to prop6 are free String slots with setters only; nothing here gives them a
             * fixed meaning.
             */
            public void setProp1(String prop1) {
                this.prop1 = prop1;
            }

            public void setProp2(String prop2) {
                this.prop2 = prop2;
            }

            public void setProp3(String prop3) {
                this.prop3 = prop3;
            }

            public void setProp4(String prop4) {
                this.prop4 = prop4;
            }

            public void setProp5(String prop5) {
                this.prop5 = prop5;
            }

            public void setProp6(String prop6) {
                this.prop6 = prop6;
            }

            public void setQuitTime(String quitTime) {
                this.quitTime = quitTime;
            }

            public void setShipChannel(String shipChannel) {
                this.shipChannel = shipChannel;
            }

            public void setShipTime(String shipTime) {
                this.shipTime = shipTime;
            }

            public void setSiteId(String siteId) {
                this.siteId = siteId;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * A serializable nested goods line. Its fields with getters are picUrl,
             * specifications, goodsId, number, goodsName and liveId; the rest, from addTime
             * onward, have setters only.
             */
            public static class OrderGoodsBean implements Serializable {
                private String picUrl;
                private String specifications;
                /**
                 * goodsId and number are ints and read 0 when absent, while id and orderId are
                 * Strings and read null.
                 */
                private int goodsId;
                /**
                 * number is an int, so a line total such as price times number needs price parsed
                 * first; for example, a price of 12.50 and a number of 3 give 37.50.
                 */
                private int number;
                private String goodsName;
                private String liveId;
                private String addTime;
                private String changeTime;
                private String deleteTime;
                private String deleted;
                private String goodsSn;
                private String id;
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

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getNumber() {
                    return number;
                }

                /**
                 * Any int is accepted, including 0 or negative values; no check is made.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getLiveId() {
                    return liveId;
                }

                public void setLiveId(String liveId) {
                    this.liveId = liveId;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setChangeTime(String changeTime) {
                    this.changeTime = changeTime;
                }

                public void setDeleteTime(String deleteTime) {
                    this.deleteTime = deleteTime;
                }

                public void setDeleted(String deleted) {
                    this.deleted = deleted;
                }

                public void setGoodsSn(String goodsSn) {
                    this.goodsSn = goodsSn;
                }

                /**
                 * Takes a String, unlike ListBean.setId, which takes an int.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                /**
                 * The price is stored as text; no parsing or validation occurs.
                 */
                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProp1(String prop1) {
                    this.prop1 = prop1;
                }

                public void setProp2(String prop2) {
                    this.prop2 = prop2;
                }

                public void setProp3(String prop3) {
                    this.prop3 = prop3;
                }

                public void setQuitTime(String quitTime) {
                    this.quitTime = quitTime;
                }

                public void setSiteId(String siteId) {
                    this.siteId = siteId;
                }

                public void setVersion(String version) {
                    this.version = version;
                }
            }

            /**
             * Holds only the return's confirm status, which can be read but is never set from this
             * class. An absent salesReturn on the order is a different case from a present one
             * with a null status.
             */
            public static class SalesReturnBean implements Serializable {
                private String confirmStatus;

                /**
                 * Returns null when the field was not assigned.
                 */
                public String getConfirmStatus() {
                    return confirmStatus;
                }
            }
        }
    }
}
