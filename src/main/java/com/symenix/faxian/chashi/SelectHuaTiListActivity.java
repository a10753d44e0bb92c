/*
 * Shows a list of topics loaded by a POST request and lets the user reload it by pulling down or
 * pick no topic at all. findByTopic sends the request; on a response with ret 200, Gson parses it
 * into HutiBean and its data is copied into htlist, the list handed to the adapter, before the
 * adapter is told to redraw. Views are bound in onCreate and unbound in onDestroy. Unbinding nulls
 * the view fields, so the request callbacks check srfRecyclerView for null before ending the
 * refresh.
 */
package com.symenix.faxian.chashi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.chashi_data.HutiBean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.SelectHuaTiListAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:    晒茶字活动里面 (选择话题 页面)
 */

public class SelectHuaTiListActivity extends myBaseActivity implements View.OnClickListener {
    /**
     * Tag passed to MyLog for this screen's request logs.
     */
    private String TAG = "HuaTiListActivity";
    @BindView(R.id.mrecycleview)
    RecyclerView mrecycleview;//选择话题列表
    @BindView(R.id.bgxq)
    TextView bgxq;//不选择话题
    @BindView(R.id.srf_recyclerView)
    SmartRefreshLayout srfRecyclerView;
    /**
     * Data list from the last response; htlist is the adapter's list and gets a copy of these
     * rows.
     */
    private List<HutiBean.DataBean> list;
    private SelectHuaTiListAdapter adapter;
    /**
     * Never reassigned, so the adapter built in onCreate always gets this same list object;
     * refreshes only clear and refill it.
     */
    private List<HutiBean.DataBean> htlist = new ArrayList<>();
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecthtlist);
        setStatusBar_chen_cm(2);
        // Must come after setContentView, since the lookup runs on the window's decor view; bgxq
        // is used on the next line.
        bind = ButterKnife.bind(this);
        bgxq.setOnClickListener(this);

        srfRecyclerView.setRefreshHeader(new MyClassHeadView(this));
        // Pull-down refresh is switched on; the listener set below decides what a refresh does.
        srfRecyclerView.setEnableRefresh(true);

        adapter = new SelectHuaTiListAdapter(SelectHuaTiListActivity.this, htlist);
        mrecycleview.setLayoutManager(new LinearLayoutManager(SelectHuaTiListActivity.this, LinearLayoutManager.VERTICAL, false));
        mrecycleview.setAdapter(adapter);

        /**下拉刷新**/
        srfRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the last parsed list is cleared here; htlist, and so the rows on screen,
                // keep the old data until a successful response replaces them.
                if (list != null) {
                    list.clear();
                }
                findByTopic();
            }
        });

        // First load runs right away, with no pull gesture.
        findByTopic();

    }

    /**
     * 获取话题页的列表数据
     */
    public void findByTopic() {
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/external/findByTopic")
                .build()
                .execute(new StringCallback() {
                    //请求失败
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "晒茶室话题 error：" + e.getMessage());
                        // A null field means the views were already unbound, so there is nothing
                        // left to stop.
                        if (srfRecyclerView != null) {
                            srfRecyclerView.finishRefresh(false);
                        }
                    }

                    //请求成功后的回调
                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "晒茶室话题：" + response);
                        try {
                            JSONObject dataJson = new JSONObject(response);
                            // Only ret 200 updates the list. Other codes, parse errors and request
                            // errors leave it as it was and end the refresh animation as failed.
                            if (dataJson.getInt("ret") == 200) {
                                Gson gson = new Gson();
                                HutiBean bean = gson.fromJson(response, HutiBean.class);
                                list = bean.getData();
                                // If data is null, the old rows stay, but the refresh still ends
                                // as a success. With 3 old rows and 5 new ones, htlist is cleared
                                // and ends with 5.
                                if (list != null) {
                                    if (htlist.size() > 0) {
                                        htlist.clear();
                                    }
                                    htlist.addAll(list);
                                }

                                if(srfRecyclerView!=null){
                                    srfRecyclerView.finishRefresh();
                                }
                                // Runs after htlist is refilled, so the adapter redraws from the
                                // new rows.
                                adapter.notifyDataSetChanged();
                            } else if (srfRecyclerView != null) {
                                srfRecyclerView.finishRefresh(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (srfRecyclerView != null) {
                                srfRecyclerView.finishRefresh(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields back to null; a second call would throw.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bgxq:
                // Stores the fixed no-topic values under the keys topic_name, topicId and
                // istopicname, then closes without a topic from the list.
                SPUtils.put(SelectHuaTiListActivity.this, "topic_name", "101");
                SPUtils.put(SelectHuaTiListActivity.this, "topicId", "101");
                SPUtils.put(SelectHuaTiListActivity.this, "istopicname", "不选择话题");
                finish();
                break;
        }
    }
}
