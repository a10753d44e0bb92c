/*
 * A list screen that loads products page by page from "external/getProductByPage". Pull refresh
 * sets page_now back to 1 and load-more increments it, and both go through get_mm_list_data. The
 * response is parsed with Gson and applied after a one-second delay: page 1 replaces the list, and
 * later pages are appended. page_now is rolled back when a load-more fails or brings back nothing,
 * so the same page is asked for again next time.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.CustomRefreshHeader;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.adapter.test_xiala_img_Adapter;
import com.news.data_bean.test_xiala_img_bean;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class test_xiala_img extends myBaseActivity {

    private Context context = this;
    private test_xiala_img_Adapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * The page currently requested, starting at 1, and shared by the loading listener, the error
     * handler and the delayed apply step.
     */
    private int page_now = 1;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_test_xiala_img );

        myfunction.setView( context, R.id.show_title, "APP" );

        mRecyclerView = findViewById( R.id.mm_recyclerview );
        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        layoutManager.setAutoMeasureEnabled( true );
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        mRecyclerView.setLayoutManager( layoutManager );
        mAdapter = new test_xiala_img_Adapter( this );
        mRecyclerView.setAdapter( mAdapter );

        mRecyclerView.setRefreshHeader( new CustomRefreshHeader( this ) );//设置刷新样式
        mRecyclerView.setPullRefreshEnabled( true );//是否开启下拉刷新功能--默认true
        mRecyclerView.setLoadingMoreEnabled( true );//是否开启上拉加载功能--默认true
        mRecyclerView.setLoadingListener( new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // page_now goes up before the request, so the request asks for the next page.
                // onError and an empty result both undo this step.
                page_now++;
                get_mm_list_data();
            }
        } );

        // Comes after the loading listener is set, so the first load goes through onRefresh with
        // page_now at 1.
        mRecyclerView.setRefreshing( true );
    }

    /**
     * 获取列表数据
     */
    public void get_mm_list_data() {
        Map<String, Object> map_data = new HashMap<>();
        map_data.put( "pageNumber", page_now );
        // pageNumber is sent as an int, but pageSize and programeId are strings. siteId falls back
        // to an empty string when no "siteid" value has been saved.
        map_data.put( "pageSize", "10" );
        map_data.put( "programeId", "0" );
        map_data.put( "siteId", SPUtils.get( context, "siteid", "" ).toString() );

        Okhttp3net.getInstance().postJson( "external/getProductByPage", map_data, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                test_xiala_img_bean newInfoCenterBean = gson.fromJson( data, test_xiala_img_bean.class );
                List<test_xiala_img_bean.DataBean.ListBean> listBeans = newInfoCenterBean.getData().getList();

                mm_handle_adapter( listBeans );
            }

            @Override
            public void onError(String err) {
                print.all( err );
                // A failed first page only ends the refresh. On a later page, page_now drops back
                // by one, so the failure on 4 returns it to 3 and the next load-more asks for 4
                // again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    page_now--;
                    mRecyclerView.loadMoreComplete();
                }
            }
        } );

    }


    public void mm_handle_adapter(final List<test_xiala_img_bean.DataBean.ListBean> mm_mydata) {

        // A null list is ignored.
        if (mm_mydata == null) {
            return;
        }

        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                // no_data is hidden first, so it shows again only when page 1 comes back empty.
                findViewById( R.id.no_data ).setVisibility( View.GONE );

                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById( R.id.no_data ).setVisibility( View.VISIBLE );//代表数据为空
                    }
                    mAdapter.setListAll( mm_mydata );
                    mRecyclerView.refreshComplete();//加载当前页数据成功
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert( mRecyclerView, "没有数据了..." );
                        // An empty later page rolls the counter back and shows the "没有数据了..."
                        // alert. For example, page_now 4 becomes 3 again.
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast( mm_mydata );
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000 );
    }


}
