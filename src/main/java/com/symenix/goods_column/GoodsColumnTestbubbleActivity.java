/*
 * Lists goods in a two-column grid with four sort tabs, pull-to-refresh, load-more, a back-to-top
 * button and links to the message and search screens. onCreate binds the views, sets a white
 * status bar and calls initView, which attaches the click, scroll and refresh listeners and fires
 * the first query. SelectView and the two refresh listeners set the shared chooseId, chooseBy,
 * pageNumber and loadtype, then call querySelectionBubbleGoodList. That method requests ten items
 * per page and either replaces or appends the adapter's list. isVisbillity then swaps between the
 * grid and the empty view, while FinishRefresh closes the header or footer after a fixed 1.5 s
 * delay.
 */
package com.symenix.goods_column;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.TestBubbleBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.HomeMessageActivity;
import com.news.sousuo;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

public class GoodsColumnTestbubbleActivity extends myBaseActivity implements View.OnClickListener{
    private String TAG="GoodsColumnTestbubbleActivity" ;
    @BindView(R.id.tvstaute1)
    TextView            tvstaute1;
    @BindView(R.id.tvstaute2)
    TextView            tvstaute2;
    @BindView(R.id.tvstaute3)
    TextView            tvstaute3;
    @BindView(R.id.img1)
    ImageView           img1;
    @BindView(R.id.img2)
    ImageView           img2;
    @BindView(R.id.tvstaute4)
    TextView            tvstaute4;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout      mmtommonCeng;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView    ivExclusiveCustomerService;
    @BindView(R.id.tv_title)
    TextView            tvTitle;
    @BindView(R.id.linear_lingjuan)
    LinearLayout        linearLingjuan;
    @BindView(R.id.btn_lingquyhj)
    TextView            btnLingquyhj;
    @BindView(R.id.liner_right)
    LinearLayout        linerRight;
    @BindView(R.id.liner_select_price)
    LinearLayout        linerSelectPrice;
    @BindView(R.id.real_close)
    RelativeLayout      realClose;
    @BindView(R.id.liner_header_top)
    RelativeLayout      linerHeaderTop;
    @BindView(R.id.no_datacc)
    LinearLayout        nodataView;
    @BindView(R.id.real_message)
    RelativeLayout      realMessage;
    @BindView(R.id.real_search)
    RelativeLayout      realSearch;
    @BindView(R.id.myrecycleview)
    RecyclerView        myrecycleview;
    @BindView(R.id.top_bar)
    ImageView           topBar;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout  myRefreshlayout;

