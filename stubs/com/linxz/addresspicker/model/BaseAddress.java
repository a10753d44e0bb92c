// Stand-in for com.linxz.addresspicker.model.BaseAddress (address picker), written from its callers.
package com.linxz.addresspicker.model;

import java.io.Serializable;

/** 一级地址（省/市/区/街道）：名称 */
public class BaseAddress implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
