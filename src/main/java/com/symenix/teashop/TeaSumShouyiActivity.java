/*
 * Hosts the cumulative earnings screen: two tabs over a ViewPager, with YongjinFragment on the
 * first page and ShouyiFragment on the second. initView builds the fragment list once and hands it
 * to the adapter, which serves pages straight from it by position. The offscreen limit is set to
 * the list size, so both pages stay created while the user switches tabs. onClick handles only the
 * back button.
 */
package com.symenix.teashop;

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

public class TeaSumShouyiActivity extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tablayout_tl)
    TabLayout mtablayout;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;

    private List<Fragment> fragments;
    private Unbinder bind;

    private String TAG = "TeaSumShouyiActivity";
    private int left_page = 1;
    private int right_page = 1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_shouyi);
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        initView();

    }


    private void initView() {
        back.setOnClickListener(this);

        //添加两个tab标签
        mtablayout.addTab(mtablayout.newTab());
        mtablayout.addTab(mtablayout.newTab());
        //fragment添加
        fragments = new ArrayList<>();
        // List order is page order: index 0 is the first tab.
        fragments.add(new YongjinFragment());
        fragments.add(new ShouyiFragment());

        //创建ViewPager
        myViewpage.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
        //绑定tablayout到viewpage
        mtablayout.setupWithViewPager(myViewpage);
        //默认初始标签
        myViewpage.setCurrentItem(0);
        //设置标签名称
        mtablayout.getTabAt(0).setText("商品佣金");
        // The titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. The adapter does not override getPageTitle, so the tabs would otherwise have no
        // text. getTabAt(1) relies on the adapter reporting two pages.
        mtablayout.getTabAt(1).setText("邀请奖励");
        //设置viewpage缓存
        myViewpage.setOffscreenPageLimit(fragments.size());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the three bound fields once the activity is destroyed.
        bind.unbind();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    //ViewPager的adapter类
    class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list instance the activity built. getItem and getCount read it directly, so a
         * position must lie in 0..size-1.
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
