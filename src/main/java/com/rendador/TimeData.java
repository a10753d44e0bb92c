/*
 * Holds one long value named data, read-only here and 0 until assigned.
 */
package com.rendador;

public class TimeData {
    private long data;

    public long getData() {
        return data;
    }
}
