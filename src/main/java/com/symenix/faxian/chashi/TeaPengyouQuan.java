/*
 * Shows the signed-in user's own profile page: a header filled from one profile request, a two-tab
 * pager of post and collection fragments, and an app bar whose top-bar style flips between
 * transparent and solid as it collapses. Clicks on the header stats, edit, share and post buttons
 * open other activities. Tapping the background area opens a full-screen popup that leads to
 * camera or gallery picking; the chosen file is uploaded, and the returned address is then
 * submitted as the new background, with one wait dialog spanning both requests. The preference
 * flag "chayouquan" ties this screen to posting: it is cleared at creation, set before the post
 * screen opens, and checked in onResume to post a refresh event.
 */
package com.symenix.faxian.chashi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rendador.EventTeaPyQBean;
import com.rendador.MineMeBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.WaitDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.MineInfoAcitivity;
import com.news.common_share;
import com.util.IsBottomBarExitsUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.MyXRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaPengyouQuan extends myBaseActivity implements View.OnClickListener {

    /**
     * Request codes let onActivityResult tell gallery results from camera results, so the two
     * values must stay different.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private String TAG = "TeaPengyouQuan";
    private MymmccAdapter mymmccAdapter;
    private TextView fensitv, guanzhutv, btn_bianji, tvsignature;
    private TextView huozantv, pingluntv;
    private RoundedImageView user_img;
    private RelativeLayout headviewbox, updata_picc;
    private TextView delte_item, delete_cancle;
    private LinearLayout no_datacc;
    private int loadtype = 1;
    private PopupWindow popupWindow;
    private View popupview;
    /**
     * Index 0 is opaque white for the collapsed bar. Index 1 has alpha 00, so it is fully
     * transparent, for the expanded bar.
     */
    private String[] Colors = {"#FFFFFF", "#00FFFFFF"};
    /**
     * Sent as the page parameter of the profile request. It starts at 1 and no shown code changes
     * it.
     */
    private int page = 1;

    @BindView(R.id.myrecycleview)
    MyXRecyclerView myrecycleview;
    @BindView(R.id.send_dongtan)
    LinearLayout send_dongtan;
    @BindView(R.id.background_img)
    ImageView backgroundimg;
    @BindView(R.id.linear_left)
    RelativeLayout realLeft;
    @BindView(R.id.linear_share)
    RelativeLayout realShare;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.headtopbarimg)
    RoundedImageView headtopbarimg;
    @BindView(R.id.headtopbarname)
    TextView headtopbarname;
    @BindView(R.id.real_headview)
    RelativeLayout realHeadview;
    @BindView(R.id.lienr_head_top)
    LinearLayout lienrHeadTop;
    @BindView(R.id.tablayout_tl)
    SlidingTabLayout tablayoutTl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.myAppbarlayout)
    AppBarLayout myAppbarlayout;
    @BindView(R.id.left_img)
    ImageView leftImg;
    private TextView username;

    /**
     * getPageTitle reads this array by pager position, so its order must match the order in which
     * initView adds the fragments.
     */
    private String[] mTitlesArrays = {"我的帖子", "我的收藏"};
    private List<Fragment> fragments = new ArrayList<>();
    private LinearLayout linearGuanzhu;
    private LinearLayout linearPinglun;
    private LinearLayout linearFensi;
    private LinearLayout linerHuozan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengyouquan);

        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the content that call installed.
        ButterKnife.bind(this);

        setStatusBar_chen_cm(1);
        DialogSettings.use_blur = false;

        // Clearing the flag here keeps a value left from an earlier visit from triggering a
        // refresh in the first onResume.
        SPUtils.put(this, "chayouquan", "");
        initView();
    }

    private void initView() {
        // This list keeps both pull-to-refresh and load-more switched off.
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setLoadingMoreEnabled(false);
        no_datacc = findViewById(R.id.no_datacc);
        headviewbox = findViewById(R.id.headview_box);
        btn_bianji = findViewById(R.id.btn_bianji);
        linearGuanzhu = findViewById(R.id.linear_guanzhu);
        linearFensi = findViewById(R.id.linear_fensi);
        linerHuozan = findViewById(R.id.liner_huozan);
        linearPinglun = findViewById(R.id.linear_pinglun);
        username = findViewById(R.id.username);
        user_img = findViewById(R.id.user_img);
        guanzhutv = findViewById(R.id.guan_zhutv);
        fensitv = findViewById(R.id.fensitv);
        huozantv = findViewById(R.id.huozantv);
        pingluntv = findViewById(R.id.pingluntv);
        updata_picc = findViewById(R.id.updata_picc);
        tvsignature = findViewById(R.id.tvsignature);

        // Fragment order is tab order: position 0 pairs with the first title and position 1 with
        // the second.
        fragments.add(new MineTieziFragment());
        fragments.add(new MineTieziCollectionFragment());
        mymmccAdapter = new MymmccAdapter(getSupportFragmentManager(), fragments);

        viewpager.setAdapter(mymmccAdapter);
        tablayoutTl.setViewPager(viewpager);

        // With the limit equal to the page count (2), switching tabs keeps both fragments alive
        // instead of tearing the other one down.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setCurrentItem(0);

        myAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. For example, -600 gives 600 > 590, so the solid style is used, while
                // -590 keeps the transparent style. This fires on every scroll step, which is why
                // SelectView returns early when nothing changes.
                if (Math.abs(verticalOffset) > 590) {
                    SelectView(1);
                } else {
                    SelectView(0);
                }
            }
        });

        realLeft.setOnClickListener(this);
        realShare.setOnClickListener(this);
        linearGuanzhu.setOnClickListener(this);
        linearPinglun.setOnClickListener(this);
        linearFensi.setOnClickListener(this);
        linerHuozan.setOnClickListener(this);
        send_dongtan.setOnClickListener(this);
        updata_picc.setOnClickListener(this);
        btn_bianji.setOnClickListener(this);

        // initHeadview must run before any click on updata_picc, because that click only shows the
        // popup once it exists.
        initGlideImage();
        initHeadview();
        findByBaskMarket();
    }

    private void initGlideImage() {
        // Installs the global loader that the picker library uses to draw thumbnails by path
        // through Glide. It has to be set before Single opens the gallery list.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The flag is non-empty only if the post button here set it. Any return while it is set
        // clears it and triggers the refresh, whether or not the post screen changed anything.
        if (!TextUtils.isEmpty(SPUtils.get(this, "chayouquan", "").toString())) {
            // 有新发的帖子
            MyLog.e(this.TAG, "发完帖子刷新...");
            SPUtils.put(this, "chayouquan", "");
            // 通知帖子列表刷新
            EventBus.getDefault().post(new EventTeaPyQBean(true));
        }
    }

    /**
     * Sends the stored user id both as userId and as MyuserId, with a page size of 10. Only a body
     * whose ret is 200 is parsed by Gson into MineMeBean and passed to SetUi. Other codes, null
     * data, or non-JSON bodies leave the header unchanged, and a JSONException is only printed.
     */
    public void findByBaskMarket() {
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByBaskMarketMe")
                .addParams("userId", SPUtils.get(this, "userid", "").toString())
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .addParams("MyuserId", SPUtils.get(this, "userid", "").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "茶友圈 : " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "茶友圈 : " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ret") == 200) {
                                MineMeBean minemebean = new Gson().fromJson(response, MineMeBean.class);
                                if (minemebean != null && minemebean.getData() != null) {
                                    SetUi(minemebean.getData());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void SetUi(MineMeBean.DataBean data) {
        // An empty address shows the bundled default picture directly. Otherwise the picture loads
        // with disk caching turned off and falls back to the same default on error.
        if (!TextUtils.isEmpty(data.getBackground())) {
            Glide.with(this).load(data.getBackground()).error(R.mipmap.chayouquan_img_bg2).diskCacheStrategy(DiskCacheStrategy.NONE).into(backgroundimg);
        } else {
            backgroundimg.setImageResource(R.mipmap.chayouquan_img_bg2);
        }

        // Concatenating with "" turns the value into text before setText, and the same pattern
        // below keeps setText from reading the numeric counts as resource ids.
        username.setText("" + data.getNickName());
        headtopbarname.setText("" + data.getNickName());

        // The same head URL fills both the large avatar and the compact one in the collapsed top
        // bar.
        Glide.with(this).load(data.getHeadUrl()).asBitmap().error(R.mipmap.head_img).into(user_img);
        Glide.with(this).load(data.getHeadUrl()).asBitmap().error(R.mipmap.head_img).into(headtopbarimg);

        guanzhutv.setText("" + data.getMainMun());
        fensitv.setText("" + data.getByFansMun());
        huozantv.setText("" + data.getLikes());
        pingluntv.setText("" + data.getAttention());

        // The signature view is only ever made visible here; with an empty signature it keeps
        // whatever visibility it already had.
        if (!StringUtils.isEmpty(data.getSignature())) {
            tvsignature.setVisibility(View.VISIBLE);
            tvsignature.setText("" + data.getSignature());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Stores "101" as both topic name and topic id, and raises the refresh flag that
            // onResume checks on return.
            case R.id.send_dongtan:
                SPUtils.put(this, "topic_name", "101");
                SPUtils.put(this, "topicId", "101");
                SPUtils.put(this, "chayouquan", "chayouquan");
                startActivity(new Intent(this, SendDongTaiActivity.class));
                break;

            case R.id.linear_left:
                finish();
                break;

            case R.id.linear_share:
                // Sharing goes ahead only when ScreenUtils.isFastClick() returns true; otherwise
                // the click is dropped.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                gotoShare();
                break;

            case R.id.updata_picc:
                // The popup is shown only once initHeadview has created it and only if it is not
                // already up. Its y offset is the navigation bar height.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAtLocation(headviewbox, Gravity.CENTER, 0, IsBottomBarExitsUtil.getNavigationBarHeight(this));
                }
                break;

            case R.id.btn_bianji:
                startActivity(new Intent(this, MineInfoAcitivity.class));
                break;

            case R.id.linear_guanzhu:
                String userid1 = SPUtils.get(this, "userid", "").toString();
                // With no stored user id the click does nothing. Otherwise the id is parsed as an
                // int and passed as the "myUserid" extra.
                if (userid1 == null || userid1.equals("")) {
                    return;
                }
                startActivity(new Intent(this, GuanzhuActivity.class)
                        .putExtra("myUserid", Integer.parseInt(userid1))
                        .putExtra("titname", "我的关注")
                );
                break;

            case R.id.linear_fensi:
                String userid2 = SPUtils.get(this, "userid", "").toString();
                if (userid2 == null || userid2.equals("")) {
                    return;
                }
                startActivity(new Intent(this, MyFensiActivity.class)
                        .putExtra("myUserid", Integer.parseInt(userid2))
                        .putExtra("titname", "我的粉丝")
                );
                break;

            case R.id.liner_huozan:

                String myuserid = SPUtils.get(this, "userid", "").toString();
                // Same stored-id gate as the follow and fan items, but this screen receives the id
                // under the key "myuserid".
                if (StringUtils.isEmpty(myuserid)) {
                    return;
                }

                int myUserid = Integer.parseInt(myuserid);
                startActivity(new Intent(this, DongtaiMessageActivity.class).putExtra("myuserid", myUserid));

                break;

            case R.id.linear_pinglun:
                startActivity(new Intent(this, TeaPengyouquanChildPinglunActivity.class));
                break;
        }
    }

    /**
     * 进入分享页面
     */
    private void gotoShare() {
        // Name, avatar and id all come from preferences, not from the profile response, so the
        // share works even if findByBaskMarket has not returned.
        String nickname = SPUtils.get(this, "user_name", "").toString();//昵称
        String headUrl = SPUtils.get(this, "user_imgage", "").toString();//头像
        String userid = SPUtils.get(this, "userid", "").toString();
        Intent intent = new Intent(this, common_share.class);
        // The stored user id fills both query parameters of the share link.
        intent.putExtra("share_url", "http://h5.example/Topic/#/person?userId=" + userid + "&myuserId=" + userid);
        intent.putExtra("share_title", "我为自己代言");
        intent.putExtra("share_info", "来看看我发布了什么动态");
        // Appending "" turns the avatar address into a string extra even when it is null.
        // "use_bitmap" is passed as the text "true", not as a boolean.
        intent.putExtra("share_imglogo", headUrl + "");
        intent.putExtra("use_bitmap", "true");
        startActivity(intent);
    }


    private void initHeadview() {
        // Inflated with a null parent, so the popup itself supplies the match-parent size.
        View inflate = LayoutInflater.from(this).inflate(R.layout.select_item, null);
        // The fourth argument makes the popup focusable, and disabling clipping lets it extend
        // over the system bars.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        LinearLayout linearLayout = inflate.findViewById(R.id.liner_paizhao);
        TextView xiangce = inflate.findViewById(R.id.xiangce);
        TextView quxiao = inflate.findViewById(R.id.quxiao);
        // A tap on the popup's backdrop or on cancel only dismisses the popup. Both taps check
        // that it is showing first.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera row and the gallery text dismiss the popup before launching the
                // picker, passing null because neither method reads its view argument.
                popupWindow.dismiss();
                Camera(null);
            }
        });
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Single(null);
            }
        });
    }


    /**
     * 启动照相界面
     */
    public void Camera(View v) {
        // Opens the picker's camera screen without cropping. The resulting path returns through
        // onActivityResult under REQUEST_CAMERA_CODE.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(false)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    /**
     * 启动相册界面
     */
    public void Single(View v) {
        // Opens the picker's gallery list for one picture. The chosen path returns through
        // onActivityResult under REQUEST_LIST_CODE.
        ISListConfig config = new ISListConfig.Builder()
                // 单选
                .multiSelect(false)
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 不裁剪
                .needCrop(false)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery returns a list under "result", and only its first entry is used since
        // selection is single. The camera returns one path string under the same key.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> picc = data.getStringArrayListExtra("result");
            String s = picc.get(0);
            handle_picc(s);

        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            String pathResult = data.getStringExtra("result");
            handle_picc(pathResult);
        }
    }

    /**
     * An empty path is ignored. Otherwise the upload starts and the wait dialog opens; the dialog
     * is dismissed later by the upload's error path or by updateBackground's callbacks.
     */
    public void handle_picc(String pic_path) {
        if (!TextUtils.isEmpty(pic_path)) {
            upload_backgroudn(new File(pic_path));
            WaitDialog.show(this, "正在上传");
        }
    }

    /**
     * 上传文件，拿到图片存储地址之后，调用修改背景图接口
     */
    private void upload_backgroudn(File file) {
        // Sends the file with siteId 1. Connect and write timeouts are 10*1000 = 10000 ms, and the
        // read timeout is 10*2000 = 20000 ms.
        OkHttpUtils.post().url("http://api.example:9000/uploadFile")
                .addParams("siteId", "1")
                .addFile("file", file.getName(), file)
                .build()
                .connTimeOut(10 * 1000)
                .writeTimeOut(10 * 1000)
                .readTimeOut(10 * 2000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "上传失败 ：" + e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "上传文件 ：" + response);
                        if (!StringUtils.isEmpty(response)) {
                            // replace strips every [" and "] sequence, so a one-element JSON
                            // string array such as ["x"] becomes x, which is then used as the
                            // picture address.
                            String oss = response.replace("[\"", "").replace("\"]", "");
                            MyLog.e(TAG, "已经上传oss的图片 ：" + oss);
                            try {
                                // The new picture is previewed at once, before the server
                                // confirms. Any exception from Glide is swallowed, so the address
                                // is still submitted.
                                Glide.with(TeaPengyouQuan.this).load(oss).error(R.mipmap.chayouquan_img_bg).diskCacheStrategy(DiskCacheStrategy.NONE).into(backgroundimg);
                            } catch (Exception e) {
                            }
                            updateBackground(oss);
                        } else {
                            WaitDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 提交新的背景图地址
     */
    private void updateBackground(String url) {
        // Every early return here dismisses the wait dialog that handle_picc opened, since no
        // later callback would.
        if (StringUtils.isEmpty(url)) {
            WaitDialog.dismiss();
            return;
        }

        if (url.equals("")) {
            WaitDialog.dismiss();
            return;
        }
        // The response body is not inspected. Success and failure both only log and close the wait
        // dialog, so the on-screen preview stays either way.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/updateBackground")
                .addParams("userId", SPUtils.get(this, "userid", "").toString())
                .addParams("url", url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "上传背景图 ：" + e.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "上传背景图 ：" + response);
                        WaitDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity that owns it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 根据滚动位置切换顶部栏样式
     */
    public void SelectView(int positon) {
        // Position 0 is the expanded style: the compact top bar is hidden, the header is
        // transparent, and white icons sit on round dark backgrounds. Any other value gives the
        // collapsed style with a white header, visible name and avatar, and black icons. The
        // compact bar's visibility doubles as the current state, so repeat calls return before
        // touching the status bar or views.
        if (positon == 0) {
            if (lienrHeadTop.getVisibility() == View.GONE) {
                return;
            }
            setStatusBar_chen_cm(1);
            lienrHeadTop.setVisibility(View.GONE);
            realHeadview.setBackgroundColor(Color.parseColor(Colors[1]));
            realLeft.setBackgroundResource(R.drawable.shape_black_round);
            realShare.setBackgroundResource(R.drawable.shape_black_round);
            leftImg.setImageResource(R.mipmap.left_back_white);
            rightImg.setImageResource(R.mipmap.goods_share);
        } else {
            if (lienrHeadTop.getVisibility() == View.VISIBLE) {
                return;
            }
            setStatusBar_chen_cm(2);
            lienrHeadTop.setVisibility(View.VISIBLE);
            realHeadview.setBackgroundColor(Color.parseColor(Colors[0]));
            realLeft.setBackground(null);
            realShare.setBackground(null);
            leftImg.setImageResource(R.mipmap.left_back_black);
            rightImg.setImageResource(R.mipmap.goods_share_black);
        }
    }

    /**
     * Returns the fragment instances built in initView rather than creating new ones. Page titles
     * come from the activity's mTitlesArrays at the same position.
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MymmccAdapter(FragmentManager fm, List<Fragment> frag) {
            super(fm);
            fragments = frag;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {

            return mTitlesArrays[position];
        }
    }
}
