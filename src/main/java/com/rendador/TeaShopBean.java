package com.rendador;

public class TeaShopBean {
    private String data;

    public String getData() {
        return data;
    }
}
