/*
 * Gives a ViewPager a fixed list of fragments and their tab titles. A page's fragment and its
 * title come from the same index in the two lists, so both lists must be kept in the same order.
 */
package com.dorrolix.zhubao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器（配合 TabLayout.setupWithViewPager，标签文字取 titles）。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior only the page on screen reaches the resumed state. Pages beside it
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages, so the pager shows nothing instead of
        // failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is shorter than the fragment list, the extra tabs get a null title instead of
        // an index error.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
