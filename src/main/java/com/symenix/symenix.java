/*
 * Runs the app's main screen, a host for five bottom tabs whose fragments share one container and
 * are swapped by hiding every added fragment and then adding or showing the chosen one. onCreate
 * binds the views and registers with EventBus and JMessageClient. It then fetches the user profile
 * and schedules three delayed jobs: starting the step sensor, showing the agreement dialog or
 * checking for a new version, and prompting to enable notifications. onResume later reads the
 * clipboard for bargain or group-buy codes and refreshes membership data. EventBus messages, push
 * beans and H5 beans either switch tabs or open other screens. The update popup built by
 * initDownWindow is filled by getNewVersion and drives DownloadManager, so initDownWindow must run
 * first.
 */
package com.symenix;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.aliyun.player.AliPlayer;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.base.mmApplication;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.Ditributions;
import com.rendador.EventBusLiveBean;
import com.rendador.EventopBean;
import com.rendador.H5PageBean;
import com.rendador.KanjianBean;
import com.rendador.NewVersion;
import com.rendador.bus_bean;
import com.rendador.get_all_tree_bean;
import com.rendador.pintuan_hotel;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.TeaPengyouQuan;
import com.news.data_bean.zhuanshu_kefu_info_bean;
import com.news.order_details;
import com.news.order_list;
import com.news.product_details;
import com.news.websocketUtils.WsManager;
import com.obtanix.common_webview;
import com.qq.gdt.action.GDTAction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.util.AppPreferences;
import com.util.DateUtil;
import com.util.MyLog;
import com.util.PermissionUtils;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.util.SystemUtil;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.user_info_bean;
import com.dorrolix.zhubao.utils.CheckUpdateAppUtils;
import com.dorrolix.zhubao.utils.JudgeApp;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import xg.XGPushBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;
import rennevia.tuozhuai.myRelativeLayout;

/**
 * Activity whose lifecycle methods, EventBus subscribers and popups all read and write the fields
 * below, so the order in which onCreate initialises them matters to every later callback.
 */
public class symenix extends myBaseActivity {
    /**
     * Key under which the support library saves fragment state. Removing it stops the framework
     * from recreating old tab fragments on restore, which setSelect would not know about because
     * its tab fields start out null.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    private final static String TAG = "---symenix---";
    /**
     * One request code shared by the permission request in OPenStep and by the result checks in
     * onActivityResult and onRequestPermissionsResult.
     */
    public final static int REQUEST_CODE = 596;
    /**
     * Set only inside the orientation branches of onCreate. Dialogs, toasts and the
     * notification-settings intent use it.
     */
    private Context context;

    private LinearLayout mProgressbar;
    private TXLivePlayer mLivePlayer;
    private AliPlayer aliPlayer;
    private TXCloudVideoView videoView;
    myRelativeLayout videoView2222;
    private WsManager wsManager;
    private int winHeight;
    private int winWidth;
    private LinearLayout jindutiaotv;
    private RelativeLayout.LayoutParams kefulayoutParams;
    private ImageView indexImage1;
    private ImageView indexImage2;
    private ImageView indexImage3;
    private ImageView indexImage4;
    private ImageView indexImage5;
    private TextView indexTest1;
    private TextView indexTest2;
    private TextView indexTest3;
    private TextView indexTest4;
    private TextView indexTest5;
    /**
     * Not numbered by tab: setSelect keeps tab 1 in tabn, tab 2 in tab2, tab 3 in tab1, tab 4 in
     * tab4 and tab 5 in tab5. Each is created on its first selection and afterwards only shown or
     * hidden.
     */
    private Fragment tab1, tab2, tab3, tab4, tab5, tabn;
    FragmentManager fm;

    private ImageView bgimg;//背景图
    private FrameLayout maincontent;//打底背景
    private LinearLayout linear_lingjuan;//领券图标
    private SurfaceHolder holder;
    /**
     * Copied from the version response. The value 2 disables the update popup's close button and
     * starts the download at once.
     */
    private int status;

    private SensorManager mSensorManager;
    /**
     * Last cumulative count from the step-counter sensor. Step-detector events do not change it.
     */
    private int mStepCounter;
    private TextView version_name, tvsizes, content, tvprogress;
    private String phoneNum = "";
    private RoundedImageView iv_exclusiveCustomerService;

    private RelativeLayout kefu_view;
    private View pintuan_view;
    private PopupWindow myPopupwindow;
    /**
     * Created when the activity is constructed, so it is bound to the main looper.
     */
    private Handler handler = new Handler();

