/*
 * Two-pane category browser: the left list holds top-level categories fetched once in onCreate,
 * and the right list shows the sub-categories of the selected left entry. The int field position
 * holds the selected index. Item clicks set it, while pull-down and pull-up on the outer
 * SmartRefreshLayout step it one entry back or forward. Each change re-marks the select flags,
 * refreshes the left adapter and calls updaRightGridView with that entry's value. Right-pane
 * results go into dataBeans, the same list object given to the right adapter, so the pane is
 * updated by clearing and refilling it and then calling notifyDataSetChanged. Views come from
 * ButterKnife bindings that are released in onDestroy.
 */
package com.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.FenleiLeftAdapter;
import com.adapter.HomeXunBaoClassRightAdapter;
import com.base.myBaseActivity;
import com.rendador.HomeXunBaoClassLeftListBean;
import com.rendador.HomeXunBaoClassRightListBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.view.MyClassColumnFooterView;
import com.view.MyClassColumnHeaderView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeXunBaoActivity extends myBaseActivity implements
        FenleiLeftAdapter.OnLeftItemClickListner, HomeXunBaoClassRightAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind through HomeXunBaoActivity_ViewBinding, which is why these fields
     * are not private. They are null again after unbind.
     */
    @BindView(R.id.real_close)
    RelativeLayout realClose;
    @BindView(R.id.ll_search)
    TextView llSearch;
    @BindView(R.id.left_recycler)
    RecyclerView leftRecycler;
    @BindView(R.id.right_recycler)
    XRecyclerView rightRecycler;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;

    private Unbinder bind;
    private HomeXunBaoClassRightAdapter rightAdapter;
    private FenleiLeftAdapter leftAdapter;
    private String iskefu_check;
    /**
     * Shared with rightAdapter and owned by this activity. It is changed in place with clear and
     * addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<HomeXunBaoClassRightListBean.DataBean> dataBeans = new ArrayList<>();
    private String TAG = "HomeXunBaoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_xunbao);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // The returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);

        setStatusBar_setcolor(Color.WHITE);

        realClose.setOnClickListener(this);
        llSearch.setOnClickListener(this);

        //判断客服图标是否显示
        ConstantUtil.IShowkefuview(this,mmtommonCeng,ivExclusiveCustomerService);

        //左侧分类adapter实例化
        leftAdapter = new FenleiLeftAdapter(this, this);
        //设置recycleview滚动方向和关联adapter
        leftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        leftRecycler.setAdapter(leftAdapter);


        myRefreshlayout.setRefreshHeader(new MyClassColumnHeaderView(this));
        myRefreshlayout.setRefreshFooter(new MyClassColumnFooterView(this));
        // The inner list's own refresh and load-more are off. Moving between categories is done by
        // the outer SmartRefreshLayout's listeners instead.
        rightRecycler.setPullRefreshEnabled(false);
        rightRecycler.setLoadingMoreEnabled(false);

        rightAdapter = new HomeXunBaoClassRightAdapter(dataBeans, this);
        //监听
        rightAdapter.setOnItemClickListener(this);
        rightRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rightRecycler.setAdapter(rightAdapter);

        // Pull-down selects the previous category: position drops by one unless it is already 0,
        // in which case the first category is loaded again. For example, from position 2 the entry
        // at index 1 is selected and its value fetched. finishRefresh runs even when no list
        // exists.
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                if (leftAdapter != null) {
                    if (leftAdapter.getList() != null && leftAdapter.getList().size() > 0) {
                        if (position > 0) {
                            position--;
                        }
                        List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> list = leftAdapter.getList();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == position) {
                                list.get(i).setSelect(true);
                            } else {
                                list.get(i).setSelect(false);
                            }
                        }
                        leftAdapter.notifyDataSetChanged();

                        updaRightGridView(list.get(position).getValue());
                    }
                }
                refreshLayout.finishRefresh();


            }
        });
        // Pull-up selects the next category while one remains. For example, with 6 entries and
        // position 5, nothing changes.
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (leftAdapter != null) {
                    if (leftAdapter.getList() != null) {
                        int listSize = leftAdapter.getList().size();
                        if (listSize > 0 && position < listSize - 1) {
                            position++;
                            List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> list = leftAdapter.getList();
                            for (int i = 0; i < list.size(); i++) {
                                if (i == position) {
                                    list.get(i).setSelect(true);
                                } else {
                                    list.get(i).setSelect(false);
                                }
                            }
                            leftAdapter.notifyDataSetChanged();
                            updaRightGridView(list.get(position).getValue());
                        }
                    }
                }
                //选中下标为4的分类时结束上拉
                if (position == 4) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//没数据了
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


        // Loads the left pane. On success it also selects index 0 and starts the first right-pane
        // load.
        getOkhttpLeft();
    }

    /**
     * The close button finishes this screen, and the search box opens the sousuo screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.real_close:
                finish();
                break;
            case R.id.ll_search:
                Intent intent1 = new Intent(this, sousuo.class);
                startActivity(intent1);
                break;
        }
    }


    /**
     * Fetches the top-level category tree. Only a body whose "ret" is 200 is used. The Gson result
     * is then checked step by step, and a null or empty options list leaves the left pane
     * untouched. A failed request is ignored, and a body that is not JSON only prints a stack
     * trace.
     */
    private void getOkhttpLeft() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:8080/api-c/category/getTree/1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "寻宝分类1级=" + response);
                        try {
                            if (new JSONObject(response).getInt("ret") == 200) {
                                HomeXunBaoClassLeftListBean bean = new Gson().fromJson(response, HomeXunBaoClassLeftListBean.class);
                                if (bean == null) {
                                    return;
                                }
                                if (bean.getData() == null) {
                                    return;
                                }
                                if (bean.getData().getOptions() == null) {
                                    return;
                                }
                                if (bean.getData().getOptions().size() == 0) {
                                    return;
                                }
                                List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> options = bean.getData().getOptions();
                                // Marking index 0 keeps the highlight in step with position, which
                                // starts at 0.
                                options.get(0).setSelect(true);
                                leftAdapter.setListAll(options);


                                //这里儿去根据当前列表的value值取获取右侧2级数据
                                updaRightGridView(options.get(0).getValue());



                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    //传入1级，实现2级数据
    private void updaRightGridView(int i) {

        // Fetches the sub-categories for the top-level value i, which is appended to the path. A
        // ret-200 body with empty data clears the right pane, and non-empty data replaces
        // dataBeans in place. A null result or null data, a non-200 ret, or a failure leaves the
        // previous category's items on screen. Each selection starts its own request, and
        // whichever response arrives last fills the pane.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10:8080/api-c/category/getCatetoryListC/" + i)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "寻宝分类2级=" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "寻宝分类2级=" + response);
                        try {
                            if (new JSONObject(response).getInt("ret") == 200) {
                                HomeXunBaoClassRightListBean bean = new Gson().fromJson(response, HomeXunBaoClassRightListBean.class);
                                if (bean == null) {
                                    return;
                                }
                                if (bean.getData() == null) {
                                    return;
                                }
                                if (bean.getData().size() == 0) {
                                    dataBeans.clear();
                                    rightAdapter.notifyDataSetChanged();
                                    return;
                                }
                                //先清空一下集合中的数据
                                if (dataBeans.size() > 0) {
                                    dataBeans.clear();
                                }
                                dataBeans.addAll(bean.getData());
                                rightAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });

    }


    /**
     * Index of the selected left entry. It starts at 0 to match the option selected in
     * getOkhttpLeft; ItemClick sets it, and the refresh listeners move it by one.
     */
    private int position = 0;

    @Override
    public void ItemClick(int position, int value) {
        if (leftAdapter != null) {
            List<HomeXunBaoClassLeftListBean.DataBean.OptionsBean> list = leftAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        this.position = position;
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                updaRightGridView(value);
            }
        }
    }

    @Override
    public void onItemClickListener(String id, String name) {

    }

    @Override
    protected void onDestroy() {
        // bind is null only if onCreate never reached ButterKnife.bind. unbind clears every bound
        // view field and would throw if called a second time.
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }
}
