/*
 * Shows a search result screen with two pager tabs, "全部" and "茶市", under a search bar that
 * displays the keyword from the launching intent. The keyword is posted as a sticky bus_bean with
 * code 11011, so fragments that register later still receive it; a new intent reposts it. Touching
 * the horizontal scroll area or the search bar opens the sousuo search screen. isFlag limits this
 * to one launch until the activity resumes or receives a new intent. A hengban_bean event changes
 * the keyword to the tapped title and moves the pager to that entry's position after 300 ms.
 */
package com.renlavel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.bus_bean;
import com.rendador.hengban_bean;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.news.sousuo;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Hscrollview_activity2 extends myBaseActivity implements View.OnClickListener {
    private String TAG = "Hscrollview_activity2";
    @BindView(R.id.real_searchtoptvdt)
    RelativeLayout realSearchtoptvdt;
    @BindView(R.id.liner_search_topview)
    LinearLayout linerSearchTopview;
    @BindView(R.id.suosuo)
    LinearLayout suosuo;
    @BindView(R.id.unread)
    TextView unread;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @BindView(R.id.myHorScrollv)
    HorizontalScrollView myHorScrollv;
    @BindView(R.id.tablayout_tl)
    SlidingTabLayout tablayoutTl;
    @BindView(R.id.viewpage_vp)
    ViewPager viewpageVp;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.common_close)
    RelativeLayout commonClose;

    private String keyword;
    /**
     * Set once a search screen launch has started, so the stream of touch events from one gesture
     * does not launch it again.
     */
    private boolean isFlag = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent below returns the new intent and not the one the
        // activity was first started with.
        setIntent(intent);
        String keyword = this.getIntent().getStringExtra("keyword");

        if (!StringUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        } else {
            this.keyword = "";
        }
        if (searchToptv != null) {
            searchToptv.setText(keyword);
        }
        isFlag = false;
        // The fields are reset and the sticky event is reposted so the fragments pick up the new
        // keyword without the activity being recreated.
        EventBus.getDefault().postSticky(new bus_bean(11011, this.keyword));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on resume lets a touch open the search screen again after the user
        // returns from it.
        isFlag = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_hscollview_fragment2);
        // The views must be bound before initView, which reads several of them.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();
        initView();

    }

    private List<String> mTitlesArrays;
    private List<Fragment> fragments;

    @BindView(R.id.search_toptv)
    TextView searchToptv;


    private void initView() {
        isFlag = false;
        String keyword = this.getIntent().getStringExtra("keyword");
        if (!StringUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        } else {
            this.keyword = "";
        }
        searchToptv.setText(this.keyword);
        // Titles and fragments are parallel lists: the adapter takes page titles from
        // mTitlesArrays and page fragments from fragments at the same index.
        mTitlesArrays = new ArrayList<>();
        mTitlesArrays.add("全部");
        mTitlesArrays.add("茶市");
        fragments = new ArrayList<>();
        fragments.add(new test_Hs_fragment_0());
        fragments.add(new test_Hs_fragment_2());

        //数据显示配置
        ConstantUtil.IShowkefuview(this, this.mmtommonCeng, this.ivExclusiveCustomerService);

        MymmccAdapter myInfoVPF = new MymmccAdapter(getSupportFragmentManager(), fragments);
        viewpageVp.setAdapter(myInfoVPF);
        tablayoutTl.setViewPager(viewpageVp);
        // The offscreen limit equals the page count, so both fragments stay alive while the user
        // swipes between them.
        viewpageVp.setOffscreenPageLimit(fragments.size());
        commonClose.setOnClickListener(this);
        realSearchtoptvdt.setOnClickListener(this);

        myHorScrollv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // onTouch fires for every MotionEvent of a gesture; only the first one finds
                // isFlag false, because gotoActivity sets it.
                if (!isFlag) {
                    gotoActivity(Hscrollview_activity2.this.keyword);
                }
                // Returning false leaves the touch unconsumed, so the scroll view still handles it
                // normally.
                return false;
            }
        });
        EventBus.getDefault().postSticky(new bus_bean(11011, this.keyword));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_close:
                finish();
                break;
            case R.id.real_searchtoptvdt:
                // A tap on the search bar opens the search screen with an empty query, unlike a
                // touch on the scroll area, which passes the current keyword.
                gotoActivity("");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        if (oneData == null) {
            return;
        }
        Log.e(TAG, "点击商品 ：" + oneData.getTitle());
        // The tapped title becomes the keyword that a later touch on the scroll area passes to the
        // search screen.
        keyword = oneData.getTitle();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The entry's position is used directly as the pager index, and only indices 0 and
                // 1 have pages.
                viewpageVp.setCurrentItem(oneData.getMmPosition());
            }
        }, 300);

    }

    public void gotoActivity(String searchStr) {
        Log.e(TAG, "响应点击...");
        isFlag = true;
        startActivity(new Intent(Hscrollview_activity2.this, sousuo.class).putExtra("searchStr", searchStr).putExtra("jumptype", "search"));
    }

    /**
     * Pages come from the fragment list it is given, and titles come from the activity's
     * mTitlesArrays at the same position.
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MymmccAdapter(FragmentManager fm, List<Fragment> arrayList) {
            super(fm);
            this.fragments = arrayList;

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
            return mTitlesArrays.get(position);
        }
    }
}
