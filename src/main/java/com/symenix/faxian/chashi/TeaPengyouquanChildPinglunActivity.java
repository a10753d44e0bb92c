/*
 * Shows the current user's reply messages as a list, ten per page, with pull-to-refresh and
 * load-more. onCreate binds the views and then calls initView, which sets up the adapter,
 * registers the refresh and load-more listeners and starts the first request. Every request sends
 * the current page, and the callback reads loadtype to decide whether to replace or append rows in
 * lists and which indicator to stop. The adapter holds that same lists object, so rows only change
 * when lists is edited in place and notifyDataSetChanged is called.
 */
package com.symenix.faxian.chashi;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.DongtaiMessage;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.TeaPyqPinglunAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

public class TeaPengyouquanChildPinglunActivity extends myBaseActivity implements View.OnClickListener {
    private String TAG = "TeaPengyouquanChildPinglunActivity" ;
    @BindView(R.id.linear_left)
    LinearLayout linearLeft;
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    /**
     * 1 marks a refresh and 2 marks a load-more. The callback reads this value when the response
     * arrives, so it reflects the most recent gesture.
     */
    private int loadtype = 1;
    /**
     * Page number, starting at 1. A refresh resets it to 1 and a load-more raises it before the
     * request, so two load-mores after opening send page 3. It is not lowered again when a
     * load-more fails or comes back empty.
     */
    private int page = 1;
    /**
     * The adapter keeps a reference to this list, so the list must be changed with clear and
     * addAll and never reassigned. Otherwise the adapter would keep showing the old rows.
     */
    private List<DongtaiMessage.DataBean.ListBean> lists = new ArrayList<>();
    private TeaPyqPinglunAdapter adapter;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_pinglun);
        // Binding must happen before initView, because initView reads the bound fields. The
        // returned Unbinder is kept so onDestroy can release the views.
        bind = ButterKnife.bind(this);
        setStatusBar_chen_cm(2);
        initView();
    }


    private void initView() {
        linearLeft.setOnClickListener(this);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter is given the field list itself, not a copy, which is why the callbacks only
        // need notifyDataSetChanged after editing it.
        adapter = new TeaPyqPinglunAdapter(TeaPengyouquanChildPinglunActivity.this,lists);
        myrecycleview.setAdapter(adapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh sets loadtype 1 and page 1 together, so its response replaces the
                // whole list with the first page.
                loadtype = 1;
                page = 1 ;
                findByReplyMessage();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load-more sets loadtype 2 and moves to the next page, so its response is
                // appended after the rows already shown.
                loadtype = 2;
                page ++;
                findByReplyMessage();
            }
        });
        // The first load uses the starting values loadtype 1 and page 1, so it behaves exactly
        // like a refresh.
        findByReplyMessage();
    }


    /**
     * 查看个人回复信息
     */
    public void findByReplyMessage() {
        // Sends the user id stored under "userid" (an empty string if nothing is stored), the
        // current page and a fixed pageSize of 10.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/findByReplyMessage")
                .addParams("userId", SPUtils.get(TeaPengyouquanChildPinglunActivity.this, "userid", "").toString())
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "Req_findByReplyMessage :" + e.getMessage());
                        // unbind sets myRefreshlayout to null in onDestroy. A reply that arrives
                        // after that returns here without touching any views.
                        if (myRefreshlayout == null) {
                            return;
                        }
                        // On error the rows are left as they are, and only the indicator started
                        // by the current gesture is stopped.
                        if (loadtype == 1) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype == 2) {
                            myRefreshlayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "请求成功 :" + response);
                        // This is the same check as in onError, so a late success reply also does
                        // nothing once the views are released.
                        if (myRefreshlayout == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If "ret" is missing or not a number, a JSONException is thrown. The
                            // catch below only prints the stack trace.
                            int ret = jsonObject.getInt("ret");
                            // Only ret 200 is parsed into DongtaiMessage. Any other code just
                            // stops the indicator and keeps the current rows.
                            if (ret == 200) {
                                Gson gson = new Gson();
                                DongtaiMessage dongtaidata = gson.fromJson(response, DongtaiMessage.class);
                                // A null or empty list leaves the shown rows unchanged. For
                                // example, a load-more that goes past the last page only stops the
                                // footer.
                                if (dongtaidata.getData().getList() != null && dongtaidata.getData().getList().size() > 0) {
                                    List<DongtaiMessage.DataBean.ListBean> list = dongtaidata.getData().getList();
                                    if (loadtype == 1) {
                                        // A refresh clears the old rows first, so page 1 replaces
                                        // what was shown. The size check only skips clearing a
                                        // list that is already empty.
                                        if(lists.size()>0){
                                            lists.clear();
                                        }
                                        lists.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        // A load-more appends, so 10 rows plus a second page of 10
                                        // gives 20.
                                        lists.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        myRefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        myRefreshlayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        myRefreshlayout.finishLoadMore();
                                    }
                                }
                            } else {
                                if (loadtype == 1) {
                                    myRefreshlayout.finishRefresh();
                                } else if (loadtype == 2) {
                                    myRefreshlayout.finishLoadMore();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back control is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.linear_left:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the bound fields are null, and any callbacks still pending stop at their
        // null checks.
        bind.unbind();
    }
}
