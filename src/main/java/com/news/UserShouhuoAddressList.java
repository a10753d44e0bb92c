/*
 * Shows the signed-in user's saved shipping addresses in a pull-to-refresh list. A refresh fetches
 * the addresses by user id and hands them to the adapter; the refresh indicator is closed on a
 * timer, not when the response arrives. The add, edit and delete screens post an EventBus message
 * when they succeed, and mmBusData turns that message into a new refresh, so the list stays
 * current without waiting for a result from those screens.
 */
package com.news;

import android.content.Intent;
import android.graphics.Color;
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

import com.adapter.shouhuoaddress_listAdapter;
import com.base.myBaseActivity;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.news.data_bean.shouhuo_list_bean;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;

//收货地址列表======
public class UserShouhuoAddressList extends myBaseActivity implements View.OnClickListener {

    @BindView(R.id.close)
    RelativeLayout close;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.rightname)
    TextView rightname;
    private Unbinder bind;

    @BindView(R.id.mm_recyclerview_mmcc)
    XRecyclerView mmRecyclerviewMmcc;
    private shouhuoaddress_listAdapter mAdapter;


    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;

    /**
     * Empty unless the intent carries from_order; it is passed on to the adapter unchanged.
     */
    String from_order = "";
    private String TAG = UserShouhuoAddressList.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_receivingaddress_list);
        setStatusBar_setcolor(Color.WHITE);
        register_event_bus();
        bind = ButterKnife.bind(this);


        titlename.setText("收货地址");
        rightname.setText("新增地址");
        close.setOnClickListener(this);
        rightname.setOnClickListener(this);


        if (getIntent().hasExtra("from_order")) {
            from_order = getIntent().getStringExtra("from_order");
            print.string("from_order=" + from_order);
        }


        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setEnableRefresh(true);
        // The recycler's own pull refresh is turned off so that only the SmartRefreshLayout header
        // handles the pull gesture.
        mmRecyclerviewMmcc.setPullRefreshEnabled(false);
        mmRecyclerviewMmcc.setLayoutManager(new LinearLayoutManager(this));
        //新增或修改	这里请订单吧from_order传下去
        mAdapter = new shouhuoaddress_listAdapter(this, from_order);
        mmRecyclerviewMmcc.setAdapter(mAdapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cc_mm_okhttp3_request_data();
                // Stops the indicator after 1.5 seconds no matter what the request does; the null
                // check covers the case where the activity was destroyed and unbind cleared the
                // field first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myRefreshlayout == null) {
                            return;
                        }
                        myRefreshlayout.finishRefresh();
                    }
                }, 1500);
            }
        });

        // Starts the first load by triggering the refresh listener above.
        myRefreshlayout.autoRefresh();
    }

    public void cc_mm_okhttp3_request_data() {

        // Falls back to the string 0 when no userid is saved, so the request still goes out with
        // that value.
        Object s = SPUtils.get(this, "userid", "0");
        OkHttpUtils.get()
                .url("http://203.0.113.10:8080/api-ps/userAddressInformation/selectBySelective")
                .addParams("userId", s.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "收货地址：" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "收货地址：" + response);

                        try {
                            JSONObject j = new JSONObject(response);
                            // Only a body whose ret is 200 is turned into beans; any other ret, or
                            // a null bean or data list, leaves the current list as it is.
                            if (j.getInt("ret") == 200) {

                                shouhuo_list_bean bean = new Gson().fromJson(response, shouhuo_list_bean.class);

                                if (bean == null) {
                                    return;
                                }
                                if (bean.getData() == null) {
                                    return;
                                }
                                mAdapter.setListAll(bean.getData());

                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a body without an integer ret, ends up here and
                            // is only logged.
                            e.printStackTrace();
                        }
                    }
                });
    }




    //接收普通消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean bus) {
        print.string("接收普通：" + bus.getCode() + "__" + bus.getMessage());

        // Matches the message posted by the add, edit and delete requests. It runs on the main
        // thread, so it can touch the refresh layout directly, and it skips the refresh once
        // unbind has cleared the layout.
        if (bus.getMessage().contains("shuo操作成功")) {
            if (myRefreshlayout != null) {
                myRefreshlayout.autoRefresh();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;

            case R.id.rightname:
                // The add action opens NewAddShouhuoAdressActivity in add mode, not
                // UserShouhuoAddressAdd.
                startActivity(new Intent(this, NewAddShouhuoAdressActivity.class).putExtra("jumpstr", "add"));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views, and that is what the delayed refresh callback checks
        // for.
        bind.unbind();
        super.onDestroy();
    }

}
