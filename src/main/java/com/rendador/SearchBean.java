/*
 * Holds a single keyword. Nothing in this class sets it, so it reads null until assigned.
 */
package com.rendador;

public class SearchBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
