/*
 * Read-only pair of info and title strings, with no setters or constructor.
 */
package com.news.data_bean;

public class mmccAdapter_bean {
    private String info;
    private String title;

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }
}
