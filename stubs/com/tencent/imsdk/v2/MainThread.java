/*
 * Runs V2TIM callbacks on the main thread, at once when already there and otherwise posted to a
 * main-looper Handler; a null callback is silently skipped.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the V2TIM stand-in, not an SDK class: callbacks run on the main thread, at once when
 * the call is made there.
 */
final class MainThread {

    private MainThread() {
    }

    static void run(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    static void success(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    static void error(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    static <T> void success(final V2TIMValueCallback<T> callback, final T value) {
        if (callback == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    static void error(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        run(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
