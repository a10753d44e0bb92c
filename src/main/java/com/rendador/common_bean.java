/*
 * Read-only message with an error_code kept as text, not a number.
 */
package com.rendador;

public class common_bean {
    private String message;
    private String error_code;

    public String getMessage() {
        return message;
    }

    public String getError_code() {
        return error_code;
    }
}
