/*
 * Carries one String msg, readable through getMsg.
 */
package com.rendador;

public class update_info_bean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
