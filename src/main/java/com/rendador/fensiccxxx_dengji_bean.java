package com.rendador;

public class fensiccxxx_dengji_bean {
    private String data;

    public String getData() {
        return data;
    }
}
