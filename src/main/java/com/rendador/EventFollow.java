/*
 * Single-string holder whose getter returns an empty string for null; setString likewise stores an
 * empty string when given null.
 */
package com.rendador;

public class EventFollow {
    private String string;

    public EventFollow(String string) {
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
