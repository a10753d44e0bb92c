/*
 * Holds one product record: descriptive text, prices, media locations, physical measurements and
 * listing state, all read and written through getters and setters. It implements Serializable and
 * contains no logic beyond storing values; every field except countTime is a String, so a value
 * that is never set reads as null. countTime is a primitive long reached through two setCountTime
 * overloads and a getter that returns a boxed Long, the one place where accessor and field types
 * differ.
 */
package com.dorrolix.zhubao.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable{
    /**
     * 商品编号
     */
    private String goodsId;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 商品数量
     */
    private String goodsNumber;
    /**
     * 商品单价
     */
    private String goodsPrice;
    /**
     * 商品图片地址
     */
    private String goodsImgUrl;
    /**
     * 商品点击量
     */
    private String goodsHeat;
    /**
     * 商品时间
     */
    private String goodsTime;
    /**
     * 商品透明程度
     */
    private String goodsTransparentType;
    /**
     * 商品颜色
     */
    private String goodsColor;
    /**
     * 商品折扣价格
     */
    private String goodsDiscountPrice;
    /**
     * 商品详情图片
     */
    private String goodsDescirbeImgUrl;
    /**
     * 全部商品图片
     */
    private String goodsAllImgUrl;
    /**
     * 视频封面
     */
    private String goodsViedoImgUrl;
    /**
     * 视频地址
     */
    private String goodsVideoUrl;
    /**
     * 宝贝提供产地
     */
    private String goodsPlace;
    /**
     * 宝贝重量
     */
    private String goodsWeight;
    /**
     * 宝贝尺寸
     */
    private String goodsSize;
    /**
     * 宝贝质量
     */
    private String goodsQuality;
    /**
     * 宝贝备注
     */
    private String goodsMark;
    /**
     * 宝贝鉴定
     */
    private String goodsAuthenticate;
    /**
     * 宝贝邮费
     */
    private String goodsPostage;
    /**
     * 宝贝特点
     */
    private String goodsSpecial;

    /**
     * 宝贝服务时间
     */
    private String serviceTime;

    /**
     * 宝贝上架的状态
     */
    private String goodsStatus;

    /**
     *  宝贝上架的时间
     */
    private String goodsSpecialTime;

    /**
     * 距离下一次上架的时间
     */
    private long countTime;

    /**
     * Kept separately from countTime; nothing here computes this text from the numeric value, so a
     * caller updating one must update the other itself.
     */
    private String strCountTime;

    /**
     * A String rather than a boolean, so callers test it by comparing text, and it is null until
     * set.
     */
    private String isCollection;

    private String addLoveTime;

    private String goodsIntroduce;

    /**
     * Independent of goodsTime and goodsSpecialTime; setting one never changes the others.
     */
    private String updatetime;

    private String label;

    /**
     * Another String amount beside goodsPrice and goodsDiscountPrice; the class never compares or
     * combines these three.
     */
    private String cost;

    /**
     * thickness, width and tall are separate String measurements beside goodsSize, and none is
     * parsed or checked for units here.
     */
    private String thickness;

    private String width;

    private String tall;

    private String mecode;

    private String flaw;

    private String property;

    private String diamond;

    private String inlay;

    private String url;

    /**
     * Also a String rather than a boolean; it is only stored and returned, and no code here reads
     * it to decide anything.
     */
    private String isimg;

    public String getIsimg() {
        return isimg;
    }

    public void setIsimg(String isimg) {
        this.isimg = isimg;
    }

    /**
     * Overload taking a primitive; a call such as setCountTime(30000L) binds here, while
     * setCountTime(Long.valueOf(30000)) binds to the Long version further down, and both end up in
     * the same field.
     */
    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInlay() {
        return inlay;
    }

    public void setInlay(String inlay) {
        this.inlay = inlay;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getFlaw() {
        return flaw;
    }

    public void setFlaw(String flaw) {
        this.flaw = flaw;
    }

    public String getMecode() {
        return mecode;
    }

    public void setMecode(String mecode) {
        this.mecode = mecode;
    }

    public String getTall() {
        return tall;
    }

    public void setTall(String tall) {
        this.tall = tall;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getThickness() {
        return thickness;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getGoodsIntroduce() {
        return goodsIntroduce;
    }

    public void setGoodsIntroduce(String goodsIntroduce) {
        this.goodsIntroduce = goodsIntroduce;
    }

    public String getAddLoveTime() {
        return addLoveTime;
    }

    public void setAddLoveTime(String addLoveTime) {
        this.addLoveTime = addLoveTime;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getStrCountTime() {
        return strCountTime;
    }

    public void setStrCountTime(String strCountTime) {
        this.strCountTime = strCountTime;
    }

    /**
     * Boxes the primitive field on each call, so it never returns null; callers comparing two
     * results should use equals or unbox, because == on Long compares references for most values.
     */
    public Long getCountTime() {
        return countTime;
    }

    /**
     * Auto-unboxes the argument into the long field, so passing null throws NullPointerException
     * instead of clearing the value.
     */
    public void setCountTime(Long countTime) {
        this.countTime = countTime;
    }

    /**
     * Listing time as text, stored unchanged and not linked to countTime.
     */
    public String getGoodsSpecialTime() {
        return goodsSpecialTime;
    }

    public void setGoodsSpecialTime(String goodsSpecialTime) {
        this.goodsSpecialTime = goodsSpecialTime;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getGoodsSpecial() {
        return goodsSpecial;
    }

    public void setGoodsSpecial(String goodsSpecial) {
        this.goodsSpecial = goodsSpecial;
    }

    public String getGoodsAuthenticate() {
        return goodsAuthenticate;
    }

    public void setGoodsAuthenticate(String goodsAuthenticate) {
        this.goodsAuthenticate = goodsAuthenticate;
    }

    public String getGoodsPostage() {
        return goodsPostage;
    }

    public void setGoodsPostage(String goodsPostage) {
        this.goodsPostage = goodsPostage;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public String getGoodsQuality() {
        return goodsQuality;
    }

    public void setGoodsQuality(String goodsQuality) {
        this.goodsQuality = goodsQuality;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsPlace() {
        return goodsPlace;
    }

    public void setGoodsPlace(String goodsPlace) {
        this.goodsPlace = goodsPlace;
    }

    public String getGoodsViedoImgUrl() {
        return goodsViedoImgUrl;
    }

    public void setGoodsViedoImgUrl(String goodsViedoImgUrl) {
        this.goodsViedoImgUrl = goodsViedoImgUrl;
    }

    public String getGoodsVideoUrl() {
        return goodsVideoUrl;
    }

    public void setGoodsVideoUrl(String goodsVideoUrl) {
        this.goodsVideoUrl = goodsVideoUrl;
    }

    /**
     * All image locations for the product are held in one String; this class does not split or
     * validate it, so any separator convention is up to the code that fills it.
     */
    public String getGoodsAllImgUrl() {
        return goodsAllImgUrl;
    }

    public void setGoodsAllImgUrl(String goodsAllImgUrl) {
        this.goodsAllImgUrl = goodsAllImgUrl;
    }

    public String getGoodsDescirbeImgUrl() {
        return goodsDescirbeImgUrl;
    }

    public void setGoodsDescirbeImgUrl(String goodsDescirbeImgUrl) {
        this.goodsDescirbeImgUrl = goodsDescirbeImgUrl;
    }

    /**
     * The discount price is a separate String; nothing here checks it against goodsPrice, so
     * either may be null or unparseable on its own.
     */
    public String getGoodsDiscountPrice() {
        return goodsDiscountPrice;
    }

    public void setGoodsDiscountPrice(String goodsDiscountPrice) {
        this.goodsDiscountPrice = goodsDiscountPrice;
    }

    public String getGoodsColor() {
        return goodsColor;
    }

    public void setGoodsColor(String goodsColor) {
        this.goodsColor = goodsColor;
    }

    public String getGoodsTransparentType() {
        return goodsTransparentType;
    }

    public void setGoodsTransparentType(String goodsTransparentType) {
        this.goodsTransparentType = goodsTransparentType;
    }

    public String getGoodsTime() {
        return goodsTime;
    }

    public void setGoodsTime(String goodsTime) {
        this.goodsTime = goodsTime;
    }

    public String getGoodsHeat() {
        return goodsHeat;
    }

    public void setGoodsHeat(String goodsHeat) {
        this.goodsHeat = goodsHeat;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Quantity is text, so a caller must parse it before counting or comparing; "10" and "010" are
     * different strings here.
     */
    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * The unit price is returned as stored; for arithmetic parse it first, since comparing prices
     * as strings orders "9" after "10".
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
