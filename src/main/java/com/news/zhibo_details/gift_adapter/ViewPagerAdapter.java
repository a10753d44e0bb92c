/*
 * Serves a fixed list of ready-made views to a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, and destroyItem removes it.
 * isViewFromObject compares by identity, which holds because the key is the view itself. A null
 * list reports zero pages.
 */
package com.news.zhibo_details.gift_adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

//礼物适配器
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> viewLists;
    public ViewPagerAdapter(List<View> views) {
        viewLists = views;
    }
    //销毁position位置的界面
    @Override
    public void destroyItem( ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    //获得所有界面数
    @Override
    public int getCount() {
        if (viewLists != null) {
            return viewLists.size();
        }
        return 0;
    }

    // 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
