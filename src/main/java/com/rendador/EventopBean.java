/*
 * Carries a single message string fixed at construction.
 */
package com.rendador;

public class EventopBean {
    private String msg;

    public EventopBean(String msg) {
        this.msg = msg;
    }
}
