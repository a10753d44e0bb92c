/*
 * Joins a one-row item strip to a ViewPager that has one page per item, so the page index and the
 * strip index are the same. Each page change calls tab_gogo, which centres the matching strip item
 * and moves the single selected flag to it. The pager can also be positioned at start from the
 * "default_postion" extra. Items that arrive over the event bus scroll the strip and select their
 * page, and that selection feeds back through tab_gogo.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.adapter.test_hengban_listAdapter;
import com.base.myBaseActivity;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_hscrollview_viewpage extends myBaseActivity {
    private Context context;
    test_hengban_listAdapter mmhengbanAdapter;
    ArrayList<hengban_bean> mm_array_data;
    int item_numm = 0;//条目数量
    private ViewPager viewpage_vp;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.test_hscoll_viewpage );
        register_event_bus();
        context = this;
        myfunction.setView( context, R.id.show_title, "横版的scrollview + viewpage" );
        init_hscrollview_viewpage();
    }

    /**
     * 固定状态切换
     * Fragment
     */
    public void init_hscrollview_viewpage() {
        mm_array_data = new ArrayList<hengban_bean>();
        // This builds eleven items titled "标题" + i, except index 5, which becomes "标题标5"; each
        // item backs both one strip cell and one pager page.
        for (int i = 0; i <= 10; i++) {
            if (i == 2) {
                mm_array_data.add( new hengban_bean( "标题" + i, "描述" + i, false ) );
            } else if (i == 5) {
                mm_array_data.add( new hengban_bean( "标题标" + i, "描述" + i, false ) );
            } else {
                mm_array_data.add( new hengban_bean( "标题" + i, "描述" + i, false ) );
            }

        }
        mm_array_data.get( 0 ).setState( true );//设置首页为选中，其余为false
        item_numm = mm_array_data.size();

        viewpage_vp = findViewById( R.id.viewpage_vp );
        viewpage_vp.setAdapter( new MymmccAdapter( getSupportFragmentManager() ) );
        // This listener fires for swipes and for setCurrentItem alike, so every selected page also
        // updates the strip.
        viewpage_vp.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int to, float v, int i1 ) {
            }

            @Override
            public void onPageSelected( int to ) {
                Log.e( "--------", "to = " + to );
                tab_gogo( to );
            }

            @Override
            public void onPageScrollStateChanged( int i ) {
            }
        } );



        XRecyclerView recyclerview = findViewById( R.id.mm_recyclerview_mmcc );
        recyclerview.setNestedScrollingEnabled( false );//禁止滑动时中途卡顿
        recyclerview.setFocusable( false );//禁止首次打开页面滚动中途，到顶部时有个卡顿xiaoguo
        // One grid row with a column per item, so tab_gogo can divide the strip width by item_numm
        // to get a column width.
        recyclerview.setLayoutManager( new GridLayoutManager( context, mm_array_data.size() ) );
        // 禁用下拉刷新
        recyclerview.setPullRefreshEnabled( false );
        recyclerview.setLoadingMoreEnabled( false );//禁用自动加载更多功能

        mmhengbanAdapter = new test_hengban_listAdapter( context );
        recyclerview.setAdapter( mmhengbanAdapter );
        mmhengbanAdapter.setListAll( mm_array_data );

        // The extra is a String, and a non-integer value makes Integer.valueOf throw
        // NumberFormatException. It runs once the strip adapter is set, as the page
        // change moves the strip. ViewPager clamps values outside 0..10 to the nearest page.
        if (getIntent().hasExtra( "default_postion" )) {
            String default_postion = getIntent().getStringExtra( "default_postion" );
            viewpage_vp.setCurrentItem( Integer.valueOf( default_postion ) );
        }
    }


    /**
     * Creates one fragment per item, and every fragment gets its item in the "data_bean" argument.
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(FragmentManager fm) {
            super( fm );
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle( int position ) {
            // The page title is the item's own title, so tab labels and strip cells show the same
            // text.
            return mm_array_data.get( position ).getTitle();
        }

        @Override
        public void destroyItem( ViewGroup container, int position, Object object ) {
            // 不销毁页面
        }

        @Override
        public Fragment getItem( int position ) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            //实体类必须实现Serializable接口
            bundle.putSerializable( "data_bean", mm_array_data.get( position ) );

            new test_hscrollview_viewpage_common();

            // Page 0 and page 3 get their own fragment classes and layouts, and every other page
            // shares the common one.
            if (position == 0) {
                fragment = new test_hscrollview_viewpage_0();
            } else if (position == 3) {
                fragment = new test_hscrollview_viewpage_3();
            } else {
                fragment = new test_hscrollview_viewpage_common();
            }
            fragment.setArguments( bundle );
            return fragment;
        }
    }

    public void tab_gogo(int position) {
        // The width is found by integer division, and it is 0 before layout. With a 1100 px strip
        // (100 px per item), dip2px returning 30 and a 1080 px screen, position 9 gives 900 + 65 -
        // 540 = 425.
        int itemWidth_all = findViewById( R.id.mm_recyclerview_mmcc ).getWidth() / item_numm;
        int width = myfunction.getScreenWidth( context );
        int mm_right = 1;
        // 让选中项居中显示
        int itemleng = itemWidth_all * position + (((itemWidth_all + myfunction.dip2px( context, 10 )) * mm_right) / 2) - (width / 2);
        HorizontalScrollView mncmcmc = findViewById( R.id.ccmcmcmcmc );
        mncmcmc.smoothScrollTo( itemleng, 0 );

        // Clears every flag and then sets only the given position, so exactly one strip item is
        // selected after notifyDataSetChanged.
        List<hengban_bean> list_temp = mmhengbanAdapter.getList();
        for (hengban_bean once : list_temp) {
            once.setState( false );
        }
        list_temp.get( position ).setState( true );
        mmhengbanAdapter.notifyDataSetChanged();
    }


    //---------------接受-----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        print.all( oneData );
        HorizontalScrollView mncmcmc = findViewById( R.id.ccmcmcmcmc );
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                // After 200 ms, this scrolls to the item's stored offset and then selects its
                // page. ViewPager calls onPageSelected only when the page actually changes, and
                // that call runs tab_gogo again with a freshly computed offset.
                mncmcmc.smoothScrollTo( oneData.getItemleng(), 0 );
                viewpage_vp.setCurrentItem(oneData.getMmPosition());
            }
        }, 200 );
    }

}
