package com.rendador;

public class zhibojian_order_bean {
    private String data;

    public String getData() {
        return data;
    }
}
