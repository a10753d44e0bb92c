/*
 * Holds one goods record with type, brief, id, name, picture URL and retail price, read-only
 * through getters, and renders all six fields as one line of text.
 */
package com.rendador;

public class KefuGoodsBean {
    private String type;
    private String brief;
    private int id;
    private String name;
    private String picUrl;
    private String retailPrice;

    public String getType() {
        return type;
    }

    public String getBrief() {
        return brief;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    /**
     * String concatenation prints null fields as the text null, e.g. KefuGoodsBean{type=null,
     * brief=x, id=0, name=...}.
     */
    @Override
    public String toString() {
        return "KefuGoodsBean{" + "type=" + type + ", " + "brief=" + brief + ", " + "id=" + id + ", " + "name=" + name + ", " + "picUrl=" + picUrl + ", " + "retailPrice=" + retailPrice + "}";
    }
}
