package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

/**
 * Part of the JMessage stand-in (JPush IM, not served here), not an SDK class: the in-process
 * chat behind JMessageClient. It keeps the logged-in user, every user's conversations and the
 * registered event receivers. A sent message is stored in the sender's conversation and, as a
 * received message, in the recipient's conversation with the sender; the send callback is told,
 * and the recipient's registered receivers, when the recipient is the logged-in user, get it as a
 * MessageEvent (posted to the main thread). JMessageClient is its public face.
 */
public final class LocalChat {

    private static final String TAG = "JMessage";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Sending while nobody is logged in. */
    public static final int CODE_NOT_LOGGED_IN = 871300;
    /** Login with an empty user name or password. */
    public static final int CODE_INVALID_PARAMETERS = 871301;

    static String appKey = "";
    static UserInfo myInfo;

    private static int lastMessageId;
    private static long lastUserId = 10000;
    private static final Map<String, Long> userIds = new HashMap<>();
    /** owner user name -> (target user name + "@" + appkey -> conversation). */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();

    private LocalChat() {
    }

    public static synchronized void init(String appKey) {
        LocalChat.appKey = appKey != null ? appKey : "";
    }

    static synchronized int nextId() {
        return ++lastMessageId;
    }

    /**
     * Any non-empty password is accepted here, and an unknown user name gets a new id at its first
     * login; the JMessage server instead checks the password of an already registered account and
     * refuses unknown users.
     */
    public static void login(String username, String password, BasicCallback callback) {
        int code;
        String msg;
        synchronized (LocalChat.class) {
            if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                code = CODE_INVALID_PARAMETERS;
                msg = "invalid username or password";
            } else {
                Long id = userIds.get(username);
                if (id == null) {
                    id = ++lastUserId;
                    userIds.put(username, id);
                }
                myInfo = new UserInfo(id, username, appKey);
                code = 0;
                msg = "Success";
            }
        }
        answer(callback, code, msg);
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    private static String key(String username, String appkey) {
        return username + "@" + (appkey == null || appkey.isEmpty() ? appKey : appkey);
    }

    /** The logged-in user's conversation with username, made if create is set; null when logged out. */
    public static synchronized Conversation conversation(String username, String appkey, boolean create) {
        if (myInfo == null || username == null) {
            return null;
        }
        return conversationOf(myInfo.getUserName(), username, appkey, create);
    }

    private static Conversation conversationOf(String owner, String username, String appkey, boolean create) {
        Map<String, Conversation> mine = conversations.get(owner);
        if (mine == null) {
            if (!create) {
                return null;
            }
            mine = new HashMap<>();
            conversations.put(owner, mine);
        }
        String k = key(username, appkey);
        Conversation c = mine.get(k);
        if (c == null && create) {
            c = new Conversation(owner, username,
                    appkey == null || appkey.isEmpty() ? appKey : appkey);
            mine.put(k, c);
        }
        return c;
    }

    public static void send(Message message) {
        int code;
        String msg;
        synchronized (LocalChat.class) {
            if (myInfo == null || !myInfo.getUserName().equals(message.fromID)) {
                message.status = "send_fail";
                code = CODE_NOT_LOGGED_IN;
                msg = "user not logged in";
            } else {
                message.status = "send_success";
                if (!message.targetID.equals(message.fromID)) {
                    Conversation theirs = conversationOf(message.targetID, message.fromID, message.fromAppKey, true);
                    synchronized (theirs) {
                        theirs.messages.add(new Message(nextId(), message.content, MessageDirect.receive,
                                message.createTime, message.fromID, message.fromAppKey,
                                message.targetID, message.targetAppKey, "receive_success"));
                    }
                }
                code = 0;
                msg = "Success";
            }
        }
        answer(message.sendCompleteCallback, code, msg);
        // As the real SDK does, the sender's own receivers get no MessageEvent for what it sent; the
        // recipient sees it in its conversation.
        if (code == 0 && myInfo != null && message.targetID.equals(myInfo.getUserName()) && !message.targetID.equals(message.fromID)) {
            dispatch(new MessageEvent(message));
        }
    }

    public static synchronized void register(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Calls the receivers' onEvent / onEventMainThread(MessageEvent) methods on the main thread,
     * after the sending call has returned, as events of the SDK arrive.
     */
    private static void dispatch(final MessageEvent event) {
        List<Object> copy;
        synchronized (LocalChat.class) {
            copy = new ArrayList<>(receivers);
        }
        for (final Object receiver : copy) {
            for (final Method m : receiver.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !params[0].isAssignableFrom(MessageEvent.class)) {
                    continue;
                }
                if (m.getName().equals("onEvent") || m.getName().equals("onEventMainThread")) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (LocalChat.class) {
                                if (!receivers.contains(receiver)) {
                                    return;
                                }
                            }
                            invoke(m, receiver, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Method m, Object receiver, MessageEvent event) {
        try {
            m.invoke(receiver, event);
        } catch (Exception e) {
            Log.e(TAG, "event receiver " + receiver.getClass().getName() + " failed", e);
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String msg) {
        if (callback == null) {
            return;
        }
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, msg);
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
