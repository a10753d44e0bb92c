/*
 * Pages through a fixed list of ready-made views in a ViewPager, adding each view to the container
 * when its page is created and removing it when the page is destroyed.
 */
package com.dorrolix.zhubao.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

//商品图片详情适配器
public class GoodsImageBrowseAdapter extends PagerAdapter {

    private List<View> viewList = new ArrayList<>();

    public GoodsImageBrowseAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {

        // A null or empty list gives zero pages.
        if (viewList != null && viewList.size() > 0) {
            return viewList.size();
        }else
            return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is the page key, matched by identity in isViewFromObject; it can only be
        // added again after destroyItem has removed it from the container.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so changes to the list always show.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }
}
