/*
 * Shows eleven selectable items in a single-row strip inside a horizontal scroll view, and scrolls
 * the strip so that a chosen item sits near the centre of the screen. onCreate builds the items
 * and marks the first one selected. The go buttons call common_go, which moves the scroll position
 * and the single selected flag together. Items that arrive over the event bus scroll to the offset
 * the item itself carries.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.GridLayoutManager;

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

public class test_horizontalScrollview extends myBaseActivity {
    private Context context;
    test_hengban_listAdapter mmhengbanAdapter;
    /**
     * Set in onCreate to the item count, which is 11, and used by common_go to split the strip
     * width into equal columns.
     */
    int item_numm = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.test_horizontalscoll );
        register_event_bus();
        context = this;
        myfunction.setView( context, R.id.show_title, "横版的scrollview" );

        List<hengban_bean> list = new ArrayList<hengban_bean>();
        // The loop runs 0..10 inclusive, so it makes eleven items; only indexes 2 and 5 get titles
        // that differ from the "标题" + i pattern.
        for (int i = 0; i <= 10; i++) {
            if (i == 2) {
                list.add(new hengban_bean( "每日特价每日特价", "描述"+i, false ));
            } else if (i == 5) {
                list.add(new hengban_bean( "标题标"+i, "描述"+i, false ));
            } else {
                list.add(new hengban_bean( "标题"+i, "描述"+i, false ));
            }

        }
        // The first item starts out selected, before the adapter draws anything.
        list.get( 0 ).setState( true );
        item_numm = list.size();


        XRecyclerView recyclerview = findViewById( R.id.mm_recyclerview_mmcc );
        recyclerview.setNestedScrollingEnabled( false );//禁止滑动时中途卡顿
        recyclerview.setFocusable( false );//禁止首次打开页面滚动中途，到顶部时有个卡顿xiaoguo
        // A span count equal to the item count puts all items in one grid row with equal column
        // widths, so common_go can take an item's width as the strip width divided by item_numm.
        recyclerview.setLayoutManager( new GridLayoutManager( context, list.size() ) );
        // 禁用下拉刷新
        recyclerview.setPullRefreshEnabled( false );
        recyclerview.setLoadingMoreEnabled( false );//禁用自动加载更多功能

        mmhengbanAdapter = new test_hengban_listAdapter( context );
        recyclerview.setAdapter( mmhengbanAdapter );
        mmhengbanAdapter.setListAll( list );
    }


    public void common_go(int position) {
        // This is integer division, so a 1100 px strip gives 100 px per item. Before layout,
        // getWidth() returns 0, so every computed width is 0.
        int itemWidth_all = findViewById( R.id.mm_recyclerview_mmcc ).getWidth() / item_numm;
        int width = myfunction.getScreenWidth( context );
        int mm_right = 1;
        // 让选中项居中显示
        int itemleng = itemWidth_all * position + (((itemWidth_all + myfunction.dip2px( context, 10 )) * mm_right) / 2) - (width / 2);

        // With 100 px items, dip2px returning 30 and a 1080 px screen, position 5 gives 500 + 65 -
        // 540 = 25. Position 0 gives -475, which smoothScrollTo clamps to the left edge.
        HorizontalScrollView mncmcmc = findViewById( R.id.ccmcmcmcmc );
        mncmcmc.smoothScrollTo( itemleng, 0 );

        List<hengban_bean> list_temp = mmhengbanAdapter.getList();
        // Every flag is cleared before the chosen one is set, so exactly one item is selected when
        // the adapter redraws.
        for (hengban_bean once : list_temp) {
            once.setState( false );
        }
        list_temp.get( position ).setState( true );
        mmhengbanAdapter.notifyDataSetChanged();
        print.object( list_temp.get( position ) );
    }
    public void go0(View view) {
        common_go( 0 );
    }
    public void go2(View view) {
        common_go( 2 );
    }
    public void go5(View view) {
        common_go( 5 );
    }
    public void go9(View view) {
        common_go( 9 );
    }

    //---------------接受-----------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        print.object( oneData );
        HorizontalScrollView mncmcmc = findViewById( R.id.ccmcmcmcmc );
        // Waits 200 ms and then scrolls to the precomputed offset on the received item, not to one
        // computed here.
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                mncmcmc.smoothScrollTo( oneData.getItemleng(), 0 );
            }
        }, 200 );
    }
}
