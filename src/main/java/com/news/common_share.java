/*
 * Shows a share screen that takes a title, link, description and logo URL from the launching
 * intent, or keeps the Defaultcontent values, and passes them to ShareUtils.shareWeb for whichever
 * target method is invoked; fuzhi_string instead copies the link. A background Glide download
 * replaces the bundled logo in mccmyBitmap, and every shareWeb call here sends that bitmap. When
 * pic9 equals "pic9", weixinCircle instead loads up to nine gallery images on a worker thread and
 * shares them through WXShareMultiImageHelper. The only_pyq extra hides the panel and runs that
 * timeline share automatically after a delay.
 */
package com.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.sch.share.WXShareMultiImageHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class common_share extends myBaseActivity {

    private Context context = this;

    private String TAG = "common_share";
    /**
     * These defaults are replaced only when the intent carries a share_title extra.
     */
    String share_url = Defaultcontent.url;

    String share_title = Defaultcontent.title;
    String share_info = Defaultcontent.text;
    String share_imglogo = Defaultcontent.imageurl;
    /**
     * String flag passed straight to ShareUtils.shareWeb; onCreate always sets it to "true" before
     * any share can run.
     */
    String use_bitmap = "";
    /**
     * Empty defaults keep the equals checks false when the matching extra is absent.
     */
    String only_pyq = "";
    String pic9 = "";
    /**
     * Starts as the bundled logo and is overwritten by glide_get_bitmap's thread if the download
     * succeeds; a tap before then shares the bundled logo.
     */
    Bitmap mccmyBitmap;
    /**
     * Entry 0 holds the logo URL and the rest hold gallery URLs; loadImage reads each URL back
     * through getState().
     */
    final ArrayList<tablayout_bean> catNavListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_share);
        setStatusBar_chen_toumcc();
        // From API 23 this asks for storage access up front; onRequestPermissionsResult repeats
        // the request after a denial.
        requestStoragePermission();
        SharedPreferences sharepreferences_shareimgarr = getSharedPreferences("image_share", Context.MODE_PRIVATE);

        // The presence of share_title alone switches all four fields to intent values, so any of
        // the other three that is absent becomes null.
        if (getIntent().hasExtra("share_title")) {
            share_url = getIntent().getStringExtra("share_url");
            share_title = getIntent().getStringExtra("share_title");
            share_info = getIntent().getStringExtra("share_info");
            share_imglogo = getIntent().getStringExtra("share_imglogo");

        }
        if (getIntent().hasExtra("pic9")) {
            pic9 = getIntent().getStringExtra("pic9");
            print.string("pic9=" + pic9);

            try {
                // The logo takes slot 0 and the loop skips gallery index 0, so a logo L with
                // gallery [a,b,c] gives [L,b,c] and imageCount 3.
                catNavListData.add(new tablayout_bean(0, share_imglogo, "image"));
                String gallery = getIntent().getStringExtra("gallery");
                // A missing or malformed gallery throws into the empty catch after the logo entry
                // is added, so imageCount stays 0.
                JSONArray jsonArray = new JSONArray(gallery);
                for (int zx = 0; zx <= jsonArray.length() - 1; zx++) {
                    String string = jsonArray.getString(zx);
                    if (zx != 0) {
                        catNavListData.add(new tablayout_bean(zx, string, "image"));
                    }
                }
                // Sets how many entries loadImage tries; loadImage lowers it to 9 when it is
                // larger.
                imageCount = catNavListData.size();
                print.object(catNavListData);
            } catch (Exception e) {

            }

        }

        // Caption for the multi-image share, built only after the intent values have been applied.
        tvShareContent = share_title + "\n" + share_url + "\n" + share_info;
        if (getIntent().hasExtra("only_pyq")) {
            only_pyq = getIntent().getStringExtra("only_pyq");
        }
        mccmyBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.mmlogo, null);
        use_bitmap = "true";
        glide_get_bitmap();
        EventBus.getDefault().post("分享了数据，开始分享...");

        // In only_pyq mode the share panel is hidden and, 3500 ms later on the main thread,
        // weixinCircle runs with a null view, which it never reads; nothing waits for the logo
        // download.
        if (only_pyq.equals("only_pyq")) {
            findViewById(R.id.mmmshoweee).setVisibility(View.GONE);
            mmdialog.showLoading("加载中...");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    weixinCircle(null);
                    // The multi-image share closes the screen itself once its images are loaded.
                    if (!pic9.equals("pic9")) {
                        finish();
                    }
                }
            }, 3500);

        }
    }

    private String tvShareContent;
    /**
     * Replaced with a new list at the start of each loadImage run and filled by its worker thread
     * before the callback reads it.
     */
    private List<Bitmap> bitmapList1;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 means granted. A denial asks again while the system still shows
        // the request; an interrupted request (no results) or never-ask-again stops.
        if (grantResults.length > 0 && grantResults[0] != 0 && shouldShowRequestPermissionRationale(permissions[0])) {
            requestStoragePermission();
        }
    }

    @Override
    protected void onDestroy() {
        // Exceptions from clearing the helper's temporary files are swallowed so that
        // super.onDestroy still runs.
        try {
            WXShareMultiImageHelper.clearTmpFile(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void requestStoragePermission() {
        // Runtime permission requests exist only from API 23; request code 1 is not checked in the
        // result handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!WXShareMultiImageHelper.hasStoragePermission(this)) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * 多图分享到朋友圈 ,其实作用就是这个。
     *
     * @param bitmaps 需要分享的图片集合
     */
    private void shareToTimeline(List<Bitmap> bitmaps) {

        // The Options object carries tvShareContent as the text that goes with the images.
        WXShareMultiImageHelper.Options options = new WXShareMultiImageHelper.Options();
        options.setText(tvShareContent);
        WXShareMultiImageHelper.shareToTimeline(this, bitmaps, options);
    }

    /**
     * 加载图片
     *
     * @param callback 图片加载成功回调
     */
    private void loadImage(OnLoadImageEndCallback callback) {
        // The dialog is shown on the calling thread; the downloads then run on a new thread
        // because Glide's blocking get() waits for each image.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载图片...");
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmapList1 = new ArrayList<>();
                try {
                    // Writes the cap back into the field, so 12 entries load only the first 9, on
                    // this call and on later ones.
                    if (imageCount > 9) {
                        imageCount = 9;
                    }
                    for (int i = 0; i < imageCount; i++) {
                        // Each get() blocks until a 300x300 centre-cropped bitmap is ready; an
                        // exception ends the loop, and the images loaded so far are still passed
                        // on.
                        Bitmap load = Glide.with(context)
                                .load(catNavListData.get(i).getState())
                                .asBitmap()
                                .centerCrop()
                                .into(300, 300).get();
                        bitmapList1.add(load);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The dialog is cancelled on the UI thread, while the callback below runs on this
                // worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.cancel();
                    }
                });

                callback.onEnd(bitmapList1);
            }
        }).start();
    }

    /**
     * Fetches share_imglogo into mccmyBitmap on its own thread; on any failure the bundled logo
     * decoded in onCreate stays in place.
     */
    public void glide_get_bitmap() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mccmyBitmap = Glide.with(context)
                            .load(share_imglogo)//需要图片的url
                            .asBitmap()
                            .centerCrop()
                            .into(300, 300).get();
                    print.string("下载图片url  到  bitmap ......");
                } catch (Exception e) {
                }
            }
        }).start();
    }


    public void fuzhi_string(View view) {
        // Only share_url is copied, not the combined text held in tvShareContent.
        myfunction.copy_string(share_url);
        mmdialog.showSuccess("已复制");
        myfunction.yanchi_finish(context);
    }

    public void qq(View view) {
        // Each share button returns silently while mccmyBitmap is null.
        if (mccmyBitmap == null) {
            return;
        }
        ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.QQ, use_bitmap, mccmyBitmap);
    }

    public void weiXin(View view) {
        if (mccmyBitmap == null) {
            return;
        }
        ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.WEIXIN, use_bitmap, mccmyBitmap);
    }

    /**
     * 用来加载图片结束时的回调，因为图片加载为异步操作，
     * 使用该接口获取图片的List集合
     */
    private interface OnLoadImageEndCallback {
        void onEnd(List<Bitmap> bitmaps);
    }

    private int imageCount = 0;

    public void weixinCircle(View view) {
        if (mccmyBitmap == null) {
            return;
        }
        // With pic9 the multi-image path runs; otherwise the page goes to
        // SHARE_MEDIA.WEIXIN_CIRCLE with the same arguments as the other buttons.
        if (pic9.equals("pic9")) {
            //多图分享到朋友圈
            //调用loadImage方法，在loadImage方法中加载图片
            //加载图片结束之后会回调OnLoadImageEndCallback接口的onEnd方法，
            //在此进行多图分享到朋友圈
            //单张多张皆可。
            loadImage(new OnLoadImageEndCallback() {
                @Override
                public void onEnd(List<Bitmap> bitmaps) {
                    // bitmapList1 is the same list that loadImage passes in as bitmaps; this runs
                    // on the worker thread.
                    shareToTimeline(bitmapList1);
                    if (only_pyq.equals("only_pyq")) {
                        finish();
                    }
                }
            });

        } else {
            if (use_bitmap.equals("true")) {

                ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.WEIXIN_CIRCLE, use_bitmap, mccmyBitmap);
            } else {
                ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.WEIXIN_CIRCLE, use_bitmap, mccmyBitmap);
            }
        }
    }

    public void sina(View view) {
        // uninstallSoftware returns true when the named package is installed, so the error shows
        // only when it is absent.
        if (!uninstallSoftware(context, "com.sina.weibo")) {
            mmdialog.showError("没有安装微博");
            return;
        }
        if (mccmyBitmap == null) {
            return;
        }
        ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.SINA, use_bitmap, mccmyBitmap);
    }

    //判断是否安装了微博
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null and
            // makes the result false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public void Qzone(View view) {
        if (mccmyBitmap == null) {
            return;
        }
        ShareUtils.shareWeb((Activity) context, share_url, share_title, share_info, share_imglogo, R.mipmap.mmlogo, SHARE_MEDIA.QZONE, use_bitmap, mccmyBitmap);
    }

    @Override
    protected void setStatusBar_chen_toumcc() {
        // From API 21 content is laid out under a transparent status bar; the stable flag keeps
        // the layout insets fixed.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
