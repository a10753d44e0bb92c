/*
 * Exposes a single int ret, read-only and 0 unless filled.
 */
package com.rendador;

public class KanjianBean {
    private int ret;

    public int getRet() {
        return ret;
    }
}
