/*
 * Read-only pair of an int ret, 0 when unset, and a msg string.
 */
package com.rendador;

public class common2_bean {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
