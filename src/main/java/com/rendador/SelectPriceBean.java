/*
 * Pairs a fixed price-range label with a mutable selection flag. The range stays a single string,
 * so reading its start and end as numbers requires parsing it.
 */
package com.rendador;

public class SelectPriceBean {
    private boolean select;
    private String startandendValue;

    public SelectPriceBean(String startandendValue, boolean select) {
        this.startandendValue = startandendValue;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStartandendValue() {
        return startandendValue;
    }
}
