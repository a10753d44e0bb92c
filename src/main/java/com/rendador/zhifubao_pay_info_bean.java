package com.rendador;

public class zhifubao_pay_info_bean {
    private String data;

    public String getData() {
        return data;
    }
}
