/*
 * Runs the signed-in user's settings screen: profile header, membership badge, floating-window
 * switch, cache size, navigation entries and logout. onCreate binds the views through ButterKnife,
 * fills the cache label and calls initView. initView reads stored preferences and the launching
 * Intent, wires the click listeners and starts an asynchronous version check. Profile edits made
 * elsewhere arrive as EventUserInfo posts, handled on the main thread. Logout clears the stored
 * session values and, after a delay, moves to the login screen; onDestroy releases the bindings,
 * and the bound view fields are null from then on.
 */
package com.symenix;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.EventUserInfo;
import com.rendador.NewVersion;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.UserShouhuoAddressList;
import com.news.zhanghao_anquan;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.JudgeApp;
import com.dorrolix.zhubao.utils.LocaUtil;
import com.dorrolix.zhubao.utils.NetworkUtil;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class mmsettingActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.headimg)
    RoundedImageView headimg;
    @BindView(R.id.imgvip)
    ImageView imgvip;
    @BindView(R.id.tvvip)
    TextView tvvip;
    @BindView(R.id.btn_bianji)
    Button btnBianji;
    @BindView(R.id.liner_shouhuodizhi)
    LinearLayout linerShouhuodizhi;
    @BindView(R.id.liner_zhanghaoanquan)
    LinearLayout linerZhanghaoanquan;
    @BindView(R.id.switch_button)
    Switch switchButton;
    @BindView(R.id.tvcanche)
    TextView tvcanche;
    @BindView(R.id.liner_qingchuhuancun)
    LinearLayout linerQingchuhuancun;
    @BindView(R.id.new_version_view)
    View newVersionView;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.liner_app_esec)
    LinearLayout linerAppEsec;
    @BindView(R.id.loguot)
    TextView loguot;
    @BindView(R.id.liner_header)
    RelativeLayout linerHeader;

    /**
     * Handle returned by ButterKnife.bind; unbinding it nulls every bound view field, and it may
     * be unbound only once, which happens in onDestroy.
     */
    private Unbinder bind;

    /**
     * Created in onCreate and used both to read the cache size for the label and to clear the
     * cache.
     */
    private LocaUtil locaUtil;
    /**
     * Confirm button of the logout dialog, built anew on every tap of the logout entry.
     */
    private PromptButton confirm;
    /**
     * Filled by getVersion from the package's versionName; stays null if the package lookup has
     * never succeeded.
     */
    private String version;

    private String TAG = "mmsettingActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_app_setting);
        // Binding must come before any use of the annotated fields; until then they are null.
        bind = ButterKnife.bind(this);
        this.setStatusBar_setcolor(Color.WHITE);
        titlename.setText("设置");
        locaUtil = new LocaUtil(this);
        // The size is turned into text with +""; onClick later compares this text with "0" to
        // decide whether clearing is needed.
        tvcanche.setText(locaUtil.getCacheSize()+"");
        register_event_bus();
        initView();
    }


    /**
     * Runs on the main thread, so it may touch views directly. Each value is applied only when
     * non-empty, so an event that carries only a nickname leaves the current avatar as it is; a
     * failed image load falls back to the default head image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(EventUserInfo info){
        if (info != null){
            String headurl = info.getHeadurl();
            String nickname = info.getNickname();
            Log.e(TAG,"更新头像 ："+headurl);
            if (!StringUtils.isEmpty(headurl)){
                Glide.with(mmsettingActivity.this).load(headurl).asBitmap().error(R.mipmap.head_img).into(headimg);
            }
            if (!StringUtils.isEmpty(nickname)){
                tvNickname.setText(nickname);
            }
        }
    }

    private void initView() {

        // The extra is a membership level from "1" to "7", and any other text hides both the badge
        // image and its label. The Intent must carry this extra, because equals is called on it.
        String menmberType = getIntent().getStringExtra("menmberType");
        // Cached profile values from preferences; an empty image path shows the default head image
        // instead of loading one from the network.
        String user_name_u = AppPreferences.getParam(this, "user_name_u", "").toString();
        String user_imgage_u = AppPreferences.getParam(this, "user_imgage_u", "").toString();
        tvNickname.setText(user_name_u);
        if (!StringUtils.isEmpty(user_imgage_u)){
            Glide.with(this).load(user_imgage_u).asBitmap().error(R.mipmap.head_img).into(headimg);
        }else {
            headimg.setImageResource(R.mipmap.head_img);
        }

        if (menmberType.equals("1")) {
            imgvip.setImageResource(R.mipmap.vip1);
            tvvip.setText("茶友");
        } else if (menmberType.equals("2")) {
            imgvip.setImageResource(R.mipmap.vip2);
            tvvip.setText("白银VIP");
        } else if (menmberType.equals("3")) {
            imgvip.setImageResource(R.mipmap.vip3);
            tvvip.setText("黄金VIP");
        } else if (menmberType.equals("4")) {
            imgvip.setImageResource(R.mipmap.vip4);
            tvvip.setText("铂金VIP");
        } else if (menmberType.equals("5")) {
            imgvip.setImageResource(R.mipmap.vip5);
            tvvip.setText("钻石VIP");
        } else if (menmberType.equals("6")) {
            imgvip.setImageResource(R.mipmap.vip6);
            tvvip.setText("皇冠VIP");
        } else if (menmberType.equals("7")) {
            imgvip.setImageResource(R.mipmap.vip7);
            tvvip.setText("王者VIP");
        }else {
            imgvip.setVisibility(View.INVISIBLE);
            tvvip.setVisibility(View.INVISIBLE);
        }

        // The switch mirrors the stored "live_switch" value, which defaults to "off". The listener
        // is attached afterwards, so this initial setChecked does not run it.
        String live_switch = AppPreferences.getParam(this, "live_switch", "off").toString();
        if (live_switch.equals("on")){
            switchButton.setChecked(true);
        }else {
            switchButton.setChecked(false);
        }

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 设置开关的动作, 只有用户动作时才执行
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked){
                    // From API 23 on, turning the switch on needs the draw-over-other-apps
                    // permission. Without it the switch is flipped back, the permission prompt is
                    // shown and nothing is saved as on.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.canDrawOverlays(mmsettingActivity.this)) {
                            switchButton.setChecked(false);
                            ScreenUtils.showPressmion(mmsettingActivity.this);
                        }else {
                            AppPreferences.setParam(mmsettingActivity.this, "isShow", "1");
                            switchButton.setChecked(true);
                            AppPreferences.setParam(mmsettingActivity.this, "live_switch", "on");
                        }
                    }else {
                        // Below API 23 that permission is not checked, so turning the switch on
                        // saves the same two values directly.
                        AppPreferences.setParam(mmsettingActivity.this, "isShow", "1");
                        switchButton.setChecked(true);
                        AppPreferences.setParam(mmsettingActivity.this, "live_switch", "on");
                    }
                }else {
                    // Turning the switch off records only "off"; "isShow" keeps its earlier value.
                    if (!isChecked){
                        AppPreferences.setParam(mmsettingActivity.this, "live_switch", "off");
                    }
                }
            }
        });

        linerShouhuodizhi.setOnClickListener(this);
        linerZhanghaoanquan.setOnClickListener(this);
        linerQingchuhuancun.setOnClickListener(this);
        linerAppEsec.setOnClickListener(this);
        loguot.setOnClickListener(this);
        close.setOnClickListener(this);
        btnBianji.setOnClickListener(this);
        linerHeader.setOnClickListener(this);

        // Started last, after all views are filled; the result arrives asynchronously and may show
        // or hide the new-version marker.
        getNewVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liner_qingchuhuancun: //清除缓存
                // Clearing is skipped when the label is empty or reads exactly "0". Otherwise the
                // cache is cleared and the size read again, so the label shows whatever remains.
                if (!StringUtils.isEmpty(tvcanche.getText().toString())){
                    if (tvcanche.getText().toString().equals("0")){
                        return;
                    }
                    locaUtil.clearAppCache();
                    tvcanche.setText(locaUtil.getCacheSize()+"");
                    ToastUtils.showInfo(this,"清除成功");
                }
                break;
            case R.id.btn_bianji: //编辑
                startActivity(new Intent(this,MineInfoAcitivity.class));
                break;
            case R.id.liner_shouhuodizhi://收货地址
                startActivity(new Intent(this,UserShouhuoAddressList.class));
                break;
            case R.id.liner_zhanghaoanquan://账号安全
                startActivity(new Intent(this,zhanghao_anquan.class));
                break;
            case R.id.liner_app_esec:
                startActivity(new Intent(this,ESECActivity.class));
                break;
            case R.id.close:
                finish();
                break;
            // The header row and the edit button both open the same profile editor.
            case R.id.liner_header:
                startActivity(new Intent(this,MineInfoAcitivity.class));
                break;
            case R.id.loguot:
                // Logout goes through a confirmation dialog; only the confirm button runs logout,
                // and the cancel button has no listener.
                confirm = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        logout();
                    }
                });
                confirm.setDelyClick(true);
                mmdialog.showWarnAlert("你确定要退出登录吗?", new PromptButton("取消", null), confirm);
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout(){
        // Session values are overwritten with empty strings under two preference helpers rather
        // than removed; "iskefu_check" is reset to "0" instead.
        SPUtils.put(this, "token", "");
        SPUtils.put(this,"userid","");
        SPUtils.put(this,"user_name","");
        SPUtils.put(this,"user_imgage","");
        SPUtils.put(this,"user_distribut","");
        AppPreferences.setParam(this,"isJgLogin","");
        AppPreferences.setParam(this,"JGusername","");
        AppPreferences.setParam(this,"JGuserKey","");
        AppPreferences.setParam(this,"JGuserid","");
        AppPreferences.setParam(this,"kefu_username","");
        AppPreferences.setParam(this,"kefu_name","");
        AppPreferences.setParam(this,"kefu_headurl","");
        AppPreferences.setParam(this,"sysGrade","");
        AppPreferences.setParam(this, "iskefu_check", "0");
        mmdialog.showSuccess("退出成功");
        // The rest runs one second later through a Handler on the main thread, so the success
        // prompt stays visible before the screen changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A plain String event is posted so that other subscribers can react to the logout
                // before the login screen starts.
                EventBus.getDefault().post("退出appmmset");
                Intent intent = new Intent(mmsettingActivity.this, LoginTelPhoneActivity.class);
                startActivity(intent);
                // Both chat client sessions are ended before finish closes this screen.
                JMessageClient.logout();
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        
                    }

                    @Override
                    public void onError(int i, String s) {
                        
                    }
                });
                finish();
            }
        }, 1000);
    }


    /**
     * Posts types=2 to the version endpoint and compares the code it returns with the installed
     * version code.
     */
    private void getNewVersion() {
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-m/multiuser-anon/versions")
                .addParams("types", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "获取新版本 ：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "获取新版本 ：" + response);
                        // The response can arrive after onDestroy has unbound the views, which
                        // sets this field to null; returning early avoids touching a released
                        // view.
                        if (newVersionView == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ret 200 is acted on. Any other value leaves the marker as it
                            // is, and malformed JSON is only logged through printStackTrace.
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200) {
                                Gson gson = new Gson();
                                NewVersion newVersion = gson.fromJson(response, NewVersion.class);
                                int data = newVersion.getData().getCode();
                                int versionCode = JudgeApp.getVersionCode(mmsettingActivity.this);
                                // Example: a server code of 12 against an installed 11 shows the
                                // marker when the network type is 1 or 2 and leaves it unchanged
                                // for any other type. A server code of 11 or lower hides it with
                                // GONE.
                                if (data > versionCode) {
                                    int netWorkType = NetworkUtil.checkedNetWorkType(mmsettingActivity.this);
                                    if (netWorkType == 2){
                                        newVersionView.setVisibility(View.VISIBLE);
                                    }else if (netWorkType == 1){
                                        newVersionView.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    newVersionView.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * Returns the installed versionName. If the lookup fails it returns the value stored earlier,
     * which is null if there is none.
     */
    public String getVersion() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(), 0);
            version = packageInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super clears the view fields, so any callback that arrives later must
        // check them for null, as getNewVersion does.
        bind.unbind();
        super.onDestroy();
    }
}
