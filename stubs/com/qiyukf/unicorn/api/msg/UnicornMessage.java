package com.qiyukf.unicorn.api.msg;

/**
 * Stand-in for NetEase Qiyu customer service: UnicornMessage (com.qiyukf.unicorn, not served here):
 * one message of the service chat.
 */
public interface UnicornMessage {
    String getContent();

    /** When it was sent, in milliseconds since the epoch. */
    long getTime();
}