    /**
     * FinishRefresh compares total with the list size to decide whether load-more has reached the
     * end; chooseId holds 0 to 3, the tab chosen in SelectView.
     */
    private int total,chooseId;
    private int pageNumber=1;
    /**
     * Starts as DESC, so the first tap on the price tab switches it to ASC.
     */
    private String chooseBy="DESC";//默认
    /**
     * stautes[0] (1) is both the refresh load type and the first page number; stautes[1] (2) is
     * the load-more type.
     */
    private int[] stautes={1,2};
    /**
     * Defaults to refresh, so the first response replaces the list.
     */
    private int loadtype=stautes[0];
    private myColumnTestbubbleAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_testbubble);
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        initView();
    }


    private void initView() {
          ConstantUtil.IShowkefuview(this,mmtommonCeng,ivExclusiveCustomerService);
          realClose.setOnClickListener(this);
          topBar.setOnClickListener(this);
          tvstaute1.setOnClickListener(this);
          tvstaute2.setOnClickListener(this);
          tvstaute3.setOnClickListener(this);
          linerSelectPrice.setOnClickListener(this);
          realSearch.setOnClickListener(this);
          realMessage.setOnClickListener(this);

          myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
          myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
          myRefreshlayout.setEnableLoadMore(true);
          myrecycleview.setLayoutManager(new GridLayoutManager(this,2));
          adapter=new myColumnTestbubbleAdapter(this);
          myrecycleview.setAdapter(adapter);

        myrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Net scroll, kept negated because dy is positive when scrolling down.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // Example: 2500 px down then 600 px up gives totalDy -1900; 1900 is not above
                // 2000, so topBar is hidden. The visibility checks avoid setting the same state on
                // every callback.
                if (-totalDy > 2000) {
                    if (topBar.getVisibility()==View.GONE){
                        topBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (topBar.getVisibility()==View.VISIBLE){
                        topBar.setVisibility(View.GONE);
                    }
                }
            }
        });

          myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
              @Override
              public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // Refresh returns to page 1 in replace mode; the header closes 1.5 s later
                  // whether or not the response has arrived.
                  pageNumber=stautes[0];
                  loadtype=stautes[0];
                  FinishRefresh(stautes[0]);
                  querySelectionBubbleGoodList();
              }
          });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Next page in append mode; for example, pageNumber goes from 1 to 2 on the first
                // load-more.
                pageNumber++;
                loadtype=stautes[1];
                FinishRefresh(stautes[1]);
                querySelectionBubbleGoodList();
            }
        });

          querySelectionBubbleGoodList();
    }


    /**
     * witch 1 closes the refresh header, and any other value closes the load-more footer. The
     * Runnable runs 1500 ms later on the calling thread's Looper, which is the main thread for the
     * refresh listeners.
     */
    public void FinishRefresh(int witch){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be unbound during the delay.
                if (myRefreshlayout==null){
                    return;
                }
                if (witch==1){
                    myRefreshlayout.finishRefresh();
                }else {
                    // The footer is marked as having no more data only when the list is non-empty
                    // and its size equals total. For example, with total 25 and 25 items held,
                    // load-more ends; with 20 held, the footer just closes.
                    if (adapter!=null
                            && adapter.getList()!=null
                            && adapter.getList().size()>0
                            && adapter.getList().size()==total){//全部加载完
                        myRefreshlayout.finishLoadMoreWithNoMoreData();
                    }else {
                        myRefreshlayout.finishLoadMore();
                    }
                }

            }
        },1500);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()){
            case R.id.real_close:
                   finish();
                break;
            case R.id.top_bar:
                   // The smooth scroll back also drives the scroll listener, which hides topBar
                   // once the net scroll drops to 2000 px or less.
                   if (myrecycleview!=null){
                       myrecycleview.smoothScrollToPosition(0);
                   }
                 break;
            case R.id.liner_select_price:
                   // The price tab is case 3, which flips its order on every tap.
                   SelectView(3);
               break;
            case R.id.tvstaute1:
                   SelectView(0);
                break;
            case R.id.tvstaute2:
                   SelectView(1);
                break;
            case R.id.tvstaute3:
                   SelectView(2);
                 break;
            case R.id.real_message:
                   startActivity(new Intent(this, HomeMessageActivity.class));
               break;
            case R.id.real_search:
                   startActivity(new Intent(this, sousuo.class));
                 break;
        }
    }

    /**
     * 功能类型
     * @param witch
     */
    public void SelectView(int witch){
        // Cases 0 to 2 highlight one of the first three tabs, grey the other tabs and reset both
        // arrows to grey; case 3 highlights tvstaute4 and flips chooseBy.
        switch (witch){
            case 0:
                tvstaute1.setTextColor(Color.parseColor("#00C37B"));
                tvstaute2.setTextColor(Color.parseColor("#666666"));
                tvstaute3.setTextColor(Color.parseColor("#666666"));
                tvstaute4.setTextColor(Color.parseColor("#666666"));
                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseId=0;
                break;
            case 1:
                tvstaute2.setTextColor(Color.parseColor("#00C37B"));
                tvstaute1.setTextColor(Color.parseColor("#666666"));
                tvstaute3.setTextColor(Color.parseColor("#666666"));
                tvstaute4.setTextColor(Color.parseColor("#666666"));
                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseId=1;
               break;
            case 2:
                tvstaute3.setTextColor(Color.parseColor("#00C37B"));
                tvstaute2.setTextColor(Color.parseColor("#666666"));
                tvstaute1.setTextColor(Color.parseColor("#666666"));
                tvstaute4.setTextColor(Color.parseColor("#666666"));
                img1.setImageResource(R.drawable.shengxu_hui);
                img2.setImageResource(R.drawable.jiangxu_hui);
                chooseId=2;
                break;
            case 3:
                tvstaute4.setTextColor(Color.parseColor("#00C37B"));
                tvstaute3.setTextColor(Color.parseColor("#666666"));
                tvstaute2.setTextColor(Color.parseColor("#666666"));
                tvstaute1.setTextColor(Color.parseColor("#666666"));
                chooseId=3;
                // Example: DESC becomes ASC with img1 green; the next tap turns it back to DESC
                // with img2 green.
                if (chooseBy.equals("DESC")){//升序
                    chooseBy="ASC";
                    img1.setImageResource(R.drawable.shengxu_green);
                    img2.setImageResource(R.drawable.jiangxu_hui);
                }else {//降序
                    chooseBy="DESC";
                    img1.setImageResource(R.drawable.shengxu_hui);
                    img2.setImageResource(R.drawable.jiangxu_green);
                }
                 break;
        }
         // Every call, including a repeat tap on the current tab, restarts at page 1 in replace
         // mode and queries again; no spinner is opened here, so FinishRefresh is not needed.
         loadtype=stautes[0];
         pageNumber=stautes[0];
        querySelectionBubbleGoodList();
    }



     //商品列表查询
    private void querySelectionBubbleGoodList() {
         Map<String,Object> map=new HashMap<>();
         map.put("pageNumber",pageNumber);
         map.put("pageSize", 10);
          map.put("chooseId",chooseId);//选择方式
          // chooseBy is sent only for the price tab.
          if (chooseId==3){
              map.put("chooseBy",chooseBy);
          }
        Okhttp3net.getInstance().postJsonNow("external/querySelectionBubbleGoodList", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject obj=new JSONObject(data);
                    if (obj.getInt("ret")==200){
                        TestBubbleBean bean = new Gson().fromJson(data, TestBubbleBean.class);
                        // A null bean, data or list leaves the adapter as it was.
                        if (bean!=null && bean.getData()!=null && bean.getData().getList()!=null){
                            List<TestBubbleBean.DataBean.ListBean> arry = bean.getData().getList();
                            // Refresh replaces the whole list; load-more appends the page.
                            if (loadtype==stautes[0]){//刷新
                                adapter.setListAll(arry);
                            }else {
                                adapter.addItemsToLast(arry);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every success callback, including a non-200 ret or a JSON parse
                // error, so the empty view matches whatever the adapter holds.
                isVisbillity();
            }
            // Errors change nothing; the spinner is still closed by FinishRefresh.
            @Override
            public void onError(String data) {

            }
        });
    }


    /**
     * A null list or zero items shows the empty view and hides the grid; otherwise the grid is
     * shown.
     */
    private void isVisbillity() {
        // adapter is assigned only in initView, so it is null only before that runs.
        if (adapter==null){
            return;
        }
        if(adapter.getList()!=null){
            if (adapter.getList().size() >0 ){
                nodataView.setVisibility(View.GONE);
                myrecycleview.setVisibility(View.VISIBLE);
            }else {
                nodataView.setVisibility(View.VISIBLE);
                myrecycleview.setVisibility(View.GONE);
            }
        }else{
            nodataView.setVisibility(View.VISIBLE);
            myrecycleview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
