/*
 * Holds a ret code and msg text, the same shape as mret_code_bean.
 */
package com.news.data_bean;

public class youhuiquan_bannn {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
