/*
 * Shows the delivery tracking for one shipment. initView reads the company name, tracking number
 * and company code from the intent and binds an empty list to TracesAdapter. initDate then posts
 * the tracking number and, on a good reply, refills that same list in place and notifies the
 * adapter. Every failure path ends in show_empty, which swaps the list for the no-data view; this
 * covers a bad ret code, a missing expressInfo, an empty track list and a network error.
 */
package com.dorrolix.zhubao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.TracesAdapter;
import com.dorrolix.zhubao.bean.TracesBean;
import com.google.gson.Gson;
import com.news.data_bean.wuliu_data_bean;
import com.news.data_bean.wuliu_data_info;
import com.util.MyLog;
import com.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * 查看物流（OrderDetail 打开，extras：expname 快递公司名，postcode 快递单号，shipcode 快递公司编号）
 * 物流轨迹用新版查看物流页 com.news.chakanwuliu 的接口 api-or/OrderRefund/getInformation（courierNumber=快递单号）查询，
 * 每条轨迹转成 TracesBean 交给 TracesAdapter 显示
 */
public class LookTrackInformation extends BaseActivity {
    private static final String TAG = "LookTrackInformation";
    private String expname;
    private String postcode;
    private String shipcode;
    private TextView tv_expname;
    private TextView tv_postcode;
    private LinearLayout no_data;
    private RecyclerView recyclerView;
    private List<TracesBean> tracesBeanList = new ArrayList<>();
    private TracesAdapter tracesAdapter;

    @Override
    public int getContentView() {
        return R.layout.screen_look_track_information;
    }

    @Override
    protected void initView() {
        expname = getIntent().getStringExtra("expname");
        postcode = getIntent().getStringExtra("postcode");
        shipcode = getIntent().getStringExtra("shipcode");

        tv_expname = findViewById(R.id.track_expname);
        tv_postcode = findViewById(R.id.track_postcode);
        no_data = findViewById(R.id.track_no_data);
        recyclerView = findViewById(R.id.track_list);

        // Missing extras show as blank values rather than the text null.
        tv_expname.setText("快递公司：" + (expname == null ? "" : expname));
        tv_postcode.setText("快递单号：" + (postcode == null ? "" : postcode));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds this list object, so updates must clear and refill it rather than
        // assign a new list.
        tracesAdapter = new TracesAdapter(this, tracesBeanList);
        recyclerView.setAdapter(tracesAdapter);
    }

    @Override
    protected void initDate() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the tracking number is sent; the company name and code are used for display and for
        // each TracesBean.
        map.put("courierNumber", postcode);
        Okhttp3net.getInstance().post("api-or/OrderRefund/getInformation", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "物流信息 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException when ret is missing or not numeric, and the
                    // catch below turns that into the empty view.
                    if (jsonObject.getInt("ret") != 200) {
                        show_empty();
                        return;
                    }
                    wuliu_data_info info = new Gson().fromJson(data, wuliu_data_info.class);
                    // expressInfo is itself a JSON document carried inside a string, so it is
                    // parsed in a second step.
                    if (info == null || info.getData() == null || StringUtils.isEmpty(info.getData().getExpressInfo())) {
                        show_empty();
                        return;
                    }
                    // Backslashes are removed so that escaped quotes become plain quotes before
                    // Gson parses the text; for example {\"list\":[]} becomes {"list":[]}.
                    wuliu_data_bean express = new Gson().fromJson(info.getData().getExpressInfo().replace("\\", ""), wuliu_data_bean.class);
                    if (express == null || express.getList() == null || express.getList().size() == 0) {
                        show_empty();
                        return;
                    }
                    // Cleared first so that a repeated load does not add duplicate rows.
                    tracesBeanList.clear();
                    for (wuliu_data_bean.ListBean item : express.getList()) {
                        TracesBean bean = new TracesBean();
                        bean.setLogisticCode(postcode);
                        bean.setShipperCode(shipcode);
                        // Every row gets the same overall delivery status, while the station text
                        // and time come from each item.
                        bean.setState(express.getDeliverystatus());
                        bean.setAcceptStation(item.getStatus());
                        bean.setAcceptTime(item.getTime());
                        tracesBeanList.add(bean);
                    }
                    // Both visibilities are set because an earlier show_empty may have hidden the
                    // list.
                    no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tracesAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    show_empty();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "物流信息 :" + error);
                show_empty();
            }
        });
    }

    /**
     * Changes only visibility; tracesBeanList and the adapter keep whatever they held before.
     */
    private void show_empty() {
        no_data.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void initLitener() {
        // Uses an anonymous class rather than a lambda, following the note on initLitener in
        // BaseActivity.
        findViewById(R.id.track_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
