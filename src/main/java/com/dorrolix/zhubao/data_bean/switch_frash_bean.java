/*
 * A flat, mutable holder of an id, a name and a retailPrice, all strings with getters and setters,
 * so callers can build or edit one directly.
 */
package com.dorrolix.zhubao.data_bean;

public class switch_frash_bean {
    private String id;
    private String name;
    private String retailPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }
}
