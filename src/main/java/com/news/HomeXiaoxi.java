/*
 * Shows a pull-to-refresh list of public notices fetched page by page, plus a customer-service
 * entry whose avatar and name arrive as a sticky EventBus event. onCreate wires up the list, and
 * setRefreshing(true) starts the first load through the refresh listener, which resets page_now
 * and calls get_mm_list_data. Its success callback parses the JSON with Gson and passes the list
 * to mm_handle_adapter, which updates the adapter and stops the refresh or load-more spinner.
 * page_now is the shared paging state: it is raised before a load-more and lowered again when that
 * page fails or comes back empty. Login state and the stored "iskefu_check" flag decide whether
 * the service entry, its switch and the overlay are shown.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.xiaoxiListAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mmJPush.JPushHelper;
import com.symenix.NewKefuActivity;
import com.news.data_bean.home_xiaoxi_bean;
import com.news.data_bean.zhuanshu_kefu_info_bean;
import com.suke.widget.SwitchButton;
import com.util.AppPreferences;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class HomeXiaoxi extends myBaseActivity implements View.OnClickListener {

    private Context context;
    /**
     * The 1-based page requested next. get_mm_list_data sends it as pageNumber, and both result
     * handlers compare it with 1 to tell a refresh from a load-more.
     */
    private int page_now = 1;
    private SwitchButton switch_button;
    private xiaoxiListAdapter mAdapter;
    private LinearLayout liinerkefu;
    private String TAG = "HomeXiaoxi";
    private RelativeLayout mmtommon_ceng;
    private XRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoxi);
        context = HomeXiaoxi.this;
        // mmBusDataSticky is a sticky subscriber, so a service-info event posted before this
        // screen opened is still delivered once it is registered.
        register_event_bus();

        setStatusBar_setcolor(Color.WHITE);

        myfunction.setView(context, R.id.show_title, "消息");

        mmtommon_ceng = findViewById(R.id.mmtommon_ceng);
        switch_button = findViewById(R.id.switch_button);
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        liinerkefu = findViewById(R.id.liiner_kefu);
        //设置布局管理者
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        //设置垂直显示效果
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new xiaoxiListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        //是否开启下拉刷新功能
        mRecyclerView.setPullRefreshEnabled(true);
        //是否开启上拉加载功能
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts from page 1, so mm_handle_adapter replaces the whole list
                // instead of appending to it.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // page_now is advanced before the request. If that page fails or is empty, the
                // handlers step it back, so a retry asks for the same page.
                page_now++;
                get_mm_list_data();
            }
        });
        mRecyclerView.setRefreshing(true);

        // A positive unread count from the push helper is shown as a badge on the service entry.
        // At zero, the badge keeps whatever visibility the layout gives it.
        if (JPushHelper.getInstance().getServerNumber()>0){
            TextView view = findViewById(R.id.kefu_message_number);
            view.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
            view.setVisibility(View.VISIBLE);
        }

        // Login is judged only by both userid and token being non-empty. The switch listener
        // checks these same captured values, so a login made while this screen stays open is not
        // seen until the screen is recreated.
        String userid = SPUtils.get(HomeXiaoxi.this, "userid", "").toString();
        String token = SPUtils.get(HomeXiaoxi.this, "token", "").toString();
        // For iskefu_check, "0" means switch on and overlay hidden, and "1" means switch off and
        // overlay shown. The default "3", or any other value, leaves both as the layout defines
        // them.
        String iskefuCheck = AppPreferences.getParam(HomeXiaoxi.this, "iskefu_check", "3").toString();
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(token)) {
            // 未登录时关闭开关，隐藏蒙层和客服入口
            switch_button.setChecked(false);
            mmtommon_ceng.setVisibility(View.GONE);
            liinerkefu.setVisibility(View.GONE);
        } else {
            if (iskefuCheck.equals("1")) {
                switch_button.setChecked(false);
                mmtommon_ceng.setVisibility(View.VISIBLE);
            } else if (iskefuCheck.equals("0")) {
                switch_button.setChecked(true);
                mmtommon_ceng.setVisibility(View.GONE);
            }
            // The service entry is shown for any logged-in user, whatever the flag says.
            liinerkefu.setVisibility(View.VISIBLE);
        }


        // Each toggle is saved to iskefu_check so the next visit restores it. A logged-out user
        // only gets a toast, and the code does not set the switch back.
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // isChecked表示你可以得到的状态
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
                    if (isChecked) {
                        // 如果开
                        AppPreferences.setParam(HomeXiaoxi.this, "iskefu_check", "0");
                        mmtommon_ceng.setVisibility(View.GONE);
                    } else {
                        //关
                        AppPreferences.setParam(HomeXiaoxi.this, "iskefu_check", "1");
                        mmtommon_ceng.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.showInfo(HomeXiaoxi.this, "登录后才能联系客服呦！");
                }


            }
        });


        liinerkefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap goes on only when ScreenUtils.isFastClick() returns true; otherwise it is
                // dropped before any activity starts.
                if (!ScreenUtils.isFastClick()) return;

                Intent intent = new Intent(HomeXiaoxi.this, NewKefuActivity.class);


                startActivity(intent);

            }
        });

    }

    /**
     * Runs on the main thread. The avatar is loaded at 200x200, center-cropped, with a corner
     * radius of 100 on all corners (half of 200, so the image comes out round), and the app logo
     * is used as placeholder and on error. The nickname is shown after a fixed prefix. Any
     * exception, such as a null data object, is swallowed and the views keep their current
     * content.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mmBusDataSticky(zhuanshu_kefu_info_bean mDataList) {
        try {
            //绘制头像
            RoundedImageView img_face = findViewById(R.id.kf_face);
            Glide.with(context)
                    .load(mDataList.getData().getHeadImgUrl())
                    .override(200, 200)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 100, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade()
                    .placeholder(R.mipmap.mmlogo).error(R.mipmap.mmlogo)
                    .into(img_face);

            TextView textname = findViewById(R.id.kefu_namemexxmem);
            // 展示名字
            textname.setText("专属客服-" + mDataList.getData().getNickName());

        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * Requests one page of 10 notices for page_now, with siteId and status fixed to "1". On error
     * the matching spinner is stopped, a failed load-more rolls page_now back, and a toast is
     * shown.
     */
    public void get_mm_list_data() {
        Map map = new HashMap<>();
        map.put("pageNumber", this.page_now);
        map.put("pageSize", "10");
        map.put("siteId", "1");
        map.put("status", "1");

        Okhttp3net.getInstance().get("api-ps/publicNotice/selectBySelective", map, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String data) {

                Gson gson = new Gson();
                home_xiaoxi_bean mh = gson.fromJson(data, home_xiaoxi_bean.class);
                List<home_xiaoxi_bean.DataBean.ListBean> mm_mydata = mh.getData().getList();
                mm_handle_adapter(mm_mydata);

            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
                // View.post runs this on the UI thread, whichever thread delivers onError.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (page_now == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                            page_now--;
                        }
                        ToastUtils.showInfo(HomeXiaoxi.this, "加载失败，请稍后重试");
                    }
                });
            }
        });


    }


    /**
     * Applies a fetched page after a 200 ms delay. Page 1 replaces the list and shows no_data when
     * it is empty. A later page is appended; if it is empty, a "no more data" hint is shown and
     * page_now steps back so the next load asks for the same page. A null list returns at once and
     * leaves any spinner as it is.
     */
    public void mm_handle_adapter(final List<home_xiaoxi_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) return;


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // no_data is hidden first, so an earlier empty result does not linger once items
                // arrive.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();

                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }

                }

            }
        }, 200);


    }
}
