/*
 * Title and id come from the constructor; only the title has a getter.
 */
package com.news.data_bean;

public class tt55_bean {
    private String title;
    private String id;

    public tt55_bean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }
}
