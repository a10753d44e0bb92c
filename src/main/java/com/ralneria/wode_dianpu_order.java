/*
 * Shows the shop's resale orders as six swipeable tabs. get_mm_cat_data fills the tab list, binds
 * a FragmentPagerAdapter to the ViewPager and links the TabLayout to it, so the tab titles come
 * from getPageTitle. Each page is a new wode_dianpu_order_fragment that receives its tab's
 * mmTablayout_bean as a serialized argument. An optional default_postion extra selects the
 * starting tab.
 */
package com.ralneria;

import android.content.Context;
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

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class wode_dianpu_order extends myBaseActivity {
    private Context context = this;
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private ArrayList<mmTablayout_bean> mm_array_data;

    {
        // The instance initializer creates the list before onCreate runs, so the adapter never
        // sees a null list.
        mm_array_data = new ArrayList<mmTablayout_bean>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_dianpu_order);
        myfunction.setView(context, R.id.show_title, "转售订单");
        get_mm_cat_data();
    }

    void get_mm_cat_data() {
        // Every tab's second value is "1", so the tabs differ only by title. In order they are
        // all, pending payment, pending shipment, pending receipt, completed and refund, at
        // indexes 0 to 5.
        mm_array_data.add(new mmTablayout_bean("全部", "1"));
        mm_array_data.add(new mmTablayout_bean("待付款", "1"));
        mm_array_data.add(new mmTablayout_bean("待发货", "1"));
        mm_array_data.add(new mmTablayout_bean("待收货", "1"));
        mm_array_data.add(new mmTablayout_bean("交易成功", "1"));
        mm_array_data.add(new mmTablayout_bean("退款", "1"));
        print.object(mm_array_data);


        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        MymmccAdapter myfragment_head_adapter = new MymmccAdapter(getSupportFragmentManager());
        viewpage_vp.setAdapter(myfragment_head_adapter);
        // setupWithViewPager runs after setAdapter. It builds one tab per page, six in all, from
        // getPageTitle.
        tablayout_tl.setupWithViewPager(viewpage_vp);

        //从外界跳转过来时，若带有 default_postion 则定位到对应的标签页
        if (getIntent().hasExtra("default_postion")) {
            String default_postion = getIntent().getStringExtra("default_postion");
            // The position arrives as a String index, so "3" opens the pending-receipt tab. A
            // non-numeric value throws NumberFormatException. ViewPager clamps an index outside 0
            // to 5 to the nearest page.
            int mi = Integer.valueOf(default_postion);
            viewpage_vp.setCurrentItem(mi);
        }

    }

    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle data = new Bundle();
            // The bean is cast to Serializable to fit in the Bundle. A bean class that does not
            // implement it throws ClassCastException here.
            data.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            Fragment fragment = new wode_dianpu_order_fragment();
            fragment.setArguments(data);
            return fragment;
        }

        /**
         * The empty body means the base class never removes or detaches a page, so every visited
         * fragment stays attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
