/*
 * A coupon screen with two tabs, unused coupons and coupon history, carrying the parameters "0"
 * and "1". Each tab page is a wodeyouhuiquan_fragment that receives its tab bean as the
 * "data_bean" argument. An intent extra can choose the starting tab. A String event on EventBus
 * with one specific text closes the screen.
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
import com.rendador.mmTablayout_bean;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public
class wodeyouhuiquan extends myBaseActivity {

    private
    Context context = this;
    private
    TabLayout tablayout_tl;
    private
    ViewPager viewpage_vp;
    /**
     * Backs getCount, getPageTitle and getItem, so it must be filled before the adapter is
     * attached, as get_mm_cat_data does.
     */
    private
    ArrayList < mmTablayout_bean > mm_array_data = new ArrayList();

    @ Override
    protected
    void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeyouhuiquan);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "我的优惠券");
        register_event_bus();
        get_mm_cat_data();
    }


    /**
     * Called on the main thread for every String event; only an exact match of the coupon-use text
     * finishes the activity, and other strings are just printed.
     */
    @ Subscribe(threadMode = ThreadMode.MAIN)
    public
    void mmBusDataStringxxxxx(String data_record) {
        print.string("接收普通：" + data_record);
        if (data_record.equals("使用优惠券，去卡1")) {
            finish();

        }

    }

    void get_mm_cat_data() {

        mm_array_data.add(new mmTablayout_bean("未使用", "0"));
        mm_array_data.add(new mmTablayout_bean("历史优惠券", "1"));

        print.object(mm_array_data);

        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // Builds the tabs from the adapter's page titles, so their order follows mm_array_data.
        tablayout_tl.setupWithViewPager(viewpage_vp);

        // The extra is a numeric string, so "1" opens the history tab. Text that is not a number
        // makes Integer.valueOf throw.
        if (getIntent().hasExtra("default_postion")) {
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        }


    }

    class MymmccAdapter
            extends FragmentPagerAdapter {
        public
        MymmccAdapter(
                FragmentManager fm) {
            super(fm);
        }

        @ Override
        public
        int getCount() {
            return mm_array_data.size();
        }

        @ Override
        public
        CharSequence getPageTitle(
                int position) {
            return mm_array_data.get(position).getTitle();
        }

        @ Override
        public
        Fragment getItem(
                int position) {
            Bundle mmbundle = new Bundle();
            // The bean is stored through a Serializable cast, so mmTablayout_bean must implement
            // Serializable or the cast fails at runtime.
            mmbundle.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            Fragment fFragment = new wodeyouhuiquan_fragment();
            fFragment.setArguments(mmbundle);
            return fFragment;
        }

        @ Override
        public
        void destroyItem(
                ViewGroup container, int position, Object object) {

        }
    }
}
