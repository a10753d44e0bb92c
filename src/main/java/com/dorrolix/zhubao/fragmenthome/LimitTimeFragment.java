/*
 * Shows a rotating banner above a paged list of time-limited goods, each with a live countdown.
 * initView builds the views, initDate requests the banner and the first goods page and binds the
 * adapter, and initListener wires the network callbacks and clicks. initListener reads
 * goodsListAdapter, so it has to run after initDate. Replies arrive through NetSuccessCallBack:
 * type 1 fills the banner and requests the goods behind it, and type 4 turns each item's end time
 * into a count of remaining milliseconds. A background MyThread then lowers every count once a
 * second and posts message 1, which delHandler turns into an adapter refresh.
 */
package com.dorrolix.zhubao.fragmenthome;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.GoodsDetail;
import com.dorrolix.zhubao.adapter.LimitTimeAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.FatherScrollView;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;
import com.dorrolix.zhubao.net.homenet.HomeNet;
import com.dorrolix.zhubao.utils.BannerImageLoader;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LimitTimeFragment extends BaseViewPagerFragment implements View.OnClickListener ,OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Banner bannerView;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView dayOfNewRecyclerView;
    private FatherScrollView fatherScrollView;

    /**
     * 返回顶部按钮
     */
    private FloatingActionButton floatingActionButton;

    /**
     * Banner图片地址List
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Banner信息List
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    /**
     * 首页网络请求
     */
    private HomeNet homeNet;

    /**
     * 单品列表适配器
     */
    private LimitTimeAdapter goodsListAdapter;

    /**
     * 单品列表数据
     */
    private List<GoodsBean> goodsBeanList;
    /**
     * Next page to request. Pull-down refresh resets it to 1, and every successful type-4 reply
     * increments it, even a reply that adds no items.
     */
    private int pagerNumber = 1;//获取列表的页码
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private MyStatusView statusView;
    /**
     * Decides whether a type-4 reply ends the load-more animation or the refresh animation.
     */
    private int pullDown =0;//下拉为0  上拉为1
    /**
     * Created and started at most once, by the first type-4 reply that grows the list.
     */
    private MyThread timeThread;//限时参与的倒计时内部类

    /**
     * 跳转详情后返回的产品bean
     */
    private GoodsBean tempGoodsBean;
    //标记一下被点击的Item
    private int tempPosition = 0;
    /**
     * Size of the list after the last reply that grew it. A later reply that leaves the list at or
     * below this size counts as "no more data".
     */
    private int tempListSize = 0;//缓存上次加载数据的数量

    /**
     * 大分类网络请求
     */
    private ClassifyNet classifyNet;
    /**
     * Goods for the banner slides, matched to the slides by index in OnBannerClick.
     */
    private List<GoodsBean> bannerGoodsList;

    /**
     * classifyNet is created here, not in initView, so it already exists when initListener
     * registers its callback.
     */
    public LimitTimeFragment() {
        classifyNet = new ClassifyNet();
    }

    @Override
    protected void delHandler(Message msg) {
        // Message 1 comes from MyThread once per countdown tick.
        switch (msg.what){
            case 1:
                goodsListAdapter.notifyData();
                break;
        }
    }

    @Override
    public void getmContext() {

    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_limit_time, container, false);
    }

    @Override
    protected void initView() {
        homeNet = new HomeNet();
        ll_content = view.findViewById(R.id.ll_content);
        floatingActionButton = view.findViewById(R.id.back_top_bt);
        fatherScrollView = view.findViewById(R.id.father_scrollview);
        // Retry clears the three lists so the new replies do not append to the old banner URLs and
        // goods. It then re-runs initDate, which builds a new adapter, and initListener, which
        // attaches the click callback to that new adapter.
        statusView = MyStatusView.getInstance(getActivity(), "暂时没有特价商品，等会再来看看吧！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                if (null != bannerBeanList) {
                    bannerBeanList.clear();
                }
                if (null != urlList) {
                    urlList.clear();
                }
                if (null != goodsBeanList) {
                    goodsBeanList.clear();
                }
                initDate();
                initListener();
            }
        });
        // StatusLayout switches between ll_content and statusView for the loading, empty, retry
        // and content states used below.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        bgaRefreshLayout = view.findViewById(R.id.limit_time_bgarefresh);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        dayOfNewRecyclerView = view.findViewById(R.id.new_goods_recycler_view);
        // A grid with one column, so goods are laid out as a single vertical list.
        dayOfNewRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 1));
        initBanner();

    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        bannerView = view.findViewById(R.id.banner_view);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setBannerAnimation(Transformer.DepthPage);
        bannerView.isAutoPlay(true);
        // With autoplay on, the slides advance every 3000 ms.
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.start();
        bannerView.setOnBannerListener(this);
    }
    private void initGoods() {
        // map_regist is shared by all requests, so it is cleared first to keep keys from an
        // earlier request out of this one. The request asks for page pagerNumber with 10 rows and
        // state "4", and its reply comes back as callback type 4.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", 10 + "");
        map_regist.put("state", "4");
        // goodsBeanList takes the returned list. initDate then builds the adapter on this
        // reference.
        goodsBeanList = homeNet.getPoopGoodsList(httpUtils, map_regist, mcontext,4);
    }
    @Override
    protected void initDate() {
        // The loading view stays up until a type-4 reply switches to content or empty.
        statusLayout.showLoading();
        //加载Banner网络数据
        map_regist.clear();
        // Banner request of type "2". Its reply arrives as callback type 1.
        map_regist.put("type", "2");
        homeNet.getBannerList(httpUtils, map_regist, mcontext);

        //加载限时商品网络数据
        initGoods();

        //适配器
        goodsListAdapter = new LimitTimeAdapter(goodsBeanList, mcontext);
        dayOfNewRecyclerView.setAdapter(goodsListAdapter);
    }

    @Override
    protected void initListener() {
        floatingActionButton.setOnClickListener(this);
        fatherScrollView.setOnScollChangedListener(new FatherScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(FatherScrollView who, int l, int t, int oldl, int oldt) {
                // The back-to-top button shows once the t argument passes 350 and hides again at
                // 350 or below.
                if (t > 350) {
                    floatingActionButton.show();
                } else {
                    floatingActionButton.hide();
                }
            }
        });

        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int type, Object data) {
                switch (type) {
                    case 1:
                        // bannerBeanList is replaced, but urlList is appended to. Only the retry
                        // path clears urlList.
                        bannerBeanList = (List<BannerBean>) data;
                        for (BannerBean bannerBean:bannerBeanList) {
                            urlList.add(bannerBean.getImgUrl());
                        }
                        bannerView.setImages(urlList);
                        bannerView.start();
                        String bigClassifyId = "";
                        // Joins the banner goods ids with commas and no trailing comma: ids 11, 12
                        // and 13 give "11,12,13". An empty banner list gives an empty string.
                        for (int i=0;i<bannerBeanList.size();i++) {
                            if (i == bannerBeanList.size()-1) {
                                bigClassifyId += bannerBeanList.get(i).getGoodsId();
                            } else {
                                bigClassifyId += bannerBeanList.get(i).getGoodsId() + ",";
                            }
                        }

                        map_regist.clear();
                        map_regist.put("userid",(String) SPUtils.get(mcontext,"userid",""));
                        map_regist.put("page","1");
                        map_regist.put("rows","0");
                        map_regist.put("id",bigClassifyId);
                        // classifyNet's callback is empty, so bannerGoodsList is exactly the list
                        // this call returns.
                        bannerGoodsList = classifyNet.getGoodsListByBigClassify(httpUtils,map_regist,mcontext);
                        break;
                    case 4://获取限时抢购列表
                        // The page advances before the size check below, so a reply that added
                        // nothing still moves on to the next page.
                        pagerNumber++;
                        if (1 == pullDown) {
                            bgaRefreshLayout.endLoadingMore();
                        }
                        else if (pullDown==0){
                            bgaRefreshLayout.endRefreshing();
                        }
                        // The empty view shows before the size check. With nothing loaded and
                        // tempListSize at 0, that check returns straight after this.
                        if (goodsBeanList.size()==0){
                            statusLayout.showEmpty();
                        }
                        goodsListAdapter.notifyDataSetChanged();
                        // Example: the first page brings 10 items against tempListSize 0, so the
                        // code goes on and stores 10. If a later load still leaves 10 items, the
                        // toast shows and the countdowns are not recalculated.
                        if (goodsBeanList.size() <= tempListSize) {
                            ToastUtils.showInfo(mcontext, "没有更多数据了");
                            return;
                        }
                        // Every item's countdown is recalculated from scratch, not only the new
                        // page.
                        goodsListAdapter.clearData();
                        tempListSize = goodsBeanList.size();
                        for (int i =0; i< goodsBeanList.size() ; i++) {
                            long time = 0;
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                // The reference time is the service time of the last item in the
                                // list. An empty service time, or an empty special time on the
                                // item, sets the count to 0 and skips that item.
                                if ("".equals(goodsBeanList.get(goodsBeanList.size() - 1).getServiceTime()) || "".equals(goodsBeanList.get(i).getGoodsSpecialTime())){
                                    goodsBeanList.get(i).setCountTime(0L);
                                    continue;
                                }
                                // Example: a special time of "2000-01-01 12:00:00" against a
                                // service time of "2000-01-01 11:58:30" gives 90000 ms.
                                time = df.parse(goodsBeanList.get(i).getGoodsSpecialTime()).getTime() - df.parse(goodsBeanList.get(goodsBeanList.size() - 1).getServiceTime()).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Anything under 1000 ms becomes 0 and is treated as ended. That
                            // includes negative differences and a ParseException, which leaves
                            // time at 0. The click handlers check for 0.
                            if (time < 1000) {
                                goodsBeanList.get(i).setCountTime(0L);
                            } else {
                                goodsBeanList.get(i).setCountTime(time);
                            }
                        }
                        // MyThread keeps the list reference passed here for its whole life.
                        if (null==timeThread){
                            timeThread = new MyThread(goodsBeanList);
                            new Thread(timeThread).start();
                        }

                        if (goodsBeanList.size()==0){
                            statusLayout.showEmpty();
                        }else{
                            statusLayout.showContent();
                        }
                        break;
                }
            }
            @Override
            public void netFailed(int type) {
                // A failed page ends the matching animation. The retry view appears only when
                // nothing has been loaded, so items already shown stay on screen.
                switch (type) {
                    case 4:
                        // Any value other than 1 ends the refresh animation here, whereas the
                        // success path checks for 0 explicitly.
                        if (1 == pullDown) {
                            bgaRefreshLayout.endLoadingMore();
                        } else {
                            bgaRefreshLayout.endRefreshing();
                        }
                        if (goodsBeanList.size()==0){
                            statusLayout.showRetry();
                        }
                        break;
                }
            }
        });
        //bigclassfy回调
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int type, Object data) {

            }

            @Override
            public void netFailed(int type) {

            }
        });
        goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }
            @Override
            public void onItemClick(View v, int position) {
                // The id of the clicked view tells the handler whether the row, the join button or
                // the ended button was pressed.
                switch (v.getId()) {
                    case R.id.adapter_ll:
                        // A count of 0 covers expired items, items with missing times and items
                        // whose times failed to parse.
                        if (goodsBeanList.get(position).getCountTime()==0) {
                            ToastUtils.showInfo(mcontext, "该商品特价活动已结束，请等待下一轮特价活动");
                            return;//限时抢购，时间结束或已结束不能点
                        }
                        // Only a row click is blocked for status "1". The limit_on button checks
                        // just the countdown.
                        if ("1".equals(goodsBeanList.get(position).getGoodsStatus())){
                            ToastUtils.showInfo(mcontext,"该商品已结缘，您可以继续挑选其它商品");
                            return;//限时抢购，已经结缘的不能点
                        }
                        Intent intent = new Intent(mcontext, GoodsDetail.class);
                        intent.putExtra("goodsdetail", goodsBeanList.get(position));
                        // tempPosition records which item onActivityResult should replace when the
                        // detail screen returns.
                        tempPosition = position;
                        LimitTimeFragment.this.startActivityForResult(intent, 2005);
                        break;

                    case R.id.limit_on://参与抢购
                        if (goodsBeanList.get(position).getCountTime()==0) {
                            ToastUtils.showInfo(mcontext, "该商品特价活动已结束，请等待下一轮特价活动");
                            return;//限时抢购，时间结束  提示
                        }
                        Intent Intent = new Intent(mcontext, GoodsDetail.class);
                        Intent.putExtra("goodsdetail", goodsBeanList.get(position));
                        tempPosition = position;
                        LimitTimeFragment.this.startActivityForResult(Intent, 2005);
                        break;
                    case R.id.limit_off://已结束，按钮
                        ToastUtils.showInfo(mcontext,"该商品已结缘，您可以继续挑选其它商品");
                        break;

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without result data, nothing is replaced.
        if (null == data) {
            return;
        }
        tempGoodsBean = (GoodsBean) data.getSerializableExtra("goodsbean");
        switch (requestCode) {
            case 2005:
                // The returned bean replaces the clicked item in place. No adapter notification is
                // sent from here.
                goodsBeanList.set(tempPosition, tempGoodsBean);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (null != timeThread) {
            // endThread is volatile, so the thread sees this write. It stops at its next loop
            // check, after finishing any sleep or pass already under way.
            timeThread.endThread = true;
            timeThread = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_top_bt:
                fatherScrollView.smoothScrollTo(0, 0);
                break;

        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Clicks do nothing while the banner goods list has no item at the clicked index.
        if (bannerGoodsList.size()>position){
            Intent goodsIntent = new Intent(getActivity(), GoodsDetail.class);
            goodsIntent.putExtra("goodsdetail", bannerGoodsList.get(position));
            startActivity(goodsIntent);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the refresh animation ends and the current list is kept unchanged.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }else{
            // Resetting the page, clearing the list and setting tempListSize to 0 make the first
            // page count as growth again.
            pullDown = 0;
            pagerNumber = 1;
            goodsBeanList.clear();
            tempListSize = 0;
            initGoods();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        }else {
            // Sends the same request as initGoods but does not keep the returned list. The type-4
            // callback then reads goodsBeanList as it stands.
            pullDown = 1;
            map_regist.clear();
            map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
            map_regist.put("page", pagerNumber + "");
            map_regist.put("rows", 10 + "");
            map_regist.put("state", "4");
            homeNet.getPoopGoodsList(httpUtils, map_regist, mcontext, 4);
            return true;
        }
    }
    /**
     * Runs on its own thread. Once a second it lowers every item's count, writes it as HH:mm:ss
     * text, and asks the handler to refresh the adapter.
     */
    class MyThread implements Runnable{
        List<GoodsBean> goodsBeanList;
        /**
         * volatile makes the write from onDestroy on the main thread visible to this loop.
         */
        volatile boolean endThread = false;
        SimpleDateFormat simpleDateFormat;
        public MyThread(List<GoodsBean> goodsBeanList) {
            this.goodsBeanList = goodsBeanList;
        }

        @Override
        public void run() {
            while (!endThread){
                try {
                    Thread.sleep(1000);
                    for (int i = 0; i<goodsBeanList.size(); i++){
                        long countTime;
                        countTime=goodsBeanList.get(i).getCountTime();
                        // The text is built from the count before this tick's subtraction.
                        // Example: 90000 is stored as 89000 and shown as "00:01:30". Hours do not
                        // wrap at 24, and only single digits get a leading zero, so 100 hours
                        // prints as "100".
                        if (countTime > 1000){
                            goodsBeanList.get(i).setCountTime(countTime-1000);
                            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            String hour = (countTime/1000/60/60)+"";
                            String minute = (countTime/1000/60%60)+"";
                            String second = (countTime/1000%60)+"";
                            if (hour.length()==1){
                                hour = "0"+hour;
                            }
                            if (minute.length()==1){
                                minute = "0"+minute;
                            }
                            if (second.length()==1){
                                second = "0"+second;
                            }
                            String strCountTime = hour+":"+minute+":"+second;
                            goodsBeanList.get(i).setStrCountTime(strCountTime);

                        }else {
                            // At 1000 ms or less the countdown is set to 0 and the text
                            // stays "00:00:00".
                            goodsBeanList.get(i).setCountTime(0L);
                            goodsBeanList.get(i).setStrCountTime("00:00:00");
                        }
                    }
                    // The message is handled in delHandler as case 1, which calls notifyData on
                    // the adapter.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }catch (Exception e){
                }
            }
        }
    }
}
