/*
 * Shares a web link through the Umeng social SDK and reacts to the outcome on the calling
 * activity. Both overloads build a UMWeb card with a title, a description and a thumbnail, hand it
 * to a ShareAction for one platform, and start it with share(). The thumbnail comes from the
 * drawable resource imgid when imgUrls is null or empty. Otherwise it comes from the image URL, or
 * from a Bitmap in the second overload. The callback shows a toast after a WeChat favorite is
 * saved and finishes the activity after any other successful share; errors are only logged, and a
 * cancel does nothing.
 */
package com.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rennevia.myTools.print;

/**
 * 分享的工具类
 */
public class ShareUtils {

    public static void shareWeb(Activity activity, String url,String title,String describe,String imgUrls,int imgid, SHARE_MEDIA share_media) {
        //这个方法是网页分享用的

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        //缩略图
        if(TextUtils.isEmpty(imgUrls)){
            // TextUtils.isEmpty is true for null as well as "", so a missing URL also falls back
            // to the resource id imgid.
            web.setThumb(new UMImage(activity,imgid)); //缩略图

        }else {
            web.setThumb(new UMImage(activity,imgUrls)); //缩略图
        }
        web.setDescription(describe);//描述

        // The anonymous listener captures the activity parameter, so the activity is held until
        // the SDK drops the callback.
        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(final SHARE_MEDIA share_media) {
                // Listener callbacks may arrive off the main thread, so the toast and finish() are
                // posted to the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only WEIXIN_FAVORITE keeps the screen open. Every other platform's
                        // success closes the activity that started the share.
                        if (share_media.name().equals("WEIXIN_FAVORITE")){
                            Toast.makeText(activity,share_media + " 收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            activity.finish();
                        }

                    }
                });
            }

            @Override
            public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
                if (throwable!= null){
                    Log.d("throw","throw:"+throwable.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onCancel(final SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }).share();
    }

    /**
     * @param isbitmap 为 "true" 时使用 bitmap 作为缩略图
     */
    public static void shareWeb(Activity activity, String url,String title, String describe, String imgUrls, int imgid, SHARE_MEDIA share_media, String isbitmap, Bitmap bitmap) {
        //这个方法是网页分享用的
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        //缩略图

        if(TextUtils.isEmpty(imgUrls)){
            web.setThumb(new UMImage(activity,imgid)); //缩略图

        }else {
            // This branch is reached only when imgUrls is non-empty, so an empty URL uses imgid
            // even if isbitmap is "true". isbitmap must be non-null here because equals is called
            // on it, and only the exact text "true" selects the bitmap.
            if (isbitmap.equals("true")){
                print.string("使用bitmap");
                web.setThumb(new UMImage(activity,bitmap)); //缩略图
            }else{
                print.string("使用网络图片............" );
                web.setThumb(new UMImage(activity,imgUrls)); //缩略图
            }

        }

        web.setDescription(describe);//描述



        // The callback behaves the same as in the first overload: a saved favorite shows a toast,
        // other successes finish the activity, errors are logged, and a cancel does nothing.
        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(final SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (share_media.name().equals("WEIXIN_FAVORITE")){
                            Toast.makeText(activity,share_media + " 收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            activity.finish();
                        }

                    }
                });
            }

            @Override
            public void onError(final SHARE_MEDIA share_media, Throwable throwable) {
                if (throwable!= null){
                    Log.d("throw","throw:"+throwable.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onCancel(final SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }).share();
    }

}
