/*
 * Holds one carousel entry: an image link, a goods id and a discover id, a title, and a type
 * string. Unlike most beans here it is not Serializable, so it cannot be put in an Intent as a
 * Serializable extra.
 */
package com.dorrolix.zhubao.bean;

public class BannerBean {
    private String imgUrl;
    private String goodsId;
    private String discoverid;
    private String id;
    private String title;
    private String type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDiscoverid() {
        return discoverid;
    }

    public void setDiscoverid(String discoverid) {
        this.discoverid = discoverid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
