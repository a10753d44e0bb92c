/*
 * Serializable tab record of id, state, title, gid and onme, with four argument constructors plus
 * an empty one that set different subsets of the fields. Only state is null-normalised through its
 * accessors. gid has no accessor and is set only by the four-argument constructor, and onme only
 * by setOnme, defaulting to false.
 */
package com.rendador;

import java.io.Serializable;

public class tablayout_bean implements Serializable {

    public tablayout_bean() {
    }

    public tablayout_bean(int id, String state, String title, String gid) {
        this.id = id;
        this.state = state;
        this.title = title;
        this.gid = gid;
    }

    public tablayout_bean(int id, String state, String title) {
        this.id = id;
        this.state = state;
        this.title = title;
    }

    public tablayout_bean(String title) {
        this.title = title;
    }

    public tablayout_bean(String state, String title) {
        this.state = state;
        this.title = title;
    }

    private int id;

    private String state;

    private String title;


    /**
     * Prints every field, including gid. state is read directly, so a null left by a constructor
     * shows as null here even though getState would return an empty string.
     */
    @Override
    public String toString() {
        return "tablayout_bean{" +
                "id=" + id +
                ", state='" + state + '\'' +
                ", title='" + title + '\'' +
                ", gid='" + gid + '\'' +
                ", onme=" + onme +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        if(state==null){state="";}
        this.state = state;
    }

    public boolean isOnme() {
        return onme;
    }

    public void setOnme(boolean onme) {
        this.onme = onme;
    }

    private  boolean onme;
    private String gid;
}
