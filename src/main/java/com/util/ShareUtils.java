/*
 * Builds WeChat share requests for mini-program cards and images, and renders Views into bitmaps
 * for sharing. Each share fills a WXMediaMessage and compresses a thumbnail to JPEG under the
 * SDK's size limit. It then wraps the message in a SendMessageToWX.Req with a time-stamped
 * transaction and sends it through an IWXAPI registered with WXEntryActivity.appid_forWeixinLogin.
 * The mini-program share downloads its cover on a new thread and posts back to the main looper
 * before sending, while image shares run on the calling thread.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.branelix.miyubiji.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信分享：小程序卡片、图片分享到好友/朋友圈；把页面布局转成图片
 */
public class ShareUtils {
    /** 小程序原始id（gh_开头），分享小程序卡片时使用 */
    public static String MINI_PROGRAM_USERNAME = "";
    /** 低版本微信打开小程序失败时打开的网页 */
    public static String MINI_PROGRAM_WEBPAGE = "";

    /**
     * Width in pixels of the image-share thumbnail; its height follows the source aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    private final Context context;

    public ShareUtils(Context context) {
        this.context = context;
    }

    private static IWXAPI getApi(Context context) {
        // A new API object is created and registered on every share instead of being kept.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXEntryActivity.appid_forWeixinLogin, true);
        api.registerApp(WXEntryActivity.appid_forWeixinLogin);
        return api;
    }

    /*
     * 布局转图片（按布局当前的大小）；布局还没有大小时为 null
     * */
    public static Bitmap getViewBp(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first so transparent parts of the view come out white, not
        // black, once compressed to JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /*
     * 布局转图片：先按布局内容测量（没有显示出来的布局也可以），再画出来
     * */
    public Bitmap getViewBps(View view) {
        if (view == null) {
            return null;
        }
        // Only a view that has not been laid out is measured. Its width is fixed to the screen
        // width and its height is left unspecified, so it takes the content's full height; e.g. a
        // 1080-pixel screen and content 2400 pixels tall give a 1080x2400 bitmap.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return getViewBp(view);
    }

    /*
     * 分享小程序卡片到微信好友，path：小程序页面路径，imgUrl：卡片图片地址（在后台线程下载）
     * */
    public static void WXMiniPrograshare(final Context context, final String path, final String title, final String imgUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network read happens off the main thread. A failed download leaves thumb
                // null, and the card is then sent without an image.
                final Bitmap thumb = downloadBitmap(imgUrl);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                        miniProgram.webpageUrl = MINI_PROGRAM_WEBPAGE;
                        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                        miniProgram.userName = MINI_PROGRAM_USERNAME;
                        miniProgram.path = path;
                        WXMediaMessage msg = new WXMediaMessage(miniProgram);
                        msg.title = title;
                        msg.description = title;
                        if (thumb != null) {
                            // The cover is forced to 500x400 whatever its shape, then compressed
                            // under the mini-program thumbnail limit.
                            msg.thumbData = compress(Bitmap.createScaledBitmap(thumb, 500, 400, true), WXMediaMessage.MINI_PROGRAM__THUMB_LENGHT);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The time stamp keeps each request's transaction id distinct.
                        req.transaction = "miniProgram" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        getApi(context).sendReq(req);
                    }
                });
            }
        }).start();
    }

    /*
     * 分享图片到朋友圈
     * */
    public static void ShareCircle(Context context, String title, String description, Bitmap bitmap) {
        shareImage(context, title, description, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /*
     * 分享图片到微信好友
     * */
    public void shareweixin(Bitmap bitmap) {
        shareImage(context, null, null, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    private static void shareImage(Context context, String title, String description, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = description;
        // The thumbnail height keeps the aspect ratio with a floor of 1; e.g. a 1080x1920 bitmap
        // gives 150 * 1920 / 1080 = 266, so the thumbnail is 150x266.
        msg.thumbData = compress(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true), WXMediaMessage.THUMB_LENGTH_LIMIT);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        getApi(context).sendReq(req);
    }

    /*
     * 压缩为JPEG，不超过 maxLength 字节
     * */
    private static byte[] compress(Bitmap bitmap, int maxLength) {
        // Quality drops by 10 per pass, from 100 down to a last try at 10. If even that result is
        // over maxLength, it is returned anyway.
        int quality = 100;
        byte[] data;
        do {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            data = output.toByteArray();
            quality -= 10;
        } while (data.length > maxLength && quality > 0);
        return data;
    }

    private static Bitmap downloadBitmap(String imgUrl) {
        if (imgUrl == null || imgUrl.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            // Ten-second connect and read timeouts bound how long the background thread can wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream is = connection.getInputStream()) {
                // decodeStream returns null for data that is not an image, and the caller treats
                // that like a failed download.
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            MyLog.e("ShareUtils", "downloadBitmap: " + e);
            return null;
        } finally {
            // disconnect runs in finally, so the connection is released on success and on failure
            // alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
