package com.news.data_bean;

public class share_kanjia_bean {
    private String data;

    public String getData() {
        return data;
    }
}
