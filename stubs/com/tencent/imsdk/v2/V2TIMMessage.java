package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMMessage, one message of a group.
 */
public class V2TIMMessage {

    final String msgID;
    final String groupID;
    final V2TIMGroupMemberInfo sender;
    final long timestamp;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, long timestamp, V2TIMCustomElem customElem) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.timestamp = timestamp;
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    /** The custom part of the message, or null when it has none. */
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
