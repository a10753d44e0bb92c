/*
 * Callback base for WebSocket events in which every method has an empty default body. A subclass
 * overrides only the events it needs, such as open, text or binary message, reconnect, closing,
 * closed or failure.
 */
package com.news.websocketUtils.listener;

import okhttp3.Response;

import okio.ByteString;

public abstract class WsStatusListener {
    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
