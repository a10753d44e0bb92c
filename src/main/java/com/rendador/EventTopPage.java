/*
 * Carries one boolean flag given to its constructor, which can be read or replaced afterwards.
 */
package com.rendador;

public class EventTopPage {
    public EventTopPage(boolean isTopTop){
        this.isTopTop=isTopTop;
    }
    private boolean isTopTop;

    public boolean isTopTop() {
        return isTopTop;
    }

    public void setTopTop(boolean topTop) {
        isTopTop = topTop;
    }
}
