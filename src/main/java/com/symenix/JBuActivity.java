/*
 * Reads the device step sensors and turns the raw counter into today's uncollected steps, measured
 * against a baseline kept in AppPreferences. The user can submit those steps to the server and
 * redeem a coupon. On Android 10 and above, onCreate asks for the activity-recognition permission
 * before initStep registers the listener, then builds the views and loads the goods and coupon
 * items. MySensorEventListener updates todayStepNum and myBushu on each event. The progress-bar
 * click submits todayStepNum through QueryAllTask, and ClearStePNumber then moves the baseline so
 * counting restarts. The OkHttpUtils callbacks update the counters and the lists shared with the
 * adapter.
 */
package com.symenix;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.JBuGoodsAdapter;
import com.base.mmApplication;
import com.base.myBaseActivity;
import com.rendador.CommodityList;
import com.rendador.TasKStepDou;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.obtanix.common_webview;
import com.util.AppPreferences;
import com.util.MyRecyclerView;
import com.util.ScreenUtils;
import com.view.CircleProgressBars;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.trojx.dancingnumber.DancingNumberView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import step.step.utils.SharedPreferencesUtils;

public class JBuActivity extends myBaseActivity {
    private String TAG=JBuActivity.class.getSimpleName();
    private TextView youhuijuan, zhuanxiang, chadou, btnjknote, yujikedui;
    private ImageView btn_guize, backimg, mingxi;
    private CircleProgressBars myProgressBars;
    private JBuGoodsAdapter jbuadapter;
    private MyRecyclerView recyclerView;
    /**
     * The same list object is handed to JBuGoodsAdapter, so GetHdGoodsList clears and refills it
     * in place rather than replacing it; it holds only items of type 2.
     */
    private List<CommodityList.DataBean> commditylist = new ArrayList<>();
    /**
     * Holds items of type 1 from the same response; only its first entry is shown and redeemed.
     */
    private List<CommodityList.DataBean> Youhuijuanlist = new ArrayList<>();
    /**
     * Id of the coupon the redeem button claims; it stays 0 until a type-1 item arrives, and the
     * click refuses to send while it is 0.
     */
    private int couponId;
    private Button duihuan;

    private DancingNumberView myBushu; //运动步峰值显示
    private DancingNumberView getStep; //当天收取步享值显示
    /**
     * Set only from the server's dayTotalBeanTea in the task-query replies, never from the
     * sensors.
     */
    private int stepCount; //当前步峰值
    private int new_step;

    private static final int REQACTIVITY_RECOGNITION = 596;
    // 计步传感器相关
    private SensorManager mSensorManager;
    private MySensorEventListener mListener;

    private boolean flag = true;
    private int MAX_NUM = 20000;//最大20000步

    private SharedPreferencesUtils sp;
    private int numberstep;
    private int number;
    private Calendar cal;
    /**
     * Uncollected steps for today: the counter reading minus the stored toStemp baseline, mirrored
     * in the todayStepnum preference so it survives a counter reset.
     */
    private int todayStepNum;
    /**
     * Last baseline read from the toStemp preference; while it reads 0, todayStepNum is not
     * recomputed.
     */
    private int beforeStepNum;

