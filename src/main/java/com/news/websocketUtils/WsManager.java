/*
 * Keeps one OkHttp WebSocket alive and relays its events to a single listener on the main thread.
 * Status lives in currentStatus, guarded by the instance lock. buildConnect moves it to
 * CONNECTING, and the socket listener sets CONNECTED on open and DISCONNECTED on close or failure.
 * After a close or failure, tryReconnect schedules reconnectRunnable on the main handler with a
 * growing delay. stopConnect sets isManualClose first, which blocks both tryReconnect and any
 * retry already scheduled. Sending only works while the status is CONNECTED.
 */
package com.news.websocketUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.news.websocketUtils.listener.WsStatusListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import rennevia.okhttp3net.BackendInterceptor;

/**
 * 一个 OkHttp WebSocket 连接：startConnect() 连接，stopConnect() 主动断开；
 * 连接失败或被断开时（不是主动断开）隔一段时间自动重连（onReconnect）。
 * WsStatusListener 的回调都在主线程执行。
 */
public class WsManager implements IWsManager {

    // 连接状态
    public static final int CONNECTED = 1;
    public static final int CONNECTING = 0;
    public static final int RECONNECT = 2;
    public static final int DISCONNECTED = -1;

    /**
     * The delay grows linearly with attempts (10 s, 20 s, 30 s…) and is capped at
     * RECONNECT_MAX_TIME, so the 12th and later attempts wait 120 s.
     */
    private static final long RECONNECT_INTERVAL = 10 * 1000;      // 重连间隔，每次加这么多
    private static final long RECONNECT_MAX_TIME = 120 * 1000;     // 最长重连间隔

    private final Context context;
    private final String wsUrl;
    private final boolean needReconnect;
    private final OkHttpClient client;
    /**
     * Listener callbacks and scheduled reconnects are posted here so they run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WebSocket webSocket;
    private WsStatusListener wsStatusListener;
    private int currentStatus = DISCONNECTED;
    private boolean isManualClose = false;
    private int reconnectCount = 0;

    public WsManager(Context context, String wsUrl) {
        this(context, wsUrl, true);
    }

    public WsManager(Context context, String wsUrl, boolean needReconnect) {
        this.context = context;
        this.wsUrl = wsUrl;
        this.needReconnect = needReconnect;
        // The socket is pinged every 15 seconds; OkHttp reports a missed pong as a failure, which
        // leads to a reconnect.
        this.client = new OkHttpClient.Builder()
                .pingInterval(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new BackendInterceptor())
                .build();
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public synchronized boolean isWsConnected() {
        return currentStatus == CONNECTED;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public synchronized void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    @Override
    public void startConnect() {
        isManualClose = false;
        buildConnect();
    }

    @Override
    public void stopConnect() {
        // Set before anything else so that a retry already posted, or a close event arriving
        // later, does not reconnect.
        isManualClose = true;
        handler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
        WebSocket ws;
        synchronized (this) {
            // Calling stop twice, or before any connection, returns here without closing anything
            // or notifying the listener.
            if (currentStatus == DISCONNECTED) return;
            ws = webSocket;
            currentStatus = DISCONNECTED;
        }
        // close returns false when the socket is already closing or closed; cancel then drops it
        // at once.
        if (ws != null && !ws.close(1000, "normal close")) {
            ws.cancel();
        }
        // The listener gets onClosed directly here, because the socket's own onClosed is skipped
        // once the status is DISCONNECTED.
        final WsStatusListener listener = wsStatusListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClosed(1000, "normal close");
                }
            });
        }
    }

    @Override
    public boolean sendMessage(String msg) {
        WebSocket ws = connectedSocket();
        // Returns false without queuing when not connected, and also when OkHttp refuses the
        // message.
        return ws != null && ws.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        WebSocket ws = connectedSocket();
        return ws != null && ws.send(byteString);
    }

    private synchronized WebSocket connectedSocket() {
        return currentStatus == CONNECTED ? webSocket : null;
    }

    private synchronized void buildConnect() {
        // Guards against parallel connects; both RECONNECT and DISCONNECTED allow a new attempt.
        if (currentStatus == CONNECTED || currentStatus == CONNECTING) return;
        currentStatus = CONNECTING;
        Request request = new Request.Builder().url(wsUrl).build();
        // Cancels every call queued or running on this client's dispatcher before opening the new
        // socket.
        client.dispatcher().cancelAll();
        // Only the newest socket is stored; callbacks from any older socket fail the identity
        // check in the listener and are ignored.
        webSocket = client.newWebSocket(request, socketListener);
    }

    private void tryReconnect() {
        if (!needReconnect || isManualClose) return;
        setCurrentStatus(RECONNECT);
        final WsStatusListener listener = wsStatusListener;
        if (listener != null) listener.onReconnect();
        // For example, with reconnectCount at 2 the delay is min(10 s × 3, 120 s) = 30 s; onOpen
        // resets the count to 0.
        long delay = Math.min(RECONNECT_INTERVAL * (reconnectCount + 1), RECONNECT_MAX_TIME);
        reconnectCount++;
        // Removing any pending retry first keeps at most one retry queued.
        handler.removeCallbacks(reconnectRunnable);
        handler.postDelayed(reconnectRunnable, delay);
    }

    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (isManualClose) return;
            buildConnect();
        }
    };

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, final Response response) {
            synchronized (WsManager.this) {
                // Events from a stale socket are dropped, so an old connection cannot mark the
                // current one as connected.
                if (ws != webSocket) return;
                currentStatus = CONNECTED;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A successful open resets the backoff and cancels any pending retry.
                    reconnectCount = 0;
                    handler.removeCallbacks(reconnectRunnable);
                    if (wsStatusListener != null) wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final String text) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final ByteString bytes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, final int code, final String reason) {
            synchronized (WsManager.this) {
                // Only the first close or failure of the current socket is handled. This keeps
                // onClosed and onFailure from both triggering reconnects, and skips sockets shut
                // down by stopConnect.
                if (ws != webSocket || currentStatus == DISCONNECTED) return;
                currentStatus = DISCONNECTED;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onClosed(code, reason);
                    tryReconnect();
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, final Throwable t, final Response response) {
            synchronized (WsManager.this) {
                if (ws != webSocket || currentStatus == DISCONNECTED) return;
                currentStatus = DISCONNECTED;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) wsStatusListener.onFailure(t, response);
                    tryReconnect();
                }
            });
        }
    };
}
