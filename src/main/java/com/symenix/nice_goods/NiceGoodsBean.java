/*
 * Holds one row of the nice-goods list, and goodsType decides which other fields matter. Type 1
 * uses titlePic, type 2 uses goodsTopPic and goodsId, and type 3 uses goodsBeans. Each constructor
 * fills only the fields for its own kind. String getters and setters turn null into an empty
 * string, so callers can compare or display the values without null checks.
 */
package com.symenix.nice_goods;

import java.util.List;

public class NiceGoodsBean {
    private int goodsType; //1:顶部图；2：中间顶部图；3：商品
    private String goodsId; //如果goodsType=2，即是中间顶部图片，goodsId是图片带的id
    /**
     * titlePic and goodsTopPic are drawable resource ids that the adapter shows with
     * setImageResource; 0 stands for no picture.
     */
    private int titlePic;
    private int goodsTopPic;
    /**
     * Public as well as reachable through the getter; the adapter binds a product row only when
     * this list has exactly two entries.
     */
    public List<GoodsBeans> goodsBeans;

    public NiceGoodsBean(int goodsType, int titlePic, int goodsTopPic) {
        super();
        this.goodsType = goodsType;
        this.titlePic = titlePic;
        this.goodsTopPic = goodsTopPic;
    }

    public NiceGoodsBean(int type, int titlePic, int goodsTopPic, String gid) {
        super();
        this.goodsType = type;
        this.titlePic = titlePic;
        this.goodsTopPic = goodsTopPic;
        this.goodsId = gid;
    }

    /**
     * Used for product rows (type 3). goodsId stays null here, and getGoodsId reports that as an
     * empty string.
     */
    public NiceGoodsBean(int goodsType, List<GoodsBeans> goodsBeans) {
        super();
        this.goodsType = goodsType;
        this.goodsBeans = goodsBeans;
    }

    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(int titlePic) {
        this.titlePic = titlePic;
    }

    public int getGoodsTopPic() {
        return goodsTopPic;
    }

    public void setGoodsTopPic(int goodsTopPic) {
        this.goodsTopPic = goodsTopPic;
    }

    public List<GoodsBeans> getGoodsBeans() {
        return goodsBeans;
    }

    public void setGoodsBeans(List<GoodsBeans> goodsBeans) {
        this.goodsBeans = goodsBeans;
    }

    /**
     * One product card: id, an image source string passed to Glide, a name, and two prices kept as
     * strings and displayed as given.
     */
    public static class GoodsBeans {
        private String gid;  //商品ID
        private String goodsPic;
        private String goodsName;
        private String totalPrice;
        private String salePrice;

        /**
         * Unlike the setters, the constructor stores null as given; the getters still return empty
         * strings for it.
         */
        public GoodsBeans(String gid, String goodsPic, String goodsName, String totalPrice, String salePrice) {
            this.gid = gid;
            this.goodsPic = goodsPic;
            this.goodsName = goodsName;
            this.totalPrice = totalPrice;
            this.salePrice = salePrice;
        }

        public String getGid() {
            return gid == null ? "" : gid;
        }

        public void setGid(String gid) {
            this.gid = gid == null ? "" : gid;
        }

        public String getGoodsPic() {
            return goodsPic == null ? "" : goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic == null ? "" : goodsPic;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName == null ? "" : goodsName;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "" : totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice == null ? "" : totalPrice;
        }

        public String getSalePrice() {
            return salePrice == null ? "" : salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice == null ? "" : salePrice;
        }
    }
}
