/*
 * One message in a conversation list: text, id, time and sender name. All are strings, set one by
 * one through setters.
 */
package com.dorrolix.zhubao.bean;

public class CommunicationBean {
    private String content;
    private String id;
    private String time;
    private String username;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
