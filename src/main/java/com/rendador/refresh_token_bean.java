package com.rendador;

public class refresh_token_bean {
    private String data;

    public String getData() {
        return data;
    }
}
