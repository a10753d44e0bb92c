package com.dorrolix.zhubao.data_bean;

import java.util.List;

public class tel_bean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
