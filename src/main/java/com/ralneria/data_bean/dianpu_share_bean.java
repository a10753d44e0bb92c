package com.ralneria.data_bean;

public class dianpu_share_bean {
    private String data;

    public String getData() {
        return data;
    }
}
