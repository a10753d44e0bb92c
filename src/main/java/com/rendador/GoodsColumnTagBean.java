/*
 * Pairs a label string with a select flag, both settable after creation; the flag starts false and
 * the string starts null.
 */
package com.rendador;

public class GoodsColumnTagBean {
    private boolean select;
    private String string;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
