/*
 * Pairs fixed content text with a mutable selection flag. setSelect changes only this instance, so
 * keeping one item selected across a list is up to the caller.
 */
package com.rendador;

public class SelectMessageBean {
    private String content;
    private boolean select;

    public SelectMessageBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
