/*
 * Carries an int ret code and a String msg, both read through getters only.
 */
package com.rendador;

public class order_res_bean {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
