package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's AuthPageEventListener (cn.jiguang.sdk:jverification, not served
 * here). The stand-in never opens an authorization page, so no page events are sent.
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
