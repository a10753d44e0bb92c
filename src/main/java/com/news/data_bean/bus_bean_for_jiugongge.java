/*
 * Immutable pair of an int code and a message, set only by the constructor and read through
 * getters.
 */
package com.news.data_bean;

public class bus_bean_for_jiugongge {
    private String message;
    private int code;

    public bus_bean_for_jiugongge(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
