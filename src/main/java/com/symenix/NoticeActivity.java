/*
 * Shows a paged list of official notices fetched from a GET endpoint. onCreate sets up a vertical
 * list with its adapter and requests the page in page_now. The response is read with JSONObject
 * for its ret code, then parsed with Gson into a bean, and the list it carries is applied after a
 * 200 ms delay. Page 1 replaces the adapter contents and ends the pull-refresh. Later pages
 * append, or, when empty, show an end-of-data notice and step page_now back.
 */
package com.symenix;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.xiaoxiListAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.news.data_bean.home_xiaoxi_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.Okhttp3net;

public class NoticeActivity extends myBaseActivity implements View.OnClickListener{

    private String TAG = "NoticeActivity";
    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.mm_recyclerview)
    XRecyclerView mmRecyclerview;

    /**
     * One-based page index sent with each request; page 1 means replace, any other value means
     * append.
     */
    private int  page_now = 1;
    private xiaoxiListAdapter mAdapter;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        bind= ButterKnife.bind(this);
        setStatusBar_setcolor(0xffffffff);
        titlename.setText("官方公告");
        close.setOnClickListener(this);

        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this);
        myLinearLayoutManager.setAutoMeasureEnabled(true);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mmRecyclerview.setLayoutManager(myLinearLayoutManager);//添加布局管理器
        mAdapter = new xiaoxiListAdapter(this);
        mmRecyclerview.setAdapter(mAdapter);//适配器

        get_mm_list_data();
    }


    public void get_mm_list_data()
    {

        Map<String, Object> map = new HashMap<String, Object>();
        // Requests ten notices of page page_now; the other fixed values are sent unchanged with
        // every request.
        map.put("pageNumber",page_now);
        map.put("pageSize","10");
        map.put("siteId","1");
        map.put("status","1");
        Okhttp3net.getInstance().get("api-ps/publicNotice/selectBySelective", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG,"公告信息 ："+data);
                try {
                    JSONObject data_json = new JSONObject(data);
                    int ret = data_json.getInt("ret");

                    // Any ret other than 200 is dropped without feedback; a body without ret, or
                    // one that is not JSON, lands in the catch and is only logged.
                    if(ret == 200){
                        home_xiaoxi_bean mDatalist = new Gson().fromJson(data,home_xiaoxi_bean.class);
                        // A missing data or list object stops here, so the refresh and load-more
                        // indicators are not completed for that response.
                        if (mDatalist==null){return;}
                        if (mDatalist.getData() ==null){return;}
                        if (mDatalist.getData().getList() ==null){return;}
                        List<home_xiaoxi_bean.DataBean.ListBean> mm_mydata = mDatalist.getData().getList();
                        mm_handle_adapter(mm_mydata);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("-------",msg);
            }
        });

    }

    public void mm_handle_adapter(List<home_xiaoxi_bean.DataBean.ListBean> mm_mydata)
    {
        if (mm_mydata==null){return;}
        // The update runs 200 ms later on a Handler created on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The screen may have been destroyed during the delay; unbind nulls the recycler
                // field, which ends the update here.
                if (mmRecyclerview == null){return;}
                if (page_now==1){
                    //第一页：整体替换列表数据
                    mAdapter.setListAll(mm_mydata);
                    //重置刷新
                    mmRecyclerview.refreshComplete();
                }else {
                    // An empty later page means no more data: the footer is released, a notice
                    // appears and page_now drops by one, for example from 3 to 2, so the same page
                    // is requested again next time.
                    if (mm_mydata.size()==0){
                        mAdapter.notifyDataSetChanged();
                        mmRecyclerview.loadMoreComplete();

                        myfunction.layout_ceng_alert(mmRecyclerview,"没有数据了...");

                        page_now--;

                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mmRecyclerview.loadMoreComplete();
                    }
                }

            }
        }, 200);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
        }


    }
}
