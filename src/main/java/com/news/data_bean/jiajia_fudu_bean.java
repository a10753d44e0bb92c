package com.news.data_bean;

public class jiajia_fudu_bean {
    private String data;

    public String getData() {
        return data;
    }
}
