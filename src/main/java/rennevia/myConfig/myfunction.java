/*
 * Static helpers shared by the app's screens: reading and writing views by id, formatting money
 * and prices, device measurements, navigation and the dialer, timing, the clipboard and asset
 * images. The helpers share no state. The view helpers and the delayed finish expect the Context
 * to be an Activity, while copy_string uses the application instance.
 */
package rennevia.myConfig;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.mmApplication;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用的公共方法
 */
public class myfunction {

    /*
     * 给页面中的TextView（EditText）设置文字
     * */
    public static void setView(Context context, int id, Object text) {
        // The context is cast to Activity and the found view to TextView, so any other type throws
        // ClassCastException; an id that isn't found does nothing.
        TextView textView = (TextView) ((Activity) context).findViewById(id);
        if (textView == null) {
            return;
        }
        // Values that are not text go through String.valueOf, so null is shown as the word null.
        if (text instanceof CharSequence) {
            textView.setText((CharSequence) text);
        } else {
            textView.setText(String.valueOf(text));
        }
    }

    /*
     * 取页面中TextView（EditText）的文字，去掉首尾空格
     * */
    public static String getView(Context context, int id) {
        TextView textView = (TextView) ((Activity) context).findViewById(id);
        if (textView == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /*
     * 金额显示：一万及以上显示为“x.xx万”，以下保留两位小数
     * */
    public static String handle_money_wan(double money) {
        if (money >= 10000) {
            // 12345 divides to 1.2345, which rounds half up to 1.23 and gives 1.23万. 20000 gives
            // 2.00, and the 0.## pattern drops the trailing zeros to show 2万.
            BigDecimal wan = new BigDecimal(money).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            return new DecimalFormat("0.##").format(wan) + "万";
        }
        // Below ten thousand, including negative amounts, two decimals are always shown: 5 becomes
        // 5.00.
        return new DecimalFormat("0.00").format(new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String handle_money_wan(String money) {
        // Blank input gives 0.00, and text that fails to parse is returned unchanged.
        if (money == null || money.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return handle_money_wan(Double.parseDouble(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /*
     * 价格显示：“¥”和小数部分小字号，整数部分正常字号，例如 ¥12.50
     * */
    public static SpannableString changTVsize(double price) {
        // Rounded half up to two decimals, so 12.5 gives ¥12.50 and the second span covers .50.
        String text = "¥" + new DecimalFormat("0.00").format(new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP));
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int dot = text.indexOf('.');
        // dot must be above 0 because index 0 holds the currency sign, which already has its own
        // span.
        if (dot > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /*
     * dp 转 px
     * */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // and becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 屏幕宽度（px）
     * */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /*
     * 状态栏高度（px）
     * */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name and returns 0 when it isn't
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /*
     * 延迟关闭页面，让提示框先显示完
     * */
    public static void yanchi_finish(final Context context) {
        // Runs on the main thread after 1500 ms. The context must be an Activity, and a page that
        // is already finishing is left alone.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = (Activity) context;
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }, 1500);
    }

    /*
     * 列表加载完时的提示，例如 “没有数据了...”
     * */
    public static void layout_ceng_alert(View view, String msg) {
        // Only the view's context is used, to show a short toast.
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /*
     * 当前时间 yyyy-MM-dd HH:mm:ss
     * */
    public static String getTime4() {
        // A new formatter is created on each call; SimpleDateFormat is not thread-safe, so a
        // shared one would need synchronisation.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /*
     * 当前时间，带毫秒 yyyy-MM-dd HH:mm:ss.SSS
     * */
    public static String getTime4_msc() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
    }

    /*
     * 打开页面
     * */
    public static void go_activity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /*
     * 复制文字到剪贴板
     * */
    public static void copy_string(String text) {
        // Uses the application instance rather than a caller's context, so it needs no Activity.
        Context context = mmApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /*
     * 读取assets中的图片，例如 "emoji/emoji_001@2x.png"
     * */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        try {
            // A missing file or read error is logged and returns null; decodeStream also returns
            // null for data it cannot decode.
            InputStream is = context.getAssets().open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /*
     * 打开拨号界面
     * */
    public static void call_phone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
     * 粉丝等级名称
     * */
    public static String get_fanc_type_title(int fansType) {
        // Levels 1 to 4 have their own names; every other value, including 0, falls back to the
        // generic name.
        switch (fansType) {
            case 1:
                return "新粉";
            case 2:
                return "铁粉";
            case 3:
                return "钻粉";
            case 4:
                return "挚爱粉";
            default:
                return "粉丝";
        }
    }
}
