package cn.jiguang.verifysdk.api;

/**
 * Stand-in for JVerification's LoginSettings (cn.jiguang.sdk:jverification, not served here):
 * the options of one loginAuth call.
 */
public class LoginSettings {

    /**
     * These are never read in this stub; the SDK applies them to loginAuth.
     */
    private boolean autoFinish = true;
    private int timeout = 10000;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }
}
