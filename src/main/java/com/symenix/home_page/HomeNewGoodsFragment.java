/*
 * Shows a two-column grid of new goods fetched page by page from "external/findByNewGoods", and
 * switches to an empty-state layout when no items are held. The fragment owns newlists and passes
 * it to NewGoodAdapter at construction; the callback edits that same list and then calls
 * notifyDataSetChanged. onCreateView inflates once and initView requests page 1. Load-more
 * increments page and sets loadtype to 2 to append, while a "Refresh" HomePageEvemt sets page and
 * loadtype to 1 to replace. isVisity runs after every success or error callback to choose which of
 * the two views is visible.
 */
package com.symenix.home_page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ccBaseFragment;
import com.rendador.HomePageEvemt;
import com.rendador.NewGoodsBean;
import com.google.gson.Gson;
import com.obtanix.adapter.NewGoodAdapter;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class HomeNewGoodsFragment extends ccBaseFragment {
    private String TAG="HomeNewGoodsFragment";
    private View mView;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Page number for the next request; reset to 1 on refresh and incremented on load-more.
     */
    private int page = 1;
    private NewGoodAdapter newGoodAdapter;
    /**
     * 1 replaces newlists with the response and 2 appends to it; the callback reads it when the
     * response arrives.
     */
    private int loadtype=1;
    /**
     * Passed to the adapter constructor; the callback edits this same instance and then calls
     * notifyDataSetChanged.
     */
    private List<NewGoodsBean.DataBean.ListBean> newlists= new ArrayList<>();;


    public static HomeNewGoodsFragment getHomeNewGoodsFragmentInstence(){
        HomeNewGoodsFragment homeNewGoodsFragment = new HomeNewGoodsFragment();
        return homeNewGoodsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is detached from its old parent and returned without rebinding,
        // re-registering or fetching again.
        if (mView!=null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent!=null){
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.homenewgoods_fragment,container,false);
        bind = ButterKnife.bind(this,mView);
        register_event_bus();
        initView();

        return mView;
    }

    /**
     * Main-thread subscriber; only "Refresh" restarts paging from page 1 in replace mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(HomePageEvemt evemtData){
        if (evemtData!=null) {
            if (evemtData.getString().equals("Refresh")) {
                page = 1;
                loadtype =1;
                FindByNewGoods();
            }
        }
    }

    private void initView(){
        recyclerview.setPullRefreshEnabled(false);//禁止刷新

        recyclerview.setLoadingMoreEnabled(true);
        newGoodAdapter = new NewGoodAdapter(mContext,newlists);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext , 2));
        recyclerview.setAdapter(newGoodAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: from page 1 the first load-more asks for page 2 and appends the result;
                // the footer is closed before the request is sent.
                page++;
                loadtype =2;
                recyclerview.loadMoreComplete();
                FindByNewGoods();
            }
        });



        FindByNewGoods();
    }



    public void FindByNewGoods(){
        HashMap<String,Object> map = new HashMap<>();
        // Only the page number is sent; this request carries no page size.
        map.put("page",page);
        Okhttp3net.getInstance().postDefaultJson2("external/findByNewGoods", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"新品推荐"+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // A ret 200 response with a null or empty list changes nothing, so in replace
                    // mode the previous items stay on screen.
                    if (ret==200){
                        NewGoodsBean newGoodsBean = new Gson().fromJson(data, NewGoodsBean.class);
                        if (newGoodsBean.getData().getList()!=null) {
                            if (newGoodsBean.getData().getList().size() > 0) {
                                List<NewGoodsBean.DataBean.ListBean> list = newGoodsBean.getData().getList();
                                if (loadtype==1){
                                    if (newlists.size()>0){
                                        newlists.clear();
                                    }
                                    newlists.addAll(list);
                                    newGoodAdapter.notifyDataSetChanged();

                                }else if (loadtype==2){
                                    newlists.addAll(list);
                                    newGoodAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not the body parsed, so after every successful call the
                // visibility matches what newlists holds.
                isVisity();

            }

            @Override
            public void onError(String error) {
                // Visibility is recomputed from the items already held; a failed request does not
                // clear them.
                isVisity();
            }
        });
    }

    /**
     * Shows the grid when newlists holds at least one item and the no-data layout otherwise; the
     * null checks skip views already cleared by unbind.
     */
    public void isVisity(){
        if (newlists.size()>0) {
            if (newlists.size() > 0) {
                if (noDatacc!=null)
                noDatacc.setVisibility(View.GONE);
                if (recyclerview!=null)
                recyclerview.setVisibility(View.VISIBLE);
            } else {
                if (noDatacc!=null)
                noDatacc.setVisibility(View.VISIBLE);
                if (recyclerview!=null)
                recyclerview.setVisibility(View.GONE);
            }
        }else {
            if (noDatacc!=null)
            noDatacc.setVisibility(View.VISIBLE);
            if (recyclerview!=null)
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views; after that, isVisity leaves the views untouched.
        bind.unbind();
    }
}
