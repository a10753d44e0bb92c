package cn.jpush.im.api;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): BasicCallback, the
 * result of a call (code 0 is success).
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
