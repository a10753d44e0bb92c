package cn.jpush.im.android.api.callback;

import java.io.File;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here):
 * DownloadCompletionCallback, the result of a media download (code 0 is success).
 */
public abstract class DownloadCompletionCallback {
    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
