/*
 * Pairs a fixed label name with a selection flag. Only the flag has a setter, and selecting one
 * instance leaves others unchanged.
 */
package com.rendador;

public class SkuLableBean {
    private String lableName;
    private boolean select;

    public SkuLableBean(String lableName, boolean select) {
        this.lableName = lableName;
        this.select = select;
    }

    public String getLableName() {
        return lableName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
