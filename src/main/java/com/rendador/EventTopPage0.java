/*
 * Holds two independent boolean flags, each with its own getter and setter.
 */
package com.rendador;

public class EventTopPage0 {
    public boolean isToTop() {
        return ToTop;
    }

    public void setToTop(boolean toTop) {
        ToTop = toTop;
    }

    private boolean IstoTop;//是不是在直播间



    public EventTopPage0(boolean istoTop, boolean toTop) {
        IstoTop = istoTop;
        ToTop = toTop;
    }

    private boolean ToTop;//是否回退到顶部



    /**
     * Sets only IstoTop; ToTop keeps the default false.
     */
    public EventTopPage0(boolean istoTop) {
        IstoTop = istoTop;
    }

    /**
     * Getter for IstoTop; isToTop above reads the other flag.
     */
    public boolean istoTop() {
        return IstoTop;
    }

    public void setIstoTop(boolean istoTop) {
        IstoTop = istoTop;
    }
}
