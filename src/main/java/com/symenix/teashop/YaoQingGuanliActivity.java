/*
 * Shows invitation management as two tabs, shop owners and exclusive fans, backed by
 * DianzhuFragment and FensiFragment in a ViewPager. The launching intent selects the starting tab
 * through "index" and supplies the counts shown in brackets in both tab titles. The adapter serves
 * pages from the fragment list by position, and the offscreen limit equals the list size so both
 * pages stay created.
 */
package com.symenix.teashop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class YaoQingGuanliActivity extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablayout_tl)
    TabLayout mtablayout;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    private Unbinder bind;
    private List<Fragment> fragments;
    private String TAG = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingguanli);
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        initView();

    }


    private void initView() {
        back.setOnClickListener(this);
        mtablayout.addTab(mtablayout.newTab());
        mtablayout.addTab(mtablayout.newTab());

        fragments = new ArrayList<>();
        fragments.add(new DianzhuFragment());
        fragments.add(new FensiFragment());

        //创建ViewPager
        myViewpage.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        //绑定tablayout到viewpage
        mtablayout.setupWithViewPager(myViewpage);
        //默认初始标签
        myViewpage.setCurrentItem(0);
        //设置标签名称
        mtablayout.getTabAt(0).setText("店主" + "(0)");
        // Starting titles show a count of 0; the block below replaces them with the intent's
        // counts.
        mtablayout.getTabAt(1).setText("专属粉丝" + "(0)");
        //设置viewpage缓存
        myViewpage.setOffscreenPageLimit(fragments.size());

        Intent intent=getIntent();
        if (intent!=null){
            // 101 is the value returned when no "index" extra was sent, and then the pager stays
            // on page 0. TeaShopActivity sends 0 or 1, so 1 opens the fan tab.
            int index=intent.getIntExtra("index",101);
            // Missing counts default to 0, so the titles then read "(0)".
            int shop_num=intent.getIntExtra("shop_num",0);
            int fensi_num=intent.getIntExtra("fensi_num",0);

            if (index!=101){
                myViewpage.setCurrentItem(index);
            }
            // A shop_num of 3 gives the title "店主(3)".
            mtablayout.getTabAt(0).setText("店主" + "("+shop_num+")");
            mtablayout.getTabAt(1).setText("专属粉丝" + "("+fensi_num+")");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the activity is destroyed.
        bind.unbind();

    }

    //ViewPager的adapter类
    class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The activity's own fragment list; getItem and getCount read it directly, so a position
         * must lie in 0..size-1.
         */
        private List<Fragment> fragmentss;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentss) {
            super(fm);
            this.fragmentss = fragmentss;

        }

        @Override
        public Fragment getItem(int i) {
            return fragmentss.get(i);
        }

        @Override
        public int getCount() {
            return fragmentss.size();
        }
    }
}
