package com.qiyukf.unicorn.api;

/**
 * Stand-in for NetEase Qiyu customer service: YSFOptions (com.qiyukf.unicorn, not served here).
 */
public class YSFOptions {
    public OnMessageItemClickListener onMessageItemClickListener;
}
