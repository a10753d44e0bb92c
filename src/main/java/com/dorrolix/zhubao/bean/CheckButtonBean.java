/*
 * A name with a check flag, for toggle-style choices. The flag is false until set.
 */
package com.dorrolix.zhubao.bean;

public class CheckButtonBean {
    private boolean check;
    private String name;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
