/*
 * Shows a two-column staggered grid of shop products fetched page by page from
 * api-p/newShop/queryShopList, with pull-to-refresh and pull-up load-more. The refresh and
 * load-more listeners set the shared fields pageNumber and loadtype before calling queryGoodList.
 * Its callback reads loadtype to decide whether the response replaces the adapter's list or is
 * appended to it. A non-200 or failed response steps pageNumber back through rollbackPage, and the
 * pull animations are closed by a fixed 1.5 second timer, not by the request's result.
 */
package com.symenix.shopslist;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.ProductListAdapter;
import com.base.myBaseActivity;
import com.rendador.ProductListBean;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.view.MyTeaClassHeadView;
import com.dorrolix.zhubao.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class ShopListActivity extends myBaseActivity {

    @BindView(R.id.close_imgl)
    ImageView closeImgl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.myProductRecycleview)
    RecyclerView myProductRecycleview;
    @BindView(R.id.myProductRefreshlayout)
    SmartRefreshLayout myProductRefreshlayout;


    /**
     * Holds the Unbinder returned by ButterKnife.bind; unbinding it sets the four bound view
     * fields back to null.
     */
    private Unbinder bind;
    private ProductListAdapter productListAdapter;
    /**
     * 1-based page index sent as pageNumber: refresh resets it to 1, load-more raises it before
     * the request, and rollbackPage lowers it after a failure.
     */
    private int pageNumber=1;
    /**
     * 1 means the next response replaces the list and 2 means it is appended; the listener that
     * starts a request sets it, and the callback reads it.
     */
    private int loadtype=1;

    private String TAG = ShopListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        // Must come after setContentView because binding looks up views in the inflated layout,
        // and initView then uses the bound fields.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        initView();
    }

    //绑定控件设置数据
    private void initView() {
        // Title comes from the launching Intent's "ctitle" extra; when that extra is absent the
        // TextView shows no text.
        String ctitle = getIntent().getStringExtra("ctitle");
        titlename.setText(ctitle);

        closeImgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myProductRefreshlayout.setRefreshHeader(new MyTeaClassHeadView(ShopListActivity.this));

        //上拉 footer
        myProductRefreshlayout.setRefreshFooter(new ClassicsFooter(ShopListActivity.this));

        //设置 Header、 Footer 是否可以拉出更多
        myProductRefreshlayout.setEnableRefresh(true);
        myProductRefreshlayout.setEnableLoadMore(true);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between the two spans to fill
        // gaps, so cells keep their column as pages are appended.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        myProductRecycleview.setLayoutManager(staggeredGridLayoutManager);
        //数据适配器
        productListAdapter = new ProductListAdapter(ShopListActivity.this);
        myProductRecycleview.setAdapter(productListAdapter);

        myProductRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 in replace mode; for example, after pages 1 to 3 were
                // loaded, the list is replaced by page 1's ten items.
                pageNumber=1;
                loadtype=1;
                // The request is asynchronous, so FinishRefresh runs right away and closes the
                // header after 1.5 s whether or not the response has arrived.
                queryGoodList();
                //结束刷新
                FinishRefresh(1);
            }
        });

        myProductRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request, for example from 1 to 2; if that request fails,
                // rollbackPage returns it to 1 so the next pull asks for page 2 again.
                pageNumber+=1;
                loadtype=2;
                queryGoodList();
                //结束刷新
                FinishRefresh(2);
            }
        });

        //商家商品列表
        queryGoodList();
    }


    /**** 商家商品列表  ***/
    public void queryGoodList(){
        // Page index from the shared field, a fixed page size of 10, and fixed types and status
        // values of 1.
        Map<String,Object> map = new HashMap<>();
        //默认传1
        map.put("pageNumber",pageNumber);
        map.put("pageSize",10);
        map.put("types",1);
        map.put("status",1);
        Okhttp3net.getInstance().get8083("api-p/newShop/queryShopList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"获取商家商品列表 :"+data);
                try {
                    JSONObject oj = new JSONObject(data);
                    // Only ret 200 counts as success; if ret is missing or not a number,
                    // JSONObject throws and the catch below handles it.
                    if(oj.getInt("ret")== 200) {
                        ProductListBean productListBean = new Gson().fromJson(data, ProductListBean.class);
                        // A null bean, data object or list leaves the adapter and pageNumber
                        // unchanged.
                        if(productListBean==null||productListBean.getData()==null||productListBean.getData().getList()==null){
                            return;
                        }
                        // loadtype is read when the response arrives, not when the request was
                        // sent, so it reflects whichever listener ran last.
                        if(loadtype==1) {
                            productListAdapter.setListAll(productListBean.getData().getList());
                        }else{
                            productListAdapter.addItemsToLast(productListBean.getData().getList());
                        }
                        productListAdapter.notifyDataSetChanged();
                    }else{
                        rollbackPage();
                    }
                }catch (Exception e){
                    // Parse and adapter errors are only printed; the list and the page counter
                    // keep their current state.
                    System.out.println(e.toString());
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"获取商家商品列表 :"+error);
                rollbackPage();
            }
        });
    }

    // A failed load-more keeps the same page for the next attempt.
    private void rollbackPage() {
        // Only load-more requests advance the page, so a failed refresh (loadtype 1) changes
        // nothing; the pageNumber>1 check keeps the index from going below 1.
        if(loadtype==2 && pageNumber>1) {
            pageNumber-=1;
        }
    }



    //***** 结束刷新 ***//
    private void FinishRefresh(int whitch) {
        // A new Handler posts to the calling thread's Looper, which is the UI thread for listener
        // callbacks, and waits 1500 ms so the animation stays visible for a fixed time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is null if the view was unbound during the delay; checking it avoids a
                // NullPointerException.
                if(myProductRefreshlayout==null) {
                    return;
                }
                // 1 closes the refresh header, and any other value closes the load-more footer.
                if(whitch==1) {
                    //结束刷新
                    myProductRefreshlayout.finishRefresh();
                }else{
                    myProductRefreshlayout.finishLoadMore();
                }
            }
        },1500);
    }


}
