/*
 * Pairs a jindouNumber amount with an integer price and a select flag that starts false.
 */
package com.rendador;

public class ChongzhiData {
    private boolean select;
    private int jindouNumber;
    private int price;

    public ChongzhiData(int jindouNumber, int price) {
        this.jindouNumber = jindouNumber;
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The flag is the only mutable state, and nothing in this class keeps at most one instance
     * selected.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getJindouNumber() {
        return jindouNumber;
    }

    public int getPrice() {
        return price;
    }
}
