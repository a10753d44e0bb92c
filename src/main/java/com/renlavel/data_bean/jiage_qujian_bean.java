/*
 * Holds an int min and max set once by the constructor. No check orders them, so new
 * jiage_qujian_bean(500, 100) keeps min 500 and max 100.
 */
package com.renlavel.data_bean;

public class jiage_qujian_bean {
    private int min;
    private int max;

    public jiage_qujian_bean(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
