/*
 * Loads one page of albums with a single JSON POST when the view is built and shows them in a
 * two-column list, with pull-down refresh and load-more both turned off. getResourceView keeps the
 * inflated view in mmview, and the success callback searches that view for the list. The other
 * lifecycle hooks do nothing.
 */
package com.dorrolix.zhubao.fragmenthome;

import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.home_xiangce_list_listAdapter;
import com.rendador.xiangce_bean;
import com.google.gson.Gson;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.utils.HttpUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class LimitTimeFragment_mm extends BaseViewPagerFragment{
    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        // mmview is kept because the request callback looks up the list inside it later.
        mmview = inflater.inflate(R.layout.fragment_xiangcee_mm, container, false);
        return mmview;
    }

    @Override
    protected void initView() {
        hanle_product222();

    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }
    //相册列表
    private void hanle_product222() {
        // Fixed parameters: page 1, page size 10 and siteId "21". No later page is ever requested.
        Map map = new HashMap<>();
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        map.put("siteId", "21");
        httpUtils.postJson("external/goodsAlbumSelectAllByPaging", map, new HttpUtils.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                mmdialog.dismissImmediately();
                Gson gson = new Gson();
                xiangce_bean json = gson.fromJson(data, xiangce_bean.class);
                // The list view is looked up and configured on each successful reply, not in
                // initView.
                XRecyclerView bf_chahua_mm_recyclerview = mmview.findViewById(R.id.mm_recyclerview_mmcc);
                bf_chahua_mm_recyclerview.setNestedScrollingEnabled(false);
                bf_chahua_mm_recyclerview.setFocusable(false);//setNestedScrollingEnabled() 和 setFocusable() 是不可少的
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mcontext, 2);
                bf_chahua_mm_recyclerview.setLayoutManager(layoutManager);
                //是否关闭下拉
                bf_chahua_mm_recyclerview.setPullRefreshEnabled(false);
                //是否开启上拉加载更多
                bf_chahua_mm_recyclerview.setLoadingMoreEnabled(false);

                home_xiangce_list_listAdapter listAdapter = new home_xiangce_list_listAdapter<>(mcontext);
                bf_chahua_mm_recyclerview.setAdapter(listAdapter);
                // The adapter receives the list nested in the parsed reply's data.
                listAdapter.setListAll(json.getData().getList());
            }

            @Override
            public void onError(String error) {
                Log.e("-------", error);
            }
        });
    }
}
