/*
 * Shows a paged list of wallet detail entries inside a pull-to-refresh layout, fetched by posting
 * a JSON filter map to a server endpoint and parsing the reply with Gson. Pull-to-refresh,
 * load-more and picking a date all set loadtype and page_now and then call get_mm_list_data. The
 * reply callback reads loadtype again to decide whether to replace or append the adapter's items
 * and which animation to finish. The filter fields times, oderShare and withdrawalState are shared
 * between the date picker handler and the request builder. The tab bean must be in the arguments
 * under "data_bean" before onActivityCreated runs.
 */
package com.news;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.ccBaseFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rendador.mmTablayout_bean;
import com.google.gson.Gson;
import com.news.adapter.qianbao_mingxi_Adapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.MyWalletDetailedListBean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class qianbao_mingxi_fragment extends ccBaseFragment implements View.OnClickListener {
    private Context context;
    private XRecyclerView mRecyclerView;
    private qianbao_mingxi_Adapter mAdapter;
    /**
     * This is the page to request next. It is 1-based; it is reset to 1, and a failed or empty
     * load-more moves it back.
     */
    private int page_now = 1;
    private SmartRefreshLayout myRefreshlayout;
    private String TAG = "qianbao_mingxi_fragment";
    private List<MyWalletDetailedListBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Mode of the pending request: 1 means the reply replaces the list and ends a refresh, 2 means
     * it is appended and ends a load-more; any other value leaves the list and animations
     * untouched.
     */
    private int loadtype = 1;
    private mmTablayout_bean data_bean;
    private LinearLayout linertime, linearselect;
    private TimePickerBuilder pickerBuilder;
    private View mmView;
    private TextView timeview, slectview;
    /**
     * These start null and are sent as they are; times holds a yyyy-MM-dd string once a date has
     * been picked.
     */
    private String times, oderShare, withdrawalState;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because onActivityCreated finds every child through it, and the popup
        // is anchored to it.
        mmView = View.inflate(getActivity(), R.layout.activity_qianbao_mingxi_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        Bundle arguments = getArguments();
        // The fragment must be created with arguments holding a mmTablayout_bean under
        // "data_bean"; its getZpar value becomes the "types" field of every request.
        data_bean = (mmTablayout_bean) arguments.getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----", data_bean.getTitle());
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        myRefreshlayout = mmView.findViewById(R.id.myRefreshlayout);
        linertime = mmView.findViewById(R.id.liner_time);
        linearselect = mmView.findViewById(R.id.linear_select);
        timeview = mmView.findViewById(R.id.timetv);
        slectview = mmView.findViewById(R.id.select_tv);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // The XRecyclerView's own pull refresh is switched off so only the SmartRefreshLayout
        // header reacts to a pull.
        mRecyclerView.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new qianbao_mingxi_Adapter(context);
        mRecyclerView.setAdapter(mAdapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadtype = 1;
                page_now = 1;
                get_mm_list_data();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; an error or an empty page moves
                // it back.
                loadtype = 2;
                page_now++;
                get_mm_list_data();
            }
        });
        linertime.setOnClickListener(this);
        linearselect.setOnClickListener(this);
        // The first load uses the field defaults, page 1 in replace mode.
        get_mm_list_data();
    }


    /**
     * Builds the request from the current fields with a fixed page size of 10 and siteId 1; e.g.
     * after two load-mores page_now is 3, so "page" is 3.
     */
    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("oderShare", oderShare);
        map.put("page", page_now);
        map.put("pageSize", 10);
        map.put("siteId", 1);
        map.put("time", times);
        map.put("types", data_bean.getZpar());
        // The user id comes from stored preferences; if none was saved, the default empty string
        // is sent.
        map.put("userId", SPUtils.get(getContext(), "userid", "").toString());
        map.put("withdrawalState", withdrawalState);
        Okhttp3net.getInstance().postJson2("api-or/walletWithdrawalDetailed/selectDetail", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String s) {
                Log.e(TAG, "明细 ；" + s);
                mRecyclerView.setRefreshing(false);
                // The reply is mapped onto MyWalletDetailedListBean and the rows are read from
                // data.list.
                MyWalletDetailedListBean myWalletDetailedListBean = new Gson().fromJson(s, MyWalletDetailedListBean.class);
                List<MyWalletDetailedListBean.DataBean.ListBean> list = myWalletDetailedListBean.getData().getList();
                // A non-empty page replaces the items on a refresh and is appended on a load-more.
                if (list != null && list.size() > 0) {
                    if (loadtype == 1) {
                        mAdapter.setListAll(list);
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype == 2) {
                        mAdapter.addItemsToLast(list);
                        myRefreshlayout.finishLoadMore();
                    }
                } else {
                    // For an empty or null list, a refresh clears the adapter, while a load-more
                    // keeps the rows already shown and steps page_now back, so the next load-more
                    // asks for the same page again; e.g. 3 returns nothing and becomes 2.
                    if (loadtype == 1) {
                        mAdapter.setListAll(new ArrayList<MyWalletDetailedListBean.DataBean.ListBean>());
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype == 2) {
                        page_now--;
                        myRefreshlayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(String s) {
                Log.e(TAG, "明细 ；" + s);
                // A failure rolls back the same way: only the load-more undoes its page increment.
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    page_now--;
                    myRefreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_select:
                //选择
                showPopupWindow();
                break;
            case R.id.liner_time:
                //时间
                new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        long time1 = date.getTime();
                        String times = getTimes(time1);
                        timeview.setText("" + times);
                        // The local variable times hides the field, so the field is set through
                        // the qualified name.
                        qianbao_mingxi_fragment.this.times = times;
                        oderShare = null;
                        withdrawalState=null;
                        page_now = 1;
                        loadtype = 1;
                        get_mm_list_data();
                    }
                }).build().show();
                break;
        }
    }


    /**
     * Built on the first showPopupWindow call and reused afterwards, so its listeners are attached
     * only once.
     */
    private PopupWindow popupWindow;

    private void showPopupWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_time, null);
            // Full-screen and focusable; the non-null background drawable set below lets a touch
            // outside dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            TextView tv1 = view.findViewById(R.id.tv1);
            TextView tv2 = view.findViewById(R.id.tv2);
            TextView tv3 = view.findViewById(R.id.tv3);
            TextView tv4 = view.findViewById(R.id.tv4);
            TextView dimmis = view.findViewById(R.id.dimmis);
            dimmis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // The four choices only copy their text into slectview and close the popup; no filter
            // field changes and no request is sent.
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slectview.setText(tv1.getText().toString());

                    popupWindow.dismiss();
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slectview.setText(tv2.getText().toString());
                    popupWindow.dismiss();
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slectview.setText(tv3.getText().toString());
                    popupWindow.dismiss();
                }
            });
            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slectview.setText(tv4.getText().toString());
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(mmView, Gravity.TOP, 0, 0);
        } else {
            popupWindow.showAtLocation(mmView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Formats epoch milliseconds in the default time zone as a four-digit year, month and day
     * joined by hyphens.
     */
    public String getTimes(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }


}
