/*
 * Immutable pair of title and info, fixed by the constructor; with no setters, a changed value
 * needs a new instance.
 */
package com.rendador;

public class bus2_bean {
    private String title;
    private String info;

    public bus2_bean(String title, String info) {
        this.title = title;
        this.info = info;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
