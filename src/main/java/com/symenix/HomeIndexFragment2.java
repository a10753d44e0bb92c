/*
 * Shows four swipeable child fragments under a sliding tab strip, topped by a header whose search,
 * category and message areas open other activities. onCreateView inflates the layout, binds the
 * annotated fields with Butterknife, builds the pager in initView and then adjusts the header, so
 * binding must happen before any header view is touched. The inflated root is cached in mmView and
 * returned unchanged while it is set. onDestroyView clears it, so the next onCreateView inflates
 * and binds again.
 */
package com.symenix;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.ccBaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.symenix.faxian.Faxian_GuanzhuActivity;
import com.symenix.faxian.Faxian_KoubeiActivity;
import com.symenix.faxian.Faxian_ShaichashiActivity;
import com.symenix.faxian.Faxian_zhishiActivity;
import com.news.HomeXunBaoActivity;
import com.news.sousuo;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class HomeIndexFragment2 extends ccBaseFragment implements View.OnClickListener {

    /**
     * These annotated fields are filled by ButterKnife.bind in onCreateView and are null before
     * that call.
     */
    @BindView(R.id.real_search)
    RelativeLayout realSearch;
    @BindView(R.id.real_fenlei)
    RelativeLayout realFenlei;
    @BindView(R.id.real_message)
    RelativeLayout realMessage;
    @BindView(R.id.tabview)
    TabLayout tabview;
    @BindView(R.id.liner_item)
    LinearLayout linerItem;
    @BindView(R.id.TitleName)
    TextView TitleName;
    private List<View> mViews = new ArrayList<>();


    private Intent intenteaRoom;
    private Intent intentKoubei;
    private Intent intentZhishi;
    private Intent intentGuanzhu;

    /**
     * Tab titles, read by position in getPageTitle. Entry i labels the i-th fragment added in
     * initView, so the two must keep the same length and order, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] mTitlesArrays = {"关注","晒茶室","口碑","知识"};

    private SlidingTabLayout mtablayout;
    private ViewPager myViewPager;
    private List<Fragment> fragments;
    private int UNIT = 0;

    private View mmView;

    private LocalActivityManager manager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the already inflated view, detaching it from its old parent first
        if (mmView != null) {
            // A view can have only one parent, and adding one that is still attached makes
            // ViewGroup throw IllegalStateException, so the cached root is detached before it is
            // returned.
            ViewGroup parent = (ViewGroup) mmView.getParent();
            if (parent != null) {
                parent.removeView(mmView);
            }
            return mmView;
        }
        mmView = inflater.inflate(R.layout.activity_faxian, container, false);
        ButterKnife.bind(this, mmView);
        initView(mmView, savedInstanceState);
        // The shared layout carries a TabLayout header; this page hides it and shows fixed title
        // text instead.
        tabview.setVisibility(View.GONE);
        TitleName.setVisibility(View.VISIBLE);
        TitleName.setText("茶友圈");
        linerItem.setBackgroundColor(Color.WHITE);


        realFenlei.setOnClickListener(this);
        realSearch.setOnClickListener(this);
        realMessage.setOnClickListener(this);
        return mmView;
    }

    private void initView(View mmView, Bundle savedInstanceState) {
        myViewPager = mmView.findViewById(R.id.myViewPager);
        mtablayout = mmView.findViewById(R.id.tablayout_tl);
        fragments = new ArrayList<>();
        fragments.add(new Faxian_GuanzhuActivity());
        fragments.add(new Faxian_ShaichashiActivity());
        fragments.add(new Faxian_KoubeiActivity());
        fragments.add(new Faxian_zhishiActivity());

        // With four pages, a limit of 4 covers the largest distance between pages (3), so no
        // page's view is torn down while swiping between tabs.
        myViewPager.setOffscreenPageLimit(fragments.size());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        MymmccAdapter mymmccAdapter = new MymmccAdapter(getChildFragmentManager(), fragments);
        myViewPager.setAdapter(mymmccAdapter);
        // The tab strip builds its tabs from the pager's adapter and page titles, so the adapter
        // must already be set at this point.
        mtablayout.setViewPager(myViewPager);
        // Opens on index 1, the second title in mTitlesArrays.
        myViewPager.setCurrentItem(1);
    }


    class MymmccAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MymmccAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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


    @Override
    public void onClick(View v) {
        // Only the three header views registered in onCreateView report here; any other id falls
        // through to default and does nothing.
        switch (v.getId()) {
            case R.id.real_search:
                getContext().startActivity(new Intent(getContext(), sousuo.class));
                break;
            case R.id.real_fenlei:
                getContext().startActivity(new Intent(getContext(), HomeXunBaoActivity.class));
                break;
            case R.id.real_message:
                startActivity(new Intent(getContext(), HomeMessageActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached root so a later onCreateView builds a fresh view instead of returning
        // one from the destroyed hierarchy.
        if (mmView != null) {
            mmView = null;
        }
    }
}
