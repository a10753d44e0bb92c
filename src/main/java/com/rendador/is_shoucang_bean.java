/*
 * Wraps one int data value, which reads 0 when nothing assigns it.
 */
package com.rendador;

public class is_shoucang_bean {
    private int data;

    public int getData() {
        return data;
    }
}
