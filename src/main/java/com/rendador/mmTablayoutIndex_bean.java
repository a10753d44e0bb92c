/*
 * Serializable pair of a title and an int zpar, built either empty or with both values. zpar
 * defaults to 0 and title to null, and no accessor does any null handling.
 */
package com.rendador;

import java.io.Serializable;

public class mmTablayoutIndex_bean implements Serializable {

    public mmTablayoutIndex_bean() {
    }

    public mmTablayoutIndex_bean(String title, int zpar) {
        this.title = title;
        this.zpar = zpar;
    }


    private  String title;
    private int zpar;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getZpar() {
        return zpar;
    }

    public void setZpar(int zpar) {
        this.zpar = zpar;
    }
}
