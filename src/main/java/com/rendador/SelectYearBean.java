/*
 * Pairs a fixed year string with a selection flag that setSelect can change; the year itself has
 * no setter.
 */
package com.rendador;

public class SelectYearBean {
    private boolean select;
    private String year;

    public SelectYearBean(String year, boolean select) {
        this.year = year;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getYear() {
        return year;
    }
}
