/*
 * Shows a two-column grid of goods for the category given in the starting intent, loaded ten per
 * page through ClassifyNet. The sort order, price range and filter ids come from this activity's
 * fields. initView wires the views and picks the filter drawer fragment, then initDate shows
 * loading and sends the first request. initLitener installs the network callback, which advances
 * the page, ends the refresh animations and switches the status layout. Refresh, load more, the
 * three sort buttons and the drawer's filter callback all reset or advance the shared paging
 * fields and then call getMoreFilterGoodsList. Tapping an item opens the detail screen, and the
 * item that screen returns replaces the tapped one.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsListAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.ButtonBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.FatherScrollView;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.fragmentfilter.FilterFragment;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class ClassifyActivity extends BaseActivity
        implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView classifyGoodsRecyclerView;
    private ClassifyNet classifyNet;
    //请求的起始页数
    private int pagerNumber = 1;
    private BGARefreshLayout bgaRefreshLayout;
    //判断刷新是上拉还是下拉
    private int pullDown =0;
    /**
     * Replaced on every request by the list that ClassifyNet returns, and read by the success and
     * failure callbacks.
     */
    private List<GoodsBean> goodsBeanList;
    private GoodsListAdapter   goodsListAdapter;
    /**
     * Sort code sent as "sort". Time toggles between 4 and 6, hot between 5 and 7, and price
     * between 2 and 3; the screen starts on "4".
     */
    private String type="4";
    //返回按钮
    private TopBar topBar;
    private LinearLayout ll_content;
    private GoodsBean tempGoodsBean;
    private FilterFragment fragment;
    private FatherScrollView fatherScrollView;
    private FloatingActionButton floatingActionButton;
    private FrameLayout mDrawerContent;
    private DrawerLayout mDrawerLayout;
    private Button timeFilter,hotFilter,priceFilter,popWindowFilger;
    /**
     * The drawer callback builds these three as comma-joined id strings. Opening the drawer
     * empties all three, but it does not empty the price fields.
     */
    private String colorIds="";
    private String seedsIds ="";
    private String tallIds="";
    /**
     * Counts drawer callbacks with flag 0, 1 or 2 since the drawer was last opened; the list
     * reloads once it is above 2.
     */
    private int backCount =0;
    private ImageView timeStatusUp,timeStatusDown
            ,hotStatusUp,hotStatusDown,priceStatusUp,priceStatusDown;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    /**
     * List size after the last successful page; if a page does not grow the list past this, the
     * "no more" toast is shown.
     */
    private int tempListSize=0;
    private List<String> stringList;
    private String heightPirce=""
            ,lowerPrice="";
    private String bigclassify;
    private String smallclassify;
    /**
     * Index of the item last opened in the detail screen, where onActivityResult writes the
     * returned item.
     */
    private int tempPosition=0;

    @Override
    protected void initView() {
        //获取data
        smallclassify = getIntent().getStringExtra("smallclassify");
        bigclassify = getIntent().getStringExtra("bigclassify");
        timeStatusUp = findViewById(R.id.time_status_up);
        timeStatusDown = findViewById(R.id.time_status_down);
        hotStatusUp = findViewById(R.id.hot_status_up);
        hotStatusDown = findViewById(R.id.hot_status_down);
        priceStatusUp = findViewById(R.id.price_status_up);
        priceStatusDown = findViewById(R.id.price_status_down);
        fatherScrollView = findViewById(R.id.father_scrollview);
        classifyNet = new ClassifyNet();
        ll_content = findViewById(R.id.ll_content);
        //自定义内容
        statusView = MyStatusView.getInstance(this,
                "没找到商品，您可以换个筛选姿势试一下", new MyStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        // Retry reissues the request and keeps the existing adapter.
                        statusLayout.showLoading();
                        // Reuses the current sort, price and filter fields, so a retry repeats the
                        // request that failed.
                        getMoreFilterGoodsList();
                    }
                });
        //切换加载、内容、空、重试几种状态的Layout
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content) //Activity里使用时设置ContentView
                .setStatusView(statusView) //设置状态类
                .build();
        floatingActionButton = findViewById(R.id.back_top_bt);
        floatingActionButton.setUseCompatPadding(true);
        timeFilter = findViewById(R.id.time_filter);
        hotFilter = findViewById(R.id.hot_filter);
        priceFilter = findViewById(R.id.price_filter);
        popWindowFilger = findViewById(R.id.popwindow_filter_bt);
        initBGArefresh();
        classifyGoodsRecyclerView = findViewById(R.id.classify_goods_list);
        // Two columns, with a spacing decoration of 20 between cells and none at the outer edges.
        classifyGoodsRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
        classifyGoodsRecyclerView.
                addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        topBar=findViewById(R.id.topBar);
        topBar.setmTitleView("分类");
        initFilter();
    }
    //初始化下拉刷新
    private void initBGArefresh() {
        bgaRefreshLayout = findViewById(R.id.classify_goods_bgarefreshview);
        bgaRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);

        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
        // Turns on the footer that pull-up load-more needs; loading stops when
        // onBGARefreshLayoutBeginLoadingMore returns false.
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
    }
    //初始化筛选
    private void initFilter() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerContent = findViewById(R.id.drawer_content);
        //根据分类选择筛选页的类型
        if (bigclassify!=null&&bigclassify.equals("4")){
            fragment = new FilterFragment("1");
        }else {
            fragment = new FilterFragment("0");
        }
        if (smallclassify!=null){
            if (smallclassify.equals("20")||smallclassify.equals("21")||
                    smallclassify.equals("22"))
                fragment = new FilterFragment("1");
            else
                fragment = new FilterFragment("0");
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("departmentName","");
        // The fragment is always given an empty department name.
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction().replace(R.id.drawer_content,
                fragment).commit();
    }
    @Override
    protected void initDate() {
        // The request is sent before the adapter is built, so goodsBeanList already holds the list
        // that ClassifyNet returned when the adapter receives it.
        statusLayout.showLoading();
        //请求数据进行展示，一开始就获取数据采取默认排序
        getMoreFilterGoodsList();
        //初始化adapter
        goodsListAdapter=new GoodsListAdapter(mcontext,goodsBeanList,"nomal");
        //设置adapter
        classifyGoodsRecyclerView.setAdapter(goodsListAdapter);
    }


    @Override
    protected void initLitener() {
        //获取网络请求成功并且添加到数据里面了，就可以进行数据刷新了
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int code,Object status) {
                // Only result code 4 is handled; other codes leave the spinners and the status
                // layout as they are.
                if (code==4){
                    pagerNumber++;
                    if (1 ==pullDown) {
                        bgaRefreshLayout.endLoadingMore();
                    }else if (pullDown==0){
                        bgaRefreshLayout.endRefreshing();
                    }
                    // The adapter holds the list reference from initDate, so this refresh shows
                    // whatever that list now contains.
                    goodsListAdapter.notifyDataSetChanged();
                    //当存在新的数据项表明可以继续加载
                    if (goodsBeanList.size()>tempListSize){
                        tempListSize=goodsBeanList.size();
                    }else {
                        ToastUtils.showInfo(mcontext,"偷偷告诉你，没有更多了");
                    }
                    if (goodsBeanList.size()==0){
                        ToastUtils.showInfo(mcontext,"没有找到您筛选的商品");
                        statusLayout.showEmpty();
                    }else {
                        statusLayout.showContent();
                    }
                }

            }

            @Override
            public void netFailed(int code) {
                if (1 ==pullDown) {
                    bgaRefreshLayout.endLoadingMore();
                }else if (pullDown==0){
                    bgaRefreshLayout.endRefreshing();
                }
                // Retry is shown only when nothing has loaded yet; a failed load-more keeps the
                // items already on screen.
                if (goodsBeanList.size()==0)
                    //请求失败且没有数据时显示重试
                    statusLayout.showRetry();
            }
        });
        fatherScrollView.setOnScollChangedListener(new FatherScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(FatherScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the scroll view has moved more than 350
                // pixels down.
                if (scrollY>350)
                    floatingActionButton.show();
                else
                    floatingActionButton.hide();
            }
        });
        floatingActionButton.setOnClickListener(this);
        timeFilter.setOnClickListener(this);
        hotFilter.setOnClickListener(this);
        priceFilter.setOnClickListener(this);
        popWindowFilger.setOnClickListener(this);
        //返回事件
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Detaches the network callback before the activity finishes; the back key does
                // the same in onKeyDown.
                classifyNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
        fragment.setDataCallBack(new FilterFragment.DataCallBack() {
            @Override
            public void getData(List<ButtonBean> buttonBeans,String flag) {
                int flagInt = -1;
                // Turns the string flag into a number; any flag other than "0" to "3" leaves -1,
                // which matches no case, although the reload check below still runs.
                switch (flag){
                    case "0":
                        flagInt=0;
                        break;
                    case "1":
                        flagInt=1;
                        break;
                    case "2":
                        flagInt=2;
                        break;
                    case "3":
                        flagInt=3;
                        break;
                }
                switch (flagInt){
                    case 0:
                        // The count goes up before the empty check, so an empty price selection
                        // still counts toward the reload.
                        backCount++;
                        if (buttonBeans.size()==0)
                            return;
                        int size = buttonBeans.size();
                        String flagString = "";
                        // The last selected type id sets the range. Example: ids ["2","4"] leave
                        // lower 50000 and upper 100000. Id "5" gives lower 100000 and an empty
                        // upper value.
                        for (int i=0;i<size;i++){
                            flagString = buttonBeans.get(i).getTypeId();
                            switch (flagString){
                                case "1":
                                    heightPirce="5000";
                                    lowerPrice="0";
                                    break;
                                case "2":
                                    heightPirce="10000";
                                    lowerPrice="5000";
                                    break;
                                case "3":
                                    heightPirce="50000";
                                    lowerPrice="10000";
                                    break;
                                case "4":
                                    heightPirce="100000";
                                    lowerPrice="50000";
                                    break;
                                case "5":
                                    heightPirce="";
                                    lowerPrice="100000";
                                    break;
                            }
                        }
                        break;
                    case 1:
                        backCount++;
                        // Joins the type ids with commas and adds them to colorIds; for example,
                        // ids 3 and 7 give "3,7" when colorIds starts empty.
                        int size1 = buttonBeans.size();
                        for (int i=0;i<size1;i++){
                            if (i==buttonBeans.size()-1){
                                colorIds = colorIds+buttonBeans.get(i).getTypeId();
                            }else
                                colorIds = colorIds+ buttonBeans.get(i).getTypeId() + ",";
                        }
                        break;
                    case 2:
                        backCount++;
                        int size2 = buttonBeans.size();
                        for (int i=0;i<size2;i++){
                            if (i==buttonBeans.size()-1){
                                seedsIds = seedsIds+buttonBeans.get(i).getTypeId();
                            }else
                                seedsIds = seedsIds+ buttonBeans.get(i).getTypeId() + ",";
                        }
                        break;
                    // Flag 3 joins names, not type ids, and it does not add to backCount, so it
                    // never triggers the reload by itself.
                    case 3:
                        int size3 = buttonBeans.size();
                        for (int i=0;i<size3;i++){
                            if (i==buttonBeans.size()-1){
                                tallIds = tallIds+buttonBeans.get(i).getName();
                            }else
                                tallIds = tallIds+ buttonBeans.get(i).getName() + ",";
                        }
                        break;
                }
                // After three counted callbacks the list goes back to page 1 and is requested
                // again. Further counted callbacks before the drawer is reopened reload it again.
                if (backCount>2){
                    //可以进行数据加载了
                    goodsBeanList.clear();
                    pagerNumber = 1;
                    statusLayout.showLoading();
                    getMoreFilterGoodsList();
                }
            }

            @Override
            public void getString(List<String> stringList) {
                ClassifyActivity.this.stringList=stringList;
                // Expects a list of at least two entries: the lower price first and the upper
                // price second.
                lowerPrice=ClassifyActivity.this.stringList.get(0);
                heightPirce=ClassifyActivity.this.stringList.get(1);
            }
        });
        //点击商品
        goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                //点击item跳转到详情
                Intent intent = new Intent(ClassifyActivity.this,GoodsDetail.class);
                intent.putExtra("goodsdetail",(Serializable) goodsBeanList.get(position));
                tempPosition=position;
                // Request code 2005 is what onActivityResult checks to know the result comes from
                // this detail screen.
                startActivityForResult(intent,2005);
            }
            @Override
            public void onItemClick() {

            }
        });
    }
    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_classify;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen closed without a result intent leaves the list unchanged.
        if (data==null)
            return;
        tempGoodsBean=(GoodsBean)data.getSerializableExtra("goodsbean");
        if (requestCode==2005){
            //用详情页返回的商品替换原来的项
            goodsBeanList.set(tempPosition,tempGoodsBean);
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // If the application flag says there is no connection, the refresh animation ends at once
        // and the list is kept.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }
        // Zeroing tempListSize stops the first page after the refresh from being counted as "no
        // more".
        tempListSize=0;
        goodsBeanList.clear();
        //改变状态
        pullDown=0;
        pagerNumber = 1;
        getMoreFilterGoodsList();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            // pullDown is set even when offline, and returning false tells the refresh layout that
            // no load-more has started.
            pullDown=1;
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        //上拉加载更多，pagerNumber在success里面++
        pullDown=1;
        // Sends the next page without clearing the list, so the new items are added after the ones
        // already shown.
        getMoreFilterGoodsList();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_top_bt:
                fatherScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.popwindow_filter_bt:
                // Clears the drawer's id filters and the callback count, so the next three drawer
                // callbacks build fresh values before the reload.
                colorIds="";
                seedsIds ="";
                tallIds="";
                backCount=0;
                mDrawerLayout.openDrawer(mDrawerContent);
                break;
            case R.id.time_filter:
                // Each sort button flips between two codes and marks the up or down arrow. For
                // example, from the default "4" a tap gives "6" with the up arrow; a tap from any
                // other value gives "4" with the down arrow. The other two buttons go back to grey
                // with both arrows unselected.
                if ("4".equals(type)) {
                    type = "6";
                    timeStatusUp.setBackgroundResource(R.mipmap.filter_selected_up);
                    timeStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);

                }else {
                    type = "4";
                    timeStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                    timeStatusDown.setBackgroundResource(R.mipmap.filter_selected_down);

                }
                hotStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                hotStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                priceStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                priceStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                timeFilter.setTextColor(Color.parseColor("#00414e"));
                hotFilter.setTextColor(Color.parseColor("#7f7f7f"));
                priceFilter.setTextColor(Color.parseColor("#7f7f7f"));
                // Changing the sort resets the list, the page and tempListSize, then requests page
                // 1 again.
                goodsBeanList.clear();
                pagerNumber=1;
                tempListSize=0;
                statusLayout.showLoading();
                getMoreFilterGoodsList();
                break;
            case R.id.hot_filter:
                if ("5".equals(type)){
                    type="7";
                    hotStatusUp.setBackgroundResource(R.mipmap.filter_selected_up);
                    hotStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);

                }else {
                    type="5";
                    hotStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                    hotStatusDown.setBackgroundResource(R.mipmap.filter_selected_down);
                }
                timeStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                timeStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                priceStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                priceStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                timeFilter.setTextColor(Color.parseColor("#7f7f7f"));
                hotFilter.setTextColor(Color.parseColor("#00414e"));
                priceFilter.setTextColor(Color.parseColor("#7f7f7f"));
                goodsBeanList.clear();
                statusLayout.showLoading();
                tempListSize=0;
                pagerNumber=1;
                getMoreFilterGoodsList();
                break;
            case R.id.price_filter:
                if ("2".equals(type)) {
                    type = "3";
                    priceStatusUp.setBackgroundResource(R.mipmap.filter_selected_up);
                    priceStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                }else {
                    type="2";
                    priceStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                    priceStatusDown.setBackgroundResource(R.mipmap.filter_selected_down);
                }
                timeStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                timeStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);
                hotStatusUp.setBackgroundResource(R.mipmap.filter_noselected_up);
                hotStatusDown.setBackgroundResource(R.mipmap.filter_noswlected_down);

                timeFilter.setTextColor(Color.parseColor("#7f7f7f"));
                hotFilter.setTextColor(Color.parseColor("#7f7f7f"));
                priceFilter.setTextColor(Color.parseColor("#00414e"));
                statusLayout.showLoading();
                goodsBeanList.clear();
                tempListSize=0;
                pagerNumber=1;
                getMoreFilterGoodsList();
                break;
        }
    }
    //请求根据筛选获得对应的商品列表
    private void getMoreFilterGoodsList() {
        String userid = (String) SPUtils.get(mcontext, "userid", "");
        // map_regist is a shared map that is cleared and filled again for every request, so no
        // value from an earlier request carries over.
        map_regist.clear();
        // Only one category key is sent. If smallclassify is null, bigid is sent, even when it is
        // null too; if only bigclassify is null, smallid is sent; if both are set, neither key is
        // sent.
        if (smallclassify==null)
            map_regist.put("bigid",bigclassify);
        else if (bigclassify==null)
            map_regist.put("smallid",smallclassify);
        map_regist.put("small",lowerPrice);
        map_regist.put("big",heightPirce);
        map_regist.put("seeds", seedsIds);
        map_regist.put("colours", colorIds);
        map_regist.put("sort", type);
        map_regist.put("userid", userid);
        map_regist.put("page", "" + pagerNumber);
        // Ten goods per page; the page number is sent as a string.
        map_regist.put("rows", "10");
        map_regist.put("tall",tallIds);
        goodsBeanList = classifyNet.getGoodsListByBigClassify(httpUtils, map_regist, mcontext);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK ){
            //对返回键的操作
            classifyNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }


}
