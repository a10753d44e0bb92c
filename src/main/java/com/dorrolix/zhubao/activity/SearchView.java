/*
 * Runs a goods search screen that switches between a panel of search history and hot keywords and
 * a paged, pull-to-refresh grid of results. Typed or tag-picked terms are saved as one
 * comma-joined string in SPUtils under "history", then sent through ClassifyNet using the shared
 * map_regist parameters. ClassifyNet reports back through a single NetSuccessCallBack: tag 3 fills
 * the hot keyword tags, and tag 4 finishes a goods page, advances pagerNumber and switches
 * statusLayout between its empty and content pages. The pullDown flag is set before each request
 * and tells the callbacks whether to end a refresh or a load-more animation. Back and cancel first
 * return from the results to the panel, and only then unregister the callback and finish.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsListAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.ClearEditText;
import com.dorrolix.zhubao.customview.FlowLayout;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the cancel, search and delete buttons, and as the delegate that
 * BGARefreshLayout calls for pull-down refresh and load-more.
 */
public class SearchView extends BaseActivity implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate{
    private RecyclerView searchGoodsRecycelrView;
    private ClassifyNet classifyNet;
    private List<GoodsBean> goodsBeanList;
    private GoodsListAdapter goodsListAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    private int pagerNumber=1;//页码
    private int pullDown=0;//判断是上拉还是下拉
    private String searchGoodsName="";//商品名
    private FlowLayout searchHistoryFlowLayout,hotSearchflowLayout;
    private String searchHistoryText="";
    /**
     * Split form of the stored history string, passed to the history FlowLayout.
     */
    private List<String> historyTextList=new ArrayList<>();
    private ImageView deleteHistory;
    private Button cancelSearch;
    private List<String> hotSearchList;
    private ImageView searchBt;
    private LinearLayout searchContent,searchResultView;
    /**
     * Holds the bean returned from GoodsDetail until it replaces the list entry at tempPosition.
     */
    private GoodsBean tempGoodsBean;
    /**
     * Index of the last tapped grid item, kept so that onActivityResult knows which entry to
     * replace.
     */
    private int tempPosition=0;
    private ClearEditText searchEdit;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    @Override
    protected void initView() {
        classifyNet=new ClassifyNet();
      	ll_content = findViewById(R.id.search_result_view);//请求布局替换
        statusView = MyStatusView.getInstance(this, "没有找到您想搜索的商品！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry reloads the history, registers all listeners again and resends the goods request.
                initDate();
                initLitener();
                statusLayout.showLoading();
                getGoodsList();
            }
        });
        // ll_content and searchResultView point at the same view id. statusLayout's loading, empty
        // and retry pages replace the result area, while the visibility toggles elsewhere show or
        // hide that area as a whole.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)//设置填充View,需要使用状态切换的View
                .setStatusView(statusView)//设置状态页面
                .build();
        
        cancelSearch=findViewById(R.id.cancel_search);
        searchBt=findViewById(R.id.search_bt);
        searchContent=findViewById(R.id.search_content);
        bgaRefreshLayout=findViewById(R.id.search_goods_bgarefreshlayout);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder=new BGANormalRefreshViewHolder(mcontext,true);//上拉加载更多，可自定义
        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
        searchHistoryFlowLayout=findViewById(R.id.search_history_flowlayout);
        hotSearchflowLayout=findViewById(R.id.hot_search_flowlayout);
        searchResultView=findViewById(R.id.search_result_view);
        searchEdit =findViewById(R.id.search_edit);
        deleteHistory =findViewById(R.id.delete_history);
        searchGoodsRecycelrView=findViewById(R.id.search_goods_recyclerview);
        //设置布局管理器
        searchGoodsRecycelrView.setLayoutManager(new GridLayoutManager(this, 2));
        //设置间距(此处根据每个recyclerview情况而定)
        searchGoodsRecycelrView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        // The hot tags on screen come from the list delivered to the tag-3 callback, which
        // replaces this call's return value.
        initSearchTab();
    }
    private void initSearchTab(){
        // map_regist is shared by every request, so it is cleared first; otherwise keys such as
        // "name" and "userid" from a goods query would go out with the hot keyword request.
        map_regist.clear();
        map_regist.put("page","1");
        map_regist.put("rows","0");
        hotSearchList= classifyNet.getHotKeyList(httpUtils,map_regist,mcontext);
    }
    private void getGoodsList(){
        // userid is read from SPUtils on each request and falls back to an empty string when none
        // is saved.
        String userid=(String) SPUtils.get(this, "userid", "");
        map_regist.clear();
        // pagerNumber is the page to ask for next. A new search sends 1, the tag-4 success raises
        // it to 2, and a load-more then sends page=2.
        map_regist.put("page",pagerNumber+"");
        map_regist.put("rows","10");
        map_regist.put("name",searchGoodsName);
        map_regist.put("userid",userid);
        // goodsBeanList is replaced by this call's return value, and both the callbacks and the
        // adapter read it afterwards.
        goodsBeanList=classifyNet.getGoodsListByBigClassify(httpUtils,map_regist,mcontext);
    }
    private void initHistory(){
        // The list and the tags are both cleared first, so repeated calls do not append duplicate
        // tags.
        historyTextList.clear();
        searchHistoryFlowLayout.cleanTag();
        searchHistoryText=(String) SPUtils.get(mcontext, "history", "");
        // Entries are comma-joined, so a stored ",gold,ring" splits into "", "gold" and "ring",
        // and each becomes a tag.
        String[] tempStrs=searchHistoryText.split(",");
        for (String ll:tempStrs){
            historyTextList.add(ll);
        }
        searchHistoryFlowLayout.setListData(historyTextList);
    }

    @Override
    protected void initDate() {
        // Only the search history is loaded here; hot keywords and goods come from network
        // requests.
        initHistory();
    }

    @Override
    protected void initLitener() {
        cancelSearch.setOnClickListener(this);
        searchBt.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here; other actions return false so
                // the default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击了搜索
                    //隐藏软件盘
                    ((InputMethodManager)searchEdit.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    ((InputMethodManager)mcontext.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    // Empty input shows a toast and returns false without clearing results or
                    // sending a request.
                    if("".equals(searchEdit.getText().toString())){
                        ToastUtils.showInfo(mcontext,"请输入想要搜索的内容");
                        return false;
                    }else {
                        // The loading page is shown and the panel swapped for the results before
                        // the request, so the old list is not visible while waiting.
                        statusLayout.showLoading();
                        searchResultView.setVisibility(View.VISIBLE);
                        searchContent.setVisibility(View.GONE);
                        if(goodsBeanList!=null){
                            goodsBeanList.clear();
                        }
                        searchHistoryText=(String) SPUtils.get(mcontext, "history", "");
                        // contains is a substring test on the whole stored string. A term already
                        // inside it, such as "ring" after "earring" was saved, is not appended
                        // again.
                        if(!searchHistoryText.contains(searchEdit.getText().toString())){
                            searchHistoryText+=","+searchEdit.getText().toString();
                            SPUtils.put(mcontext, "history",searchHistoryText);
                        }
                        searchGoodsName=searchEdit.getText().toString();
                        // Resetting to page 1 with pullDown 0 makes the callback end a refresh
                        // rather than a load-more.
                        pagerNumber=1;
                        pullDown=0;
                        initHistory();
                        getGoodsList();
                    }
                    return true;
                }
                return false;
            }

        });
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int tag, Object response) {
                // Tag 3 is handled as the hot keyword list and tag 4 as a page of goods; other
                // tags are ignored.
                switch (tag){
                    case 3:
                        hotSearchList=(List<String>) response;
                        hotSearchflowLayout.setListData(hotSearchList);
                        int tempSize=hotSearchList.size();
                        // After setListData has built the tags, each of the first tempSize
                        // children of the hot FlowLayout is cast to TextView and recolored.
                        for (int index=0;index<tempSize;index++){
                            ((TextView)hotSearchflowLayout.getChildAt(index)).setTextColor(Color.parseColor("#333333"));
                        }
                        break;
                    case 4:
                        // The adapter is created once, with the current goodsBeanList; later pages
                        // only trigger notifyDataSetChanged at the end of this case.
                        if(goodsListAdapter==null){
                            goodsListAdapter=new GoodsListAdapter(mcontext,goodsBeanList,"nomal");
                            searchGoodsRecycelrView.setAdapter(goodsListAdapter);
                            goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
                                @Override
                                public void onItemClick() {

                                }

                                @Override
                                public void onItemClick(View v, int position) {
                                    Intent intent=new Intent(mcontext,GoodsDetail.class);
                                    intent.putExtra("goodsdetail",(Serializable) goodsBeanList.get(position));
                                    // tempPosition is stored before GoodsDetail is launched with
                                    // request code 2006, which onActivityResult matches.
                                    tempPosition=position;
                                    startActivityForResult(intent,2006);
                                }
                            });
                        }
                        // Advanced on every successful page, whether it came from a refresh, a new
                        // search or a load-more.
                        pagerNumber++;
                        if(1==pullDown){
                            bgaRefreshLayout.endLoadingMore();
                        }else if(pullDown==0){
                            bgaRefreshLayout.endRefreshing();
                        }
                        // If the list is empty after the response, the "not found" status page set
                        // up in initView is shown; otherwise the grid is shown.
                        if(goodsBeanList.size()==0){
                            statusLayout.showEmpty();
                        }else{
                            statusLayout.showContent();
                        }
                        searchResultView.setVisibility(View.VISIBLE);
                        searchContent.setVisibility(View.GONE);
                        goodsListAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void netFailed(int tag) {
                // Only the goods request drives the refresh animations, so they are ended just for
                // tag 4.
                if(tag==4){
                    if(1==pullDown){
                        bgaRefreshLayout.endLoadingMore();
                    }else if(pullDown==0){
                        bgaRefreshLayout.endRefreshing();
                    }
                }
                // The retry page appears only when a list exists and is empty, so a failure on a
                // later page keeps the loaded goods on screen.
                if(goodsBeanList!=null&&goodsBeanList.size()==0){
                    statusLayout.showRetry();
                }
            }
        });
        deleteHistory.setOnClickListener(this);
        searchHistoryFlowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(String tag) {
                // Picking a tag only fills the box and resets paging; the search itself runs when
                // the search button or the keyboard action fires.
                pagerNumber=1;
                pullDown=0;
                searchEdit.setText(tag);
                searchGoodsName=searchEdit.getText().toString();
            }
        });
        hotSearchflowLayout.setOnTagClickListener(new FlowLayout.OnTagClickListener() {
            @Override
            public void TagClick(String tag) {
                pagerNumber=1;
                pullDown=0;
                searchEdit.setText(tag);
                searchGoodsName=searchEdit.getText().toString();
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the refresh animation is stopped at once and nothing is cleared or
        // requested.
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endRefreshing();
        }else{
            // Clearing the list and resetting to page 1 with pullDown 0 makes the reply replace
            // the grid and end the refresh.
            goodsBeanList.clear();
            pullDown=0;
            pagerNumber=1;
            getGoodsList();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endLoadingMore();
            // Returns false when offline, and true once a request has been sent.
            return false;
        }else{
            // pagerNumber keeps the value the success callback advanced it to, so this asks for
            // the next page; pullDown 1 makes the callback end load-more.
            pullDown=1;
            getGoodsList();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete_history:
                // Removes the stored history and empties the tags at once; nothing is requested
                // from the network.
                SPUtils.remove(mcontext,"history");
                historyTextList.clear();
                searchHistoryFlowLayout.cleanTag();
                break;
            case R.id.search_bt:
                //隐藏软件盘
                ((InputMethodManager)mcontext.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                if("".equals(searchEdit.getText().toString())){
                    ToastUtils.showInfo(mcontext,"请输入想要搜索的内容");
                    return;
                }
                statusLayout.showLoading();
                searchResultView.setVisibility(View.VISIBLE);
                searchContent.setVisibility(View.GONE);
                if(goodsBeanList!=null){
                    goodsBeanList.clear();
                }
                pagerNumber=1;
                pullDown=0;
                searchGoodsName=searchEdit.getText().toString();
                searchHistoryText=(String) SPUtils.get( mcontext, "history", "");
                // Uses the same substring check and append as the keyboard search path;
                // initHistory then rebuilds the tags from the saved string.
                if(!searchHistoryText.contains(searchGoodsName)){
                    searchHistoryText+=","+searchGoodsName;
                    SPUtils.put(mcontext, "history",searchHistoryText);
                }
                initHistory();
                getGoodsList();
                break;
            case R.id.cancel_search:
                // Like back, cancel first leaves the results view. Only from the panel does it
                // unregister the ClassifyNet callback and close the screen.
                if(searchResultView.getVisibility()==View.VISIBLE){
                    searchResultView.setVisibility(View.GONE);
                    searchContent.setVisibility(View.VISIBLE);
                }else {
                    classifyNet.unregistCallBack();
                    activityManager.finishActivity();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent leaves the list unchanged.
        if(data==null){
            return;
        }
        tempGoodsBean=(GoodsBean) data.getSerializableExtra("goodsbean");
        switch (requestCode){
            case 2006:
                // The returned bean replaces the entry at the tapped position in goodsBeanList.
                goodsBeanList.set(tempPosition,tempGoodsBean);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. From the results it returns to the panel; otherwise it
        // unregisters the callback and finishes through activityManager. Other keys go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(searchResultView.getVisibility()==View.VISIBLE){
                searchResultView.setVisibility(View.GONE);
                searchContent.setVisibility(View.VISIBLE);
            }else {
                classifyNet.unregistCallBack();
                activityManager.finishActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
