/*
 * Bundles search criteria fixed at construction and read-only afterwards. These are a chosen id,
 * two pairs of start and end bounds, a year string, a chooseBy string and an index.
 */
package com.rendador;

public class SearchColumnBean {
    private String chooseBy;
    private int chooseId;
    private int endVal;
    private int endValue;
    private int index;
    private int startVal;
    private int startValue;
    private String year;

    /**
     * Five ints come in a row, so a swapped pair still compiles. For example, new
     * SearchColumnBean(3, 10, 20, 1, 2, y, c, 0) gives getStartValue() 10 and getStartVal() 1.
     */
    public SearchColumnBean(int chooseId, int startValue, int endValue, int startVal, int endVal, String year, String chooseBy, int index) {
        this.chooseId = chooseId;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startVal = startVal;
        this.endVal = endVal;
        this.year = year;
        this.chooseBy = chooseBy;
        this.index = index;
    }

    public String getChooseBy() {
        return chooseBy;
    }

    public int getChooseId() {
        return chooseId;
    }

    public int getEndVal() {
        return endVal;
    }

    public int getEndValue() {
        return endValue;
    }

    public int getIndex() {
        return index;
    }

    public int getStartVal() {
        return startVal;
    }

    public int getStartValue() {
        return startValue;
    }

    public String getYear() {
        return year;
    }
}