    /**
     * Returning true makes both onCreate and onSaveInstanceState strip the saved fragment state.
     * Because it is protected, a subclass could return false to keep that state.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    /**
     * Both orientation branches run the same setup, in the same order, except that only the
     * landscape branch adds the top-bar click handler. setContentView must precede every
     * findViewById. initView must precede setSelect, because setSelect writes the footer views. If
     * the orientation is neither landscape nor portrait, nothing runs after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 恢复时清除系统缓存的 Fragment 状态
        if (savedInstanceState != null) {
            // The key is removed before super.onCreate reads the bundle, so the FragmentManager
            // restores no fragments.
            if (clearFragmentsTag()) {
                savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.symenix);
        //对话框关闭模糊效果并设置样式
        DialogSettings.use_blur = false;
        DialogSettings.style = 2;
        // Setting "1" lets ishowkefuview show the customer-service view once the user is logged
        // in.
        AppPreferences.setParam(symenix.this, "iskefu_check", "1");
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //做横屏的相应操作
            bgimg = findViewById(R.id.bgimg);
            kefu_view = findViewById(R.id.mmtommon_ceng);
            // The cast requires the view's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            kefulayoutParams = (RelativeLayout.LayoutParams) kefu_view.getLayoutParams();
            maincontent = findViewById(R.id.main_content);
            context = symenix.this;
            // Registration happens before the login string is posted. Neither of this activity's
            // String subscribers matches that text, so only other subscribers react to it.
            register_event_bus();
            JMessageClient.registerEventReceiver(symenix.this);
            EventBus.getDefault().post("用户登录");
            setStatusBar_chen_cm(2);
            initView();
            initDownWindow();
            // Kept in a field because Updataload reuses it whenever a download starts.
            downloadmanager = DownloadManager.getInstance(this);
            // Read once, now. The delayed runnable uses this snapshot even if the preference
            // changes during the 3-second wait, and an empty value means the agreement has not
            // been accepted.
            String xieyi = SPUtils.get(symenix.this, "xieyi_message", "").toString();
            get_user_info();
            linear_lingjuan = findViewById(R.id.linear_lingjuan);
            iv_exclusiveCustomerService = findViewById(R.id.iv_exclusiveCustomerService);
            // The click passes only when ScreenUtils.isFastClick returns true, so rapid repeat
            // taps are dropped before the scroll-to-top event is posted.
            findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    EventBus.getDefault().post(new EventopBean("置顶操作"));
                }
            });
            //根据跳转参数选中对应tab
            Intent intent = getIntent();
            // A jump_ac extra opens tab 4, 5 or 1. Any other value selects nothing, which leaves
            // the content area empty until the user taps a footer once the 3-second lock ends.
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getStringExtra("jump_ac"))) {
                    String jump_ac = intent.getStringExtra("jump_ac");
                    if (jump_ac.equals("收藏")) {
                        setSelect(4);
                    } else if (jump_ac.equals("我的")) {
                        setSelect(5);
                    } else if (jump_ac.equals("首页")) {
                        setSelect(1);
                    }
                }
            }
            //获取更新版本
            new Handler().postDelayed(new Runnable() {
                // The three jobs start staggered: step sensor at 2 s, agreement or update at 3 s,
                // notification prompt at 5 s. This keeps the permission request, the dialog and
                // the popup from all appearing at once.
                @Override
                public void run() {
                    //未同意协议时先展示协议，否则检查新版本
                    if (StringUtils.isEmpty(xieyi)) {
                        // The agreement dialog calls getNewVersion itself after either button, so
                        // the version check still runs after this path.
                        ShowXiyi(xieyi);
                    } else {
                        getNewVersion();
                    }
                }
            }, 3000);

            //检测是否开启通知栏权限
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IsNotifyloaction();
                }
            }, 5000);

            //计步器功能
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OPenStep();
                }
            }, 2000);

            // Sent on every create, with user id 0 when nobody is logged in.
            lotteryActivate();

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //做竖屏的响应操作
            bgimg = findViewById(R.id.bgimg);
            // The portrait branch repeats the landscape setup except for the top-bar scroll
            // handler.
            kefu_view = findViewById(R.id.mmtommon_ceng);
            kefulayoutParams = (RelativeLayout.LayoutParams) kefu_view.getLayoutParams();
            maincontent = findViewById(R.id.main_content);
            context = symenix.this;
            register_event_bus();
            JMessageClient.registerEventReceiver(symenix.this);
            EventBus.getDefault().post("用户登录");
            setStatusBar_chen_cm(2);
            initView();
            initDownWindow();
            downloadmanager = DownloadManager.getInstance(this);
            String xieyi = SPUtils.get(symenix.this, "xieyi_message", "").toString();
            get_user_info();
            linear_lingjuan = findViewById(R.id.linear_lingjuan);
            iv_exclusiveCustomerService = findViewById(R.id.iv_exclusiveCustomerService);
            //根据跳转参数选中对应tab
            Intent intent = getIntent();
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getStringExtra("jump_ac"))) {
                    String jump_ac = intent.getStringExtra("jump_ac");
                    if (jump_ac.equals("收藏")) {
                        setSelect(4);
                    } else if (jump_ac.equals("我的")) {
                        setSelect(5);
                    } else if (jump_ac.equals("首页")) {
                        setSelect(1);
                    }
                }
            }
            //获取更新版本
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //未同意协议时先展示协议，否则检查新版本
                    if (StringUtils.isEmpty(xieyi)) {
                        ShowXiyi(xieyi);
                    } else {
                        getNewVersion();
                    }
                }
            }, 3000);

            //检测是否开启通知栏权限
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IsNotifyloaction();
                }
            }, 5000);

            //计步器功能
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    OPenStep();
                }
            }, 2000);

            lotteryActivate();

        }
    }

    /**
     * From API 29 step sensors need the runtime ACTIVITY_RECOGNITION permission. If it is missing,
     * the request is made with REQUEST_CODE and initStep runs later from the result callbacks. On
     * older releases the sensor starts directly.
     */
    private void OPenStep() {
        //先检测计步器权限是否开启
        //计步传感器
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {//Android 10.0 起计步需动态申请运动权限
            if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, REQUEST_CODE);
            } else {
                initStep();
            }
        } else {
            initStep();
        }
    }

    private void IsNotifyloaction() {
        // Asks the push SDK whether notifications are enabled for the app. The prompt is
        // considered only when they are off.
        boolean enabled = XGPushManager.isNotificationOpened(symenix.this);
        MyLog.e(TAG, "是否开启通知栏权限..." + enabled);
        if (!enabled) {
            try {
                // "isCloseotify" holds "true" once the user has dismissed the prompt with cancel.
                // A non-empty value suppresses the prompt on every later launch.
                isOpennotify = AppPreferences.getParam(symenix.this, "isCloseotify", "").toString();
            } catch (Exception e) {

            }
            if (!StringUtils.isEmpty(isOpennotify)) {
                return;
            }
            ShowIsNotifyDialog();
        }
    }

    /**
     * The full-screen popup is stored in myPopupwindow so that onDestroy can dismiss it.
     */
    private void ShowIsNotifyDialog() {
        View view = View.inflate(symenix.this, R.layout.layouy_isnotify, null);
        myPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        myPopupwindow.setFocusable(true);
        myPopupwindow.setOutsideTouchable(true);
        myPopupwindow.setClippingEnabled(false);
        view.findViewById(R.id.tvcancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists the refusal so that IsNotifyloaction returns early from now on.
                AppPreferences.setParam(symenix.this, "isCloseotify", "true");
                myPopupwindow.dismiss();
            }
        });
        view.findViewById(R.id.tvsure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPopupwindow.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The per-app notification settings action exists from API 26. On older releases
                // the sure button only dismisses the popup.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    startActivity(intent);
                }
            }
        });
        // The check prevents showing a popup that is already visible, which would throw.
        if (myPopupwindow != null && !myPopupwindow.isShowing()) {
            myPopupwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Sticky delivery hands over a push event posted before this activity registered, for example
     * when a notification launched the app. The 500 ms delay lets the activity finish starting
     * before another screen is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//使用粘性
    public void XGPushListerner(XGPushBus xgPushBus) {
        //延迟0.5S处理
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xgPushBus != null) {
                    MyLog.e(TAG, "TPNS :" + xgPushBus.toString());
                    XGgotoPage(xgPushBus.getType(), xgPushBus.getMessage());
                }
                //获取最新的XGPushBus实例，并移除
                XGPushBus xgPush = EventBus.getDefault().getStickyEvent(XGPushBus.class);
                if (xgPush != null) {
                    EventBus.getDefault().removeStickyEvent(xgPush);
                }
            }
        }, 500);
    }

    /**
     * Same sticky pattern as the push handler, but the web page opens without delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//使用粘性
    public void XGPushListerner(H5PageBean h5PageBean) {
        if (h5PageBean != null) {
            MyLog.e(TAG, "H5 :" + h5PageBean.toString());
            H5GgotoPage(h5PageBean.getName(), h5PageBean.getUrl());//跳转页面
        }
        //获取最新的H5PageBean实例，并移除
        H5PageBean h5PageBeanStick = EventBus.getDefault().getStickyEvent(H5PageBean.class);
        if (h5PageBeanStick != null) {
            EventBus.getDefault().removeStickyEvent(h5PageBeanStick);
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must press one of its two buttons. The
     * footer links open the web screen with different titles.
     */
    private void ShowXiyi(String xieyi) {
        if (StringUtils.isEmpty(xieyi)) {
            dialog = new Dialog(symenix.this);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                // -1 is MATCH_PARENT, so the dialog spans the window width.
                layoutParams.width = -1;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(layoutParams);
            }
            View view = View.inflate(symenix.this, R.layout.xieyi, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView fuwu_xieye = view.findViewById(R.id.fuwu_xieye);
            TextView yinsi_tiaokuan = view.findViewById(R.id.yinsi_tiaokuan);
            TextView btn_cancel = view.findViewById(R.id.btn_cancel);
            TextView btn_sure = view.findViewById(R.id.btn_sure);
            fuwu_xieye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "协议说明");
                    startActivity(intent);
                }
            });
            yinsi_tiaokuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "隐私政策");
                    startActivity(intent);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel stores an empty value, so the dialog appears again on the next
                    // launch. The version check still follows.
                    SPUtils.put(symenix.this, "xieyi_message", "");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getNewVersion();
                }
            });
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    // Any non-empty value counts as accepted; onCreate only tests for emptiness.
                    SPUtils.put(symenix.this, "xieyi_message", "已同意服务协议");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    getNewVersion();
                }
            });
            dialog.show();
        }
    }

    /**
     * Strips the saved fragment state on this two-argument save path as well.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (outState != null) {
            if (clearFragmentsTag()) {
                outState.remove(BUNDLE_FRAGMENTS_KEY);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //延迟检查待跳转页面及登录状态
        new Handler().postDelayed(new Runnable() {
            // The 1-second delay runs after every resume, including a return from another screen,
            // so the clipboard check and the membership refresh repeat each time.
            @Override
            public void run() {
                String h5_href = AppPreferences.getParam(symenix.this, "h5_href", "").toString();
                if (!StringUtils.isEmpty(h5_href)) {
                    // The one-shot "lottery" marker is cleared before the lottery page opens, so
                    // the page opens once rather than on every resume.
                    if (h5_href.equals("lottery")) {
                        AppPreferences.setParam(symenix.this, "h5_href", "");
                        //抽奖自动跳转
                        startActivity(new Intent(symenix.this, common_webview.class).putExtra("ctitle", "抽奖"));
                    }
                }
                //判断是否登录
                userid = SPUtils.get(symenix.this, "userid", "").toString();
                // The token and userid fields are refreshed here on every delayed resume check.
                token = SPUtils.get(symenix.this, "token", "").toString();
                // Clipboard codes and membership data are processed only when both the token and
                // the user id are non-empty.
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userid)) {

                    Kanjia();//检测剪切板数据--砍价/拼团数据
                    get_user_distributions();
                    kefu_view.setVisibility(View.VISIBLE);//登录后展示客服图标
                }
                // Runs after the view was shown above and decides its final visibility. If
                // iskefu_check is neither "1" nor "0", the visibility set just before is kept.
                ishowkefuview();
            }
        }, 1000);

    }

    /**
     * 检测砍价
     */
    private void Kanjia() {
        // Only the first clip item is read, and an item without text is ignored.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();// 读取系统剪切板数据
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (TextUtils.isEmpty(item.getText())) {
                return;
            }
            String key = item.getText().toString();
            /**
             * 砍价
             */
            if (key.contains("E手E茶砍价活动")) {
                // The bargain marker is tested first, so text that contains both markers only
                // triggers the bargain request.
                BangKanjiaWeb(key);
                return;
            }

            /**
             * 拼团
             */
            if (key.contains("E手E茶新人拼团活动")) {
                PinTuan(key);
                return;
            }
        }
    }

    private void PinTuan(String key) {
        // The request map is empty; the clipboard key is not sent here and is only carried into
        // the popup for BindKye.
        HashMap<String, Object> map = new HashMap<>();

        Okhttp3net.getInstance().post("api-ps/coupon/findByGroupPic", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                MyLog.e(TAG, "E手E茶拼团活动" + respones);
                try {
                    JSONObject a = new JSONObject(respones);
                    int ret = a.getInt("ret");
                    if (ret == 200) {
                        // Parsed with Gson only after the ret check. A ret other than 200, or
                        // malformed JSON, ends without a popup.
                        pintuan_hotel pintuan_hotel = new Gson().fromJson(respones, pintuan_hotel.class);
                        if (pintuan_hotel != null) {
                            if (pintuan_hotel.getData() != null) {
                                if (pintuan_hotel.getData().size() != 0) {
                                    // Only the first entry's image is shown. A null or empty data
                                    // list shows nothing.
                                    ShowPopuWindow(pintuan_hotel.getData().get(0).getImagesUrl(), key);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                MyLog.e(TAG, "ERROR:" + string);
            }
        });
    }

    private void ShowPopuWindow(String url, String key) {
        // A fresh popup is built each time so that its click handlers capture the current url and
        // key.
        if (PtpopupWindow == null) {
            pintuan_view = View.inflate(symenix.this, R.layout.layouy_qmcs_pt, null);
            // The popup is created with maincontent as its content, and setContentView then
            // replaces that with the inflated layout.
            PtpopupWindow = new PopupWindow(maincontent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            PtpopupWindow.setTouchable(true);
            PtpopupWindow.setContentView(pintuan_view);
            PtpopupWindow.setClippingEnabled(false);
            ImageView close = pintuan_view.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty key the close button does nothing, so the popup stays up.
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    PtpopupWindow.dismiss();
                    clearClip();
                }
            });
            RoundedImageView myRoundedImageView = pintuan_view.findViewById(R.id.myRoundedImageView);
            // Loads the image as a bitmap and falls back to the default picture if loading fails.
            Glide.with(symenix.this).load(url).asBitmap().error(R.mipmap.defaultpic).into(myRoundedImageView);
            myRoundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    MyLog.e(TAG, "E手E茶新人拼团活动密令 ：" + key);
                    // Tapping the image submits the clipboard key; the popup stays open until the
                    // server answers.
                    BindKye(key);

                }
            });
            PtpopupWindow.showAtLocation(maincontent, Gravity.CENTER, 0, 0);
        } else {
            // When a popup already exists, it is dismissed and nulled, then the method calls
            // itself once. The second call sees null and builds the new popup, so the recursion is
            // only one level deep.
            PtpopupWindow.dismiss();
            PtpopupWindow = null;
            ShowPopuWindow(url, key);
        }
    }

    private void BindKye(String key) {
        // Posts the user id and the clipboard key as form fields to bind the group-buy invitation.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-ps/coupon/inviteRebateGroup")
                .addParams("userId", SPUtils.get(symenix.this, "userid", "").toString())
                .addParams("codes", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "新人拼团绑定上下级关系" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "新人拼团绑定上下级关系" + response);
                        try {
                            JSONObject a = new JSONObject(response);
                            int ret = a.getInt("ret");
                            // ret 200 and ret 201 are handled alike: the popup closes, the
                            // clipboard is cleared and the server message is shown. Any other ret
                            // leaves the popup and the clipboard as they are.
                            if (ret == 200) {
                                if (PtpopupWindow.isShowing()) {
                                    PtpopupWindow.dismiss();
                                }
                                clearClip();//清空剪切板
                                String msg = a.getString("msg");
                                ToastUtils.showInfo(symenix.this, "" + msg);
                            } else if (ret == 201) {
                                if (PtpopupWindow.isShowing()) {
                                    PtpopupWindow.dismiss();
                                }
                                clearClip();//清空剪切板
                                String msg = a.getString("msg");
                                ToastUtils.showInfo(symenix.this, "" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void BangKanjiaWeb(String key) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id. Kanjia only reaches
        // here when the stored id is non-empty.
        int id = Integer.parseInt(SPUtils.get(context, "userid", "").toString());
        HashMap<String, Object> map = new HashMap<>();
        map.put("customEncryption", key);
        map.put("userId", id);
        MyLog.e(TAG, "customEncryption:====" + key);
        MyLog.e(TAG, "userid:====" + id);
        Okhttp3net.getInstance().post("api-p/bargain/helpChop", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                MyLog.e(TAG, "帮砍价" + respones);
                try {
                    Gson gson = new Gson();
                    KanjianBean bean = gson.fromJson(respones, KanjianBean.class);
                    int ret = bean.getRet();
                    if (ret == 200) {
                        // The key is URL-encoded before going into the query string; for example,
                        // a space becomes %20.
                        String code = Uri.encode(key);
                        Intent intent = new Intent(symenix.this, common_webview.class);
                        intent.putExtra("url", "http://h5.shop.example/sces/#/bargainingSuccess?userId=" + id + "&code=" + code);
                        intent.putExtra("ctitle", "帮砍价");
                        startActivity(intent);
                        // The clipboard is cleared only after a successful help, so after a
                        // failure the same key is tried again on the next resume.
                        clearClip();//清空剪切板
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String string) {
                MyLog.e(TAG, "ERROR:" + string);
            }
        });
    }

    private void clearClip() {
        // Re-setting the current clip and then setting empty text leaves an empty clip. Kanjia
        // then finds no text and returns early. Any exception here is ignored.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboardManager) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                clipboardManager.setText("");
            } catch (Exception e) {
            }
        }
    }

    public void get_okhttp3_data_all_tree() {//全部类目分类
        // Requests the category tree for page 1 and cat_id "12".
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");
        Okhttp3net.getInstance().getNo("api-c/classified/getTreeClassified", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                get_all_tree_bean res = new Gson().fromJson(respones, get_all_tree_bean.class);
                // Prints the first five category titles. A list shorter than five, or a null
                // result, throws, and the catch then skips the sticky post.
                try {
                    print.all(res.getData().get(0).getTitle());
                    print.all(res.getData().get(1).getTitle());
                    print.all(res.getData().get(2).getTitle());
                    print.all(res.getData().get(3).getTitle());
                    print.all(res.getData().get(4).getTitle());
                    // Sticky, so subscribers that register later still receive the latest tree.
                    EventBus.getDefault().postSticky(res);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String string) {
                print.all(string);
            }
        });
    }

    /**
     * Unlike the two-argument save method, this one leaves the fragment state in the bundle;
     * onCreate removes it when restoring.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Default id, replaced by the sticky customer-service bean when that event arrives.
     */
    private String kefu_id = "14";
    /**
     * Read by ShowHideLingJuan mode 1: false shows the coupon icon, true hides it.
     */
    private boolean isflag = false;

    private void initView() {
        /*底部5个按钮的文字*/
        indexTest1 = findViewById(R.id.footer_1_text);
        indexTest2 = findViewById(R.id.footer_2_text);
        indexTest3 = findViewById(R.id.footer_3_text);
        indexTest4 = findViewById(R.id.footer_4_text);
        indexTest5 = findViewById(R.id.footer_5_text);

        /*底部5个按钮内的图片*/
        indexImage1 = findViewById(R.id.footer_1_image);
        indexImage2 = findViewById(R.id.footer_2_image);
        indexImage3 = findViewById(R.id.footer_3_image);
        indexImage4 = findViewById(R.id.footer_4_image);
        indexImage5 = findViewById(R.id.footer_5_image);

        /*底部5个按钮的点击事件*/
        MainActivityOnClickListener tabListenter = new MainActivityOnClickListener();
        findViewById(R.id.footer_1_linear).setOnClickListener(tabListenter);
        findViewById(R.id.footer_2_linear).setOnClickListener(tabListenter);
        findViewById(R.id.footer_3_linear).setOnClickListener(tabListenter);
        findViewById(R.id.footer_4_linear).setOnClickListener(tabListenter);
        findViewById(R.id.footer_5_linear).setOnClickListener(tabListenter);

        //3秒内禁止切换tab
        findViewById(R.id.footer_1_linear).setEnabled(false);
        findViewById(R.id.footer_2_linear).setEnabled(false);
        findViewById(R.id.footer_3_linear).setEnabled(false);
        findViewById(R.id.footer_4_linear).setEnabled(false);
        findViewById(R.id.footer_5_linear).setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.footer_1_linear).setEnabled(true);
                findViewById(R.id.footer_2_linear).setEnabled(true);
                findViewById(R.id.footer_3_linear).setEnabled(true);
                findViewById(R.id.footer_4_linear).setEnabled(true);
                findViewById(R.id.footer_5_linear).setEnabled(true);
            }
        }, 3000);
    }

    // 处理底部5个菜单的点击事件
    class MainActivityOnClickListener implements View.OnClickListener {
        /**
         * Maps each footer id to its tab number in setSelect.
         */
        @Override
        public void onClick(View v) {
            resetTextImg();// 先把所有的字体与图片设置成非点击效果
            switch (v.getId()) {
                case R.id.footer_1_linear:
                    setSelect(1);
                    break;
                case R.id.footer_2_linear:
                    setSelect(2);
                    break;
                case R.id.footer_3_linear:
                    setSelect(3);
                    break;
                case R.id.footer_4_linear:
                    setSelect(4);
                    break;
                case R.id.footer_5_linear:
                    setSelect(5);
                    break;
            }
        }
    }

    private int select = 1;

    // 选中对应tab并切换内容
    public void setSelect(int item) {
        // Each switch opens a new transaction, queues hides for every existing tab, resets all
        // footer visuals and then adds or shows the chosen tab. For an item outside 1 to 5 nothing
        // is committed, so the fragments stay as they were while every footer turns grey.
        fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有的fragment
        hideFragment(transaction);
        resetTextImg();
        // commitAllowingStateLoss lets a switch coming from delayed runnables or EventBus run
        // after onSaveInstanceState without an IllegalStateException. A switch made in that window
        // can be lost on restore.
        switch (item) {
            case 1:
                if (tabn == null) {
                    tabn = new HomeIndexFragment1();
                    // The fragment is added on first use, and later calls only show it, so it
                    // keeps its state between switches.
                    transaction.add(R.id.main_content, tabn).commitAllowingStateLoss();
                    MyLog.e(TAG, "---- addfragment ---");
                } else {
                    transaction.show(tabn).commitAllowingStateLoss();
                    MyLog.e(TAG, "---- showfragment ---");
                }
                indexImage1.setImageResource(R.mipmap.tab_icon_shouye_s);
                indexTest1.setTextColor(getResources().getColor(R.color.greens));
                // Tab 1 uses status-bar mode 1; the other tabs use mode 2.
                setStatusBar_chen_cm(1);
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new HomeIndexFragment2();
                    transaction.add(R.id.main_content, tab2).commitAllowingStateLoss();
                } else {
                    transaction.show(tab2).commitAllowingStateLoss();
                }
                indexImage2.setImageResource(R.mipmap.tab_icon_faxian_true);
                indexTest2.setTextColor(getResources().getColor(R.color.greens));
                setStatusBar_chen_cm(2);
                break;
            case 3:
                if (tab1 == null) {
                    tab1 = new LiveFragment();
                    transaction.add(R.id.main_content, tab1).commitAllowingStateLoss();
                } else {
                    transaction.show(tab1).commitAllowingStateLoss();
                }
                indexImage3.setImageResource(R.mipmap.tab_icon_yuantouzhibo_s);
                indexTest3.setTextColor(getResources().getColor(R.color.greens));
                setStatusBar_chen_cm(2);
                break;
            case 4:
                if (tab4 == null) {
                    tab4 = new HomeIndexFragment4();
                    transaction.add(R.id.main_content, tab4).commitAllowingStateLoss();
                } else {
                    transaction.show(tab4).commitAllowingStateLoss();
                }
                setStatusBar_chen_cm(2);
                indexImage4.setImageResource(R.mipmap.tab_icon_shoucang_s);
                indexTest4.setTextColor(getResources().getColor(R.color.greens));
                // Leaving for tab 4 hides the coupon icon; no branch here shows it again.
                ShowHideLingJuan(0);
                break;
            case 5:
                if (tab5 == null) {
                    tab5 = new HomeIndexFragment5();
                    transaction.add(R.id.main_content, tab5).commitAllowingStateLoss();
                } else {
                    transaction.show(tab5).commitAllowingStateLoss();
                }
                indexImage5.setImageResource(R.mipmap.tab_icon_me_s);
                indexTest5.setTextColor(getResources().getColor(R.color.greens));
                setStatusBar_chen_cm(2);
                break;
        }

    }

    /**
     * Code 10012 is neither 13 nor 15, so this activity's own bus_bean handler takes no action on
     * it.
     */
    public void fasong_data(View view) {//主线程给页面传递消息
        //发布消息
        EventBus.getDefault().post(new bus_bean(10012, "我来自activity...."));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//YOU SHOULD NOT FORGET THIS LINE
    public void mmBusData(bus_bean bus_bean) {
        // The message is printed before the null check, so a null event would throw here.
        print.string("Activity接收来自fragment的数据：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
        if (null == bus_bean) {
            return;
        }

        if (bus_bean.getCode() == 13) {//跳转直播
            resetTextImg();
            setSelect(3);

        }
        if (bus_bean.getCode() == 15) {//跳转我的
            resetTextImg();
            setSelect(5);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)//YOU SHOULD NOT FORGET THIS LINE
    public void mmBusData(EventBusLiveBean live_object) {
        if (live_object.getString().equals("开播提醒")) {
            resetTextImg();
            setSelect(3);
            EventBus.getDefault().post("live_play");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String message) {
        if (message.contains("使用优惠券，去卡1")) {
            // The coupon-driven switch to tab 1 waits 200 ms, while the other switches happen
            // immediately.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetTextImg();
                    setSelect(1);
                    MyLog.e(TAG, "select_r2");
                }
            }, 200);
        }
        if (message.contains("mmccc我要去卡5")) {
            resetTextImg();
            setSelect(5);

        }
        if (message.contains("mmccc我要去卡444")) {
            resetTextImg();
            setSelect(4);

        }
        if (message.equals("直播")) {
            resetTextImg();
            setSelect(3);

        }
        if (message.equals("茶友圈")) {
            // Opens a separate screen instead of switching tabs.
            Intent intent = new Intent(symenix.this, TeaPengyouQuan.class);
            startActivity(intent);
        }
        if (message.equals("去逛市场")) {
            resetTextImg();
            setSelect(1);
        }

    }

    // 将全部fragment隐藏
    private void hideFragment(FragmentTransaction transaction) {
        //将所有的Fragment都置为隐藏状态。
        if (transaction == null) {
            return;
        }

        // Queues a hide for each tab fragment already created and skips the null ones. Nothing
        // changes until the caller commits the transaction.
        if (tab1 != null) {
            transaction.hide(tab1);
        }

        if (tab2 != null) {
            transaction.hide(tab2);
        }

        if (tabn != null) {
            transaction.hide(tabn);
        }

        if (tab4 != null) {
            transaction.hide(tab4);
        }

        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }

    // 初始化tab内的文字图片
    public void resetTextImg() {
        // Sets every footer icon to its unselected image and every label to grey; setSelect then
        // highlights one.
        indexImage1.setImageResource(R.mipmap.tab_icon_shouye_n);
        indexImage2.setImageResource(R.mipmap.tab_icon_faxian_false);
        indexImage3.setImageResource(R.mipmap.tab_icon_yuantouzhibo_n);
        indexImage4.setImageResource(R.mipmap.tab_icon_shoucang_n);
        indexImage5.setImageResource(R.mipmap.tab_icon_me_n);
        indexTest1.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest2.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest3.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest4.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest5.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /**
     * EventBus delivers every String event to both String subscribers, so this exit check sees the
     * same messages as the tab-switch handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData2345(String message) {
        if (message.contains("退出appmmset")) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * Back never reaches the default handling; exit decides whether the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按了返回键
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static, so the flag is shared by every instance of this activity.
     */
    private static boolean isExit;
    /**
     * Static handler on the main looper. Its delayed message resets the flag, which ends the
     * double-press window.
     */
    private static Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    //2秒内再按一次返回键退出
    private void exit() {
        // Example: the first press at 0 ms sets the flag and schedules a reset at 2000 ms. A
        // second press at 1500 ms sends the statistic and finishes. A second press at 2500 ms
        // starts the cycle again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(context, "再按一次退出", Toast.LENGTH_LONG).show();
            mHander.sendEmptyMessageDelayed(0, 2000);
        } else {
            // The report is asynchronous, so finish does not wait for it.
            post_switcheeee_tongji(4);
            finish();
        }

    }

    public void post_switcheeee_tongji(int state) {
        // Sends the request time and the state code as JSON; exit passes 4. The response is only
        // printed.
        String timemmcc = myfunction.getTime4_msc();
        print.string("timemmcc=" + timemmcc);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("reqTime", timemmcc);
        map.put("state", state);
        Okhttp3net.getInstance().postJson("api-m/userActivity/addActiveTimes", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                print.string("_______a_____" + respones);
            }

            @Override
            public void onError(String string) {
                print.all(string);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open popups and dialogs are dismissed so that no window is left attached to the
        // destroyed activity.
        if (downloadwindow != null && downloadwindow.isShowing()) {
            downloadwindow.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (myPopupwindow != null && myPopupwindow.isShowing()) {
            myPopupwindow.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//粘性
    public void mmBusDataSticky(zhuanshu_kefu_info_bean object) {
        //客服数据赋值
        try {
            // Any exception, such as null data, leaves the previous id in place.
            kefu_id = object.getData().getId();
        } catch (Exception e) {

        }
    }

    /**
     * The group-buy popup. ShowPopuWindow creates and replaces it, and BindKye closes it.
     */
    private PopupWindow PtpopupWindow;

    public void miaoSha() {//跳转秒杀界面
        // Tab 2 is the flash-sale tab opened by this public entry point.
        setSelect(2);
    }

    public void get_user_info() {
        // The profile request takes no parameters; the user is identified by the request layer.
        HashMap<String, Object> map = new HashMap<>();
        Okhttp3net.getInstance().get("api-m/users/current", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                MyLog.e(TAG, "获取个人信息：" + respones);
                try {
                    JSONObject object = new JSONObject(respones);
                    int ret = object.getInt("ret");
                    // The body is mapped to the bean only when ret is 200. Other values and JSON
                    // errors are only logged.
                    if (ret == 200) {
                        user_info_bean useruse = new Gson().fromJson(respones, user_info_bean.class);
                        if (useruse == null) {
                            return;
                        }
                        if (useruse.getData() != null) {
                            AppPreferences.setParam(symenix.this, "user_name_u", useruse.getData().getNickName());
                            AppPreferences.setParam(symenix.this, "user_imgage_u", useruse.getData().getHeadImgUrl());

                            // The nickname and avatar are written to two stores under different
                            // keys, so readers of either store see the same values.
                            SPUtils.put(symenix.this, "user_name", useruse.getData().getNickName());
                            SPUtils.put(symenix.this, "user_imgage", useruse.getData().getHeadImgUrl());
                            // Customer-service details are stored and the avatar is loaded only
                            // when the profile includes them.
                            if (useruse.getData().getServiceVo() != null) {
                                user_info_bean.DataBean.ServiceVoBean serviceVo = useruse.getData().getServiceVo();
                                //存储客服信息
                                AppPreferences.setParam(symenix.this, "kefu_name", serviceVo.getNickName());
                                AppPreferences.setParam(symenix.this, "kefu_headurl", serviceVo.getHeadImgUrl());
                                AppPreferences.setParam(symenix.this, "kefu_username", serviceVo.getUserName());
                                if (iv_exclusiveCustomerService != null) {
                                    Glide.with(symenix.this).load(serviceVo.getHeadImgUrl()).asBitmap().error(R.drawable.kefu_header).into(iv_exclusiveCustomerService);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String string) {
                MyLog.e("-------", string);
            }
        });
    }

    private void get_user_distributions() {//查询用户分销会员信息
        // Queries page 1 of the membership record for the stored user on site 1. Network errors
        // are ignored silently.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-m/multiUserMember/selectByUserId")
                .addParams("page", "1")
                .addParams("userId", SPUtils.get(symenix.this, "userid", "").toString())
                .addParams("siteId", "1")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "获取用户信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                Ditributions ditributions = new Gson().fromJson(response, Ditributions.class);
                                if (ditributions == null) {
                                    return;
                                }
                                if (ditributions.getData() == null) {
                                    return;
                                }
                                // A null bean or null data returns early and keeps the previously
                                // stored values.
                                String user_distributions = ditributions.getData().getDistributions();
                                int memberType = ditributions.getData().getMemberType();
                                //存储会员信息
                                SPUtils.put(symenix.this, "user_distribut", user_distributions);
                                // The member type is stored as a string under two keys, for
                                // example 2 becomes "2".
                                SPUtils.put(symenix.this, "user_vip", memberType + "");
                                AppPreferences.setParam(symenix.this, "sysGrade", "" + memberType);
                                MyLog.e(TAG, "用户身份 ：" + user_distributions);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts the step sensor if the permission has been granted by the time any result with
        // this code returns.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= 29) {
                if (ContextCompat.checkSelfPermission(symenix.this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                    initStep();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, because OPenStep requests a single permission.
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initStep();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After handling the change, the activity locks itself to the new orientation, so later
        // rotations keep it there.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Toast.makeText(symenix.this, "当前屏幕为横屏", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(symenix.this, "当前屏幕为竖屏", Toast.LENGTH_SHORT).show();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean flag;
    private boolean mHasPermission;
    private Button btndownload;
    private String contentInfo;
    private String versions;
    private String sizes;
    private String downloadUrl;
    private DownloadManager downloadmanager;

    private Button btnLogin, btnLoginDialog;
    private boolean dialogFlag;
    private long connectTime;
    private String mNumStr;
    /**
     * token and userid are refreshed in onResume; lotteryActivate also writes userid.
     */
    private String token;
    private String userid;


    private void getNewVersion() {

        // Asks for the latest release of type "2", and any network error is only logged.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-m/multiuser-anon/versions")
                .addParams("types", "2")
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "获取新版本 ：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "获取新版本 ：" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int ret = object.getInt("ret");
                            if (ret == 200) {
                                NewVersion bean = new Gson().fromJson(response, NewVersion.class);
                                String v = getVersion();
                                MyLog.e(TAG, "当前版本 :" + v);
                                if (bean.getData() != null) {
                                    // Versions are compared as plain strings. Any difference
                                    // counts as an update: local "1.2.0" against server "1.2.1"
                                    // shows the popup, and equal strings show nothing.
                                    if (!v.equals(bean.getData().getVersions())) {
                                        MyLog.e(TAG, "新版本 :" + bean.getData().getVersions());
                                        // Without a download URL no popup is shown, even for a
                                        // different version.
                                        if (!TextUtils.isEmpty(bean.getData().getDownloadUrl())) {
                                            downloadUrl = bean.getData().getDownloadUrl();
                                            sizes = bean.getData().getSizes();
                                            contentInfo = bean.getData().getContent();
                                            versions = bean.getData().getVersions();
                                            status = bean.getData().getStatus();
                                            //渲染
                                            if (downloadwindow != null) {
                                                // The popup is shown first and then filled with the
                                                // version, size and notes.
                                                downloadwindow.showAtLocation(maincontent, Gravity.CENTER, 0, 0);
                                                version_name.setText("V" + versions);
                                                tvsizes.setText("软件包大小：" + sizes);
                                                content.setText("1." + contentInfo);
                                                // Status 2 locks the download button and starts
                                                // downloading without waiting for a tap.
                                                if (status == 2) {//强制更新,谁都不能取消更新
                                                    btndownload.setEnabled(false);
                                                    btndownload.setText("正在下载中");
                                                    tvprogress.setVisibility(View.VISIBLE);
                                                    Updataload();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Keeps the last version name read. It stays "" if the lookup has never succeeded.
     */
    private String version = "";

    // 获取当前本地apk的版本
    public String getVersion() {
        try {
            PackageInfo manager = this.getPackageManager().getPackageInfo(this.getApplication().getPackageName(), 0);
            version = manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the previous value of the field is returned.
            e.printStackTrace();
        }
        return version;
    }

    /**
     * The update popup, built once in initDownWindow and shown by getNewVersion.
     */
    private PopupWindow downloadwindow;

    private void initDownWindow() {
        // 下载弹窗
        downloadwindow = new PopupWindow(maincontent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View download_ = View.inflate(symenix.this, R.layout.updata_download, null);
        downloadwindow.setContentView(download_);
        downloadwindow.setTouchable(true);
        downloadwindow.setClippingEnabled(false);

        version_name = download_.findViewById(R.id.version_name);
        tvsizes = download_.findViewById(R.id.contentsize);
        content = download_.findViewById(com.sch.share.R.id.content);
        btndownload = download_.findViewById(R.id.btn_download);
        tvprogress = download_.findViewById(R.id.tv_progress);

        download_.findViewById(R.id.real_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    // During a forced update the close button only shows a toast, so the popup
                    // stays up.
                    if (status == 2) {
                        ToastUtils.showInfo(symenix.this, "当前版本为强制更新！");
                    } else
                        downloadwindow.dismiss();

                }
            }
        });
        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防连击
                if (!ScreenUtils.isFastClick()) {
                    // Uses the same isFastClick guard as the other buttons.
                    return;
                }

                // An empty URL means no update was loaded, so a toast is shown instead of a
                // download.
                if (TextUtils.isEmpty(downloadUrl)) {
                    ToastUtils.showInfo(context, "未找到安装包地址！");
                    return;
                }

                // 执行下载任务
                btndownload.setText("正在下载中");
                tvprogress.setVisibility(View.VISIBLE);
                Updataload();
            }
        });

    }

    private void Updataload() {
        // Jumping to the installer is turned off so that done() can check the file's signature
        // before installing.
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出日志
                .setEnableLog(true)
                //下载完成后由 done() 校验安装包再跳安装页面
                .setJumpInstallPage(false)
                //显示通知栏进度
                .setShowNotification(true)
                //不显示后台下载提示
                .setShowBgdToast(false)
                //是否强制更新
                .setForcedUpgrade(false)
                //设置下载过程的监听
                .setOnDownloadListener(new onDownloadListener());
        //版本更新
        downloadmanager.setApkName("E手E茶.apk")
                .setApkUrl(downloadUrl)
                .setDownloadPath(Environment.getExternalStorageDirectory() + "/Esec")
                .setSmallIcon(R.mipmap.mmlogo_logo)
                .setConfiguration(configuration)
                .download();
    }

    //下载进度
    class onDownloadListener implements OnDownloadListener {
        /**
         * 下载中
         */
        @Override
        public void downloading(int max, int progress) {
            // Example: max 2000 and progress 500 give 25%. If max is 0, the division gives NaN or
            // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            int curr = (int) (progress / (double) max * 100.0);
            if (tvprogress != null) {
                tvprogress.setText("已下载" + curr + "%");
            }
        }

        /**
         * 下载完成
         *
         * @param file 安装包
         */
        @Override
        public void done(File file) {
            // An empty file is ignored. Otherwise the popup closes, and the installer opens only
            // if the package passes the signature check.
            if (file.length() != 0) {
                tvprogress.setText("下载完成");
                if (downloadwindow != null && downloadwindow.isShowing()) {
                    downloadwindow.dismiss();
                }
                //只安装与本应用包名、签名一致的安装包
                if (CheckUpdateAppUtils.isSignedLikeThisApp(symenix.this, file)) {
                    startActivity(JudgeApp.getInstallIntent(file));
                }
            }
        }

        /**
         * 下载开始
         */
        @Override
        public void start() {

        }

        /**
         * 下载取消
         */
        @Override
        public void cancel() {

        }

        /**
         * 下载出错
         *
         * @param e 错误信息
         */
        @Override
        public void error(Exception e) {

        }
    }

    //下载完成自定义按钮
    class DownloadListener implements OnButtonClickListener {

        /**
         * Only logs the id of the clicked button.
         */
        @Override
        public void onButtonClick(int id) {
            MyLog.e(TAG, String.valueOf(id));
        }
    }

    private void initPermission() {
        // Requests the storage and phone permission groups. The callback records the outcome in
        // mHasPermission and does nothing else.
        PermissionUtils.permission("android.permission-group.STORAGE", "android.permission-group.PHONE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mHasPermission = true;
                    }

                    @Override
                    public void onDenied() {
                        mHasPermission = false;
                    }
                }).request();
    }

    private int dp2Pix(Context context, float dpVal) {
        try {
            // Rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5 = 28. If the
            // resources are unavailable, the dp value is returned unchanged.
            return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
        } catch (Exception e) {
            return (int) dpVal;
        }
    }


    /**
     * The agreement dialog, also dismissed in onDestroy.
     */
    private Dialog dialog;
    private PopupWindow popupWindow;
    private PopupWindow popupxieyiWindow;

    public void UpRegiset() {
        //用户注册统计
        MyLog.e(TAG, "上报用户注册...");
        try {
            // The device brand is sent in the "phone" field, with a fixed fallback text when it is
            // empty.
            String phone = SystemUtil.getDeviceBrand();
            JSONObject json = new JSONObject();
            json.put("type", "android");
            if (!StringUtils.isEmpty(phone)) {
                json.put("phone", phone);
            } else {
                json.put("phone", "未知");
            }
            // Reports a REGISTER action to the GDTAction SDK; any exception is ignored.
            GDTAction.logAction("REGISTER", json);
        } catch (Exception e) {

        }
    }

    private void ShowHideLingJuan(int i) {
        if (linear_lingjuan != null) {
            // 0 hides the icon, 1 follows isflag, and any other value changes nothing. INVISIBLE
            // keeps the icon's layout space.
            if (i == 0) {//全部隐藏
                linear_lingjuan.setVisibility(View.INVISIBLE);
            } else if (i == 1) {//根据 isflag 决定是否显示
                if (!isflag) {
                    linear_lingjuan.setVisibility(View.VISIBLE);
                } else {
                    linear_lingjuan.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void lotteryActivate() {
        Map<String, Object> map = new HashMap<>();
        try {
            userid = SPUtils.get(symenix.this, "userid", "").toString();
        } catch (Exception e) {

        }

        // With no stored user, the numeric 0 is sent instead of a string id.
        if (!StringUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", 0);
        }
        MyLog.e(TAG, "绑定参数 ：" + map.toString());
        Okhttp3net.getInstance().postNow("api-p/lottery/activate", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String respones) {
                MyLog.e(TAG, "激活绑定关系..." + respones);
            }

            @Override
            public void onError(String string) {
                MyLog.e(TAG, "激活绑定关系..." + string);
            }
        });
    }

    /**
     * Written by IsNotifyloaction from the "isCloseotify" preference.
     */
    private String isOpennotify;

    /**
     * JMessageClient delivers this event because onCreate registered the activity as a receiver.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        cn.jpush.im.android.api.model.Message message = event.getMessage();
        MyLog.e(TAG, "收到一条在线消息 ：" + message);
        if (message == null) return;
        // The unread count is kept as a string. parseInt throws NumberFormatException if the
        // stored value is not numeric.
        String num = AppPreferences.getParam(symenix.this, "jmessage_num", "").toString();
        if (!StringUtils.isEmpty(num)) {
            AppPreferences.setParam(symenix.this, "jmessage_num", (Integer.parseInt(num) + 1) + "");
        } else {
            AppPreferences.setParam(symenix.this, "jmessage_num", "1");
        }

        // Only the latest message is kept; each new message overwrites the previous JSON.
        String messagejson = message.toJson();
        if (!StringUtils.isEmpty(messagejson)) {
            AppPreferences.setParam(symenix.this, "jmessagenewMessage", messagejson);
        } else {
            AppPreferences.setParam(symenix.this, "jmessagenewMessage", "");
        }
    }

    /**
     * 去登陆
     */
    public void gotoLoginActivity() {
        // The "jump" extra tells the login screen which page the user came from.
        Intent intent = new Intent(symenix.this, LoginTelPhoneActivity.class);
        intent.putExtra("jump", "首页");
        startActivity(intent);
    }

    private void ishowkefuview() {
        // "3" is the default when the key was never set. It matches neither branch, so the view
        // then keeps its current visibility.
        String iskefu_check = AppPreferences.getParam(symenix.this, "iskefu_check", "3").toString();
        String userid2 = SPUtils.get(symenix.this, "userid", "").toString();
        String token2 = SPUtils.get(symenix.this, "token", "").toString();
        MyLog.e(TAG, "userid :" + userid2);
        MyLog.e(TAG, "token :" + (TextUtils.isEmpty(token2) ? "" : "***"));
        // A missing token or user id always hides the view, whatever the flag says.
        if (TextUtils.isEmpty(token2) || TextUtils.isEmpty(userid2)) {
            kefu_view.setVisibility(View.GONE);
        } else {
            if (iskefu_check.equals("1")) {
                kefu_view.setVisibility(View.VISIBLE);
            } else if (iskefu_check.equals("0")) {
                kefu_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type 2 and any unlisted type do nothing. NEW_TASK lets the launch also work from a
     * non-activity context.
     */
    private void XGgotoPage(int type, String message) {
        switch (type) {
            case 2:

                break;
            case 3://商品详情页
                // The message field carries the product id here, the page URL for type 6 and the
                // order id for type 7.
                startActivity(new Intent(this, product_details.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("gid", message));
                break;
            case 5://订单列表
                startActivity(new Intent(this, order_list.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 6://H5界面
                MyLog.e(TAG, "跳转网页...");
                Intent intent = new Intent(this, common_webview.class);
                intent.putExtra("ctitle", "E手E茶");
                intent.putExtra("h5_url", message);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 7://订单详情页
                MyLog.e(TAG, "跳转订单详情...");
                Intent intent2 = new Intent(this, order_details.class);
                intent2.putExtra("ordetail_id", "" + message);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
        }
    }

    private void H5GgotoPage(String name, String url) {
        // Empty URLs are ignored. A null name becomes the title "null" through the string
        // concatenation.
        if (!StringUtils.isEmpty(url)) {
            startActivity(new Intent(this, common_webview.class)
                    .putExtra("ctitle", "" + name)
                    .putExtra("h5_url", url));
        }
    }

    private MySensorEventListener mListener;

    /**
     * Registers one new listener for both the step-detector and step-counter sensors at normal
     * rate.
     */
    private void initStep() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        MySensorEventListener listener = new MySensorEventListener();
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
        MyLog.e(TAG, "获取计步传感器...");
    }

    /**
     * Keeps a daily baseline step count in application preferences: "toStemp" holds the count and
     * "timeMillit" the time it was taken.
     */
    class MySensorEventListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = 0;
            System.out.println("@@@:" + event.sensor.getType() + "--18--19");
            // Detector events read a value but leave mStepCounter unchanged, so they can store the
            // baseline too, using the last counter value or 0.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                value = event.values[0];
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                value = event.values[0];
                mStepCounter = (int) value;
            }
            //每天只记录一次起始步数
            try {
                int startStepCount = (int) AppPreferences.getParam(mmApplication.getInstance().getApplicationContext(), "toStemp", 0);
                // A stored 0 counts as no baseline, so the next event stores one. Example: the
                // first counter event reports 5230, so 5230 and the current time are saved.
                if (startStepCount == 0) {//首次，将当前的步数和时间进行存储
                    AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "toStemp", mStepCounter);
                    AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "timeMillit", System.currentTimeMillis());
                } else {
                    long mills = (long) AppPreferences.getParam(mmApplication.getInstance().getApplicationContext(), "timeMillit", 0L);
                    // When the saved time is not on the same day as now, a new baseline is stored.
                    // Example: the next day's first counter event of 8100 replaces 5230. Errors
                    // such as a failed cast are swallowed.
                    if (!DateUtil.stampStepData(mills, System.currentTimeMillis())) {
                        //不是同一天，则重新存储时间和对应的步数
                        AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "toStemp", mStepCounter);
                        AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "timeMillit", System.currentTimeMillis());
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

}
