package com.dorrolix.zhubao.data_bean;

public class res_login_bean {
    private String data;

    public String getData() {
        return data;
    }
}
