/*
 * Carries one string, set by the constructor and never changed afterwards, since no setter exists.
 */
package com.rendador;

public class HomePageEvemt {
    private String string;

    public HomePageEvemt(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
