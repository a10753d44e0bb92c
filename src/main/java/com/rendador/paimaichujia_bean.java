/*
 * Carries a String msg and an int ret code, exposed only through getters.
 */
package com.rendador;

public class paimaichujia_bean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
