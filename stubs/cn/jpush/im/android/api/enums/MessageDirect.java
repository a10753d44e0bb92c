package cn.jpush.im.android.api.enums;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): MessageDirect,
 * whether a message was sent by this user or received.
 */
public enum MessageDirect {
    send,
    receive
}
