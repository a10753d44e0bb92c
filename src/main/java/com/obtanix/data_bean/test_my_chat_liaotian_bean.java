/*
 * Immutable list item built from an integer id, a title and an info string, each exposed through a
 * getter and never changed after construction.
 */
package com.obtanix.data_bean;

public class test_my_chat_liaotian_bean {
    private int id;
    private String title;
    private String info;

    public test_my_chat_liaotian_bean(int id, String title, String info) {
        this.id = id;
        this.title = title;
        this.info = info;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
