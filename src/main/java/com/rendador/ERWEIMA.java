/*
 * Wraps a single string; the getter and the setter replace null with an empty string, but the
 * constructor stores it unchanged.
 */
package com.rendador;

public class ERWEIMA {
    private String string;

    public ERWEIMA(String string) {
        this.string = string;
    }

    public String getString() {
        if (string == null) {
            return "";
        }
        return string;
    }

    public void setString(String string) {
        if (string == null) {
            this.string = "";
        } else {
            this.string = string;
        }
    }
}
