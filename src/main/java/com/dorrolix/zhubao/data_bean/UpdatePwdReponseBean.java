/*
 * Holds the msg text and ret code read from a password-update reply.
 */
package com.dorrolix.zhubao.data_bean;

public class UpdatePwdReponseBean {
    private String msg;
    private int ret;

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }
}
