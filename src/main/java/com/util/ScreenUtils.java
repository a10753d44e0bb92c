/*
 * Static helpers for screen and UI tasks: a one-second click throttle, screen and status-bar
 * sizes, a dialog leading to the overlay permission settings, a first-frame video thumbnail, a QR
 * code bitmap, and a red count badge attached to a RelativeLayout. The only state they share is
 * the last accepted click time, so they can be called in any order. The thumbnail helper may block
 * while reading from the network.
 */
package com.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 屏幕与界面工具：防重复点击、屏幕尺寸、悬浮窗权限提示、视频缩略图、二维码、角标
 */
public class ScreenUtils {
    /** 两次点击的最小间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every caller, so a click accepted on one screen also blocks clicks on any other
     * screen for the next second.
     */
    private static long lastClickTime = 0;
    /**
     * Tag used to find an existing badge, so repeated calls update one TextView instead of adding
     * another.
     */
    private static final String BADGE_TAG = "QBindbarView_badge";

    /*
     * 防重复点击：距上次有效点击超过1秒时返回 true（本次点击有效），否则返回 false
     * */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: with lastClickTime at 5000, a click at 5600 returns false and leaves the time
        // unchanged, while a click at 6000 returns true and moves it to 6000. Rejected clicks
        // therefore never extend the wait.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /*
     * 屏幕宽度（px）
     * */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /*
     * 可用屏幕高度（px），包括状态栏，不包括导航栏
     * */
    public static int getAvailableScreenHeight(Activity activity) {
        Point size = new Point();
        // getSize reports the app's usable display area, so on devices with an on-screen
        // navigation bar the result is smaller than the full panel height.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    /*
     * 状态栏高度（px）
     * */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name among the framework's dimen resources; if that name is not found, 0 is
        // returned instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /*
     * 提示开启悬浮窗权限（直播小窗播放需要），去设置时打开本应用的悬浮窗权限页
     * */
    public static void showPressmion(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("开启悬浮窗权限后，离开直播间时可以小窗继续观看直播")
                .setNegativeButton("暂不开启", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        // The per-app overlay settings screen exists from Android M onward;
                        // earlier versions fall back to the app details page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.getPackageName()));
                        } else {
                            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + context.getPackageName()));
                        }
                        // Starting an activity from a non-Activity context needs NEW_TASK,
                        // otherwise startActivity throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /*
     * 视频第一帧作为缩略图，按给定宽高缩放（宽高不大于0时不缩放）；取不到时为 null
     * 网络视频会读取网络，不要在主线程调用
     * */
    public static Bitmap createVideoThumbnail(String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Addresses beginning with http, including https, use the overload that takes a header
            // map for network sources; anything else is treated as a local path.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            MyLog.e("ScreenUtils", "createVideoThumbnail: " + e);
        } finally {
            // release sits in finally so native resources are freed on both paths, and its own
            // failure is ignored so it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Scaling ignores aspect ratio; e.g. a 1920x1080 frame scaled to 200x200 is squeezed
        // horizontally.
        if (bitmap != null && width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /*
     * 生成二维码图片；内容为空或生成失败时为 null
     * */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 1 keeps a one-module quiet zone instead of a wider default, so the code
            // fills more of the bitmap.
            hints.put(EncodeHintType.MARGIN, 1);
            // The returned matrix is at least width by height, so every cell read below is in
            // range.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row at y * width + x; e.g. x=3, y=2 in a 100-wide
                    // image lands at index 203.
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            MyLog.e("ScreenUtils", "createQRCodeBitmap: " + e);
            return null;
        }
    }

    /*
     * 在布局右上角显示数字角标（如订单数），数字为空或为0时隐藏，超过99显示 99+
     * */
    public static void QBindbarView(Context context, RelativeLayout layout, String num) {
        if (layout == null) {
            return;
        }
        // Reuses a badge added by an earlier call; only the first call creates and styles one.
        TextView badge = (TextView) layout.findViewWithTag(BADGE_TAG);
        if (badge == null) {
            badge = new TextView(context);
            badge.setTag(BADGE_TAG);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            int padding = CompanyUtil.dip2px(context, 4);
            badge.setPadding(padding, 0, padding, 0);
            badge.setMinWidth(CompanyUtil.dip2px(context, 16));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            background.setCornerRadius(CompanyUtil.dip2px(context, 8));
            badge.setBackground(background);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, CompanyUtil.dip2px(context, 16));
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(badge, params);
        }
        int count = 0;
        try {
            // Null or non-numeric text counts as 0, so the badge hides instead of throwing; e.g. "
            // 12 " shows 12 and "abc" hides it.
            count = num == null ? 0 : Integer.parseInt(num.trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            // Counts above 99 collapse to the text 99+; e.g. 150 shows 99+ while 99 shows 99.
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }
}
