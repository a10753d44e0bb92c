/*
 * Immutable code and message pair set once by the constructor, which takes the code first, unlike
 * the field order.
 */
package com.rendador;

public class bus_bean {
    private String message;
    private int code;

    public bus_bean(int code, String message) {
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
