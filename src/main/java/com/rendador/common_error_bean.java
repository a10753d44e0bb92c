/*
 * Read-only holder of one msg string, null unless filled reflectively.
 */
package com.rendador;

public class common_error_bean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
