/*
 * One type option for a filter: its id and display name, both strings.
 */
package com.dorrolix.zhubao.bean;

public class FilterTypeBean {
    private String id;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
