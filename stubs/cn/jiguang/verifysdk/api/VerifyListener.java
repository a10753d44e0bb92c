package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's VerifyListener (cn.jiguang.sdk:jverification, not served here).
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
