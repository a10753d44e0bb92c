/*
 * Holds a title and an id from the constructor, with no getters.
 */
package com.news.data_bean;

public class info_bean {
    private String title;
    private String id;

    public info_bean(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
