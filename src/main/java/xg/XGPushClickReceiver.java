/*
 * Handles the notification-click broadcast and ignores any other action. It parses the custom JSON
 * content into a type and a message and posts them as a sticky EventBus event, then brings the
 * app's launch activity forward. A missing or unparsable payload is only logged, and the app is
 * still opened.
 */
package xg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.util.MyLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 推送通知点击接收器：读取通知的自定义内容（JSON），转成粘性事件 XGPushBus 交给首页 symenix 跳转
 * 自定义内容 {"type":3,"message":"..."}：3 商品详情(gid) 5 订单列表 6 H5页面(网址) 7 订单详情(订单id)
 * 然后把应用带到前台（未启动时从启动页进入）
 */
public class XGPushClickReceiver extends BroadcastReceiver {
    private static final String TAG = "XGPushClickReceiver";
    /** 通知被点击的广播 */
    public static final String ACTION_NOTIFICATION_CLICKED = "com.pelbetia.m3k_5k.action.PUSH_NOTIFICATION_CLICKED";
    /** 通知的自定义内容（JSON字符串） */
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) return;
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        MyLog.e(TAG, "通知点击 :" + customContent);
        if (customContent != null && customContent.length() > 0) {
            try {
                JSONObject json = new JSONObject(customContent);
                // optInt gives 0 when type is missing or not a number, and optString gives an
                // empty string when message is missing.
                int type = json.optInt("type");
                String message = json.optString("message");
                // A sticky event is kept and delivered to subscribers that register later, such as
                // a screen created by the launch below.
                EventBus.getDefault().postSticky(new XGPushBus(type, message));
            } catch (Exception e) {
                MyLog.e(TAG, "自定义内容解析失败 :" + e);
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // NEW_TASK is needed because the activity is started from a receiver context, not from
            // an activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
