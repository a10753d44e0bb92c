/*
 * Runs a settings screen that shows the app's version name, toggles the live_switch preference,
 * offers a cache reset, and logs out. reset_cache shows a loading message and a success message
 * 2000 ms later and does nothing else. Logout asks for confirmation first, then blanks the stored
 * session and chat keys. One second later it posts an EventBus string, opens LoginActivity, logs
 * out of JMessageClient and finishes.
 */
package com.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.base.myBaseActivity;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.utils.SPUtils;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class mmset extends myBaseActivity {
    private String version = "";
    private Context context = this;
    private PromptButton confirm;
    private TextView versioname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmset);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "设置");
        Switch videoswitch = findViewById(R.id.videoswitch);
        versioname = findViewById(R.id.versioname);
        versioname.setText("" + getVersion());
        // Stored as the string "on" or "off", with "off" when nothing has been saved yet.
        Object live_switch = AppPreferences.getParam(context, "live_switch", "off");
        if (live_switch.toString().equals("on")) {
            videoswitch.setChecked(true);
        } else {
            videoswitch.setChecked(false);
        }
        videoswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only while the switch is pressed, so setChecked calls made from code
                // outside a touch are ignored.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // From API 23 the overlay permission is checked; without it the switch is
                    // turned back off and ScreenUtils.showPressmion is called instead of saving
                    // "on".
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.canDrawOverlays(mmset.this)) {
                            videoswitch.setChecked(false);
                            ScreenUtils.showPressmion(mmset.this);
                        } else {
                            // Turning the switch on also stores isShow as "1".
                            AppPreferences.setParam(context, "isShow", "1");
                            videoswitch.setChecked(true);
                            AppPreferences.setParam(context, "live_switch", "on");
                        }

                    } else {
                        AppPreferences.setParam(context, "isShow", "1");
                        videoswitch.setChecked(true);
                        AppPreferences.setParam(context, "live_switch", "on");

                    }
                } else {
                    if (!isChecked) {
                        AppPreferences.setParam(context, "live_switch", "off");
                    }
                }
            }
        });
    }

    public void wode_ziliao(View view) {
        startActivity(new Intent(context, wode_ziliao.class));
    }

    public void reset_cache(View view) {
        mmdialog.showLoading("处理中...");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mmdialog.showSuccess("完成");
            }
        }, 2000);
    }

    public void user__logout(View view) {
        confirm = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                logout();
            }
        });
        confirm.setDelyClick(true);
        // logout runs only from the confirm button; the cancel button has no listener.
        mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), confirm);
    }

    private void logout() {
        // Keys are overwritten with empty strings rather than removed, and iskefu_check is reset
        // to "0".
        SPUtils.put(context, "token", "");
        SPUtils.put(context, "userid", "");
        SPUtils.put(context, "user_name", "");
        SPUtils.put(context, "user_imgage", "");
        SPUtils.put(context, "user_distribut", "");
        AppPreferences.setParam(context, "JGusername", "");
        AppPreferences.setParam(context, "JGuserKey", "");
        AppPreferences.setParam(context, "JGuserid", "");
        AppPreferences.setParam(context, "kefu_username", "");
        AppPreferences.setParam(context, "kefu_name", "");
        AppPreferences.setParam(context, "kefu_headurl", "");
        AppPreferences.setParam(context, "sysGrade", "");
        AppPreferences.setParam(context, "iskefu_check", "0");
        mmdialog.showSuccess("退出成功");
        // The rest runs 1000 ms later, after the success message has been shown.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Any EventBus subscriber registered for String events receives this message.
                EventBus.getDefault().post("退出appmmset");
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                JMessageClient.logout();
                ((Activity) context).finish();
            }
        }, 1000);

    }

    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            // Looks up this app's own package to read its versionName.
            PackageInfo info = manager.getPackageInfo(this.getApplication().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup fails, the last stored value is returned, which is "" on the first call.
        return this.version;
    }
}
