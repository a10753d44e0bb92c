package com.news.data_bean;

import java.io.Serializable;

public class kkkanjia_bean implements Serializable {
    private String data;
    private int ret;
    private String msg;

    public String getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
