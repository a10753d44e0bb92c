/*
 * Scans QR codes with the camera and opens the decoded text in the in-app web view when it is an
 * http or https address. The scanner runs from onStart to onStop and is released in onDestroy
 * before the view bindings are cleared. Each decode result arrives through the delegate callback,
 * which vibrates, routes the text and restarts recognition. A tap on the flashlight panel toggles
 * the light and swaps which icon and label pair is visible.
 */
package com.symenix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.base.myBaseActivity;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

public class MyCaptureActivity extends myBaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.imgclose)
    ImageView imgclose;
    @BindView(R.id.imgopen)
    ImageView imgopen;
    @BindView(R.id.tvopen)
    TextView tvopen;
    @BindView(R.id.tvclose)
    TextView tvclose;
    @BindView(R.id.linear_shanguangdeng)
    LinearLayout linearShanguangdeng;


    private String TAG = "二维码扫描 ：";
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.erweima_capture);
        bind = ButterKnife.bind(this);

        setStatusBar_setcolor(0xffffffff);

        // Registers this activity to receive decode results and camera-open failures.
        zxingview.setDelegate(this);

        linearShanguangdeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A visible imgopen icon marks the light as on, so GONE means off: turn it on and
                // show the on-state icon and label, otherwise do the reverse.
                if (imgopen.getVisibility()==View.GONE){

                    imgclose.setVisibility(View.GONE);
                    tvopen.setVisibility(View.GONE);

                    imgopen.setVisibility(View.VISIBLE);
                    tvclose.setVisibility(View.VISIBLE);
                    zxingview.openFlashlight();
                }else {
                    imgopen.setVisibility(View.GONE);
                    tvclose.setVisibility(View.GONE);

                    imgclose.setVisibility(View.VISIBLE);
                    tvopen.setVisibility(View.VISIBLE);
                    zxingview.closeFlashlight();
                }

            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        // Camera, scan frame, then recognition, in that order, each time the activity becomes
        // visible.
        zxingview.showScanRect();

        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        zxingview.stopCamera();;
    }

    @Override
    protected void onDestroy() {
        // The scanner is released before the base teardown, and bindings are cleared last so
        // zxingview is still set here.
        zxingview.onDestroy();
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrator();
        stacrtActivity(result);
        // Recognition is restarted after every result, so an unrecognised code leaves the scanner
        // running for the next attempt.
        zxingview.startSpot();
    }

    private void stacrtActivity(String res)
    {
        Log.e(TAG,""+res);
        if (!TextUtils.isEmpty(res) && isWebUrl(res)) {
            Intent intent = new Intent(MyCaptureActivity.this, common_webview.class);
            intent.putExtra("ctitle","溯源码");
            intent.putExtra("h5_url", res);
            startActivity(intent);
            this.finish();
        } else {
            ToastUtils.showInfo(this, "未识别！");
        }
    }

    private boolean isWebUrl(String res) {
        String scheme = Uri.parse(res.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showInfo(this, "打开相机失败");
    }
}
