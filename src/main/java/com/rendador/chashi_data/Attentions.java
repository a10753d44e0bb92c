/*
 * Wraps one mutable int count, 0 until setAttention is called.
 */
package com.rendador.chashi_data;

public class Attentions {
    private int attention;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }
}
