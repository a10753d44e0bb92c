package com.obtanix.data_bean;

public class sharee_haoyou_bean {
    private String data;

    public String getData() {
        return data;
    }
}
