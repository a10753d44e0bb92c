/*
 * Shows a two-column grid of goods fetched page by page from "external/queryHomeSpecialGoodList",
 * with an empty-state layout shown when the adapter holds nothing. The items live inside
 * HomeTeHuiAndNewGoodsAdapter: loadtype decides whether a response goes through setListAll
 * (replace) or addItemsToLast (append). Load-more increments page and sets loadtype to 2. A
 * "Refresh" HomePageEvemt sets page and loadtype to 1 before requesting. The view is inflated and
 * the first request sent only once per fragment instance, in onCreateView.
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

import com.adapter.HomeTeHuiAndNewGoodsAdapter;
import com.base.ccBaseFragment;
import com.rendador.HomeGoodsBean;
import com.rendador.HomePageEvemt;
import com.google.gson.Gson;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class HomeTehuiFragment extends ccBaseFragment {
    private String TAG="HomeTehuiFragment";
    private View mView;
    private Context mContext;
    private Unbinder bind;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    /**
     * Page number for the next request; it is 1 at the start and after a refresh.
     */
    private int page =1;
    /**
     * 1 replaces the adapter items and 2 appends to them; the callback reads it when the response
     * arrives.
     */
    private int loadtype=1;
    private HomeTeHuiAndNewGoodsAdapter myAdapter;

    public static HomeTehuiFragment getHomeTehuiFragmentInstence(){
        HomeTehuiFragment homeTehuiFragment = new HomeTehuiFragment();
        return homeTehuiFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained view is detached from its previous parent and returned without rebinding or
        // fetching again.
        if (mView!=null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent!=null){
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(R.layout.hometehui_fragment,container,false);
        bind = ButterKnife.bind(this,mView);
        register_event_bus();
        initView();
        return mView;
    }

    private void initView(){
        // Pull-to-refresh is disabled; new data comes only from the "Refresh" event and from
        // load-more.
        recyclerview.setPullRefreshEnabled(false);//禁止刷新

        recyclerview.setLoadingMoreEnabled(true);

        myAdapter = new HomeTeHuiAndNewGoodsAdapter(mContext);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext , 2));
        recyclerview.setAdapter(myAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: page 1 becomes 2 on the first load-more and that page's items are
                // appended; loadMoreComplete is called before the request goes out.
                page++;
                loadtype =2;
                recyclerview.loadMoreComplete();
                queryHomeSpecialGoodList();
            }
        });


        queryHomeSpecialGoodList();
    }

    /**
     * Main-thread subscriber; events with any other string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(HomePageEvemt evemtData){
        if (evemtData!=null) {
            if (evemtData.getString().equals("Refresh")) {
                page = 1;
                loadtype =1;
                queryHomeSpecialGoodList();
            }
        }
    }

    private void queryHomeSpecialGoodList(){
        Map<String,Object> map = new HashMap<>();
        // Besides page, fixed values are sent as ints: goodType 1, pageSize 10 and siteId 1.
        map.put("page",page);
        map.put("goodType",1);
        map.put("pageSize",10);
        map.put("siteId",1);

        Okhttp3net.getInstance().postJson2("external/queryHomeSpecialGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"特惠 ："+data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    // When ret is not 200 the adapter is left alone, but the visibility check
                    // below still runs.
                    if (ret==200){

                        HomeGoodsBean homeGoodsBean = new Gson().fromJson(data, HomeGoodsBean.class);
                                // Each null check returns from the callback before the visibility
                                // check, so the views keep their previous state.
                                if (homeGoodsBean==null){
                                    return;
                                }
                                if (homeGoodsBean.getData()==null){
                                    return;
                                }
                                if (homeGoodsBean.getData().getList()==null){
                                    return;
                                }
                                    List<HomeGoodsBean.DataBean.ListBean> list = homeGoodsBean.getData().getList();
                                    // A list that is non-null but empty is still passed to the
                                    // adapter in either mode.
                                    if (loadtype==1){
                                        myAdapter.setListAll(list);

                                    }else if (loadtype==2){
                                        myAdapter.addItemsToLast(list);

                                    }

                    }
                    // The views are null once unbind has run, so a late response updates only the
                    // adapter.
                    if (noDatacc==null || recyclerview==null){
                        return;
                    }
                    // The grid is shown only when the adapter list is non-null and non-empty;
                    // otherwise the no-data layout is shown.
                    if (myAdapter.getList()!=null){
                        if (myAdapter.getList().size()>0){
                            noDatacc.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }else {
                            noDatacc.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }else {
                        noDatacc.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing ret skips both the adapter update and the
                    // visibility check.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged; page keeps whatever value it was given before the
                // request.
                MyLog.e(TAG,"特惠 ："+error);

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views; a second unbind would throw.
        bind.unbind();
    }
}
