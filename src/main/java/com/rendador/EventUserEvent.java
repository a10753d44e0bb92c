/*
 * Wraps one string; null passed to setString becomes an empty string, and getString returns an
 * empty string if the constructor received null.
 */
package com.rendador;

public class EventUserEvent {
    private String string;

    public EventUserEvent(String string) {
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
