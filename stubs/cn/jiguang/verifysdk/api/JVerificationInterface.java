package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for JVerification's JVerificationInterface (carrier one-tap sign-in,
 * cn.jiguang.sdk:jverification, not served here). There is no carrier network to verify the
 * phone number against, so one-tap sign-in is unavailable: every request answers through the
 * caller's VerifyListener with a failure code (never 2000 for getToken or 6000 for loginAuth),
 * and no authorization page opens. The caller then keeps its other way of signing in.
 */
public class JVerificationInterface {

    /** getToken failed: the current network can't be used for verification. */
    private static final int CODE_TOKEN_UNAVAILABLE = 2016;
    /** loginAuth failed to get a login token. */
    private static final int CODE_LOGIN_UNAVAILABLE = 6001;

    private static final String MSG_UNAVAILABLE = "当前网络环境不支持认证，一键登录不可用";

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The timeout is ignored here and the failure is posted at once, whereas the SDK waits up to
     * that many milliseconds for the carrier.
     */
    public static void getToken(Context context, int timeout, final VerifyListener listener) {
        answer(listener, CODE_TOKEN_UNAVAILABLE, MSG_UNAVAILABLE);
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        answer(listener, CODE_LOGIN_UNAVAILABLE, "fetch loginToken failed: " + MSG_UNAVAILABLE);
    }

    /** Answers later on the main thread, as the SDK does. The operator is unknown: empty. */
    private static void answer(final VerifyListener listener, final int code, final String content) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, content, "");
            }
        });
    }
}
