package com.news.data_bean;

public class zhuanshou_data_bean {
    private String data;

    public String getData() {
        return data;
    }
}
