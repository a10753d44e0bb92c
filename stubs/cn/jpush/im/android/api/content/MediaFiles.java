package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;

/**
 * Part of the JMessage stand-in: a "download" of a media file. The chat runs in-process, so a
 * message's media file is the local file it was sent with; it is handed over if it is still
 * there.
 */
final class MediaFiles {

    /** The code given when the file of a message is no longer on this device. */
    static final int CODE_FILE_NOT_FOUND = 871404;

    private MediaFiles() {
    }

    static void deliver(final String path, final DownloadCompletionCallback callback) {
        if (callback == null) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                File file = path == null ? null : new File(path);
                if (file != null && file.isFile()) {
                    callback.onComplete(0, "Success", file);
                } else {
                    callback.onComplete(CODE_FILE_NOT_FOUND, "file not found: " + path, null);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
