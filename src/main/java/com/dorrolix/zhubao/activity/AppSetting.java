/*
 * Settings screen for clearing the cache, checking for updates, feedback, personal data and
 * logout. Row clicks go to onClick, and the update check answers through the UpdateListener set in
 * initLitener. Leaving by the top bar or the back key sets result 6000 before finishing.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.api.Unicorn;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.VersionInfo;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.utils.CheckUpdateAppUtils;
import com.dorrolix.zhubao.utils.LocaUtil;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

public class AppSetting extends BaseActivity implements View.OnClickListener {

    private TopBar topBar;
    private TextView cacheNumber;
    private LinearLayout deleteCachell;
    private LinearLayout versionNumberll;
    private LinearLayout feedbackll;
    private LinearLayout disclaimerll;

    private CheckUpdateAppUtils checkUpdateAppUtils;
    private LocaUtil locaUtil;
    private LinearLayout personDatall;
    private Button quiteLogin;

    @Override
    protected void initView() {
        locaUtil = new LocaUtil(mcontext);
        checkUpdateAppUtils = new CheckUpdateAppUtils(this);

        cacheNumber = findViewById(R.id.cache_number);
        personDatall = findViewById(R.id.person_data_ll);
        deleteCachell = findViewById(R.id.delete_cache_ll);
        versionNumberll = findViewById(R.id.version_number_ll);
        feedbackll = findViewById(R.id.feedback_ll);
        disclaimerll = findViewById(R.id.disclaimer_ll);
        quiteLogin = findViewById(R.id.quite_login);
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("");

    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initDate() {

        // The cache size label is read once when data loads and again after each clear.
        cacheNumber.setText(locaUtil.getCacheSize());
    }

    @Override
    protected void initLitener() {
        personDatall.setOnClickListener(this);
        deleteCachell.setOnClickListener(this);
        versionNumberll.setOnClickListener(this);
        feedbackll.setOnClickListener(this);
        disclaimerll.setOnClickListener(this);
        quiteLogin.setOnClickListener(this);
        checkUpdateAppUtils.setUpdateListener(new CheckUpdateAppUtils.UpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatusCode, VersionInfo versionInfo) {
                // Status 0 shows a toast and then the dialog, 1 shows only the dialog, and any
                // other code does nothing.
                switch (updateStatusCode) {
                    case 0:
                        ToastUtils.showInfo(AppSetting.this, "");
                        checkUpdateAppUtils.showDialog(AppSetting.this, versionInfo);
                        break;
                    case 1:
                        checkUpdateAppUtils.showDialog(AppSetting.this, versionInfo);
                        break;
                }
            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Result 6000 is set for the caller on this exit, and the back key in onKeyDown
                // sets the same value.
                setResult(6000);
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.person_data_ll:
                startActivity(new Intent(this, PersonData.class));
                break;
            case R.id.delete_cache_ll:
                // The size is read again after clearing so the label shows what remains. The
                // Unicorn cache is cleared separately.
                locaUtil.clearAppCache();
                cacheNumber.setText(locaUtil.getCacheSize());
                Unicorn.clearCache();
                ToastUtils.showInfo(this, "");
                break;
            case R.id.version_number_ll:
                // The result comes back through the UpdateListener set in initLitener.
                checkUpdateAppUtils.checkUpdate();
                break;
            case R.id.feedback_ll:
                startActivity(new Intent(this, FeedBack.class));
                break;
            case R.id.quite_login:

                // Stored preferences are cleared and the open activities finished first. Login is
                // started afterwards, so it is not among the activities closed.
                SPUtils.clear(this);
                activityManager.finishAllActivity();
                startActivity(new Intent(this, Login.class));

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and acts like the top bar's left button, returning 6000. Other keys use
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(6000);
                activityManager.finishActivity();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
