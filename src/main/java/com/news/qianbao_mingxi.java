/*
 * Shows three wallet detail tabs, each backed by a qianbao_mingxi_fragment built from one
 * mmTablayout_bean holding a title and type id. get_mm_cat_data fills the list, attaches the pager
 * adapter and binds the tab strip, and can jump to a tab named by the intent.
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

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class qianbao_mingxi extends myBaseActivity {
    private Context context = this;
    /**
     * Tab model; its order fixes both the tab titles and the page positions.
     */
    private ArrayList<mmTablayout_bean> mm_array_data = new ArrayList<mmTablayout_bean>();
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qianbao_mingxi);
        setStatusBar_setcolor(Color.WHITE);
        myfunction.setView(context, R.id.show_title, "钱包明细");
        get_mm_cat_data();

    }

    void get_mm_cat_data() {
        // Ids "1" to "3" reach each fragment inside its bean.
        mm_array_data.add(new mmTablayout_bean("可提现金额", "1"));
        mm_array_data.add(new mmTablayout_bean("待结算金额", "2"));
        mm_array_data.add(new mmTablayout_bean("提现记录", "3"));
        print.object(mm_array_data);
        //2，tablayout数据的添加
        tablayout_tl = findViewById(R.id.tablayout_tl);
        //3，VP数据
        viewpage_vp = findViewById(R.id.viewpage_vp);
        MymmccAdapter qQ = new MymmccAdapter(getSupportFragmentManager());
        viewpage_vp.setAdapter(qQ);
        // Once the pager is bound, tab titles come from getPageTitle.
        tablayout_tl.setupWithViewPager(viewpage_vp);
        //如果有预定的
        if (getIntent().hasExtra("default_postion")) {
            // default_postion is a string holding a zero-based index, so "2" opens the third tab;
            // a non-number throws NumberFormatException.
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        }
    }

    //相当于总的分页总成器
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
            Bundle args = new Bundle();
            mmTablayout_bean status_new = mm_array_data.get(position);
            // The bean must be Serializable or this cast fails at run time; the fragment reads it
            // back under data_bean.
            args.putSerializable("data_bean", (Serializable) status_new);
            qianbao_mingxi_fragment  lol = new qianbao_mingxi_fragment();
            lol.setArguments(args);
            return lol;
        }

        /**
         * Because super is not called, the adapter does not detach pages that scroll away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
