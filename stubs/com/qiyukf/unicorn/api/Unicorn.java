package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qiyukf.unicorn.api.msg.UnicornMessage;
import com.qiyukf.unicorn.ui.fragment.ServiceMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NetEase Qiyu customer service: Unicorn (com.qiyukf.unicorn, not served here).
 * There is no service desk to reach here. The calls keep the state the app hands over (options,
 * user, the product cards it sends, unread listeners); the chat opens no service activity, and
 * no reply ever comes, so the unread count stays 0.
 */
public class Unicorn {

    private static final String TAG = "Unicorn";

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static UnicornMessage lastMessage;
    private static final List<UnreadCountChangeListener> unreadListeners = new ArrayList<>();

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appContext = context.getApplicationContext();
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
        return true;
    }

    public static void updateOptions(YSFOptions options) {
        Unicorn.options = options;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
        return true;
    }

    /** Puts a product card into the chat; it becomes the latest message. */
    public static void sendProductMessage(ProductDetail productDetail) {
        if (productDetail == null) {
            return;
        }
        final String content = productDetail.getTitle();
        final long time = System.currentTimeMillis();
        lastMessage = new UnicornMessage() {
            @Override
            public String getContent() {
                return content;
            }

            @Override
            public long getTime() {
                return time;
            }
        };
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.w(TAG, "customer service can't be reached here: " + title);
    }

    public static ServiceMessageFragment newServiceFragment(String title, ConsultSource source, ViewGroup container) {
        ServiceMessageFragment fragment = new ServiceMessageFragment();
        fragment.bind(title, source, container);
        return fragment;
    }

    /** The latest message of the chat, or null while there is none. */
    public static UnicornMessage queryLastMessage() {
        return lastMessage;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!unreadListeners.contains(listener)) {
                unreadListeners.add(listener);
            }
        } else {
            unreadListeners.remove(listener);
        }
    }

    /** The user leaves the service desk: user info and chat are dropped. */
    public static void logout() {
        userInfo = null;
        lastMessage = null;
    }

    public static void clearCache() {
        lastMessage = null;
    }
}
