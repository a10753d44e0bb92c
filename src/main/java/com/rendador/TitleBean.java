/*
 * Holds a title and an optional remark. Both setters return this, so calls chain, as in new
 * TitleBean().setTitle(a).setRemark(b), and the class implements Serializable so instances can go
 * through Java serialization.
 */
package com.rendador;

import java.io.Serializable;

public class TitleBean implements Serializable{
    private String title;
    private String remark;

    public TitleBean() {
    }

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public TitleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public TitleBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
