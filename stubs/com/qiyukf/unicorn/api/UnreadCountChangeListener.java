package com.qiyukf.unicorn.api;

/**
 * Stand-in for NetEase Qiyu customer service: UnreadCountChangeListener (com.qiyukf.unicorn, not
 * served here).
 */
public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
