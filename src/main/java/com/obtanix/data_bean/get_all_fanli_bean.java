package com.obtanix.data_bean;

public class get_all_fanli_bean {
    private String data;

    public String getData() {
        return data;
    }
}
