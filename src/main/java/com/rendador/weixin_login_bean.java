package com.rendador;

public class weixin_login_bean {
    private String data;

    public String getData() {
        return data;
    }
}
