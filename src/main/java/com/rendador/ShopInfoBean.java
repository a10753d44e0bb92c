package com.rendador;

public class ShopInfoBean {
    private String data;

    public String getData() {
        return data;
    }
}
