/*
 * Carries a message and an integer result code, and ret reads 0 when it is never set.
 */
package com.ralneria.data_bean;

public class error_bean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
