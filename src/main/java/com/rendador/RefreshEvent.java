/*
 * Wraps one boolean, fixed at construction and changeable through setRefresh; isRefresh returns
 * the current value.
 */
package com.rendador;

public class RefreshEvent {
    private boolean Refresh;

    public RefreshEvent(boolean refresh) {
        Refresh = refresh;
    }

    public boolean isRefresh() {
        return Refresh;
    }

    public void setRefresh(boolean refresh) {
        Refresh = refresh;
    }
}
