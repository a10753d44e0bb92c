package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent IM V2TIM (com.tencent.imsdk:imsdk; the served 5.1.62 cannot run its native
 * core on a JVM): V2TIMManager. There is no IM cloud to reach, so the chat runs in-process:
 * login and logout keep the current user; joined groups keep their members; a custom message
 * sent to a group is stored in the group's history, reported to the sender's callback and
 * delivered to the simple message listeners of a logged-in member other than its sender, as the
 * real SDK does (a sender does not get its own messages back).
 * Callbacks run on the main thread (at once when called there).
 */
public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Not logged in. */
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** An empty user id or group id. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** Not a member of the group. */
    static final int ERR_GROUP_PERMISSION_DENY = 10007;
    /** Already a member of the group. */
    static final int ERR_GROUP_ALREADY_MEMBER = 10013;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();

    /** A group of the in-process chat: its members and its messages, oldest first. */
    static final class Group {
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> history = new ArrayList<>();
    }

    static final Map<String, Group> groups = new HashMap<>();

    private String loginUser;
    private int lastMsgSeq;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /** The user signature is issued by the app's server; there is nobody here to check it against. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            MainThread.error(callback, ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        MainThread.success(callback);
    }

    public void logout(V2TIMCallback callback) {
        boolean wasLoggedIn;
        synchronized (this) {
            wasLoggedIn = loginUser != null;
            loginUser = null;
        }
        if (wasLoggedIn) {
            MainThread.success(callback);
        } else {
            MainThread.error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        // This never gives V2TIM_STATUS_LOGINING, which the V2TIM SDK reports while a login is
        // still under way.
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /**
     * A group id not seen before is created on its first join, and message is ignored; in the
     * V2TIM SDK the group must already exist, or joinGroup fails.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (V2TIMManager.class) {
            String me = getLoginUser();
            if (me == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (groupID == null || groupID.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid groupID";
            } else {
                Group group = groups.get(groupID);
                if (group == null) {
                    group = new Group();
                    groups.put(groupID, group);
                }
                if (!group.members.add(me)) {
                    code = ERR_GROUP_ALREADY_MEMBER;
                    desc = "already group member";
                }
            }
        }
        if (code == 0) {
            MainThread.success(callback);
        } else {
            MainThread.error(callback, code, desc);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (V2TIMManager.class) {
            String me = getLoginUser();
            Group group = groups.get(groupID);
            if (me == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (group == null || !group.members.remove(me)) {
                code = ERR_GROUP_PERMISSION_DENY;
                desc = "not group member";
            }
        }
        if (code == 0) {
            MainThread.success(callback);
        } else {
            MainThread.error(callback, code, desc);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        synchronized (simpleMsgListeners) {
            if (listener != null && !simpleMsgListeners.contains(listener)) {
                simpleMsgListeners.add(listener);
            }
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        synchronized (simpleMsgListeners) {
            simpleMsgListeners.remove(listener);
        }
    }

    /**
     * Sends app-defined bytes to a group the user has joined. Returns the message id, or null
     * when the message could not be sent (the callback says why).
     */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = null;
        int code = 0;
        String desc = null;
        synchronized (V2TIMManager.class) {
            String me = getLoginUser();
            Group group = groupID == null ? null : groups.get(groupID);
            if (me == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (group == null || !group.members.contains(me)) {
                code = ERR_GROUP_PERMISSION_DENY;
                desc = "not group member";
            } else {
                message = new V2TIMMessage(me + "-" + (++lastMsgSeq), groupID, new V2TIMGroupMemberInfo(me, "", ""),
                        System.currentTimeMillis() / 1000, new V2TIMCustomElem(customData));
                group.history.add(message);
            }
        }
        if (message == null) {
            MainThread.error(callback, code, desc);
            return null;
        }
        MainThread.success(callback, message);
        deliver(message, customData);
        return message.msgID;
    }

    private void deliver(final V2TIMMessage message, final byte[] customData) {
        final List<V2TIMSimpleMsgListener> copy;
        synchronized (simpleMsgListeners) {
            copy = new ArrayList<>(simpleMsgListeners);
        }
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                synchronized (V2TIMManager.class) {
                    Group group = groups.get(message.groupID);
                    String me = getLoginUser();
                    if (group == null || me == null || !group.members.contains(me) || me.equals(message.sender.getUserID())) {
                        return;
                    }
                }
                for (V2TIMSimpleMsgListener l : copy) {
                    l.onRecvGroupCustomMessage(message.msgID, message.groupID, message.sender, customData);
                }
            }
        });
    }
}
