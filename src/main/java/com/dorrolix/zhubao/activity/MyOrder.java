/*
 * Shows the user's orders as seven tabs over a ViewPager, one fragment per order state. initView
 * creates the fragments and titles first and then hands both lists to ViewPagerAdapter.
 * TabLayout.setupWithViewPager then takes its tab labels from that adapter. initDate selects the
 * starting tab from the "position" string extra, and the top bar's left button or the back key
 * close the page.
 */
package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.ViewPagerAdapter;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.fragmentmyorder.AlreadyFinishFragment;
import com.dorrolix.zhubao.fragmentmyorder.MyOrderFragment;
import com.dorrolix.zhubao.fragmentmyorder.WaitForAssessFragment;
import com.dorrolix.zhubao.fragmentmyorder.WaitForPayFragment;
import com.dorrolix.zhubao.fragmentmyorder.WaitForReciveFragment;
import com.dorrolix.zhubao.fragmentmyorder.WaitForRefundFragment;
import com.dorrolix.zhubao.fragmentmyorder.WaitForSendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrder extends BaseActivity implements View.OnClickListener {
    private TopBar topBar;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Index i of this list must match index i of tabList, because the adapter pairs fragments with
     * titles by position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Fragment myOrderFragment, waitForPayFragment, waitForSendFragment, waitForReciveFragment, waitForAssessFragment, alreadyFinishFragment, waitForRefundFramgment;
    private List<String> tabList = new ArrayList<>();
    private String position;

    @Override
    public int getContentView() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("我的订单");
        mTabLayout = findViewById(R.id.myorder_tablayout);
        mViewPager = findViewById(R.id.myorder_viewpager);

        // Both lists must be filled before the adapter is built from them.
        initFragment();
        initTabList();

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabList);
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTabList() {
        // Clearing first keeps a repeated call from appending a second set of titles.
        tabList.clear();
        tabList.add("全部");
        tabList.add("待确认");
        tabList.add("待发货");
        tabList.add("待收货");
        tabList.add("待评价");
        tabList.add("已完成");
        tabList.add("待退款");

    }

    /**
     * Each null check creates and adds a fragment only once, so fragmentList holds exactly seven
     * pages in the order of tabList.
     */
    private void initFragment() {
        if (myOrderFragment == null) {
            myOrderFragment = new MyOrderFragment();
            fragmentList.add(myOrderFragment);
        }
        if (waitForPayFragment == null) {
            waitForPayFragment = new WaitForPayFragment();
            fragmentList.add(waitForPayFragment);
        }
        if (waitForSendFragment == null) {
            waitForSendFragment = new WaitForSendFragment();
            fragmentList.add(waitForSendFragment);
        }
        if (waitForReciveFragment == null) {
            waitForReciveFragment = new WaitForReciveFragment();
            fragmentList.add(waitForReciveFragment);
        }
        if (waitForAssessFragment == null) {
            waitForAssessFragment = new WaitForAssessFragment();
            fragmentList.add(waitForAssessFragment);
        }
        if (alreadyFinishFragment == null) {
            alreadyFinishFragment = new AlreadyFinishFragment();
            fragmentList.add(alreadyFinishFragment);
        }
        if (waitForRefundFramgment == null) {
            waitForRefundFramgment = new WaitForRefundFragment();
            fragmentList.add(waitForRefundFramgment);
        }
    }

    @Override
    protected void initDate() {

        // The caller must pass "position" as a numeric string from "0" to "6"; a missing or
        // non-numeric value makes parseInt throw. For example, "2" opens the "待发货" tab.
        position = getIntent().getStringExtra("position");
        mViewPager.setCurrentItem(Integer.parseInt(position));
    }

    @Override
    protected void initLitener() {
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activityManager.finishActivity();
        }
        // The back key is not consumed; super still handles it after finishActivity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void delHandler(Message msg) {

    }
}
