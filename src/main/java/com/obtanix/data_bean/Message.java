/*
 * Mutable holder for a single message id string, set and read through accessors.
 */
package com.obtanix.data_bean;

public class Message {
    private String msgId;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
