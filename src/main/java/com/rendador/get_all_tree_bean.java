package com.rendador;

import java.util.List;

public class get_all_tree_bean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
