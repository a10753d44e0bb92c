/*
 * Forum list screen. The first post of each fetched list is shown in a header image and title, and
 * the remaining posts fill a RecyclerView; tapping either opens BBSNewsDetail with that post.
 * initNewsList requests page pagerNumber and stores the returned list in bbSbeanList. The FindNet
 * callback for code 5 then advances the page, ends whichever spinner pullDown names, and copies
 * the posts after the first into tempBBSBeanList, which is the list the adapter shows. Pull-down
 * resets all paging state, while pull-up keeps it and asks for the next page.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.BBSPagerAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BBSbean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.FindNet.FindNet;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BBSPager extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BBSbean bbSbean;
    private BBSPagerAdapter bbsPagerAdapter;
    private List<BBSbean> bbSbeanList;
    private Button bbsDetail;
    private RecyclerView bbsRecyclerView;
    private ImageView bbsNewsImg;
    private TextView newsTitleOne;
    private TextView newsTitleTwo;
    private TopBar topBar;
    private BGARefreshLayout bgaRefreshLayout;
    private FindNet findNet = new FindNet();
    private int pagerNumber = 1;
    /**
     * 0 for the first load and for pull-down, 1 for pull-up; it decides which spinner a result
     * ends.
     */
    private int pullDown = 0;
    /**
     * The adapter's own list, which holds only the posts after index 0; the header shows item 0.
     */
    private List<BBSbean> tempBBSBeanList = new ArrayList<>();
    /**
     * Size of bbSbeanList at the last rebuild of the header and list.
     */
    private int tempSize = 0;
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private MyStatusView statusView;

    @Override
    protected void initView() {
        ll_content = findViewById(R.id.ll_content);
        statusView = MyStatusView.getInstance(this, "论坛数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });

        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        bgaRefreshLayout = findViewById(R.id.bbs_bgarefresh);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mcontext,true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bbsDetail = findViewById(R.id.bbs_detail);
        bbsNewsImg = findViewById(R.id.news_img);
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("论坛");
        newsTitleOne = findViewById(R.id.news_title1);
        newsTitleTwo = findViewById(R.id.news_title2);
        newsTitleTwo.setVisibility(View.GONE);
        bbsRecyclerView = findViewById(R.id.bbs_recyclerview);
        bbsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initNewsList() {
        map_regist.clear();
        map_regist.put("page",pagerNumber+"");
        map_regist.put("rows","10");
        // bbSbeanList is replaced with whatever list each request returns.
        bbSbeanList = findNet.getBBSBeanList(httpUtils,map_regist,mcontext);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        initNewsList();
        // The adapter is bound to tempBBSBeanList, not to bbSbeanList.
        bbsPagerAdapter = new BBSPagerAdapter(mcontext,tempBBSBeanList,"0");
        bbsRecyclerView.setAdapter(bbsPagerAdapter);
    }

    @Override
    protected void initLitener() {
        bbsDetail.setOnClickListener(this);
        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int requestCode, Object o) {
                if (requestCode == 5){
                    // The page advances on every code-5 success, even when no new posts arrived.
                    pagerNumber++;
                    if (1 == pullDown){
                        bgaRefreshLayout.endLoadingMore();
                    }else if (pullDown==0){
                        bgaRefreshLayout.endRefreshing();
                    }
                    // The header and list are rebuilt when bbSbeanList is larger than the
                    // last size seen in tempSize, or when it is empty.
                    if (bbSbeanList.size() > tempSize || bbSbeanList.size() == 0){
                        // An empty result also sets tempSize to 0 and shows the empty view instead
                        // of the header.
                        tempSize = bbSbeanList.size();
                        if (bbSbeanList.size() !=0){
                            statusLayout.showContent();
                            bbSbean = bbSbeanList.get(0);
                            Glide.with(mcontext).load(bbSbean.getBbsBookImage()).into(bbsNewsImg);
                            newsTitleOne.setText(bbSbean.getBbsTitle());
                        }else {
                            statusLayout.showEmpty();
                        }

                        // the first item is shown in the header, the rest go to the list
                        int size = bbSbeanList.size();
                        // Index 0 is skipped, so a 10-post result gives one header post and 9 list
                        // rows.
                        for (int i = 0 ; i < size ; i++){
                            if (i > 0){
                                tempBBSBeanList.add(bbSbeanList.get(i));
                            }
                        }
                        bbsPagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void netFailed(int requestCode) {
                if (1 == pullDown){
                    bgaRefreshLayout.endLoadingMore();
                }else if (pullDown==0){
                    bgaRefreshLayout.endRefreshing();
                }
                // Retry is shown only when nothing has been loaded, so existing rows stay visible
                // after a failed page.
                if (bbSbeanList.size() == 0){
                    statusLayout.showRetry();
                }
            }
        });

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The callback is unregistered before finishing, so no late result reaches this
                // closing screen.
                findNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });

        bbsPagerAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BBSPager.this,BBSNewsDetail.class);
                // The position indexes tempBBSBeanList, which is one behind bbSbeanList because
                // the header took item 0.
                intent.putExtra("bbsbean",(Serializable)tempBBSBeanList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bbs_detail:
                Intent intent = new Intent(BBSPager.this,BBSNewsDetail.class);
                // Opens the header post. Nothing happens while bbSbeanList is empty.
                if (bbSbeanList.size() > 0){
                    intent.putExtra("bbsbean",bbSbeanList.get(0));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }
        // A refresh restarts at page 1 and empties bbSbeanList and the shown list before fetching.
        pullDown = 0;
        pagerNumber = 1;
        bbSbeanList.clear();
        tempSize = 0;
        tempBBSBeanList.clear();
        // The adapter is notified before fetching, so the rows disappear at once instead of when
        // the result arrives.
        bbsPagerAdapter.notifyDataSetChanged();
        initNewsList();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        // pagerNumber is kept, so the next page is requested.
        pullDown = 1;
        initNewsList();
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_bbspager;
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the top bar's left button and returns true to consume the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            findNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }
}
