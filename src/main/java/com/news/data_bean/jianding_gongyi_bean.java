package com.news.data_bean;

public class jianding_gongyi_bean {
    private String data;

    public String getData() {
        return data;
    }
}
