package com.dorrolix.zhubao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.bean.VersionInfo;
import com.dorrolix.zhubao.fragment.BaseFragment;
import com.dorrolix.zhubao.fragment.ClassifyFragment;
import com.dorrolix.zhubao.fragment.FindFragment;
import com.dorrolix.zhubao.fragment.HomeFragment;
import com.dorrolix.zhubao.fragment.LiveFragment222;
import com.dorrolix.zhubao.fragment.PersonFragment222;
import com.dorrolix.zhubao.utils.CheckUpdateAppUtils;
import com.dorrolix.zhubao.utils.FileUtils;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.JurisdictionUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.File;

/**
 * Bottom-tab host. Five tabs share one container, and each tab's fragment is created on first
 * selection. After that it is only hidden or shown, so its state survives tab switches.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout home_ll, classify_ll, live_ll, find_ll, person_ll;
    private ImageView homeImg, classifyImg, liveImg, findImg, personImg;
    private BaseFragment homeFragment, classifyFragment, liveFragment, findFragment, personFragment;
    private FragmentTransaction mmtransaction;
    /**
     * Time of the last Back press that showed the exit hint. Starting at 0 means the first Back
     * press always shows the hint.
     */
    private long firstTime = 0;
    private CheckUpdateAppUtils checkUpdateAppUtils;

    @Override
    protected void initView() {
        // parseIntent touches no view fields, so it can run before the views are looked up.
        parseIntent();
        checkUpdateAppUtils = new CheckUpdateAppUtils(this);
        home_ll = findViewById(R.id.home_ll);
        classify_ll = findViewById(R.id.classify_ll);
        live_ll = findViewById(R.id.live_ll);
        find_ll = findViewById(R.id.find_ll);
        person_ll = findViewById(R.id.person_ll);


        homeImg = findViewById(R.id.home_img);
        classifyImg = findViewById(R.id.classify_img);
        liveImg = findViewById(R.id.live_img);
        findImg = findViewById(R.id.find_img);
        personImg = findViewById(R.id.person_img);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_x_main;
    }

    @Override
    protected void initDate() {
        // Both folders under external storage are cleared on every start.
        FileUtils.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "updateVersion", true);
        FileUtils.deleteFolderFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "wzfc", true);
        // The result arrives through the UpdateListener registered in initLitener.
        checkUpdateAppUtils.checkUpdate();
        // Home is shown here without going through onClick, so home_ll is not disabled. Tapping it
        // re-runs the home branch, which just shows the same fragment again.
        homeFragment = new HomeFragment(mcontext);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment).commit();
        homeImg.setSelected(true);

        // 检查并申请相机权限，结果在 onRequestPermissionsResult 中处理
        if (!JurisdictionUtils.isCameraPermission(this, ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1)) {
        }


    }

    @Override
    protected void delHandler(Message message) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // parseIntent reads getIntent(), so the new intent must be stored first or the old one
        // would be checked.
        setIntent(intent);
        parseIntent();
    }

    /**
     * 启动聊天界面
     *
     * @param context       上下文对象
     * @param shopName      客服来源
     * @param title         聊天界面的顶部标题
     * @param productDetail 商品预览卡片
     * @param metail        点击消息中链接时打开的商品
     */
    public static void consultService(Context context, String shopName, String title, ProductDetail productDetail, final GoodsBean metail) {
        // shopName, title and productDetail may all be null when called from parseIntent.
        ConsultSource source = new ConsultSource(shopName, title, null);
        source.productDetail = productDetail;

        //应用层传入APP的用户信息
        YSFUserInfo userInfo = new YSFUserInfo();
        // Falls back to an empty id when none is stored.
        userInfo.userId = (String) SPUtils.get(context, "userid", "");
        userInfo.data = userInfoData((String) SPUtils.get(context, "username", ""), (String) SPUtils.get(context, "userphone", ""),
                "", "", "", "").toJSONString();
        // User info and the product card are handed over before the chat screen is opened.
        Unicorn.setUserInfo(userInfo);
        Unicorn.sendProductMessage(productDetail);

        Unicorn.openServiceActivity(context, title, source);

        YSFOptions options = new YSFOptions();
        // Every link click opens GoodsDetail with metail as the "goodsdetail" extra, and the url
        // argument is not used. metail is null when called from parseIntent or MessageNotice.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {

            @Override
            public void onURLClicked(Context context, String url) {
                Intent intent = new Intent(context, GoodsDetail.class);
                intent.putExtra("goodsdetail", metail);
                context.startActivity(intent);
            }
        };
        Unicorn.updateOptions(options);
    }

    /**
     * 组装传给客服的用户信息
     */
    private static JSONArray userInfoData(String realname, String mobile, String qq, String wechat, String cardInfo, String recentOrder) {

        // Entries keep a fixed order. The first three carry no index and no label, and the last
        // three carry index 0, 1 and 2 with a display label.
        JSONArray array = new JSONArray();

        array.add(userInfoDataItem("real_name", realname, false, -1, null, null));//用户姓名
        array.add(userInfoDataItem("mobile_phone", mobile, false, -1, null, null));//手机号
        array.add(userInfoDataItem("email", qq, false, -1, null, null));
        array.add(userInfoDataItem("real_name_auth", wechat, false, 0, "实名认证", null));
        array.add(userInfoDataItem("bound_bank_card", cardInfo, false, 1, "绑定银行卡", null));
        array.add(userInfoDataItem("recent_order", recentOrder, false, 2, "最近订单", null));
        return array;
    }

    /**
     * Optional fields are left out rather than written with defaults. hidden is added only when
     * true, index only when >= 0, and label and href only when non-empty, while value is always
     * written. For example, ("recent_order", "", false, 2, label, null) gives key, value "", index
     * 2 and label, with no hidden or href.
     */
    private static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", key);
        jsonObject.put("value", value);
        if (hidden) {  //default: false
            jsonObject.put("hidden", true);
        }
        if (index >= 0) {
            jsonObject.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            jsonObject.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            jsonObject.put("href", href);
        }
        return jsonObject;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 7 matches the request code passed to isCameraPermission in initDate. An empty
        // grantResults counts as denied, and only the first result is checked.
        switch (requestCode) {
            case ConstantUtil.WRITE_SDK_PERMASSION_REQUEST1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    ToastUtils.showInfo(mcontext, "权限被拒绝");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void initLitener() {
        home_ll.setOnClickListener(this);
        classify_ll.setOnClickListener(this);
        live_ll.setOnClickListener(this);
        find_ll.setOnClickListener(this);
        person_ll.setOnClickListener(this);
        checkUpdateAppUtils.setUpdateListener(new CheckUpdateAppUtils.UpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatusCode, VersionInfo updateInfo) {
                // Code 1 and code 0 both show the update dialog, and code 0 first shows a toast.
                // Any other code is ignored.
                switch (updateStatusCode) {
                    case 1:  // 有新版本
                        // 展示版本更新的对话框
                        checkUpdateAppUtils.showDialog(MainActivity.this, updateInfo);
                        break;
                    case 0:
                        ToastUtils.showInfo(mcontext, "当前为非WiFi网络");
                        // 展示在不是WiFi情况下版本更新的对话框
                        checkUpdateAppUtils.showDialog(MainActivity.this, updateInfo);

                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One transaction per click, committed at the end even when the id matches no tab.
        mmtransaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.home_ll:
                // Everything is hidden before the target is added or shown, so only one fragment
                // is visible.
                hideFragments(mmtransaction);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment(mcontext);
                    mmtransaction.add(R.id.fragment_container, homeFragment);
                } else {
                    mmtransaction.show(homeFragment);
                }
                // The current tab's button is disabled so tapping it again does nothing, and the
                // others are re-enabled. The selected flags drive the icon state.
                home_ll.setEnabled(false);
                classify_ll.setEnabled(true);
                live_ll.setEnabled(true);
                find_ll.setEnabled(true);
                person_ll.setEnabled(true);

                homeImg.setSelected(true);
                classifyImg.setSelected(false);
                liveImg.setSelected(false);
                findImg.setSelected(false);
                personImg.setSelected(false);
                break;
            case R.id.classify_ll:
                hideFragments(mmtransaction);
                if (classifyFragment == null) {
                    classifyFragment = new ClassifyFragment();
                    mmtransaction.add(R.id.fragment_container, classifyFragment);

                } else {
                    mmtransaction.show(classifyFragment);
                }
                home_ll.setEnabled(true);
                classify_ll.setEnabled(false);
                live_ll.setEnabled(true);
                find_ll.setEnabled(true);
                person_ll.setEnabled(true);
                homeImg.setSelected(false);
                classifyImg.setSelected(true);
                liveImg.setSelected(false);
                findImg.setSelected(false);
                personImg.setSelected(false);
                break;

            case R.id.live_ll:
                hideFragments(mmtransaction);
                if (liveFragment == null) {
                    liveFragment = new LiveFragment222();
                    mmtransaction.add(R.id.fragment_container, liveFragment);
                } else {
                    mmtransaction.show(liveFragment);
                }

                home_ll.setEnabled(true);
                classify_ll.setEnabled(true);
                live_ll.setEnabled(false);
                find_ll.setEnabled(true);
                person_ll.setEnabled(true);

                homeImg.setSelected(false);
                classifyImg.setSelected(false);
                liveImg.setSelected(true);
                findImg.setSelected(false);
                personImg.setSelected(false);
                break;
            case R.id.find_ll:
                hideFragments(mmtransaction);
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    mmtransaction.add(R.id.fragment_container, findFragment);
                } else {
                    mmtransaction.show(findFragment);
                }

                home_ll.setEnabled(true);
                classify_ll.setEnabled(true);
                live_ll.setEnabled(true);
                find_ll.setEnabled(false);
                person_ll.setEnabled(true);
                homeImg.setSelected(false);
                classifyImg.setSelected(false);
                liveImg.setSelected(false);
                findImg.setSelected(true);
                personImg.setSelected(false);


                break;
            case R.id.person_ll:
                hideFragments(mmtransaction);
                if (personFragment == null) {
                    personFragment = new PersonFragment222(mcontext);
                    mmtransaction.add(R.id.fragment_container, personFragment);
                } else {
                    mmtransaction.show(personFragment);
                }

                home_ll.setEnabled(true);
                classify_ll.setEnabled(true);
                live_ll.setEnabled(true);
                find_ll.setEnabled(true);
                person_ll.setEnabled(false);
                homeImg.setSelected(false);
                classifyImg.setSelected(false);
                liveImg.setSelected(false);
                findImg.setSelected(false);
                personImg.setSelected(true);
                break;
            default:
                break;
        }
        mmtransaction.commit();
    }

    /**
     * 切换到分类页
     */
    public void setFragmentItem() {
        // Same steps as the classify_ll branch of onClick. Keep the two in sync so button and icon
        // state match the visible fragment.
        mmtransaction = getSupportFragmentManager().beginTransaction();
        hideFragments(mmtransaction);
        if (classifyFragment == null) {
            classifyFragment = new ClassifyFragment();
            mmtransaction.add(R.id.fragment_container, classifyFragment);
        } else {
            mmtransaction.show(classifyFragment);
        }

        home_ll.setEnabled(true);
        classify_ll.setEnabled(false);
        live_ll.setEnabled(true);
        find_ll.setEnabled(true);
        person_ll.setEnabled(true);

        homeImg.setSelected(false);
        classifyImg.setSelected(true);
        liveImg.setSelected(false);
        findImg.setSelected(false);
        personImg.setSelected(false);

        mmtransaction.commit();

    }

    /**
     * Only fragments created so far are hidden, since null ones were never added.
     */
    private void hideFragments(FragmentTransaction mmtransaction) {
        if (homeFragment != null) {
            mmtransaction.hide(homeFragment);
        }
        if (classifyFragment != null) {
            mmtransaction.hide(classifyFragment);
        }
        if (liveFragment != null) {
            mmtransaction.hide(liveFragment);
        }
        if (findFragment != null) {
            mmtransaction.hide(findFragment);
        }
        if (personFragment != null) {
            mmtransaction.hide(personFragment);
        }
    }

    /**
     * Nulling each field makes the next selection of that tab create a new fragment. The caller
     * must commit the transaction.
     */
    private void removeFragment(FragmentTransaction mmtransaction) {
        if (homeFragment != null) {
            mmtransaction.remove(homeFragment);
            homeFragment.onDestroy();
            homeFragment = null;
        }
        if (classifyFragment != null) {
            mmtransaction.remove(classifyFragment);
            classifyFragment.onDestroy();
            classifyFragment = null;
        }
        if (liveFragment != null) {
            mmtransaction.remove(liveFragment);
            liveFragment.onDestroy();
            liveFragment = null;
        }
        if (findFragment != null) {
            mmtransaction.remove(findFragment);
            findFragment.onDestroy();
            findFragment = null;
        }
        if (personFragment != null) {
            mmtransaction.remove(personFragment);
            personFragment.onDestroy();
            personFragment = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two Back presses within 2000 ms exit. For example, presses at 10000 and 11500 differ by
        // 1500, so the app exits, while 10000 and 12500 differ by 2500 and show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                // The customer-service session is logged out before the activity is finished.
                Unicorn.logout();
                activityManager.finishActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void parseIntent() {
        // When this extra is present, the chat screen is opened with no shop, title or product.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            consultService(this, null, null, null, null);
            // Replacing the intent drops the extra, so later getIntent() reads on this instance no
            // longer open the chat.
            setIntent(new Intent());
        }
    }

}
