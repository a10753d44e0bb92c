/*
 * Activity base for newer pages. It creates a PromptDialog, a parameter map and an HttpUtils in
 * onCreate, so subclasses may use them only after calling super.onCreate. Status bar helpers
 * choose between a coloured bar, a transparent bar that the layout draws under, and a placeholder
 * view sized to the bar; text colour follows the background through set_state_text_dark and
 * is_light_color. It also exposes the application's DaoSession and sends two server reports whose
 * results are only logged. EventBus registration is opt-in and is undone in onDestroy.
 */
package com.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.GreenDao.mmcc_ddcc.DaoSession;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.util.MyLog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;
import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 新版页面的Activity基类：状态栏设置、提示框、event_bus注册、本地数据库、任务上报
 */
public class myBaseActivity extends AppCompatActivity {
    private static final String TAG = "myBaseActivity";
    public PromptDialog mmdialog;
    protected Map<String, String> map_regist;
    protected HttpUtils httpUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mmdialog = new PromptDialog(this);
        map_regist = new ArrayMap<>();
        httpUtils = new HttpUtils();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
     * 关闭当前页（布局里 android:onClick="OnClickCloseMe"）*/
    public void OnClickCloseMe(View view) {
        finish();
    }

    /*
     * 注册event_bus，onDestroy时取消注册*/
    public void register_event_bus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /*
     * 设置状态栏颜色，浅色背景时状态栏文字为黑色，深色背景时为白色
     * */
    public void setStatusBar_setcolor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag must be cleared and the draws-background flag set, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            set_state_text_dark(is_light_color(color));
        }
    }

    /*
     * 透明沉浸模式：布局延伸到状态栏下方，状态栏透明
     * type 1：状态栏文字白色（深色头部）；type 2：状态栏文字黑色（浅色头部）
     * */
    public void setStatusBar_chen_cm(int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
            // insets steady. The whole value replaces any earlier UI flags.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Type 2 asks for dark text, which the platform supports only from Marshmallow; on
            // Lollipop, and for any other type, the text stays light.
            if (type == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /*
     * 透明沉浸模式（无文字颜色设置），子类可重写
     * */
    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Leaves the window flags alone, and because the whole flag value is replaced, any
            // earlier dark-text flag is cleared.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /*
     * 设置状态栏占位高度（布局中的status_barr），使内容位于状态栏下方
     * */
    public void setStatusBar_view_cm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Needs a LinearLayout with id status_barr in a LinearLayout parent; any failure
                // is only logged.
                LinearLayout viewStatus = findViewById(R.id.status_barr);
                viewStatus.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatus.getLayoutParams();
                params.height = myfunction.getStatusBarHeight(this);
                viewStatus.setLayoutParams(params);
            } catch (Exception e) {
                MyLog.e(TAG, "setStatusBar_view_cm: " + e);
            }
        }
    }

    /*
     * 只设置状态栏文字颜色："黑色" 黑色文字，其他 白色文字
     * */
    public void only_set_state_text_color(String color) {
        // Any value other than the exact string 黑色 selects light text; calling equals on the
        // literal makes null give false instead of throwing.
        set_state_text_dark("黑色".equals(color));
    }

    private void set_state_text_dark(boolean dark) {
        // The light-status flag exists from Marshmallow on; on earlier versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Starts from the current flags so that only the light-status bit changes and
            // fullscreen or stable layout flags set earlier are kept.
            int option = decorView.getSystemUiVisibility();
            if (dark) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(option);
        }
    }

    private static boolean is_light_color(int color) {
        // Weights the channels by perceived brightness, with green weighted most. White
        // (255,255,255) gives darkness 0, pure red (255,0,0) gives 1 - 0.299 = 0.701, and alpha is
        // ignored, so Color.TRANSPARENT counts as black with darkness 1.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // Below 0.5 counts as light, so white gets dark text and pure red gets light text; mid
        // grey 128 gives about 0.498 and still counts as light.
        return darkness < 0.5;
    }

    /*
     * 关闭加载提示
     * */
    public void hideProgressDialog() {
        if (mmdialog != null) {
            mmdialog.dismiss();
        }
    }

    /*
     * 本地数据库（搜索历史等）
     * */
    public DaoSession get_greendao_db() {
        // Goes through the Application singleton, so it depends on mmApplication being the running
        // Application and on its onCreate having run.
        return mmApplication.getInstance().getDaoSession();
    }

    /*
     * 完成单个任务 taskType：任务类型
     * */
    public void post_okhttp3_data_user_ok_task(int taskType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("endTime", myfunction.getTime4());
        params.put("taskType", taskType);
        // The reply is only logged; callers get no success or failure signal.
        Okhttp3net.getInstance().postJson("api-m/membersTask/endTask", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "endTask: " + data);
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "endTask: " + error);
            }
        });
    }

    /*
     * 添加公益币明细 way：来源
     * */
    public void post_okhttp3_data_gongyibi_add(int way) {
        HashMap<String, Object> params = new HashMap<>();
        // newestMoney is always 10 here, and only the source way changes from call to call.
        params.put("newestMoney", 10);
        params.put("way", way);
        Okhttp3net.getInstance().postJson("api-u/newVolunteer/add", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "newVolunteer/add: " + data);
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "newVolunteer/add: " + error);
            }
        });
    }
}
