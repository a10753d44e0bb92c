/*
 * One colour option for a filter: its display name and id, both strings.
 */
package com.dorrolix.zhubao.bean;

public class FilterColorBean {
    private String colorName;
    private String id;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
