/*
 * Holds one refresh flag, set at construction and changeable through setRefresh; there is no other
 * state.
 */
package com.rendador;

public class EventTeaPyQBean {
    public EventTeaPyQBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
