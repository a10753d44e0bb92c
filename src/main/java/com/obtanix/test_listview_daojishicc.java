/*
 * Demo activity with a paged XRecyclerView and a custom header whose inner views can be shown or
 * hidden. Pull-to-refresh sets page_now to 1 and load-more increments it. Both then call
 * get_mm_list_data, which builds ten fake rows per page with countdown end times.
 * mm_handle_adapter applies those rows after a one-second delay. Pages 1 and 2 have data, and page
 * 3 onward returns an empty list, which ends loading with setNoMore and steps page_now back.
 * page_now is shared by the listener, the generator and the delayed runnable; the runnable reads
 * it when it runs, not when it is posted.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.myBaseActivity;
import com.obtanix.adapter.test_listview_daojishicc_Adapter;
import com.obtanix.data_bean.test_listview_daojishicc_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rennevia.myConfig.myfunction;

public class test_listview_daojishicc extends myBaseActivity {

    private Context context = this;


    /**
     * One-based page number. A value of 1 means the list is replaced rather than appended to.
     */
    private int page_now = 1;
    private int page_size = 10;

    private XRecyclerView mRecyclerView;
    private test_listview_daojishicc_Adapter mAdapter;
    View guanzhu_header;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_listview_daojishicc);
        myfunction.setView(context, R.id.show_title, "XRecyclerView 添加header自定义控制header的显示隐藏 （XRecyclerView的header的操作 隐藏 和 显示）");


        mRecyclerView = findViewById(R.id.mm_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new test_listview_daojishicc_Adapter<test_listview_daojishicc_bean>(this);
        mRecyclerView.setAdapter(mAdapter);

        // Passing the parent gives the header proper layout params. attachToRoot is false because
        // addHeaderView inserts the header into the list.
        guanzhu_header = LayoutInflater.from(this).inflate(R.layout.test_my_layout_header, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(guanzhu_header);

        TextView headerTextView = guanzhu_header.findViewById(R.id.test_header_0011);
        headerTextView.setText("10086___10086_10086");

        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(
                new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        page_now = 1;
                        get_mm_list_data();
                    }

                    @Override
                    public void onLoadMore() {
                        page_now++;
                        get_mm_list_data();
                    }
                }
        );

        // Only the loading listener fetches pages, so the first page appears only once this
        // refresh reaches onRefresh.
        mRecyclerView.setRefreshing(true);

    }

    /**
     * Shows the two inner views of the header; the header row itself always stays in the list.
     */
    public void showccc(View view){

        guanzhu_header.findViewById(R.id.wode_guanzhuccc2222).setVisibility(View.VISIBLE);
        guanzhu_header.findViewById(R.id.is_showww_headderxxx).setVisibility(View.VISIBLE);

    }


    /**
     * GONE also removes the space the two views take up, so the header shrinks.
     */
    public void hiddencc(View view){

        guanzhu_header.findViewById(R.id.wode_guanzhuccc2222).setVisibility(View.GONE);
        guanzhu_header.findViewById(R.id.is_showww_headderxxx).setVisibility(View.GONE);

    }




    public void get_mm_list_data() {

        // Simulates the end of the data: any page_now of 3 or more yields an empty list.
        if(page_now >= 3){
            List<test_listview_daojishicc_bean> emptyList = new ArrayList<test_listview_daojishicc_bean>();
            mm_handle_adapter(emptyList);
            return;
        }

        // Page 1 gives indices 0 to 9; page 2 gives mm_size 10 and mm_end 20, so indices 10 to 19.
        int mm_size = page_size*(page_now-1);
        int mm_end = mm_size+ page_size;

        List<test_listview_daojishicc_bean> dd = new ArrayList<test_listview_daojishicc_bean>();
        for (int i = mm_size; i < mm_end; i++) {
            dd.add(new test_listview_daojishicc_bean(i+"","标题当前页码：page_now="+page_now+"_"+i,i));
        }

        for (test_listview_daojishicc_bean d1: dd) {

            // End time is now plus 136800000 ms (38 h), plus 60000 ms (1 min), plus
            // getDaojishi_time() seconds. A value of 5 ends 38 h 1 min 5 s from now.
            long endTime = System.currentTimeMillis()+136800000L+60000L +(d1.getDaojishi_time()*1000);

            d1.setP_end_time(endTime);

        }


        mm_handle_adapter(dd);

    }

    public void mm_handle_adapter(final List<test_listview_daojishicc_bean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }

        // The Handler binds to the calling thread's Looper, which is the main thread here. The
        // 1000 ms delay stands in for a network wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // no_data is hidden first and shown again only when page 1 comes back empty.
                findViewById(R.id.no_data).setVisibility(View.GONE);

                if (page_now == 1) {

                    if(mm_mydata.size() == 0){
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        // The empty page does not count, so page_now returns to the last page that
                        // had rows, and a later load-more asks for the same page again.
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }

}
