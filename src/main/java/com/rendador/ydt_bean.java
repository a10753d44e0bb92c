/*
 * Holds an img string, an index and an onme flag, and implements Serializable with only String,
 * boolean and int fields.
 */
package com.rendador;

import java.io.Serializable;

public class ydt_bean implements Serializable {
    private String img;
    private boolean onme;
    private int index;


    /**
     * onme is not assigned here, so a new instance starts with it false.
     */
    public ydt_bean(String img, int index) {
        this.img = img;
        this.index = index;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isOnme() {
        return onme;
    }

    public void setOnme(boolean onme) {
        this.onme = onme;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
