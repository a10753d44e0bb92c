package com.rendador;

import java.util.List;

public class pintuan_hotel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
