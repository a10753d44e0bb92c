/*
 * Shows a user's step statistics fetched from a server and lets the user share them as an image.
 * onCreate binds the views, shows a loading dialog and calls queryUserStepCount, whose success
 * response fills the text views and stores the parsed record in the field data. A tap on
 * btn_shaizhanji needs data to be set and storage write permission before showPopupwidow builds a
 * full-screen popup from that same record. In the popup, share_tv hides itself, captures the box
 * layout as a Bitmap through ShareUtils.getViewBp and hands it to shareweixin.
 */
package com.symenix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.JKNoteBean;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.ScreenUtils;
import com.util.ShareUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  健康日记
 */
public class JKNoteActivity extends  myBaseActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log call in this activity.
     */
    private String TAG= JKNoteActivity.class.getSimpleName();
    private int SUSCCESS=2;

    private int number,numberstep;
    /**
     * Created on the first showPopupwidow call and reused on later calls.
     */
    private PopupWindow popupWindow;//弹窗
    private RoundedImageView headimg;
    private TextView stepnumber,stepCount,kaluli,stepRownumtv,chadou,tvRanshao;
    private TextView btn_shaizhanji;//晒战绩
    /**
     * Content view of popupWindow, inflated together with it, so each later call finds its
     * children in the same layout.
     */
    private View inflate;
    private PromptDialog loadialog;

    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int ids = msg.what;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jknote);
        setStatusBar_setcolor(Color.WHITE);


        headimg= findViewById(R.id.headbgimg);
        stepnumber=findViewById(R.id.stepRownum);
        stepCount=findViewById(R.id.stepCount);
        tvRanshao=findViewById(R.id.TvRanshao);
        kaluli=findViewById(R.id.kaluli);
        stepRownumtv=findViewById(R.id.stepRownumtv);
        chadou=findViewById(R.id.chadou);
        btn_shaizhanji=findViewById(R.id.btn_shaizhanji);
        // The activity itself is the listener, and onClick filters by view id.
        btn_shaizhanji.setOnClickListener(this);


        // Shown before the request starts; the callbacks in queryUserStepCount dismiss it on their
        // error, success, no-data and non-200 paths.
        loadialog=new PromptDialog(this);
        loadialog.showLoading("请稍后");


        // The request is asynchronous, so the views keep their layout text until the response
        // arrives.
        queryUserStepCount();

    }

    /**
     * 活动签到明细
     */
    public void querySignDetailAll(){

        // Sends the stored userid, or an empty string when none is saved, with siteId 1. The
        // response is only logged, and the page does not change.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-m/multiLiveUser/querySignDetailAll ")
                .addParams("userId",SPUtils.get(JKNoteActivity.this,"userid","").toString())
                .addParams("siteId","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "明细error: "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "明细:"+response );
                        try {
                            JSONObject obs = new JSONObject(response);
                            // The value is discarded; getInt only throws when ret is missing or
                            // not numeric, which lands in the catch below.
                            obs.getInt("ret");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 查询用户步数
     */
    public void queryUserStepCount(){

        // Same parameters as querySignDetailAll; the response drives everything shown on this
        // page.
        OkHttpUtils.post()
                .url("http://203.0.113.1:8080/api-m/multiLiveUser/queryUserStepCount ")
                .addParams("userId",SPUtils.get(JKNoteActivity.this,"userid","").toString())
                .addParams("siteId","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "健康日志error: "+e.getMessage());
                        // Closes the loading dialog on a network failure so the page is not left
                        // covered.
                        loadialog.dismissImmediately();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "健康日志:"+response );
                        // A page closed before the answer came changes nothing.
                        if (isDestroyed()) return;

                        try {
                            JSONObject obs = new JSONObject(response);

                            // Only ret 200 is handled as success; any other value shows msg, and
                            // optString gives an empty string when msg is absent.
                            if (obs.getInt("ret")==200){

                                // The same text is parsed a second time with Gson into the bean;
                                // the JSONObject above only serves the ret check.
                                JKNoteBean jKNoteBean = new Gson().fromJson(response, JKNoteBean.class);

                                if (jKNoteBean.getData()!=null){

                                    // 头像
                                    Glide.with(JKNoteActivity.this).load(jKNoteBean.getData().getHeadImgUrl()).asBitmap()
                                            .override(200,200)
                                            .placeholder(R.mipmap.defaultpic)
                                            .error(R.mipmap.defaultpic)
                                            .into(headimg);
                                    // Concatenating with "" turns each value into text; a null
                                    // value shows as the word null.
                                    stepnumber.setText(""+jKNoteBean.getData().getStepRowCount());
                                    stepCount.setText(""+jKNoteBean.getData().getStepCount());
                                    tvRanshao.setText(""+jKNoteBean.getData().getStepTitle());
                                    kaluli.setText(""+jKNoteBean.getData().getStepCalories());
                                    // Shows the same getStepRowCount value as stepnumber.
                                    stepRownumtv.setText(""+jKNoteBean.getData().getStepRowCount());
                                    chadou.setText(""+jKNoteBean.getData().getTeaBeans());

                                    // The only place data is assigned, so sharing stays blocked
                                    // until a successful response that carries data.
                                    data=jKNoteBean.getData();


                                    loadialog.dismissImmediately();

                                }else{

                                    ToastUtils.showInfo(JKNoteActivity.this,"您当前没有健康日记数据！");

                                    loadialog.dismissImmediately();

                                }
                            }else{
                                ToastUtils.showInfo(JKNoteActivity.this,obs.optString("msg"));
                                loadialog.dismissImmediately();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Null until queryUserStepCount succeeds with data; onClick and showPopupwidow read it.
     */
    private JKNoteBean.DataBean data;
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_shaizhanji){
            // 晒战绩
            if (!ScreenUtils.isFastClick()){

                return;
            }

            // Guards showPopupwidow, which dereferences data without a null check.
            if (data==null){

                ToastUtils.showInfo(JKNoteActivity.this,"页面未加载完成！请稍后...");
                return;
            }

            // The popup opens only if the permission is already granted. Otherwise a request with
            // request code 2 is made and a toast asks the user to allow it.
            if(PermissionChecker.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE")){
                //查看有没有
                showPopupwidow();
            }else{
                PermissionChecker.requestPermissions(JKNoteActivity.this,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},2);
                ToastUtils.showInfo(JKNoteActivity.this,"请同意SD卡的写入权限，如果拒绝请手动开启");
            }


        }
    }

    private void showPopupwidow() {


        if (popupWindow == null) {

            inflate = View.inflate(JKNoteActivity.this, R.layout.dialog_view, null);

            // MATCH_PARENT on both sides makes the popup cover the screen, and the last argument
            // makes it focusable so it takes input from the window below.
            popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);

        }

        if (inflate==null){

            return;
        }

        // Lookups run on every open against the reused view, so each open rewrites the texts and
        // replaces the share listener.
        RoundedImageView headImage= inflate.findViewById(R.id.iv_exclusiveCustomerService);
        TextView stepRownum= inflate.findViewById(R.id.stepRownum);
        TextView stepCount=inflate.findViewById(R.id.stepCount);
        TextView TvRanshao=inflate.findViewById(R.id.TvRanshao);
        TextView chadou= inflate.findViewById(R.id.chadou);
        ImageView erweima=inflate.findViewById(R.id.erweima);
        TextView share_tv=inflate.findViewById(R.id.share_tv);
        RelativeLayout body= inflate.findViewById(R.id.body);
        TextView xingzou_tv=inflate.findViewById(R.id.xingzou_tv);
        RelativeLayout box= inflate.findViewById(R.id.box);


        // Applies the vertical gradient to both captions before the popup is shown.
        setTextViewStyles(share_tv);
        setTextViewStyles(xingzou_tv);
        // 头像
        Glide.with(this).load(data.getHeadImgUrl())
                .asBitmap()
                .override(200,200).error(R.mipmap.defaultpic)
                .into(headImage);
        stepRownum.setText(""+data.getStepRowCount());
        stepCount.setText(""+data.getStepCount());
        // Unlike the main screen, the popup wraps calories and tea beans in sentence text.
        TvRanshao.setText("已消耗了"+data.getStepCalories()+"卡路里");
        chadou.setText("可兑换"+data.getTeaBeans()+"茶豆");

        // Reset on every open because a share tap hides it before capture; without this, a
        // reopened popup would have no share button.
        share_tv.setVisibility(View.VISIBLE);

        share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "点击" );

                if (!ScreenUtils.isFastClick()){

                    return;
                }

                ShareUtils shareUtils = new ShareUtils(JKNoteActivity.this);
                // Hidden first so the button does not appear in the captured image.
                share_tv.setVisibility(View.GONE);

                // Renders the box layout into a bitmap; if this returns null, nothing is shared
                // and the button stays hidden until the next open.
                Bitmap bitmap = ShareUtils.getViewBp(box);

                if(bitmap!=null){

                    Log.e(TAG, "获得图片" );
                    try{
                            shareUtils.shareweixin(bitmap);

                        Log.e(TAG, "分享..." );
                        // Reached only if shareweixin returns without throwing, so a failed share
                        // leaves the popup open.
                        popupWindow.dismiss();

                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e(TAG, "ERROR :"+e.getMessage() );
                    }

                }
            }
        });

        //显示PopupWindow
        popupWindow.showAtLocation(btn_shaizhanji, Gravity.CENTER, 0, 0);

    }

    /**
     * Builds a gradient from (0,0) to (0, text size in pixels), so it runs top to bottom. With a
     * 48 px text size, the first color sits at y 0 and the second at y 48, and CLAMP repeats the
     * end colors beyond that band. invalidate redraws the view with the new shader.
     */
    public void setTextViewStyles(TextView tv) {
        //设置一个矩形渐变区域，主要就是前面四个参数
        LinearGradient linearGradient = new LinearGradient(
                0, 0, 0, tv.getPaint().getTextSize(),
                Color.parseColor("#684F94"),
                Color.parseColor("#F44852"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(linearGradient);
        tv.invalidate();
    }
}
