/*
 * Serializable holder of a title, a string zpar and an int cid, constructible empty, with title
 * and zpar, or with all three. Only zpar is null-normalised: its setter stores an empty string for
 * null, and its getter returns one while the field is null.
 */
package com.rendador;

import java.io.Serializable;

public class mmTablayout_bean implements Serializable {
    private String title;
    private String zpar;
    private int cid;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public mmTablayout_bean(String title, String zpar, int cid) {
        this.title = title;
        this.zpar = zpar;
        this.cid = cid;
    }

    public mmTablayout_bean() {
    }

    /**
     * cid stays 0 here, and zpar is assigned directly, so it may be null until getZpar masks it.
     */
    public mmTablayout_bean(String title, String zpar) {
        this.title = title;
        this.zpar = zpar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZpar() {
        return zpar == null ? "" : zpar;
    }

    public void setZpar(String zpar) {
        if(zpar==null){zpar="";}
        this.zpar = zpar;
    }
}
