/*
 * Wraps a single province name, fixed at construction.
 */
package com.dorrolix.zhubao.bean;

public class ProvinceBean {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }
}
