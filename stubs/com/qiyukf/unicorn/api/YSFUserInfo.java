package com.qiyukf.unicorn.api;

/**
 * Stand-in for NetEase Qiyu customer service: YSFUserInfo (com.qiyukf.unicorn, not served here):
 * the app's user as the service desk sees it; data is a JSON array of user fields.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
