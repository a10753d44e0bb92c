/*
 * Shows the first page of products for the stored site in a two-column grid. initView shows a
 * loading dialog and sends one JSON request for page 1 with 10 items. The success callback parses
 * the response with Gson, configures the recycler view held in mmview and hands the product list
 * to a new adapter.
 */
package com.dorrolix.zhubao.fragmenthome;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.home_product_list_listAdapter;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.dorrolix.zhubao.utils.SPUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class DayOfNewFragment_mm extends BaseViewPagerFragment {
    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        // The inflated view is kept in mmview because the success callback looks up the recycler
        // view in it later, outside this method.
        mmview=inflater.inflate(R.layout.fragment_day_of_new_mm, container,false);
        return mmview;
    }

    @Override
    protected void initView() {
        mmdialog.showLoading("加载中...");
        // The dialog is dismissed after 1000*15 = 15,000 ms whatever the request does. This
        // matters on failure, because onError does not dismiss it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        },1000*15);
      hanle_product();
    }
    private void hanle_product() {
        Map<String,String> map =new HashMap<>();
        map.put("pageNumber","1");
        map.put("pageSize","10");
        // The site id comes from shared preferences under "siteid", with an empty string as the
        // default when none is stored.
        map.put("siteId",SPUtils.get(mcontext,"siteid","").toString());
        httpUtils.postJson("external/getProductByPage", map,new HttpUtils.HttpCallBack(){
            @Override
            public void onSusscess(String result) {
                mmdialog.dismissImmediately();
                product_list_bean product_list =new Gson().fromJson(result,product_list_bean.class);
                // The recycler view is found and configured inside the callback, so the grid is
                // set up only after data has arrived.
                XRecyclerView recyc=mmview.findViewById(R.id.mm_recyclerview_mmcc);
                recyc.setNestedScrollingEnabled(false);
                recyc.setFocusable(false);
                GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);
                recyc.setLayoutManager(mLayoutManager);
                // Refresh and load-more are both turned off, so this grid only ever shows the
                // single 10-item page requested above.
                recyc.setPullRefreshEnabled(false);
                recyc.setLoadingMoreEnabled(false);
                home_product_list_listAdapter adapter = new home_product_list_listAdapter<>(mcontext);
                recyc.setAdapter(adapter);
                adapter.setListAll(product_list.getData().getList());

            }
            @Override
            public void onError(String result) {
            // Failures are only logged, and the loading dialog stays up until the 15-second
            // delayed dismissal.
            Log.e("-------",result);
            }
        });

    }

    private void initBanner() {

    }

    @Override
    public void getmContext() {

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void delHandler(Message msg) {

    }
}
