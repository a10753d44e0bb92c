/*
 * Pairs a fixed capacity label with a selection flag. Only the flag can change after construction,
 * and selecting one instance clears no other.
 */
package com.rendador;

public class RongliangBean {
    private boolean select;
    private String rongLiang;

    public RongliangBean(String rongLiang, boolean select) {
        this.rongLiang = rongLiang;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getRongLiang() {
        return rongLiang;
    }
}
