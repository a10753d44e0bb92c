/*
 * Serializable holder of a title and info pair, plus a boolean state and a big_cat_id. Three
 * constructors fill growing prefixes of title, info, state and big_cat_id. No accessor does any
 * null handling.
 */
package com.rendador;

import java.io.Serializable;

public class hengban_bean implements Serializable {

    /**
     * With this constructor, state stays false and big_cat_id stays null.
     */
    public hengban_bean(String title, String info) {
        this.title = title;
        this.info = info;
    }
    /**
     * No constructor sets itemleng or mmPosition, so both read 0 until their setters are called.
     */
    private int itemleng;
    private  int mmPosition;

    public int getItemleng() {
        return itemleng;
    }

    public void setItemleng(int itemleng) {
        this.itemleng = itemleng;
    }

    public int getMmPosition() {
        return mmPosition;
    }

    public void setMmPosition(int mmPosition) {
        this.mmPosition = mmPosition;
    }

    private String title;
    private String info ;
    private boolean state ;

    public hengban_bean(String title, String info, boolean state) {
        this.title = title;
        this.info = info;
        this.state = state;
    }

    public hengban_bean(String title, String info, boolean state, String big_cat_id) {
        this.title = title;
        this.info = info;
        this.state = state;
        this.big_cat_id = big_cat_id;
    }


    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getBig_cat_id() {
        return big_cat_id;
    }

    public void setBig_cat_id(String big_cat_id) {
        this.big_cat_id = big_cat_id;
    }

    private String  big_cat_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
