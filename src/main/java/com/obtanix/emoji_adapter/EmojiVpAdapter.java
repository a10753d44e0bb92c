/*
 * Serves a fixed list of ready-made emoji page views to a ViewPager. Each page view is attached to
 * the container when the pager asks for it and detached when the pager drops it.
 */
package com.obtanix.emoji_adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiVpAdapter extends PagerAdapter {
    private List<View> mViewList;

    public EmojiVpAdapter(List<View> viewList) {
        mViewList = viewList;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of throwing.
        if (mViewList == null) return 0;
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough to match view and key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }
}
