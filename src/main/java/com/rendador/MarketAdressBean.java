/*
 * Pairs a string with a selection flag, both settable, so an entry can be relabelled or toggled in
 * place.
 */
package com.rendador;

public class MarketAdressBean {
    private String string;
    private boolean select;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
