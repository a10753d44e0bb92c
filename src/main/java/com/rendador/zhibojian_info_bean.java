package com.rendador;

public class zhibojian_info_bean {
    private String data;

    public String getData() {
        return data;
    }
}
