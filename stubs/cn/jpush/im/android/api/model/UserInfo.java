package cn.jpush.im.android.api.model;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): UserInfo, a chat
 * user: user name, numeric user id and app key.
 */
public class UserInfo {

    private final long userID;
    private final String userName;
    private final String appKey;

    UserInfo(long userID, String userName, String appKey) {
        this.userID = userID;
        this.userName = userName;
        this.appKey = appKey;
    }

    public long getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    @Override
    public String toString() {
        return "UserInfo{userID=" + userID + ", userName='" + userName + "', appKey='" + appKey + "'}";
    }
}
