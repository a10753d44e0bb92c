/*
 * Keeps one process-wide unread count and a listener list, both guarded by the instance lock.
 * onMessage updates the count and copies the listeners under that lock, then posts delivery to the
 * main thread. Listeners therefore run on the UI thread whichever thread the push arrives on. A
 * listener added or removed after the copy is made only affects later messages.
 */
package com.mmJPush;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息中心：记录客服未读消息数，把收到的消息分发给注册的页面（主线程回调）
 * 推送接收器收到消息时调用 onMessage(message, extras)
 */
public class JPushHelper {
    /** 附加字段为此值时表示消息已读，未读数清零 */
    public static final String CANCEL_MESSAGE = "cancel_message";

    /**
     * volatile lets the double-checked getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile JPushHelper instance;
    private final List<JPushListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int serverNumber = 0;

    private JPushHelper() {
    }

    public static JPushHelper getInstance() {
        if (instance == null) {
            synchronized (JPushHelper.class) {
                if (instance == null) {
                    instance = new JPushHelper();
                }
            }
        }
        return instance;
    }

    /*
     * 客服未读消息数
     * */
    public synchronized int getServerNumber() {
        return serverNumber;
    }

    public synchronized void setServerNumber(int serverNumber) {
        this.serverNumber = serverNumber;
    }

    public synchronized void addListener(JPushListener listener) {
        // Null and already-registered listeners, compared by equals, are ignored, so each listener
        // gets one call per message.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void destroyListener(JPushListener listener) {
        listeners.remove(listener);
    }

    /*
     * 收到推送消息：未读数加一（"cancel_message" 时清零），再通知所有页面
     * */
    public void onMessage(final String message, final String extras) {
        final List<JPushListener> copy;
        synchronized (this) {
            // Example: three messages raise the count to 3. A message whose extras equal
            // CANCEL_MESSAGE resets it to 0 and is still delivered to listeners.
            if (CANCEL_MESSAGE.equals(extras)) {
                serverNumber = 0;
            } else {
                serverNumber++;
            }
            // The copy lets listeners call addListener or destroyListener during delivery without
            // a ConcurrentModificationException.
            copy = new ArrayList<>(listeners);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (JPushListener listener : copy) {
                    listener.onReceiveMessage(message, extras);
                }
            }
        });
    }
}
