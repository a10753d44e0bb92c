/*
 * Holds a single msg string from a response, read through getMsg.
 */
package com.dorrolix.zhubao.data_bean;

public class UpdatePwdReponseBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
