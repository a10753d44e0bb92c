package com.news.data_bean;

public class wuliu_data_info {
    private String data;

    public String getData() {
        return data;
    }
}
