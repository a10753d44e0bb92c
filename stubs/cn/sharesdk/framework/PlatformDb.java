package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's PlatformDb (Mob's own repository, not served here): the account data
 * a platform holds after an authorization. No authorization ever succeeds here, so it stays
 * empty (the getters return null).
 */
public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<>();

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String getUserIcon() {
        return values.get("icon");
    }

    public String getUserGender() {
        return values.get("gender");
    }

    void clear() {
        values.clear();
    }
}