    private int mStepDetector = 0; // 当前检测到的步数
    private int mStepCounter = 0;  // 从启动系统到现在的总步数  用于全天

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jibuqi);

        setStatusBar_setcolor(Color.parseColor("#FA474E"));

        cal = Calendar.getInstance();

        // From Android 10 the step sensors need the ACTIVITY_RECOGNITION runtime permission; when
        // it is missing, initStep is left to onRequestPermissionsResult after the user answers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!PermissionChecker.checkSelfPermission(JBuActivity.this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                PermissionChecker.requestPermissions(JBuActivity.this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, REQACTIVITY_RECOGNITION);
            } else {
                initStep();
            }
        } else {
            initStep();
        }

        initView();
        GetHdGoodsList();
    }

    // 注册计步传感器：TYPE_STEP_DETECTOR 与 TYPE_STEP_COUNTER
    public void initStep() {
        flag = true;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // One listener serves both sensors and tells them apart by event.sensor.getType();
        // onDestroy removes it from both at once.
        mListener = new MySensorEventListener();
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(18), SensorManager.SENSOR_DELAY_NORMAL);  //TYPE_STEP_DETECTOR
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(19), SensorManager.SENSOR_DELAY_NORMAL);    //TYPE_STEP_COUNTER
    }

    //数字跳动组件
    private void initView() {
        myBushu = findViewById(R.id.myBushu);
        getStep = findViewById(R.id.getStep); //收取步峰值

        duihuan = findViewById(R.id.duihuan);
        yujikedui = findViewById(R.id.yujikedui);
        btn_guize = findViewById(R.id.btn_guize);
        backimg = findViewById(R.id.backimg);
        mingxi  = findViewById(R.id.duihuanhidtoy);
        youhuijuan = findViewById(R.id.youhuijuan);
        zhuanxiang = findViewById(R.id.zhuanxiang);
        chadou = findViewById(R.id.chadou);
        btnjknote = findViewById(R.id.btnjknote);

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JBuActivity.this, common_webview.class);
                intent.putExtra("ctitle", "兑换明细");
                startActivity(intent);
            }
        });

        btnjknote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped whenever ScreenUtils.isFastClick() returns false; the other
                // action buttons use the same guard.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                String uid = SPUtils.get(JBuActivity.this, "userid", "").toString();
                String token = SPUtils.get(JBuActivity.this, "token", "").toString();
                // Both userid and token must be stored; otherwise the user is told to log in and
                // the notes screen is not opened.
                if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
                    ToastUtils.showInfo(JBuActivity.this, "请登录后查看");
                    return;
                }
                startActivity(new Intent(JBuActivity.this, JKNoteActivity.class));
            }
        });
        btn_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(JBuActivity.this, StepGuizeNoteActivity.class));
            }
        });

        myProgressBars = findViewById(R.id.myProgressBars);
        // The adapter keeps a reference to commditylist, which is still empty here and is filled
        // when GetHdGoodsList returns.
        jbuadapter = new JBuGoodsAdapter(this, commditylist);
        recyclerView = findViewById(R.id.chadouRecycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(jbuadapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        myProgressBars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Collection sends at most MAX_NUM steps. For example, todayStepNum 23500 submits
                // 20000 and shows 3500 left, while 8000 submits 8000 and shows 0. In both cases
                // ClearStePNumber then zeroes todayStepNum and moves the baseline to the current
                // counter.
                if (todayStepNum > 0) {
                    if(todayStepNum >= MAX_NUM){
                        //收取上限20000步，清0 sp
                        QueryAllTask(20000, 2);
                        getStep.setText("" + MAX_NUM);
                        int xx=todayStepNum-MAX_NUM;
                        myBushu.setText(""+xx);
                        ClearStePNumber();
                    }else{
                        //收取运动步数
                        QueryAllTask(todayStepNum, 2);
                        getStep.setText("" + todayStepNum);
                        myBushu.setText("" + 0);
                        ClearStePNumber();
                    }
                    // start() runs right after the request is sent, before any reply from the
                    // server.
                    myProgressBars.start();
                } else {
                    ToastUtils.showInfo(JBuActivity.this, "您没有可收取的步数~");
                }
            }
        });

        //优惠券领取兑换
        duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // couponId is 0 until UiDhj has seen a coupon, so pressing redeem before the list
                // loads only shows a failure toast.
                if (couponId == 0) {
                    ToastUtils.showInfo(JBuActivity.this, "领取失败!");
                    return;
                }
                getuserReceiveCoupon();
            }
        });

        // Reads today's collected total without submitting steps, so the counters show server data
        // as soon as the screen opens.
        initQueryAllTask();//查询任务
    }

    /*活动商品*/
    public void GetHdGoodsList() {
        // Posts userId and siteId; the callback splits the returned items by type into the goods
        // grid list and the coupon list.
        OkHttpUtils.post().url("http://203.0.113.1:8080/api-m/multiLiveUser/queryCommodityList")
                .addParams("userId", SPUtils.get(JBuActivity.this, "userid", "").toString())
                .addParams("siteId", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "活动商品error" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "活动商品" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // Any ret other than 200 leaves both lists untouched, and a JSONException from
                    // parsing is only printed.
                    if (ret == 200) {

                        CommodityList commodityList = new Gson().fromJson(response, CommodityList.class);
                        List<CommodityList.DataBean> data = commodityList.getData();
                        if (data != null) {
                            // The lists are cleared only when data is present, so a reply without
                            // data keeps the previous items.
                            if(commditylist.size()>0){
                                commditylist.clear();
                            }
                            if (Youhuijuanlist.size()>0){
                                Youhuijuanlist.clear();
                            }
                            // Items whose type is neither 1 nor 2 are dropped.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getType()==2) {
                                    commditylist.add(data.get(i));
                                } else if (data.get(i).getType()==1) {
                                    Youhuijuanlist.add(data.get(i));
                                }
                            }
                        }
                        // The adapter is refreshed and UiDhj runs even when data was null,
                        // redisplaying whatever the lists already held.
                        jbuadapter.notifyDataSetChanged();
                        UiDhj();//初始化优惠券显示携带数据
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /*初始化优惠券显示携带数据*/
    private void UiDhj() {
        // Only the first coupon is shown and becomes couponId; with an empty list, the fields and
        // couponId keep their earlier values.
        if (Youhuijuanlist.size() > 0) {
            couponId = Youhuijuanlist.get(0).getId();
            youhuijuan.setText(""+Youhuijuanlist.get(0).getSmallMoney());
            zhuanxiang.setText(""+Youhuijuanlist.get(0).getName());
            chadou.setText(""+Youhuijuanlist.get(0).getCouponTeaBars()+"茶豆");
        }
    }
    /*领取优惠券兑换*/
    private void getuserReceiveCoupon() {
        // Claims the coupon in couponId for the stored userid; the server's msg is shown for ret
        // 200 and 201, and other codes show nothing.
        OkHttpUtils.post().url("http://203.0.113.1:8080/api-m/multiLiveUser/userReceiveCoupon")
                .addParams("userId", SPUtils.get(JBuActivity.this, "userid", "").toString())
                .addParams("siteId", "1")
                .addParams("couponId", String.valueOf(couponId))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "领取优惠券error: "+e.getMessage());
                ToastUtils.showInfo(JBuActivity.this, "领取失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "领取优惠券:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    // getString throws when msg is absent, which skips the toast and lands in the
                    // catch.
                    String msg = jsonObject.getString("msg");

                    if (ret == 200) {
                        ToastUtils.showInfo(JBuActivity.this, "" + msg);
                    } else if (ret == 201) {
                        ToastUtils.showInfo(JBuActivity.this, "" + msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*查询任务*/
    public void QueryAllTask(int step, int ste3) {
        // step is the number of steps to collect and ste3 is sent as stepType; the reply then
        // refreshes the collected total and the expected conversion.
        OkHttpUtils.post().url("http://203.0.113.1:8080/api-m/multiLiveUser/queryAllTask")
                .addParams("userId", SPUtils.get(JBuActivity.this, "userid", "").toString())
                .addParams("siteId", "1")
                .addParams("step", String.valueOf(step))//提交要收取的步数
                .addParams("stepType", String.valueOf(ste3))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "查询任务error: "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "查询任务:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 200) {
                        TasKStepDou td = new Gson().fromJson(response, TasKStepDou.class);
                        if (td == null) {
                            return;
                        }
                        if (td.getData() == null) {
                            return;
                        }

                        //1:判断当天步数有没有大于20000
                        if (td.getData().getDayTotalBeanTea() >= 20000) {
                            // Reached when the server's day total is already 20000 or more; the
                            // totals on screen are then not refreshed.
                            ToastUtils.showInfo(JBuActivity.this, "今日收取步数已达上限!");
                            return;
                        } else {
                            //2:以收取步数， 显示收取和预计
                            stepCount = td.getData().getDayTotalBeanTea();
                            yujikedui.setText(""+td.getData().getExpectedConvertTea());
                            // The server's day total replaces the value the collect click wrote to
                            // getStep before the reply.
                            getStep.setText("" + stepCount);//步数
                            getStep.dance();

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*查询任务*/
    public void initQueryAllTask() {
        // Sends the same request as QueryAllTask without step and stepType, so it only reads the
        // current totals; the reply is handled identically.
        OkHttpUtils.post().url("http://203.0.113.1:8080/api-m/multiLiveUser/queryAllTask")
                .addParams("userId", SPUtils.get(JBuActivity.this, "userid", "").toString())
                .addParams("siteId", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "查询任务error: "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "查询任务:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");

                    if (ret == 200) {

                        TasKStepDou td = new Gson().fromJson(response, TasKStepDou.class);
                        if (td == null) {
                            return;
                        }
                        if (td.getData() == null) {
                            return;
                        }

                        //1:判断当天步数有没有大于20000
                        if (td.getData().getDayTotalBeanTea() >= 20000) {
                            ToastUtils.showInfo(JBuActivity.this, "今日收取步数已达上限!");
                            return;
                        } else {
                            //2:以收取步数， 显示收取和预计
                            stepCount = td.getData().getDayTotalBeanTea();
                            yujikedui.setText(""+td.getData().getExpectedConvertTea());
                            getStep.setText("" + stepCount);//步数
                            getStep.dance();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //Android 10 及以上申请权限后注册计步传感器
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registers the sensors if the permission is held by the time a result for the same
        // request code arrives.
        if (requestCode == REQACTIVITY_RECOGNITION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(JBuActivity.this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                initStep();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant of the first requested permission registers the sensors; a denial leaves
        // step counting off for this screen.
        if (requestCode == REQACTIVITY_RECOGNITION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initStep();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSensorManager != null) {
            // unregisterListener with only the listener removes it from every sensor it was
            // registered on, so both step sensors stop reporting.
            mSensorManager.unregisterListener(mListener);
        }
    }

    //清除步数
    public void ClearStePNumber() {
        // Zeroes the uncollected steps and stores the current counter as the new baseline, with a
        // timestamp, so the next counter event computes todayStepNum from zero.
        todayStepNum = 0;
        //当天步数清0存sp
        AppPreferences.setParam(this, "todayStepnum", 0);
        // mStepCounter is the latest counter reading; if no counter event has arrived yet it is 0,
        // which the listener then treats as having no baseline.
        AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "toStemp", mStepCounter); //总行走步数存sp 开机数据
        AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "timeMillit", System.currentTimeMillis());//获取时间戳 存时间戳
    }

    /**
     * 计步传感器监听器，监听步数改变
     */
    class MySensorEventListener implements SensorEventListener {


        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("@@@:" + event.sensor.getType() + "--18--19");
                if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {          // Sensor.TYPE_STEP_DETECTOR:检测步数，如果没有传感器，不会回调
                    // A detector event carries 1.0 for each step, so mStepDetector counts the
                    // steps seen while this listener is registered.
                    if (event.values[0] == 1.0) {                                   //触发中...当前的一次行为
                        mStepDetector++;
                    }
                } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    mStepCounter = (int) event.values[0];                          // Sensor.TYPE_STEP_COUNTER：获取从开机到现在的总步数，重启后会清零
                }

                String.format("正在累加总数为%d步", mStepCounter);
                {
                    // The baseline logic runs on events from either sensor, always using the last
                    // counter reading.
                    Integer toStemp = 0;
                    try {
                        // A stored baseline of 0 means none has been saved, and todayStepNum then
                        // keeps its value. A baseline above the counter means the counter was
                        // reset, for example by a reboot.
                        beforeStepNum = (int) AppPreferences.getParam(JBuActivity.this, "toStemp", toStemp);//开机第一次起步步数从sp中取得
                        //不为0才做计算
                        if (beforeStepNum != 0) {
                            //重启后计数器变小时，按已存当天步数重新设定基准
                            if (beforeStepNum <= mStepCounter) {
                                //重启后开始走路，继续存当天走的步数步数
                                todayStepNum = mStepCounter - beforeStepNum;
                                // For example, a baseline of 5000 and a counter of 8200 give 3200
                                // steps today, which is also saved to todayStepnum.
                                AppPreferences.setParam(JBuActivity.this, "todayStepnum", todayStepNum);//走过的总步数存sp
                                Log.e(TAG, "当天行走步数 ：" + todayStepNum);
                            } else {
                                // After a reset, the saved todayStepnum is kept and the baseline
                                // becomes the counter minus that value. For example, saved 3200
                                // and counter 300 give a baseline of -2900, so a later counter of
                                // 350 yields 350 - (-2900) = 3250.
                                int resultStep = (int) AppPreferences.getParam(JBuActivity.this, "todayStepnum", toStemp);
                                todayStepNum = resultStep;
                                // Only a counter event rebases, since a detector event leaves
                                // mStepCounter at its older reading.
                                if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                                    AppPreferences.setParam(JBuActivity.this, "toStemp", mStepCounter - resultStep);
                                }
                                Log.e(TAG, "重置后开机已来所有步数 ：" + beforeStepNum);
                            }
                        }
                        // myBushu stays null until initView runs, which in onCreate comes after
                        // initStep, so early sensor events skip the display.
                        if (myBushu != null) {
                            myBushu.setText("" + todayStepNum); //步峰值显示界面
                        }
                    } catch (Exception e) {
                    }
                }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

}
