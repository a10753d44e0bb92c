package com.rendador;

public class share_zhibojian_bean {
    private String data;

    public String getData() {
        return data;
    }
}
