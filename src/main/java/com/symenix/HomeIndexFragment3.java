/*
 * A home screen with three fixed tabs (keys gz, yt, ds) in a ViewPager, plus buttons for search,
 * category browsing, messages and QR scanning, and an unread-message badge. If a view is still
 * held, onCreateView detaches it from its old parent and returns it; otherwise it inflates a new
 * one, registers for events and builds the tabs. onActivityCreated wires the buttons, registers
 * for push callbacks and posts a request that links the user to an exclusive service agent. The
 * agent response is sent as a sticky EventBus event, and its head image URL is saved in
 * preferences. The badge is set from JPushHelper's server count at start and after each push
 * message, and the listener is removed in onDestroyView.
 */
package com.symenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.mmJPush.JPushHelper;
import com.mmJPush.JPushListener;
import com.news.HomeXunBaoActivity;
import com.news.data_bean.zhuanshu_kefu_info_bean;
import com.news.sousuo;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * 主页面看看
 */

public class HomeIndexFragment3 extends ccBaseFragment implements View.OnClickListener, JPushListener {

    private View mmView;
    private Context context;

    private ViewPager viewpage_vp;
    private TabLayout tablayout_tl;
    private RelativeLayout erweima;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view is reused only while mmView is non-null. It must be removed from its previous
        // parent before it can be returned and attached again.
        if (mmView != null) {
            ViewGroup parent = (ViewGroup) mmView.getParent();
            if (parent != null) {
                parent.removeView(mmView);
            }
            return mmView;
        }
        // Runs only on the path that inflates a new view, so a reused view does not register a
        // second time.
        register_event_bus();
        mmView = inflater.inflate(R.layout.mm_home_fragment_3, container, false);
        tablayout_tl = mmView.findViewById(R.id.tablayout_tl);
        viewpage_vp = mmView.findViewById(R.id.viewpage_vp);
        // Needs the ViewPager and TabLayout found first, because it sets the adapter and links the
        // tabs at once.
        get_mm_cat_data();
        return mmView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The tab list. MymmccAdapter reads it on every call, so it must be filled before the adapter
     * is set.
     */
    private ArrayList<mmTablayout_bean> mm_array_data = new ArrayList<mmTablayout_bean>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        JPushHelper.getInstance().addListener(this);
        post_okhttp3_data_zhuanru_kefu();

        TextView message_number = mmView.findViewById(R.id.unread);
        // The badge is shown only for a positive count. Otherwise it keeps the visibility from the
        // layout.
        if (message_number != null && JPushHelper.getInstance().getServerNumber() > 0) {
            message_number.setVisibility(View.VISIBLE);
            message_number.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
        }
    }

    private void initView() {
        mmView.findViewById(R.id.ll_xunBao).setOnClickListener(this);
        mmView.findViewById(R.id.go_fenlei).setOnClickListener(this);
        mmView.findViewById(R.id.ll_msg).setOnClickListener(this);
        mmView.findViewById(R.id.erweima).setOnClickListener(this);
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data_bean) {
        print.string("接收普通：" + data_bean);
        // Only this exact string changes the page, switching to the first tab. Other strings are
        // just logged.
        if (data_bean.equals("最近上新")) {
            if (viewpage_vp != null) {
                viewpage_vp.setCurrentItem(0);
            }
        }
    }


    public void post_okhttp3_data_zhuanru_kefu() {
        final HashMap<String, Object> map = new HashMap<>();


        map.put("exclusive", 1);
        // The user id comes from preferences and is sent as an empty string when none is stored.
        map.put("userid", SPUtils.get(context, "userid", "").toString());


        Okhttp3net.getInstance().postJson("api-m/serviceUserRelation/addRelation", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                zhuanshu_kefu_info_bean data_bean = new Gson().fromJson(data, zhuanshu_kefu_info_bean.class);
                try {
                    // A sticky post keeps the latest agent info, so subscribers that register
                    // later still receive it. If the response has no data part, getData() throws
                    // after the post, the exception is ignored and the stored face URL stays
                    // unchanged.
                    EventBus.getDefault().postSticky(data_bean);
                    SPUtils.put(context, "kefu_face", data_bean.getData().getHeadImgUrl());
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String reason) {
                print.all(reason);
            }
        });

    }

    private void get_mm_cat_data() {
        // Clearing first stops repeated calls from adding the three tabs twice.
        mm_array_data.clear();
        mm_array_data.add(new mmTablayout_bean("关注", "gz", 0));
        mm_array_data.add(new mmTablayout_bean("推荐", "yt", 1));
        mm_array_data.add(new mmTablayout_bean("直播", "ds", 2));
        print.object(mm_array_data);
        viewpage_vp.setAdapter(new MymmccAdapter(getChildFragmentManager()));
        // A limit of 3 keeps all three pages in memory, so switching tabs does not rebuild them.
        viewpage_vp.setOffscreenPageLimit(3);
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // The middle tab, key "yt", is the one selected at start.
        tablayout_tl.getTabAt(1).select();
        viewpage_vp.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.erweima:
                //                判断权限
                if (!PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA)) {
                    //申请权限
                    PermissionChecker.requestPermissions(((Activity) getContext()),
                            new String[]{Manifest.permission.CAMERA},
                            2);
                    // The toast appears right after the request is made, whatever the user then
                    // chooses. When permission is already granted, the scanner opens directly.
                    ToastUtils.showInfo(getContext(), "请同意调用摄像头权限，如果拒绝请手动开启");
                } else {
                    startActivity(new Intent(getContext(), MyCaptureActivity.class));
                }
                break;
            case R.id.go_fenlei:
                startActivity(new Intent(context, HomeXunBaoActivity.class));
                break;
            case R.id.ll_msg:
                startActivity(new Intent(getContext(), HomeMessageActivity.class));
                break;
            case R.id.ll_xunBao:
                startActivity(new Intent(context, sousuo.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Creates one page per tab entry, chosen by the entry's key. Each page receives the tab bean
     * under "data_bean", and only the "yt" page also gets "play_type".
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(FragmentManager fm) {
            super(fm);
            if (mm_array_data.size() == 0) {

            }
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            // A plain Fragment is the fallback for a key that none of the cases match.
            Fragment fragment = new Fragment();
            switch (mm_array_data.get(position).getZpar()) {
                case "gz":
                    fragment = new Home_GuanzhuFragment();
                    break;
                case "yt":
                    bundle.putString("play_type", "yt");
                    fragment = new HomeIndexFragment3_1fragment();
                    break;
                case "ds":
                    fragment = new HomeIndexFragment3_1_3fragment();

                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Does nothing, so pages that leave the offscreen range are not removed by the pager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }

    @Override
    public void onReceiveMessage(String message, String extras) {
        TextView message_number = mmView.findViewById(R.id.unread);
        if (message_number != null) {
            // A "cancel_message" extra hides the badge whatever the count. Otherwise a count of 0
            // hides it and a positive count shows it with the number.
            if ("cancel_message".equals(extras)) {
                message_number.setVisibility(View.GONE);
            } else if (JPushHelper.getInstance().getServerNumber() == 0) {
                message_number.setVisibility(View.GONE);
            } else {
                message_number.setVisibility(View.VISIBLE);
                message_number.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mmView != null) {
            mmView = null;
        }
        // Removing the listener stops push callbacks from reaching this fragment after its view is
        // gone.
        JPushHelper.getInstance().destroyListener(this);
    }
}
