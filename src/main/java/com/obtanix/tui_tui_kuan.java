/*
 * Shows one order item and lets the user file a refund request for it. onCreate reads the item
 * from the Intent extra "data_bean" and fills the header views. The user then picks a type with
 * jinjin_01 or jinjin_02, which set tui_type. They can attach one photo chosen from the gallery or
 * camera; it is uploaded at once and the returned path is kept in face_url. After a confirm
 * dialog, mmdatacc sends data_bean, tui_type, face_url and the text fields to
 * api-or/OrderRefund/addRefund. On ret 200 the screen posts an EventBus string and closes two
 * seconds later.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.UserOrderListBean;
import com.rendador.order_res_bean;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class tui_tui_kuan extends myBaseActivity {
    private Context context=this;
    private String TAG="tui_tui_kuan";

    /**
     * Request codes that tell the gallery picker result apart from the camera result in
     * onActivityResult.
     */
    private static final int REQUEST_LIST_CODE   = 0;
    private static final int REQUEST_CAMERA_CODE = 1;

    private LinearLayout liner_back;
    /**
     * Sent as "types" in mmdatacc: "1" is set by jinjin_01 and "2" by jinjin_02. It stays "1" if
     * the user never taps either option.
     */
    private String tui_type="1";

    /**
     * Set once in onCreate and read again in mmdatacc, so the whole screen depends on the caller
     * supplying this extra.
     */
    UserOrderListBean.DataBean.ListBean data_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_tui_kuan);
        setStatusBar_setcolor(0xFF000000);
        myfunction.setView(context,R.id.show_title,"退货/退款");


        // The caller must put a serializable UserOrderListBean.DataBean.ListBean under
        // "data_bean". The image, title, price and submit steps all dereference it.
        data_bean= (UserOrderListBean.DataBean.ListBean) getIntent().getSerializableExtra("data_bean");
        print.object(data_bean);

        try {
            String[] status_content={"待付款","待发货","待收货","已完成","已关闭","无效订单","退款申请中","退款失败","退款成功","支付失败"};
            // The order status is used as an index into status_content. For example,
            // getOrderStatus() == 1 picks the second entry, and only that entry hides mmshoare_ct.
            // A status outside 0..9 throws inside the try, is ignored, and leaves the view as laid
            // out.
            if (status_content[data_bean.getOrderStatus()].equals("待发货")){
                findViewById(R.id.mmshoare_ct).setVisibility(View.GONE);
            }
        }catch (Exception e){

        }



        TextView guige_tv=findViewById(R.id.guige_tv);
        try {
            // The spec line is made visible only when there is non-empty text. A null
            // getOrderGoods() throws into the empty catch, and the view keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(data_bean.getOrderGoods().getSpecifications())){
                guige_tv.setVisibility(View.VISIBLE);
                guige_tv.setText(""+data_bean.getOrderGoods().getSpecifications());
            }
        }catch (Exception e){

        }
        ImageView img= findViewById(R.id.img);
        // Loads the goods image at 200x200, with the app logo as both placeholder and error image.
        Glide.with(context)
                .load(data_bean.getGoodsUrl())
                .override(200, 200)
                .crossFade()
                .placeholder(R.mipmap.mmlogo)
                .error(R.mipmap.mmlogo)
                .into(img);

        myfunction.setView(context, R.id.title, data_bean.getGoodName());




        myfunction.setView(context, R.id.price, ""+data_bean.getPayAmount());

        liner_back= findViewById(R.id.liner_back);
        liner_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registers a Glide-backed loader with the ISNav singleton. This must happen before Single
        // or Camera opens a picker.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        ISNav.getInstance().init(imageLoader);

    }

    /**
     * Return-type option 1: ticks the first box, clears the second and hides the courier section.
     */
    public void jinjin_01(View view){
        tui_type="1";
        ((ImageView)findViewById(R.id.cc001)).setImageResource(R.drawable.collect_mycollect_btn_tick_s);
        ((ImageView)findViewById(R.id.cc002)).setImageResource(R.drawable.collect_mycollect_btn_tick_n);
        findViewById(R.id.is_show_kuaidi).setVisibility(View.GONE);
    }

    /**
     * Option 2: ticks the second box and shows is_show_kuaidi, where the expressType and
     * expressNumber fields sit.
     */
    public void jinjin_02(View view){
        tui_type="2";
        ((ImageView)findViewById(R.id.cc001)).setImageResource(R.drawable.collect_mycollect_btn_tick_n);
        ((ImageView)findViewById(R.id.cc002)).setImageResource(R.drawable.collect_mycollect_btn_tick_s);
        findViewById(R.id.is_show_kuaidi).setVisibility(View.VISIBLE);
    }

    /**
     * Only the confirm button calls mmdatacc. The cancel button has a null listener and just
     * dismisses.
     */
    public void ok_tuituituit(View view){

        PromptButton ok=new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton promptButton) {
                mmdatacc();
            }
        });
        ok.setDelyClick(true);
        mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null),ok);
    }

    /**
     * Builds the request body from the current state. The courier fields are read whatever the
     * type, so they go as empty strings when left blank. picurl is still "" if no upload has
     * finished yet.
     */
    public void mmdatacc(){
        HashMap map=new HashMap();

        map.put("money",data_bean.getPayAmount());
        map.put("orderid",data_bean.getId());
        map.put("picurl",face_url);
        map.put("types",tui_type);
        map.put("explain", ((TextView)findViewById(R.id.explain)).getText().toString());
        map.put("expressType",((TextView)findViewById(R.id.expressType)).getText().toString());
        map.put("expressNumber",((TextView)findViewById(R.id.expressNumber)).getText().toString());

        // The server message is shown whatever ret is. Only ret 200 schedules the event and the
        // close. A parse failure is swallowed, and onError only logs, so the user can retry.
        Okhttp3net.getInstance().postJson("api-or/OrderRefund/addRefund", map,new Okhttp3net.HttpCallBack(){
            @Override
            public void onSusscess(String response) {
                try {
                    order_res_bean bean=new Gson().fromJson(response,order_res_bean.class);
                    mmdialog.showSuccess(bean.getMsg());
                    if (bean.getRet()==200){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("已申请退款，提交成功....");
                                finish();
                            }
                        }, 2000);
                    }
                }catch (Exception e){

                }



            }
            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Action sheet with three buttons: cancel, gallery (Single) and camera (Camera). null is
     * passed because neither method uses its View.
     */
    public void jiajia(View view) {//获取图片
        PromptButton cancel=new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#cccccc"));
        mmdialog.showAlertSheet("",  true, cancel,
                new PromptButton("相册", new PromptButtonListener() {
                    @Override public void onClick(PromptButton button) {
                        Single(null);
                    }
                }), new PromptButton("拍照", new PromptButtonListener() {
                    @Override public void onClick(PromptButton buttonName) {
                        Camera(null);
                    }
                }));
    }



    /**
     * Single-image pick with cropping. The result comes back with REQUEST_LIST_CODE.
     */
    public void Single(View view) {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                .needCrop(true)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    public void Camera(View view) {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery returns a list under "result", and only the first path is used.
        // multiSelect(false) means one entry is expected, and get(0) needs at least one.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String str : pathList) {
            }

            handle_picc(pathList.get(0));
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && null != data) {
            // The camera returns a single path string under "result".
            handle_picc(data.getStringExtra("result"));

        }
    }

    /**
     * Previews the local file in the jiajia view first, then starts the upload. The preview
     * appears even if the upload later fails.
     */
    public void handle_picc(String file_path){
        print.string(file_path);
        Glide.with(this).load(new File(file_path)).into((ImageView) findViewById(R.id.jiajia));
        upload_face(file_path);
    }


    /**
     * Starts as "" and is replaced by each successful upload, so the last upload to finish wins.
     */
    private String face_url="";
    public void upload_face(String images){
        Okhttp3net.getInstance().post_face("uploadFile", images,new Okhttp3net.HttpCallBack(){
            @Override
            public void onSusscess(String data) {
                // Strips the JSON array brackets and quotes from a one-element response. For
                // example, ["img/a.jpg"] becomes img/a.jpg.
                String da=data.replace("[\"","");
                String da2=da.replace("\"]","");
                face_url=da2;
                print.string(face_url);
            }
            @Override
            public void onError(String error) {
                Log.e("-------",error);
            }
        });
    }


}
