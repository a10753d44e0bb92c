/*
 * Holds one string value; the constructor keeps null as given, while getString substitutes an
 * empty string, so it never returns null.
 */
package com.rendador;

public class EventBusLiveBean {
    private String string;

    public EventBusLiveBean(String string) {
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
