/*
 * Declares what a WebSocket manager built on OkHttp offers: starting and stopping the connection,
 * reading and writing its status, and sending text or binary frames with a boolean result.
 */
package com.news.websocketUtils;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {
    WebSocket getWebSocket();
    boolean isWsConnected();
    int getCurrentStatus();
    void setCurrentStatus(int currentStatus);
    void startConnect();
    void stopConnect();
    boolean sendMessage(String msg);
    boolean sendMessage(ByteString byteString);
}
