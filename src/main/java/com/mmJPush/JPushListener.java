package com.mmJPush;

/**
 * 推送消息（客服消息）监听
 */
public interface JPushListener {
    /*
     * message：消息内容，extras：附加字段；extras 为 "cancel_message" 表示消息已读（清除角标）
     * */
    void onReceiveMessage(String message, String extras);
}
