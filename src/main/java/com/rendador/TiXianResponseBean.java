/*
 * Holds a response message and an int result code, both read-only and defaulting to null and 0.
 */
package com.rendador;

public class TiXianResponseBean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
