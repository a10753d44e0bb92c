package com.rendador;

public class zhiboinfo_bean {
    private String data;

    public String getData() {
        return data;
    }
}
