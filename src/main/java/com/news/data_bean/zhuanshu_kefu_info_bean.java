package com.news.data_bean;

public class zhuanshu_kefu_info_bean {
    private String data;

    public String getData() {
        return data;
    }
}
