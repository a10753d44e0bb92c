/*
 * Title and id are set by the constructor; only the title can be read.
 */
package com.news.data_bean;

public class touming_list_bean {
    private String title;
    private String id;

    public touming_list_bean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }
}
