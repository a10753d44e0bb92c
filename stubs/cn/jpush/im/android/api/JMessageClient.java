package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.LocalChat;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage (JPush IM, cn.jiguang.sdk:jmessage, not served here): JMessageClient.
 * There is no chat cloud to reach, so the chat runs in-process (see model.LocalChat): login and
 * logout keep the current user; a message sent to a conversation is stored there, stored as
 * received in the other user's conversation, and delivered as a MessageEvent to the objects
 * registered with registerEventReceiver (their public onEvent / onEventMainThread(MessageEvent)
 * methods); a conversation's latest message is the last one sent in it.
 */
public class JMessageClient {

    /** Takes the app key from the manifest meta-data JPUSH_APPKEY, as the SDK does. */
    public static void init(Context context) {
        String key = "";
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get("JPUSH_APPKEY") != null) {
                key = String.valueOf(ai.metaData.get("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: the app key stays empty
        }
        LocalChat.init(key);
    }

    public static void login(String username, String password, BasicCallback callback) {
        LocalChat.login(username, password, callback);
    }

    public static void logout() {
        LocalChat.logout();
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return LocalChat.getMyInfo();
    }

    public static void registerEventReceiver(Object receiver) {
        LocalChat.register(receiver);
    }

    public static void unregisterEventReceiver(Object receiver) {
        LocalChat.unregister(receiver);
    }

    /** The logged-in user's conversation with that user, or null if there is none. */
    public static Conversation getSingleConversation(String username, String appkey) {
        return LocalChat.conversation(username, appkey, false);
    }

    public static void sendMessage(Message message) {
        LocalChat.send(message);
    }
}
