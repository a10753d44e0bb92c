/*
 * List item with an id, a title and a countdown value fixed at construction. It also has an end
 * time that starts at 0 and is set later through setP_end_time; this class fixes neither number's
 * unit.
 */
package com.obtanix.data_bean;

public class test_listview_daojishicc_bean {
    private int daojishi_time;
    private String id;
    private String title;
    private long p_end_time;

    public test_listview_daojishicc_bean(String id, String title, int daojishi_time) {
        this.id = id;
        this.title = title;
        this.daojishi_time = daojishi_time;
    }

    public int getDaojishi_time() {
        return daojishi_time;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getP_end_time() {
        return p_end_time;
    }

    public void setP_end_time(long p_end_time) {
        this.p_end_time = p_end_time;
    }
}
