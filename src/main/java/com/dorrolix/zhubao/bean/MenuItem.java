/*
 * A menu entry: an int icon value and its label text, both fixed at construction with no setters.
 */
package com.dorrolix.zhubao.bean;

public class MenuItem {
    private int icon;
    private String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
