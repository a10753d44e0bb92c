/*
 * Scans QR codes or barcodes like the first capture screen, but instead of opening a page it posts
 * any non-empty decoded text as an ERWEIMA event on the default EventBus and closes. Handling is
 * left to whichever subscriber receives the event. Camera start, recognition and teardown follow
 * onStart, onStop and onDestroy, and a panel tap toggles the flashlight.
 */
package com.symenix;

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
import com.rendador.ERWEIMA;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MyCaptureActivity2 extends myBaseActivity implements QRCodeView.Delegate {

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

        zxingview.setDelegate(this);

        // Shows a one-time aiming hint when the screen is created.
        ToastUtils.showInfo(MyCaptureActivity2.this,"请将扫描区域对准二维码或条形码识别~");

        linearShanguangdeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE on imgopen means the light is off; the tap turns it on and swaps the icon
                // and label pairs, or does the reverse.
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
        // Releases the scanner before the base teardown; bindings are cleared last so zxingview is
        // still bound here.
        zxingview.onDestroy();
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrator();
        stacrtActivity(result);
        // Recognition resumes after each result, so an empty decode leaves scanning active.
        zxingview.startSpot();
    }

    private void stacrtActivity(String res)
    {
        Log.e(TAG,""+res);
        // Any non-empty text is accepted, with no scheme check; only null or "" shows the
        // unrecognised toast.
        if (!TextUtils.isEmpty(res)) {
            EventBus.getDefault().post(new ERWEIMA(res));
            // Closes the scanner once the result has been handed off.
            this.finish();
        } else {
            ToastUtils.showInfo(this, "未识别！");
        }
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
