/*
 * An immutable event payload: the constructor sets all four values once and no setter exists to
 * change them. date is a long while startTime is kept as text.
 */
package com.rendador;

public class RefreshTimeEvent {
    private long date;
    private int index;
    private String msg;
    private String startTime;

    public RefreshTimeEvent(int index, String msg, long date, String startTime) {
        this.index = index;
        this.msg = msg;
        this.date = date;
        this.startTime = startTime;
    }

    public long getDate() {
        return date;
    }

    public int getIndex() {
        return index;
    }

    public String getMsg() {
        return msg;
    }

    public String getStartTime() {
        return startTime;
    }
}
