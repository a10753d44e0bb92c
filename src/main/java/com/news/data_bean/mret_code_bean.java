/*
 * Holds a ret code and msg text; ret reads 0 when it was never set.
 */
package com.news.data_bean;

public class mret_code_bean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
