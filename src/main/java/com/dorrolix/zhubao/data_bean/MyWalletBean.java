package com.dorrolix.zhubao.data_bean;

public class MyWalletBean {
    private String data;

    public String getData() {
        return data;
    }
}
