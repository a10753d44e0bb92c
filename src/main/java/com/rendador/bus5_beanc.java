/*
 * Holds a position and three String values, all supplied together through the only constructor, so
 * no instance exists without them. Each value can be replaced afterwards through its setter, and
 * the getters return the stored values unchanged.
 */
package com.rendador;

public class bus5_beanc {
    private int mposition;
    private String id;
    private String big_cat_id;
    private String title;

    /**
     * The position argument is stored in mposition and read back through getMposition.
     */
    public bus5_beanc(int position, String id, String big_cat_id, String title) {
        this.mposition = position;
        this.id = id;
        this.big_cat_id = big_cat_id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String tilte) {
        this.title = tilte;
    }

    public int   getMposition() {
        return mposition;
    }

    public void setMposition(int mposition) {
        this.mposition = mposition;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBig_cat_id() {
        return big_cat_id;
    }

    public void setBig_cat_id(String big_cat_id) {
        this.big_cat_id = big_cat_id;
    }



}
