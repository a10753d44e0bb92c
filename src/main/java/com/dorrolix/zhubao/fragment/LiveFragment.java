/*
 * Shows a list of streams that are live now, with a rotating banner of featured streams above it,
 * and opens the player screen when a list row or a banner page is tapped. initView builds the
 * status wrapper, the top bar, the pull-to-refresh layout and the RecyclerView. initDate shows the
 * loading state, asks LiveNet for banner entries (flag "1") and the first list page (flag "0"),
 * then binds a new adapter. initListener must run after initDate, because it attaches a click
 * listener to the adapter that initDate creates. Both responses come back through one
 * NetSuccessCallBack, which tells them apart by flag, while pagerNumber and pullDown carry the
 * paging state between refresh, load-more and the callback.
 */
package com.dorrolix.zhubao.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LiveActivity;
import com.dorrolix.zhubao.adapter.LiveAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.LiveBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.livenet.LiveNet;
import com.dorrolix.zhubao.utils.BannerImageLoader;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment implements View.OnClickListener,OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Banner banner;
    private TopBar topBar;
    private MyStatusView statusView ;
    private StatusLayout statusLayout ;
    private LinearLayout ll_content ;
    private RecyclerView liveRecyclerView;//直播的recyclerview
    private BGARefreshLayout bgaRefreshLayout;
    private LiveAdapter liveAdapter;
    /**
     * Rows for the main list. Each getLiveList call replaces this reference with the list that
     * LiveNet.getLiveBeanList returns, and the callbacks' size checks and the item clicks read it.
     */
    private List<LiveBean> liveBeanList;
    /**
     * Featured entries. Banner page i opens entry i, because urlList is built from this list in
     * the same order.
     */
    private List<LiveBean> liveBannerBeanList;
    private List<String> urlList=new ArrayList<>();
    private TextView liveBt;
    private  LiveNet liveNet= new LiveNet();
    /**
     * Page number for the next list request. It is reset to 1 on pull-down and incremented after
     * each successful list response, so after the first load it is 2 and a load-more asks for page
     * 2.
     */
    private int pagerNumber=1;
    /**
     * Chooses which spinner the network callback stops: endRefreshing for 0, endLoadingMore for 1.
     */
    private int pullDown=0;//下拉刷新0，上拉加载1；
    public LiveFragment() {
    }
    @Override
    protected View getResourceView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates with the activity's inflater rather than the one passed in; attachToRoot is
        // false, so the fragment framework adds the view itself.
        view=getActivity().getLayoutInflater().inflate(R.layout.fragment_live,viewGroup,false);
        return view;
    }
    @Override
    protected void initView() {
        ll_content=view.findViewById(R.id.ll_content);
        // On retry, both lists are cleared and initDate and initListener run again. initDate
        // creates a new adapter, so the listeners have to be attached again to that new adapter.
        statusView=MyStatusView.getInstance(getActivity(), "还没有主播开播，等会再来看看吧！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                if(null!=liveBeanList){
                    liveBeanList.clear();
                }
                if(null!=liveBannerBeanList){
                    liveBannerBeanList.clear();
                }
                initDate();
                initListener();
            }
        });
        // Wraps ll_content so that statusLayout can switch between the loading, empty, retry and
        // content views.
        statusLayout= new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        liveBt=view.findViewById(R.id.live_bt);
        topBar=view.findViewById(R.id.topBar);
        topBar.setmTitleView("直播");
        topBar.setButtonVisable(0,false);

        bgaRefreshLayout=view.findViewById(R.id.live_bgarefresh);
        bgaRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext,false);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        //初始化recyclerview
        liveRecyclerView = view.findViewById(R.id.live_recyclerview);
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
    }

    /**
     * Only configures the banner here; its images arrive later, when the flag 1 callback calls
     * setImages and start.
     */
    private void initBanner() {
        banner = view.findViewById(R.id.live_banner);
        //设置轮播样式
        banner.setImageLoader(new BannerImageLoader());
        //设置轮播动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置点击事件
        banner.setOnBannerListener(this);
    }

    /**
     * Asks for up to three entries with isrot and status both "1", from page 1. map_regist is
     * shared with getLiveList, so it is cleared first; otherwise a key such as isrot would carry
     * over into the list query.
     */
    private void getBannerLiveList(){
        map_regist.clear();
        map_regist.put("isrot","1");
        map_regist.put("status","1");
        map_regist.put("page","1");
        map_regist.put("rows","3");
        liveBannerBeanList=liveNet.getLiveBeanList(httpUtils,map_regist,mcontext,"1");

    }
    /**
     * Asks for page pagerNumber with 10 rows. isrot is absent here because clear() removed the
     * banner keys.
     */
    private void getLiveList(){
        map_regist.clear();
        map_regist.put("status","1");
        map_regist.put("page",""+pagerNumber);
        map_regist.put("rows","10");
        liveBeanList=liveNet.getLiveBeanList(httpUtils,map_regist,mcontext,"0");
    }
    @Override
    protected void initDate() {
        // The loading view stays up until the callback switches to the empty, content or retry
        // view.
        statusLayout.showLoading();
        getBannerLiveList();

        initBanner();
        getLiveList();
        // The adapter is built on the list reference that getLiveList has just stored.
        liveAdapter =new LiveAdapter(mcontext,liveBeanList);
        liveRecyclerView.setAdapter(liveAdapter);
    }
    @Override
    protected void initListener() {

        liveBt.setOnClickListener(this);

        liveNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess(int flag, Object obj) {
                // Flag 0 marks a list response and flag 1 a banner response.
                if(0==flag){
                    // The page number advances after every successful list response, including a
                    // refresh. A refresh sets it to 1, the response moves it to 2, and the next
                    // load-more then asks for page 2.
                    pagerNumber++;
                    if(1==pullDown){
                        bgaRefreshLayout.endLoadingMore();
                    }else if(0==pullDown){
                        bgaRefreshLayout.endRefreshing();
                    }

                    liveAdapter.notifyDataSetChanged();

                    // A successful but empty list shows the empty view, which carries the message
                    // passed to MyStatusView.
                    if(liveBeanList.size()==0){
                        statusLayout.showEmpty();
                    }else{
                        statusLayout.showContent();
                    }
                }else if(flag==1){
                    // urlList is rebuilt from scratch so that a repeated banner response does not
                    // append the same images again.
                    urlList.clear();
                    for (LiveBean liveBean:liveBannerBeanList) {
                        //放入图片
                        urlList.add(liveBean.getBanerimg());
                    }
                    //放入图片
                    banner.setImages(urlList);
                    banner.start();
                }
            }

            @Override
            public void netFailed(int failedRecode) {
                if(1==pullDown){
                    bgaRefreshLayout.endLoadingMore();
                }else if(0==pullDown){
                    bgaRefreshLayout.endRefreshing();
                }
                // The retry view appears only when there is nothing on screen. If items are
                // already loaded, a failure leaves them visible.
                if(liveBeanList.size()==0){
                    statusLayout.showRetry();
                }
            }

            @Override
            public void netSuccess() {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
        // Registered on the adapter that initDate created, which is why the retry handler runs
        // initListener again after initDate.
        liveAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int postion) {

                                            // Opens the player for the tapped row. It passes the
                                            // media and decode type, the title, the pull address
                                            // as videoPath, and the id, url and cover image, all
                                            // taken from liveBeanList at the adapter position.
                                            Intent intent = new Intent(getActivity(), LiveActivity.class);
                                            intent.putExtra("media_type","livestream");
                                            intent.putExtra("decode_type","hardware");

                                            intent.putExtra("livename",liveBeanList.get(postion).getTitle());
                                            intent.putExtra("videoPath", liveBeanList.get(postion).getPulladdr());
                                            intent.putExtra("liveid", liveBeanList.get(postion).getId());
                                            intent.putExtra("url", liveBeanList.get(postion).getUrl());
                                            intent.putExtra("imageurl", liveBeanList.get(postion).getCoverimg());
                                            startActivity(intent);

            }


        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void OnBannerClick(int position) {

        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("media_type","livestream");
        intent.putExtra("decode_type","hardware");
        intent.putExtra("livename",liveBannerBeanList.get(position).getTitle());
        intent.putExtra("videoPath", liveBannerBeanList.get(position).getPulladdr());
        intent.putExtra("liveid", liveBannerBeanList.get(position).getId());
        intent.putExtra("url", liveBannerBeanList.get(position).getUrl());
        intent.putExtra("imageurl", liveBannerBeanList.get(position).getCoverimg());
        startActivity(intent);
        ToastUtils.showInfo(mcontext,"欢迎进入直播间");
    }



    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        // Without a network connection, the spinner is stopped at once and no request is sent, so
        // the list and the page number stay as they were.
        if(MyApplication.isConnected==false){
            ToastUtils.showInfo(mcontext,"无网络连接");
            this.bgaRefreshLayout.endRefreshing();
            return;
        }
        // pullDown 0 makes the callback end the refresh spinner, and page 1 restarts the list from
        // the first page.
        pullDown=0;
        pagerNumber=1;
        getLiveList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if(MyApplication.isConnected==false){
            ToastUtils.showInfo(mcontext,"无网络连接");
            this.bgaRefreshLayout.endRefreshing();
            return false;
        }
        // pagerNumber is not reset here, so the request continues from the page after the last one
        // fetched.
        pullDown=1;
        getLiveList();
        return true;
    }

    @Override
    protected void delHandler(Message message) {

    }

    @Override
    public void getmContext() {

    }
}
