/*
 * Same read-only ret and msg shape as mret_code_bean.
 */
package com.news.data_bean;

public class reccc_error_bean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
