/*
 * One conversation row: unread-count text, latest message text, time, the other user's name and an
 * avatar link.
 */
package com.dorrolix.zhubao.bean;

public class MessageBean {
    /**
     * The unread count is a String, so showing a badge or adding counts needs a parse first.
     */
    private String newMessageNumber;
    private String newMessage;
    private String time;
    private String userName;
    private String userHeadImg;

    public String getNewMessageNumber() {
        return newMessageNumber;
    }

    public void setNewMessageNumber(String newMessageNumber) {
        this.newMessageNumber = newMessageNumber;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }
}
