/*
 * Immutable pair of title and id set by the constructor; only the title has a getter.
 */
package com.obtanix.data_bean;

public class show_huodong_guize_bean {
    private String title;
    private String id;

    public show_huodong_guize_bean(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }
}
