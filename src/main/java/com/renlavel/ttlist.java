/*
 * A paged list with pull-to-refresh and load-more on an XRecyclerView, filled with locally
 * generated data after a one-second delay that stands in for a network call. The page_now field is
 * shared by the loading listener, the generator and the delayed runnable. Refresh resets it to 1
 * and load-more increments it. An empty page decrements it again and turns on the no-more footer.
 * Pages 1 and 2 hold ten items each, and page 3 onward comes back empty. Each item gets an end
 * time about 38 hours ahead.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.myBaseActivity;
import com.obtanix.data_bean.test_listview_daojishicc_bean;
import com.renlavel.adapter.ttlist_Adapter;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rennevia.myConfig.myfunction;

public class ttlist extends myBaseActivity {
    private Context context = this;


    private ttlist_Adapter mAdapter;
    private XRecyclerView mRecyclerView;
    
    //初始页面
    private int page_now = 1;
    //每页的数量
    private int page_size = 10;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttlist);
        
        myfunction.setView(context,R.id.show_title,"APP");
        
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager my_LinearLayoutManager = new LinearLayoutManager(this);
        my_LinearLayoutManager.setAutoMeasureEnabled(true); 
        my_LinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(my_LinearLayoutManager);
        
        mAdapter = new ttlist_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        
      
        // The two strings are the footer texts shown while loading and once no more data is
        // available.
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Both callbacks change page_now before calling get_mm_list_data, because the generator
        // and the handler read it to pick the index range and to choose between replace and
        // append.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新 回到第一页
                page_now = 1;
                // Going back to page 1 makes mm_handle_adapter replace the whole list instead of
                // appending to it.
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                //上拉加载下一页
                page_now++;
                // Incremented before loading. If the page comes back empty, the handler decrements
                // it, so a later load-more asks for the same page again.
                get_mm_list_data();
            }

        });
        // Called only after the adapter and listener are attached. onCreate itself never calls
        // get_mm_list_data directly.
        mRecyclerView.setRefreshing(true);
    }



    //获取数据
    public void get_mm_list_data() {
        
        List<test_listview_daojishicc_bean> mm_data = new ArrayList<>();
        
        // Indices run from (page_now-1)*page_size up to page_now*page_size-1. Page 2 with size 10
        // gives 10 through 19.
        for (int i = (page_now - 1) * page_size; i < (((page_now - 1) * page_size) + page_size); i++) {

            // Checked inside the loop, so from page 3 on the first pass returns at once and hands
            // an empty list to the handler.
            if (page_now >= 3) {//第3页起返回空数据 模拟没有更多
                mm_data = new ArrayList<>();
                mm_handle_adapter(mm_data);
                return;
            }
            mm_data.add(new test_listview_daojishicc_bean(i + "", "标题当前页码：page_now=" + page_now + "_" + i,i));
        }
        for (test_listview_daojishicc_bean obj :mm_data) {
            // The end time is now plus 38 hours (60*1000*38*60 = 136,800,000 ms, which fits in an
            // int), plus one minute, plus getDaojishi_time() seconds. A value of 5 lands 38h 1m 5s
            // ahead.
            obj.setP_end_time(System.currentTimeMillis() + (60 * 1000 * 38 * 60) + 60*1000 + (obj.getDaojishi_time() * 1000));
        }
        mm_handle_adapter(mm_data);
    }

    //处理数据
    public void mm_handle_adapter(final List<test_listview_daojishicc_bean> mm_mydata) {

        // A null list returns without ending the refresh or load-more animation.
        if (mm_mydata == null) {
            return;
        }
        //延迟1秒后执行runnable中的run方法
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hidden first, so a non-empty refresh clears an empty-state view left by an
                // earlier refresh.
                findViewById(R.id.no_data).setVisibility(View.GONE);

                // page_now is read when the runnable fires, one second after the data was built.
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        //显示没数据
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // Marks the list as exhausted. The decrement below then keeps page_now on
                        // the last page that had data.
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);//模拟网络的延迟
    }


}
