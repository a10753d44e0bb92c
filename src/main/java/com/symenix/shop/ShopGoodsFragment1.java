/*
 * Shows a shop's goods in a two-column pull-to-refresh grid, driven by QuerySPGBean events from
 * EventBus. An event stores the query, resets to page 1 and posts it as JSON to the shop-goods
 * endpoint. Pull-down reloads page 1 and pull-up asks for the next page of 10. The callback checks
 * for ret 200, turns string-encoded arrays into real arrays, maps the result with Gson, and then
 * replaces or extends the shared list depending on loadtype. The listeners and the callback share
 * querySPGBean, pageNumber and loadtype, so nothing loads until the first event arrives.
 */
package com.symenix.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.SmartRefreshAdapter;
import com.base.ccBaseFragment;
import com.bean.ShopGoodsBean;
import com.rendador.QuerySPGBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.view.MyTeaClassHeadView;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class ShopGoodsFragment1 extends ccBaseFragment {

    private String TAG = "ShopGoodsFragment1";
    private Context mContext;
    private View mView;
    private Unbinder bind;
    @BindView(R.id.myRefreshlayout2)
    SmartRefreshLayout myRefreshLayout;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview;

    private int page = 1;
    /**
     * A value of 1 means the next response replaces the list (refresh or a new query), and 2 means
     * it is appended (load more).
     */
    private int loadtype = 1;
    /**
     * The 1-based page sent to the server. Load-more increases it, and refresh and each new query
     * set it back to 1.
     */
    private int pageNumber = 1;

    List<ShopGoodsBean.DataBean.ListBean> listBeans = new ArrayList<>();
    private SmartRefreshAdapter myAdapter;
    private int type, state;
    private int shopId;

    private static int fgPosition;
    private String OrderType;

    public static ShopGoodsFragment1 getShopGoodsFragment1Instence() {
        ShopGoodsFragment1 fragment = new ShopGoodsFragment1();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view built on the first call is reused. It is detached from its old parent and
        // returned without binding or initialising again, so those steps run once per instance.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        } else {
            mView = inflater.inflate(R.layout.shopman_goods_fragment, container, false);
        }
        bind = ButterKnife.bind(this, mView);
        register_event_bus();
        initView();
        return mView;
    }

    private void initView() {
        myRefreshLayout.setEnableAutoLoadMore(true);
        myRefreshLayout.setEnableRefresh(true);
        myRefreshLayout.setRefreshHeader(new MyTeaClassHeadView(mContext));
        myRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.d(TAG, "onRefresh: 刷新");
                loadtype = 1;
                pageNumber = 1;
                // Before any query event there is no shop to request, so the refresh makes no
                // call.
                if (querySPGBean==null) return;
                queryShopGoodList(querySPGBean);
            }
        });
        myRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // nothing to page through until a query has arrived
                if (querySPGBean == null) {
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                // The page moves up before the request, so after page 1 a pull-up asks for page 2
                // with the same filters.
                pageNumber++;
                Log.d(TAG, "onLoadMore: 加载更多");
                loadtype = 2;
                queryShopGoodList(querySPGBean);
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The callback edits this same list in place and then notifies myAdapter. The list field
        // is declared further down, but field initialisers run at construction, so it is non-null
        // here.
        myAdapter = new SmartRefreshAdapter(R.layout.xunbao_buju0_pro22, list);
        recyclerview.setAdapter(myAdapter);
    }

    private List<ShopGoodsBean.DataBean.ListBean> list = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetQueryShopGoodList(QuerySPGBean querySPGBean) {
        // Positions 1 to 3 always reload. At position 0, only type ids 0 to 3 reload, and any
        // other position or type id is ignored.
        if (querySPGBean.getPosition()==0){
            switch (querySPGBean.getTypeId()){
                case 0:
                    getSpgBean(querySPGBean);
                    break;
                case 1:
                    getSpgBean(querySPGBean);
                    break;
                case 2:
                    getSpgBean(querySPGBean);
                    break;
                case 3:
                    getSpgBean(querySPGBean);
                    break;
            }
        }else if (querySPGBean.getPosition()==1){
            getSpgBean(querySPGBean);
        }else if (querySPGBean.getPosition()==2){
            getSpgBean(querySPGBean);
        }else if (querySPGBean.getPosition()==3){
            getSpgBean(querySPGBean);
        }
    }

    private void getSpgBean(QuerySPGBean querySPGBean) {
        Log.e(TAG, "========================GetQueryShopGoodList: 接受值的方法走了+typeId:"+querySPGBean.getTypeId());
        if (querySPGBean == null) return;
        Log.e(TAG, "eventBus接收值了吗 ：" + querySPGBean);
        // The query is kept so that refresh and load-more can repeat it with a new page number.
        this.querySPGBean = querySPGBean;
        // A new query always restarts at page 1 and replaces the list.
        loadtype = 1;
        pageNumber = 1;
        queryShopGoodList(querySPGBean);
    }


    private QuerySPGBean querySPGBean;
    private void queryShopGoodList(QuerySPGBean querySPGBean) {
        Log.d(TAG, "queryShopGoodList: 开始请求网路");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("shopId", querySPGBean.getShopId());
        // type is sent only when it is positive and typeOrder only when it is non-null, so the
        // server gets no field for 0 or null. state is always sent.
        if (querySPGBean.getType() > 0) {
            map.put("type", querySPGBean.getType());
        }
        if (querySPGBean.getTypeOrder() != null) {
            map.put("typeOrder", querySPGBean.getTypeOrder());
        }
        map.put("state", querySPGBean.getState());
        Okhttp3net.getInstance().postJson2("http://203.0.113.10:8083/api-p/newShop/queryShopGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // onDestroy may unbind the views before the response arrives, which sets this
                // field to null, so a late response stops here.
                if (myRefreshLayout == null) return;
                Log.e(TAG, "----------------------根据商户id查到的商品信息 ：" + data);
                try {
                    JSONObject object = new JSONObject(data);
                    // Arrays that the server sends as strings are parsed into arrays, so Gson can
                    // read them, and other texts keep their escaped characters. For example,
                    // "list":"[{\"a\":1}]" becomes "list":[{"a":1}]. The ret check still reads the
                    // unmodified payload.
                    String s2 = unquoteArrays(JsonParser.parseString(data)).toString();
                    Log.e(TAG, "----------------------根据商户id查到的商品信息 ：" + s2);
                    // Only ret 200 changes the list. Any other code leaves the current items as
                    // they are.
                    if (object.getInt("ret") == 200) {
                        ShopGoodsBean goodsBean = new Gson().fromJson(s2, ShopGoodsBean.class);
                        // A missing body, data or list also returns without touching the list.
                        if (goodsBean == null) return;
                        if (goodsBean.getData() == null) return;
                        if (goodsBean.getData().getList() == null) return;
                        if (loadtype == 1) { //刷新数据
                            myRefreshLayout.finishRefresh(true);
                            // Replacing the items is what stops each pull-down from adding a
                            // second copy of page 1.
                            pageNumber = 1;
                            list.clear();
                            list.addAll(goodsBean.getData().getList());
                            myAdapter.notifyDataSetChanged();
                        } else if (loadtype == 2) {
                            myRefreshLayout.finishLoadMore(true);
                            // New items are appended, so two pages of 10 leave 20 items in the
                            // grid.
                            list.addAll(goodsBean.getData().getList());
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String data) {
                if (myRefreshLayout == null) return;
                // Both are finished because the failed request could have come from either
                // gesture.
                myRefreshLayout.finishRefresh(true);
                myRefreshLayout.finishLoadMore(true);
                MyLog.e(TAG, "店铺 ：" + data);
            }
        });
    }

    /**
     * Replaces every string value that holds an array, such as "particulars":"[\"a.jpg\"]", with
     * that array, at any depth.
     */
    private static JsonElement unquoteArrays(JsonElement element) {
        // Objects and arrays are rewritten in place through setValue and set, and the same element
        // is returned. Only a matching string produces a new element.
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(unquoteArrays(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, unquoteArrays(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("[") && element.getAsString().endsWith("]")) {
            // The parsed array is unwrapped again, so nested cases resolve too. For example,
            // "[\"[1]\"]" becomes an array holding the array [1].
            return unquoteArrays(JsonParser.parseString(element.getAsString()));
        }
        return element;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This nulls the bound views, which is what lets onSusscess and onError ignore responses
        // that arrive after destruction.
        bind.unbind();
    }

}
