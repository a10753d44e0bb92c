/*
 * Shows a timed half-price flash-sale screen with four daily slots (10, 14, 18 and 22 o'clock),
 * each a SeckillFragment page in mViewpager, plus a banner of discounted goods above them. On
 * creation it fetches the goods list, which fills the banner, and the server time, which
 * SetSeckillUi turns into the active slot, its countdown value and a prompt text. SetSelect then
 * restyles the slot tabs and moves the pager, and a RefreshTimeEvent carrying slot, prompt,
 * difference and time string is posted on the default EventBus. The shared fields svtMillis,
 * startTime, hour, date, selectPage and textdesc carry state between the network callback and that
 * post. When the string "开始下一个时间" arrives over EventBus, the server time is fetched again and the
 * whole selection repeats.
 */
package com.symenix.teamarket_seckill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.FiveGoodBean;
import com.rendador.RefreshTimeEvent;
import com.rendador.TimeData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.product_details;
import com.stx.xhb.xbanner.transformers.ScalePageTransformer;
import com.tmall.ultraviewpager.UltraViewPager;
import com.util.DateUtil;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class SeckillActivity extends myBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Log tag passed to every MyLog call in this activity.
     */
    private String TAG = "SeckillActivity";

    @BindView(R.id.liner_tabview)
    LinearLayout linerTabview;
    @BindView(R.id.mCoordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.linerAppBarLayout)
    AppBarLayout linerAppBarLayout;
    @BindView(R.id.linear_14)
    LinearLayout linear14;
    @BindView(R.id.linear_10)
    LinearLayout linear10;
    @BindView(R.id.linear_18)
    LinearLayout linear18;
    @BindView(R.id.linear_22)
    LinearLayout linear22;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    @BindView(R.id.btn_lingquyhj)
    TextView btnLingquyhj;
    @BindView(R.id.linear_lingjuan)
    LinearLayout linearLingjuan;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.time1tv)
    TextView time1tv;
    @BindView(R.id.time2tv)
    TextView time2tv;
    @BindView(R.id.time3tv)
    TextView time3tv;
    @BindView(R.id.time4tv)
    TextView time4tv;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.seckill_head)
    LinearLayout seckillHead;
    /**
     * Held for the activity's lifetime; it serves the same fragments list that initViewPager
     * fills.
     */
    private ViewPageAdapter viewPageAdapter;

    private long svtMillis;//服务器获取的时间戳
    /**
     * Always holds four SeckillFragment instances, indexed 0 to 3 in the same order as the time
     * slots and the pager items.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Server time formatted by DateUtil.stampToDatesssss; SetSeckillUi compares it against fixed
     * "HH:00:00" strings, and an empty value stops that method before any slot is chosen.
     */
    private String startTime;
    /**
     * Hour of day taken from svtMillis; the branches in SetSeckillUi expect it in the range 0 to
     * 23.
     */
    private int hour;
    /**
     * Result of the last DateUtil.dateDiff2 call; it is overwritten even when the positive check
     * fails, so the posted event may carry a zero or negative value.
     */
    private long date;
    /**
     * Kept alongside the adapter's own list because MyBannerViewPageAdapter reads stock numbers
     * from this field rather than from its data field.
     */
    private List<FiveGoodBean.DataBean> fiveGoodBeanData;
    /**
     * Index 0 is the "until start" prompt used before 10 o'clock, index 1 the "until end" prompt
     * used while a slot is running.
     */
    private String[] texts = {"距离开始还有", "距离结束还有"};
    /**
     * Starts as the before-start prompt, so an event posted before any branch matches carries
     * texts[0].
     */
    private String textdesc = "距离开始还有";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill);
        register_event_bus();
        ButterKnife.bind(this);
        setStatusBar_chen_cm(1);
        intitView();
    }

    /**
     * Wires the slot tabs and close button to onClick, builds the pager (which also starts the
     * server-time request) and starts the goods-list request; the two requests finish
     * independently and in either order.
     */
    private void intitView() {
        close.setOnClickListener(this);
        linear10.setOnClickListener(this);
        linear14.setOnClickListener(this);
        linear18.setOnClickListener(this);
        linear22.setOnClickListener(this);
        ConstantUtil.IShowkefuview(this, mmtommonCeng, ivExclusiveCustomerService);

        // The listener body is empty, so collapsing the app bar changes nothing in this activity.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });

        initViewPager();
        getqueryFiveGoodList();
    }

    /**
     * Runs on the main thread for any String posted on EventBus while this activity is registered;
     * every string is logged, but only the exact next-slot text triggers a fresh server-time fetch
     * and reselection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String text) {
        MyLog.e(TAG, text + "");
        if (text.equals("开始下一个时间")) {
            getcurrentTimeMillis();
        }

    }

    /**
     * Slot index sent in RefreshTimeEvent; it keeps its previous value, starting at 0, when
     * SetSeckillUi finds no running slot.
     */
    private int selectPage = 0;

    /**
     * Creates the four slot fragments with their index, attaches them through ViewPageAdapter and
     * selects page 0 before the server time is known; the time response may later move the pager
     * to another slot.
     */
    private void initViewPager() {

        for (int i = 0; i < 4; i++) {
            fragments.add(SeckillFragment.getSeckillFragmentIntance(i));
        }
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(viewPageAdapter);
        mViewpager.addOnPageChangeListener(this);
        // With a limit equal to the page count (4), every slot page stays attached instead of
        // being destroyed when swiped away.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setCurrentItem(0);
        getcurrentTimeMillis();
    }


    /**
     * Tapping a slot tab moves the pager and restyles the tabs; moving the pager also fires
     * onPageSelected, so the highlight is applied twice with the same result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.linear_10:
                initSelectView(0);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.linear_14:

                mViewpager.setCurrentItem(1);
                initSelectView(1);
                break;
            case R.id.linear_18:
                mViewpager.setCurrentItem(2);
                initSelectView(2);
                break;
            case R.id.linear_22:
                mViewpager.setCurrentItem(3);
                initSelectView(3);
                break;
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scroll progress is ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Required by the same listener; scroll state changes are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Requests the half-price goods for the stored user id, sent as an empty string when none is
     * saved, and fills the banner only for a ret of 200 with a non-empty data list.
     */
    private void getqueryFiveGoodList() {
        String userid = SPUtils.get(this, "userid", "").toString();

        OkHttpUtils
                .get()
                .url("http://203.0.113.1:8080/external/queryFiveGoodList")
                .addParams("userId", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "五折秒杀:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        MyLog.e(TAG, "五折秒杀:" + response);

                        // A body that is not JSON or lacks an integer "ret" throws JSONException,
                        // which is only printed, so the banner stays empty.
                        try {
                            JSONObject resultJson = new JSONObject(response);
                            int ret = resultJson.getInt("ret");
                            if (ret == 200) {
                                FiveGoodBean fiveGoodBean = new Gson().fromJson(response, FiveGoodBean.class);
                                if (fiveGoodBean == null) return;
                                if (fiveGoodBean.getData() == null) return;
                                if (fiveGoodBean.getData().size() == 0) return;
                                // Must be assigned before SetBannerUi, because the adapter's
                                // instantiateItem reads stock numbers from this field by position.
                                fiveGoodBeanData = fiveGoodBean.getData();
                                SetBannerUi(fiveGoodBean.getData());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * Posts a reminder request for one auction item with siteId fixed at "1" and the stored user
     * id; a ret of 200 shows a confirmation toast, while any other ret or a parse error only logs
     * or prints.
     */
    public void getAddremind(int auctionId) {
        HashMap<String, Object> mParam = new HashMap<>();

        mParam.put("auctionId", auctionId);
        mParam.put("siteId", "1");
        String userId = SPUtils.get(this, "userid", "").toString();
        mParam.put("userId", userId);
        Okhttp3net.getInstance().postJson2("api-p/auctionProduct/Addremind", mParam, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                MyLog.e(TAG, "添加提醒：" + result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ToastUtils.showInfo(SeckillActivity.this, "成功添加提醒");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String result) {
                MyLog.e(TAG, "" + result);
            }
        });


    }

    /**
     * Builds a fresh adapter on every successful goods response; scaled side pages, 20-pixel side
     * margins and no wrap-around mean the banner stops at its first and last item.
     */
    private void SetBannerUi(List<FiveGoodBean.DataBean> data) {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        MyBannerViewPageAdapter myBannerViewPageAdapter = new MyBannerViewPageAdapter(data);
        ultraViewpager.setAdapter(myBannerViewPageAdapter);
        ultraViewpager.setPageTransformer(false, new ScalePageTransformer());
        ultraViewpager.setItemMargin(20, 0, 20, 0);
        ultraViewpager.setInfiniteLoop(false);

    }

    /**
     * Keeps the tab highlight in step with the pager, whether the page changed by swipe, by tab
     * tap or by SetSelect.
     */
    @Override
    public void onPageSelected(int i) {

        initSelectView(i);
    }

    /**
     * Fetches the server timestamp, stores it and its formatted string, then runs SetSeckillUi; on
     * network error or a ret other than 200 nothing is updated and no event is posted.
     */
    private void getcurrentTimeMillis() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.1:8080/external/querySystemDate")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "获取服务器时间:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        MyLog.e(TAG, "获取服务器时间:" + response);

                        try {
                            JSONObject resultJson = new JSONObject(response);
                            int ret = resultJson.getInt("ret");
                            if (ret == 200) {
                                TimeData timeData = new Gson().fromJson(response, TimeData.class);
                                if (timeData == null) return;
                                svtMillis = timeData.getData();
                                startTime = DateUtil.stampToDatesssss(svtMillis);
                                MyLog.e(TAG, "获取时间转换时分秒 ：" + startTime);
                                SetSeckillUi();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Chooses the running slot from the server hour: for example at 15 the 14–18 branch computes
     * dateDiff2(startTime, "18:00:00"), and if that is non-zero and its decimal string has no
     * minus sign (that is, positive), selectPage becomes 1, textdesc the until-end prompt and
     * SetSelect(1) runs. Before 10 o'clock the target is "10:00:00", slot 0 and the until-start
     * prompt, with SetSelect(4) marking slot 0 as upcoming instead of running.
     */
    private void SetSeckillUi() {
        hour = DateUtil.stampToHourDate(svtMillis);

        if (StringUtils.isEmpty(startTime)) {
            MyLog.e(TAG, "计算时间 ：获取异常");
            return;
        }
        MyLog.e(TAG, "cal_HOUR_OF_DAY：" + hour);
        // Each hour range maps to one slot; the four ranges plus hour < 10 cover every hour from 0
        // to 23, so exactly one branch runs.
        if (hour >= 10 && hour < 14) {
            date = DateUtil.dateDiff2(startTime, "14:00:00");
            String s = String.valueOf(date);
            // Checking the string for "-" rejects negative differences, and the date != 0 test
            // rejects zero, so only a strictly positive difference selects the slot.
            if (date != 0 && !s.contains("-")) {
                MyLog.e(TAG, "开始10点场 :" + date);
                selectPage = 0;
                textdesc = texts[1];
                SetSelect(0);
            }
        } else if (hour >= 14 && hour < 18) {

            date = DateUtil.dateDiff2(startTime, "18:00:00");
            String s = String.valueOf(date);
            if (date != 0 && !s.contains("-")) {
                MyLog.e(TAG, "开始14点场 :" + date);
                selectPage = 1;
                textdesc = texts[1];
                SetSelect(1);
            }

        } else if (hour >= 18 && hour < 22) {

            date = DateUtil.dateDiff2(startTime, "22:00:00");
            String s = String.valueOf(date);
            if (date != 0 && !s.contains("-")) {
                MyLog.e(TAG, "开始18点场：" + date);
                selectPage = 2;
                textdesc = texts[1];
                SetSelect(2);
            }
        } else if (hour >= 22 && hour < 24) {

            date = DateUtil.dateDiff2(startTime, "24:00:00");
            String s = String.valueOf(date);
            if (date != 0 && !s.contains("-")) {
                MyLog.e(TAG, "开始22点场 :" + date);
                selectPage = 3;
                textdesc = texts[1];
                SetSelect(3);
            }
        } else if (hour < 10) {

            date = DateUtil.dateDiff2(startTime, "10:00:00");
            String s = String.valueOf(date);
            if (date != 0 && !s.contains("-")) {
                MyLog.e(TAG, "重置 10点场即将开始 :" + date);
                selectPage = 0;
                textdesc = texts[0];
                SetSelect(4);
            }
        }
        /*
         *发送当前fragment位置id
         */

        EventBus.getDefault().post(new RefreshTimeEvent(selectPage, textdesc, date, startTime));

    }

    /**
     * Case 0 to 3 mark that slot as running, earlier slots as ended and later ones as upcoming,
     * then move the pager; case 4 marks all four as upcoming with slot 0 highlighted. Unlike
     * initSelectView it also rewrites the status label texts.
     */
    public void SetSelect(int num) {
        switch (num) {
            case 0:
                FontColor(time1, true);
                time1tv.setText("抢购中");
                time1tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time1tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time2, false);
                FontColor(time2tv, false);
                time2tv.setText("即将开始");
                time2tv.setBackground(null);

                FontColor(time3, false);
                FontColor(time3tv, false);
                time3tv.setText("即将开始");
                time3tv.setBackground(null);

                FontColor(time4, false);
                FontColor(time4tv, false);
                time4tv.setText("即将开始");
                time4tv.setBackground(null);


                // Calls onPageSelected directly, which only restyles tab 0; the pager item itself
                // is not changed here.
                onPageSelected(0);
                break;
            case 1:
                FontColor(time2, true);
                time2tv.setText("抢购中");
                time2tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time2tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time1, false);
                FontColor(time1tv, false);
                time1tv.setText("已结束");
                time1tv.setBackground(null);


                FontColor(time3, false);
                FontColor(time3tv, false);
                time3tv.setText("即将开始");
                time3tv.setBackground(null);

                FontColor(time4, false);
                FontColor(time4tv, false);
                time4tv.setText("即将开始");
                time4tv.setBackground(null);

                mViewpager.setCurrentItem(1);
                break;
            case 2:

                FontColor(time3, true);
                time3tv.setText("抢购中");
                time3tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time3tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time2, false);
                FontColor(time2tv, false);
                time2tv.setText("已结束");
                time2tv.setBackground(null);


                FontColor(time1, false);
                FontColor(time1tv, false);
                time1tv.setText("已结束");
                time1tv.setBackground(null);


                FontColor(time4, false);
                FontColor(time4tv, false);
                time4tv.setText("即将开始");
                time4tv.setBackground(null);


                mViewpager.setCurrentItem(2);
                break;
            case 3:
                FontColor(time4, true);
                time4tv.setText("抢购中");
                time4tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time4tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time3, false);
                FontColor(time3tv, false);
                time3tv.setText("已结束");
                time3tv.setBackground(null);


                FontColor(time2, false);
                FontColor(time2tv, false);
                time2tv.setText("已结束");
                time2tv.setBackground(null);

                FontColor(time1, false);
                FontColor(time1tv, false);
                time1tv.setText("已结束");
                time1tv.setBackground(null);

                mViewpager.setCurrentItem(3);
                break;
            case 4:
                FontColor(time1, true);
                time1tv.setText("即将开始");
                time1tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time1tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time2, false);
                FontColor(time2tv, false);
                time2tv.setText("即将开始");
                time2tv.setBackground(null);

                FontColor(time3, false);
                FontColor(time3tv, false);
                time3tv.setText("即将开始");
                time3tv.setBackground(null);

                FontColor(time4, false);
                FontColor(time4tv, false);
                time4tv.setText("即将开始");
                time4tv.setBackground(null);


                // Same restyle as case 0, keeping the highlight on the first slot without moving
                // the pager.
                onPageSelected(0);
                break;

        }
        // The tab row is revealed on the first successful selection and left visible afterwards.
        if (linerTabview.getVisibility() == View.GONE) linerTabview.setVisibility(View.VISIBLE);
    }


    /**
     * Applies only the highlight styling: the chosen tab's title goes full white and its label
     * gets the rounded white background with orange text, while the others are dimmed and lose
     * their background. Label texts set by SetSelect are left untouched, and numbers outside 0 to
     * 3 change nothing.
     */
    public void initSelectView(int num) {

        switch (num) {
            case 0:
                FontColor(time1, true);
                time1tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time1tv.setTextColor(Color.parseColor("#FD5326"));


                FontColor(time2, false);
                FontColor(time2tv, false);
                time2tv.setBackground(null);


                FontColor(time3, false);
                FontColor(time3tv, false);
                time3tv.setBackground(null);

                FontColor(time4, false);
                FontColor(time4tv, false);
                time4tv.setBackground(null);


                break;
            case 1:
                FontColor(time2, true);
                time2tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time2tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time1, false);
                FontColor(time1tv, false);

                time1tv.setBackground(null);

                FontColor(time3, false);
                FontColor(time3tv, false);

                time3tv.setBackground(null);


                FontColor(time4, false);
                FontColor(time4tv, false);

                time4tv.setBackground(null);


                break;
            case 2:

                FontColor(time3, true);
                time3tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time3tv.setTextColor(Color.parseColor("#FD5326"));

                FontColor(time2, false);
                FontColor(time2tv, false);

                time2tv.setBackground(null);

                FontColor(time1, false);
                FontColor(time1tv, false);

                time1tv.setBackground(null);


                FontColor(time4, false);
                FontColor(time4tv, false);

                time4tv.setBackground(null);

                break;
            case 3:
                FontColor(time4, true);
                time4tv.setBackgroundResource(R.drawable.drawable_white_roundbg);
                time4tv.setTextColor(Color.parseColor("#FD5326"));


                FontColor(time1, false);
                FontColor(time1tv, false);

                time1tv.setBackground(null);


                FontColor(time3, false);
                FontColor(time3tv, false);

                time3tv.setBackground(null);


                FontColor(time2, false);
                FontColor(time2tv, false);

                time2tv.setBackground(null);


                break;

        }
    }


    /**
     * Toggles fake bold on the text's paint; a null view is ignored.
     */
    public void FontBold(TextView z, boolean is) {
        if (z == null) return;
        TextPaint tp = z.getPaint();
        tp.setFakeBoldText(is);
    }

    /**
     * Switches between opaque white (alpha 255) and translucent white (alpha 150, about 59%
     * opacity) for selected and unselected text; a null view is ignored.
     */
    public void FontColor(TextView z, boolean is) {
        if (z == null) return;
        if (is) z.setTextColor(Color.argb(255, 255, 255, 255));

        else z.setTextColor(Color.argb(150, 255, 255, 255));
    }

    /**
     * Banner adapter over the goods list, where each page is an inflated five_seckill_item view
     * used directly as the page key object.
     */
    public class MyBannerViewPageAdapter extends PagerAdapter {

        List<FiveGoodBean.DataBean> data;

        public MyBannerViewPageAdapter(List<FiveGoodBean.DataBean> dataBeanList) {
            this.data = dataBeanList;
        }

        /**
         * A null list yields no pages instead of throwing.
         */
        @Override
        public int getCount() {
            if (data == null) {
                return 0;
            }
            return data.size();
        }

        /**
         * Type "1" items show the today layout with the stock count and the buy button, and the
         * buy label changes when the count is 0; every other type shows the remind layout with its
         * reminder count. The inflated view is added to the container and returned as the key that
         * destroyItem and isViewFromObject work with.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(SeckillActivity.this).inflate(R.layout.five_seckill_item, null);
            FiveGoodBean.DataBean oneData = data.get(position);
            LinearLayout liner_gotodetial = view.findViewById(R.id.liner_gotodetial);
            ImageView topimg = view.findViewById(R.id.topimg);
            TextView tvnum = view.findViewById(R.id.tvnum);
            RoundedImageView goodsimg = view.findViewById(R.id.goodsimg);
            TextView goodsname = view.findViewById(R.id.goodsname);
            TextView goodscontent = view.findViewById(R.id.goodscontent);
            TextView price = view.findViewById(R.id.price);
            TextView price2 = view.findViewById(R.id.price2);
            TextView tv_yuyuenum = view.findViewById(R.id.tv_yuyuenum);
            ImageView background_img = view.findViewById(R.id.background_img);

            TextView tvqiangou = view.findViewById(R.id.tvqiangou);


            LinearLayout liner_day = view.findViewById(R.id.liner_day);
            TextView liner_today = view.findViewById(R.id.liner_today);
            RelativeLayout real_right_qiangou = view.findViewById(R.id.real_right_qiangou);
            RelativeLayout real_right_tixingwo = view.findViewById(R.id.real_right_tixingwo);

            // getType() is compared as a string, so any value other than "1", including "0" or
            // "2", takes the remind-layout branch.
            if (oneData.getType().equals("1")) {
                topimg.setImageResource(R.drawable.jinrwuzhe);
                background_img.setImageResource(R.drawable.banne_youhui_bg);
                liner_day.setVisibility(View.VISIBLE);
                real_right_qiangou.setVisibility(View.VISIBLE);
                real_right_tixingwo.setVisibility(View.GONE);
                liner_today.setVisibility(View.GONE);
                tvnum.setText(fiveGoodBeanData.get(position).getNumber() + "");

                if (fiveGoodBeanData.get(position).getNumber() == 0) tvqiangou.setText("售馨");

            } else {
                topimg.setImageResource(R.drawable.today_wuzhe);
                background_img.setImageResource(R.drawable.tixingwobg);
                liner_today.setVisibility(View.VISIBLE);
                real_right_tixingwo.setVisibility(View.VISIBLE);
                real_right_qiangou.setVisibility(View.GONE);
                liner_day.setVisibility(View.GONE);
                tv_yuyuenum.setText(oneData.getRemindNumber() + "预约");
            }


            String url = oneData.getPicUrl();
            Glide
                    .with(SeckillActivity.this)
                    .load(url)
                    .asBitmap()
                    .error(R.mipmap.mmlogo)
                    .into(goodsimg);

            // Concatenating with "" turns a null field into the text "null" rather than throwing.
            goodsname.setText("" + oneData.getName());
            goodscontent.setText("" + oneData.getBrief());
            price.setText("" + oneData.getSalePrice());
            price2.setText("" + oneData.getRetailPrice());
            price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线

            // Opens product_details with the remind flag, type and id passed as string extras,
            // each converted with + "".
            liner_gotodetial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SeckillActivity.this, product_details.class).putExtra("isRemind", oneData.getRemind() + "")
                            .putExtra("isdToay", oneData.getType() + "").putExtra("gid", oneData.getId() + ""));
                }
            });


            // Remind flag "1" sends the reminder request, "2" only tells the user it was already
            // added, and any other value does nothing.
            real_right_tixingwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (oneData.getRemind().equals("1")) {
                        getAddremind(oneData.getId());
                    } else if (oneData.getRemind().equals("2")) {
                        ToastUtils.showInfo(SeckillActivity.this, "已经添加过提醒了~");
                    }

                }
            });

            container.addView(view);

            return view;

        }

        /**
         * Removes the page view that instantiateItem added, since that view is the object the
         * pager hands back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * With more than one item each page takes 90% of the width, so the next item peeks in from
         * the side; a single item fills the whole width.
         */
        @Override
        public float getPageWidth(int position) {

            if (data.size() > 1) {
                return 0.9f;
            } else return 1.0f;

        }
    }


    /**
     * FragmentStatePagerAdapter over the shared fragments list; getItem returns the existing
     * instance at that index rather than creating a new one.
     */
    class ViewPageAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;

        public ViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {

            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
