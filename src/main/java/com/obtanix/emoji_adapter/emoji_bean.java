/*
 * Holder for a parsed list of strings, read and replaced through plain accessors.
 */
package com.obtanix.emoji_adapter;

import java.util.List;

/**
 * 表情列表 JSON：{"data":["😀", ...]}，每项是一个表情字符。
 */
public class emoji_bean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
