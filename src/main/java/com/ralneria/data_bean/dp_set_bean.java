package com.ralneria.data_bean;

import java.io.Serializable;

public class dp_set_bean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
