/*
 * Carries a code, a message, a room_id and either an mimgurl or a position, chosen by which
 * constructor is called. The two constructors differ only in the type of their fourth argument.
 * Only mimgurl is null-normalised: its getter and setter turn null into an empty string.
 */
package com.rendador;

public class bus_video_bean {

    private int code;
    private String message;
    private String room_id;
    private int position;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Assigns mimgurl directly, skipping the setter's null check, so the field may hold null,
     * though getMimgurl still returns an empty string. position stays 0.
     */
    public bus_video_bean(int code, String message, String room_id, String mimgurl) {
        this.code = code;
        this.message = message;
        this.room_id = room_id;
        this.mimgurl = mimgurl;
    }


    /**
     * Leaves mimgurl null, which getMimgurl reports as an empty string.
     */
    public bus_video_bean(int code, String message, String room_id, int position) {
        this.code = code;
        this.message = message;
        this.room_id = room_id;
        this.position = position;
    }

    private String mimgurl;
    public String getMimgurl() {
        return mimgurl == null ? "" : mimgurl;
    }

    public void setMimgurl(String mimgurl) {
        if(mimgurl==null){mimgurl="";}
        this.mimgurl = mimgurl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
