package com.news.data_bean;

public class sharee_paimai_bean {
    private String data;

    public String getData() {
        return data;
    }
}
