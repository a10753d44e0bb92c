/*
 * Holds one order for the order pages: goods name, image, id, price and quantity; total and
 * postage; order number, payment way and payment time; status and an authenticate string; delivery
 * name, phone, address and postcode; shipping code, express name, and creation time. Every field
 * is kept as a String. The class is Serializable, so a whole order can travel between pages in an
 * Intent.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    /**
     * Price, quantity, total and postage are all text. Nothing here checks that they agree; for
     * example price 10, quantity 2 and postage 5 would give a total of 25, but the total field is
     * stored as given.
     */
    private String goodsPrice;
    private String goodsImg;
    private String goodsName;
    private String goodsNumber;
    private String id;
    /**
     * status is free text; this class puts no limit on its values.
     */
    private String status;
    /**
     * authenticate is its own string field, kept apart from status.
     */
    private String authenticate;
    private String totalMoney;
    private String orderNumber;
    private String payWay;
    private String postcode;
    private String shipcode;
    private String expName;
    private String goodsId;
    private String payTime;
    private String postage;
    /**
     * Name, phone and address are copied into each order. Editing an AddressBean later does not
     * change an order that was already filled.
     */
    private String userAddress;
    private String userName;
    private String userPhone;
    private String createTime;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthenticate() {
        return authenticate;
    }

    public void setAuthenticate(String authenticate) {
        this.authenticate = authenticate;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getShipcode() {
        return shipcode;
    }

    public void setShipcode(String shipcode) {
        this.shipcode = shipcode;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
