/*
 * Shows a list of image addresses as swipeable pages under a tab strip, opening at a chosen index.
 * onCreate reads the "position" int and the "data_bean" string list from the intent.
 * get_mm_cat_data then sets MymmccAdapter on the ViewPager, binds the TabLayout to the pager and
 * jumps to the index. Each page is a show_picc_onlypic_fragment given one list entry, and the same
 * entry is that page's tab title.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.myBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;

import rennevia.myTools.print;

public class show_pic_only_pic extends myBaseActivity {

    private Context context = this;
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_picccc_pic_details);
        setStatusBar_setcolor(Color.WHITE);
        // Defaults to 0, the first page, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        // Must be an ArrayList of strings, because the adapter reads its size and entries on every
        // call.
        mm_array_data = (ArrayList<String>) getIntent().getSerializableExtra("data_bean");
        print.object(mm_array_data);

        get_mm_cat_data();
    }

    void get_mm_cat_data() {
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);

        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // Set after the tabs are bound so the tab strip selects the same page.
        viewpage_vp.setCurrentItem(position);
    }

    ArrayList<String> mm_array_data;

    //ltab+viewpaget fragemnt.
    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // An empty list gives a pager and tab strip with no pages.
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Stored under "data_bean", the key the page fragment reads back and casts to String.
            bundle.putSerializable("data_bean", mm_array_data.get(position));
            show_picc_onlypic_fragment fragment = new show_picc_onlypic_fragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * The body is empty and does not call super, so pages are not removed when they scroll far
         * out of view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }
    }
}
