package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (Mob's own repository, not served here). A platform needs
 * its client app (WeChat, QQ) to authorize; none can be reached here, so showUser answers
 * through the listener's onError and the account stays unauthorized.
 */
public abstract class Platform {

    /** The action number of showUser (fetching the user's info). */
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public boolean isAuthValid() {
        return false;
    }

    /**
     * The removeCookie argument is ignored in this stub; ShareSDK also clears the platform's web
     * cookies when it is true.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR,
                    new Throwable(getName() + " 客户端不可用，无法授权"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
