/*
 * Shows one column of goods as a two-column grid that pulls pages of ten items from the server,
 * with pull-to-refresh and load-more. The factory sets the column's id, index and goods type.
 * onAttach stores the context, and onCreateView binds the views and runs initView, which wires the
 * list and fires the first query. The refresh listeners, the filter event handler and
 * newQueryCategoryGoodListS all share the paging state (page, loadtype) and the filter fields, and
 * each reads them at call time. A response with ret 200 either replaces the adapter's list
 * (loadtype 1) or appends to it, then toggles between the grid and the empty view.
 */
package com.symenix.goods_column;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.ccBaseFragment;
import com.rendador.EventTopPage;
import com.rendador.EventTopPage0;
import com.rendador.SearchColumnBean;
import com.google.gson.Gson;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class GoodsColumnFragment  extends ccBaseFragment {
    private  String TAG="GoodsColumnFragment" ;

    @BindView(R.id.no_datacc)      LinearLayout      noDatacc;
    @BindView(R.id.myrecycleview)  RecyclerView      myrecycleview;
    @BindView(R.id.mSmartRefresh)  SmartRefreshLayout mSmartRefresh;

    private View          mmView;
    private Context       mContext;
    private int           categoryId;  //栏目关联Id
    private myColumnAdapter lanmuAdapter; //数据列表
    /**
     * Sent as chooseId on every query; the value 3 also enables chooseBy.
     */
    private int             chooseId=0;   //操作类型
    /**
     * startValue/endValue and startVal/endVal are two separate ranges, each sent only when its end
     * is nonzero; page starts at 1 and grows by one per load-more.
     */
    private int             startValue=0, endValue=0,startVal=0, endVal=0,page=1;
    private String year,chooseBy;                      //查询年份、排序方式
    /**
     * 1 means the next response replaces the list and FinishRefresh closes the header; any other
     * value (2 is used) means append and close the footer.
     */
    private int loadtype=1;                                   //刷新加载
    /**
     * Compared with the index in each SearchColumnBean to pick which fragment reacts; the value
     * 101 makes queries send goodsType instead of categoryId.
     */
    private int index=0;                                  //当前栏目标识
    private int goodsType;


    /**
     * These fields must be set before onCreateView, since initView queries with them immediately.
     */
    public static GoodsColumnFragment getGoodsColumnFragmentIntance(int categoryId,int  index,int goodsType){
        GoodsColumnFragment goodsColumnFragment = new GoodsColumnFragment();
        goodsColumnFragment.categoryId=categoryId;
        goodsColumnFragment.index=index;
        goodsColumnFragment.goodsType=goodsType;
        return  goodsColumnFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         mmView=inflater.inflate(R.layout.fragment_goods_column,container,false);
         // Binding must run before initView, which touches all three bound views.
         ButterKnife.bind(this,mmView);
         register_event_bus();
         initView();
         return mmView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreateView, so initView's adapter, header and
        // footer get a non-null context.
        this.mContext=context;
    }

    private void initView() {
        //栏目刷新框
        mSmartRefresh.setRefreshHeader(new MyClassHeadView(mContext));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        //数据列表
        myrecycleview.setLayoutManager(new GridLayoutManager(mContext,2));
        lanmuAdapter=new myColumnAdapter(mContext);
        myrecycleview.setAdapter(lanmuAdapter);
        //刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in replace mode; FinishRefresh is scheduled
                // before the request, so the header closes 1.5 s later whether or not the response
                // has arrived.
                page=1;
                loadtype=1;
                FinishRefresh();
                newQueryCategoryGoodListS();
            }
        });
        //加载
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page in append mode; for example, after two
                // load-mores page is 3 and the request sends pageNumber 3.
                page++;
                loadtype=2;
                FinishRefresh();
                newQueryCategoryGoodListS();
            }
        });

        myrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Net vertical scroll in pixels, stored negated: scrolling down gives a positive dy
            // and so makes totalDy negative.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                 totalDy -= dy;
                // Example: after scrolling down 2100 px and back up 50 px, totalDy is -2050, so
                // 2050 exceeds 2000 and EventTopPage0(true, true) is posted; each scroll callback
                // posts one event either way.
                if (-totalDy > 2000) {
                     EventBus.getDefault().post(new EventTopPage0(true, true));
                } else {
                    EventBus.getDefault().post(new EventTopPage0(false, false));
                }
            }
        });

        // The first load uses the defaults: page 1, loadtype 1, chooseId 0, and no range or year.
        newQueryCategoryGoodListS();
    }




    //点击回顶部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GotoEvnet(EventTopPage page){
         // Only a true isTopTop scrolls; the false EventTopPage0 is posted at once rather than
         // waiting for the scroll callbacks to reset it.
         if (page.isTopTop()){//回到顶部
             // myrecycleview is null once the binding has been cleared, and the event is then
             // ignored.
             if (myrecycleview!=null){
                 myrecycleview.smoothScrollToPosition(0);
                 EventBus.getDefault().post(new EventTopPage0(false, false));
             }
         }
    }

    private void FinishRefresh(){
        // new Handler() uses the calling thread's Looper; the refresh listeners call this on the
        // main thread, so the Runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view can be unbound during the 1500 ms delay.
                if (mSmartRefresh==null){
                    return;
                }
                // loadtype is read when the Runnable runs, not when it was scheduled.
                if (loadtype==1){
                    mSmartRefresh.finishRefresh();
                }else {
                    mSmartRefresh.finishLoadMore();
                }
                }
        },1500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBuss(SearchColumnBean bean){
        if (bean==null){
            return;
        }
        // Every subscribed fragment receives each SearchColumnBean; only the one whose index
        // matches applies it.
        if (index!=bean.getIndex()){
            return;
        }
        // All filter fields are overwritten, so a bean carrying zero or empty values clears that
        // filter.
        chooseId=bean.getChooseId();
        startValue=bean.getStartValue();
        endValue=bean.getEndValue();
        startVal=bean.getStartVal();
        endVal=bean.getEndVal();
        year=bean.getYear();
        chooseBy=bean.getChooseBy();
        // A filter change always restarts at page 1 and replaces the list.
        loadtype=1;
        page=1;
        newQueryCategoryGoodListS();
    }
    //商品列表查询
    private void newQueryCategoryGoodListS() {
        Map<String,Object> map=new HashMap<>();
         // 101 selects a goods-type listing; any other index queries by categoryId.
         if (index==101){
             map.put("goodsType", goodsType);
         }else {
             map.put("categoryId",categoryId);
         }
         map.put("chooseId",chooseId);//选择方式
         map.put("siteId",1);//站点ID
         map.put("pageNumber",page);//页码
        map.put("pageSize", 10);//一页条数
         // chooseBy is left out for the other modes, and also when it is null or empty.
         if (chooseId==3){
             if (!StringUtils.isEmpty(chooseBy)){
                  map.put("chooseBy", chooseBy);//排序方式
             }
         }
         // A zero end means no range, but the start is sent with a nonzero end even when the start
         // is zero: startValue 0 and endValue 500 sends both, while endValue 0 sends neither.
         if (endValue!=0){//区间
             map.put("startValue",startValue);
             map.put("endValue",endValue);
         }
        if (endVal!=0){//区间
            map.put("startVal",startVal);
            map.put("endVal",endVal);
        }
         if (!StringUtils.isEmpty(year)){//选择的年份
             map.put("year", year);
         }

        MyLog.e(TAG,"筛选参数 ："+map.toString());
        Okhttp3net.getInstance().postJson2("api-p/product/newQueryCategoryGoodListS", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"栏目商品查询 ："+data);
                 try {
                    JSONObject obj=new JSONObject(data);
                    // Any other ret, or a JSONException, leaves the list and the views as they
                    // are.
                    if (obj.getInt("ret")==200){
                        product_list_bean bean = new Gson().fromJson(data, product_list_bean.class);
                         // Returning here also skips the visibility update below.
                         if (bean==null){
                             return;
                         }
                         if (bean.getData()==null){
                             return;
                         }
                        List<product_list_bean.DataBean.ListBean> arry = bean.getData().getList();
                         // A null list leaves the adapter untouched, but visibility is still
                         // recomputed from its current contents.
                         if (bean.getData().getList()!=null){
                             // Refresh replaces all items; load-more appends the new page to the
                             // end.
                             if (loadtype==1){//刷新
                                  lanmuAdapter.setListAll(arry);
                             }else {
                                  lanmuAdapter.addItemsToLast(arry);
                             }
                         }
                         // A null or empty list shows noDatacc and hides the grid; otherwise the
                         // reverse.
                         if (lanmuAdapter.getList()!=null){//数据集合不为空
                             if (lanmuAdapter.getList().size()>0){
                                 myrecycleview.setVisibility(View.VISIBLE);
                                 noDatacc.setVisibility(View.GONE);
                             }else {
                                 noDatacc.setVisibility(View.VISIBLE);
                                 myrecycleview.setVisibility(View.GONE);
                             }
                         }else {
                             noDatacc.setVisibility(View.VISIBLE);
                             myrecycleview.setVisibility(View.GONE);
                         }
                    }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
            }
            @Override
            public void onError(String data) {
                // Errors are only logged; the list and visibility stay as they were, and the
                // spinner is still closed by FinishRefresh.
                MyLog.e(TAG,"栏目商品查询 ："+data);
            }
        });
    }
}
