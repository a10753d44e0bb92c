/*
 * Shows a banner carousel above a two-column grid of goods, with pull-to-refresh and paged
 * load-more. initDate sends the first goods page request (state "3", ten rows) and a banner
 * request (type "3") through HomeNet. Both answers come back through the single HomeNet callback
 * set in initListener: flag 1 carries the banners and flag 3 ends a goods page. initListener sets
 * the click callback on the adapter that initDate creates, so initDate must run first. pagerNumber
 * and pullDown carry paging state between the refresh handlers and that callback.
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
import com.dorrolix.zhubao.adapter.GoodsListAdapterTypeTwo;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.FatherScrollView;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoopFragment extends BaseViewPagerFragment implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private MyStatusView statusView;
    private StatusLayout statusLayout;
    private LinearLayout ll_content;
    private HomeNet homeNet;
    private FloatingActionButton floatingActionButton;   //悬浮按钮
    private FatherScrollView fatherScrollView;
    private List<BannerBean> bannerBeanList = new ArrayList<>();  //轮播图列表.
    private Banner bannerView;
    private List<String> urlList = new ArrayList<>(); //轮播图对应URL下表
    private List<GoodsBean> goodsBeanList;
    private List<GoodsBean> bannerGoodsList;

    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView poopGoodsRecyclerView;
    private GoodsListAdapterTypeTwo goodsListAdapterTypeTwo;
    /**
     * Page to request next. It starts at 1, goes up by one after each successful flag 3 answer,
     * and goes back to 1 on pull-to-refresh.
     */
    private int pagerNumber = 1;    //商品列表的页码
    /**
     * 0 marks the initial load or a pull-to-refresh and 1 marks a load-more. The HomeNet callbacks
     * read it to choose between endRefreshing and endLoadingMore.
     */
    private int pullDown = 0;
    private GoodsBean tempGoodsBean;
    /**
     * Index of the grid item last opened in GoodsDetail. onActivityResult overwrites that slot
     * with the bean the detail screen returns.
     */
    private int tempPosition = 0;
    private ClassifyNet classifyNet = new ClassifyNet();

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_poop, container, false);
    }

    @Override
    protected void initView() {
        homeNet = new HomeNet();

        ll_content = view.findViewById(R.id.ll_content);
        // Retry clears the banner URLs first; otherwise the flag 1 handler would append a second
        // copy of every image. initListener runs again because initDate builds a new adapter that
        // has no click callback yet.
        statusView = MyStatusView.getInstance(getActivity(), "数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                if (bannerBeanList !=null){
                    bannerBeanList.clear();
                }
                if (urlList != null){
                    urlList.clear();
                }
                if (goodsBeanList !=null){
                    goodsBeanList.clear();
                }
                initDate();
                initListener();
            }
        });

        // Puts ll_content and statusView in one StatusLayout, so the showLoading, showEmpty,
        // showRetry and showContent calls switch between the grid and the status view.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        floatingActionButton = view.findViewById(R.id.back_top_bt);
        fatherScrollView = view.findViewById(R.id.father_scrollview);

        bgaRefreshLayout = view.findViewById(R.id.poop_bgarefreshlayout);
        //设置监听
        bgaRefreshLayout.setDelegate(this);
        //设置下拉刷新视图
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(mcontext, true);
        bgaRefreshLayout.setRefreshViewHolder(holder);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);

        poopGoodsRecyclerView = view.findViewById(R.id.poop_goods_recyclerview);
        poopGoodsRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
        // The span count of 2 matches the two columns of the GridLayoutManager above. Change both
        // together.
        poopGoodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));

        // The banner starts here with no images. The flag 1 handler supplies urlList and starts it
        // again.
        initBanner();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        bannerView = view.findViewById(R.id.banner_view);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setBannerAnimation(Transformer.DepthPage);
        bannerView.isAutoPlay(true);
        // Waits 3000 ms between automatic slides.
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.start();
        bannerView.setOnBannerListener(this);
    }

    private void initGoods() {
        // map_regist is shared by every request in this fragment, so it is cleared first.
        // Otherwise keys left over, such as "type" from the banner request or "id" from the banner
        // goods request, would be sent with this one.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "3");
        // Passing 3 links this request to the flag == 3 branch of the HomeNet callback.
        goodsBeanList = homeNet.getPoopGoodsList(httpUtils, map_regist, mcontext, 3);
    }

    @Override
    protected void initDate() {
        statusLayout.showLoading();
        initGoods();
        // initGoods left userid, page, rows and state in the map. Clearing it means the banner
        // request carries only "type".
        map_regist.clear();
        map_regist.put("type", "3");
        homeNet.getBannerList(httpUtils, map_regist, mcontext);
        // The adapter wraps the list object that getPoopGoodsList returned. The flag 3 handler
        // reads nothing from obj and only calls notifyDataSetChanged.
        goodsListAdapterTypeTwo = new GoodsListAdapterTypeTwo(mcontext, goodsBeanList, "0");
        poopGoodsRecyclerView.setAdapter(goodsListAdapterTypeTwo);
    }

    @Override
    protected void initListener() {
        floatingActionButton.setOnClickListener(this);
        fatherScrollView.setOnScollChangedListener(new FatherScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(FatherScrollView view, int x, int y, int oldX, int oldY) {
                // The back-to-top button appears once the scroll view is more than 350 px down and
                // hides again above that.
                if (y > 350) {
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
            public void netSuccess(int flag, Object obj) {
                if (flag == 1) {
                    bannerBeanList = (List<BannerBean>) obj;
                    for (BannerBean bannerBean : bannerBeanList) {
                        // Appends to urlList rather than replacing it. Only the retry path clears
                        // it; pull-to-refresh does not request banners again.
                        urlList.add(bannerBean.getImgUrl());
                    }
                    bannerView.setImages(urlList);
                    bannerView.start();
                    //获取到轮播图的商品IDS,去获取轮播图商品
                    String ids = "";
                    // Joins the banner goods IDs with commas and leaves no trailing comma. For IDs
                    // 12, 15 and 20 the result is "12,15,20". An empty banner list gives an empty
                    // string.
                    for (int i = 0; i < bannerBeanList.size(); i++) {
                        if (i == bannerBeanList.size() - 1) {
                            ids = ids + bannerBeanList.get(i).getGoodsId();
                        } else {
                            ids = ids + bannerBeanList.get(i).getGoodsId() + ",";
                        }
                    }
                    //获取轮播图对应的商品列表
                    map_regist.clear();
                    map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
                    map_regist.put("page", "1");
                    map_regist.put("rows", "0");
                    map_regist.put("id", ids);
                    // OnBannerClick reads the list returned here. The classifyNet callback below
                    // does nothing, so no other step fills or replaces bannerGoodsList.
                    bannerGoodsList = classifyNet.getGoodsListByBigClassify(httpUtils, map_regist, mcontext);
                } else if (flag == 3) {
                    // A goods page arrived, so the next load-more asks for the page after it.
                    pagerNumber++;
                    if (1 == pullDown) {
                        bgaRefreshLayout.endLoadingMore();
                    } else if (pullDown == 0) {
                        bgaRefreshLayout.endRefreshing();
                    }
                    // The empty view appears only when the list holds no goods at all after the
                    // answer.
                    if (goodsBeanList.size() == 0) {
                        statusLayout.showEmpty();
                    } else {
                        statusLayout.showContent();
                    }
                    goodsListAdapterTypeTwo.notifyDataSetChanged();
                }
            }

            @Override
            public void netFailed(int flag) {
                // Whichever indicator the request started is stopped, so the layout does not keep
                // spinning after a failure.
                if (1 == pullDown) {
                    bgaRefreshLayout.endLoadingMore();
                } else if (pullDown == 0) {
                    bgaRefreshLayout.endRefreshing();
                }
                // The retry view appears only when nothing is loaded yet. A failed load-more
                // leaves the goods already shown in place.
                if (goodsBeanList.size() == 0) {
                    statusLayout.showRetry();
                }
            }
        });

        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int flag, Object obj) {
            }

            @Override
            public void netFailed(int flag) {

            }
        });

        goodsListAdapterTypeTwo.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mcontext, GoodsDetail.class);
                // Saves the clicked index so onActivityResult can update the same slot. Request
                // code 2006 is the one onActivityResult checks.
                intent.putExtra("goodsdetail", (Serializable) goodsBeanList.get(postion));
                tempPosition = postion;
                startActivityForResult(intent, 2006);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no returned intent the list stays as it is.
        if (data == null) return;
        tempGoodsBean = (GoodsBean) data.getSerializableExtra("goodsbean");
        if (requestCode == 2006) {
            // Swaps the item at the remembered index for the "goodsbean" extra and redraws the
            // grid.
            goodsBeanList.set(tempPosition, tempGoodsBean);
            goodsListAdapterTypeTwo.notifyDataSetChanged();
        }
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_top_bt) {
            // Scrolls the outer scroll view back to the top, which also hides the button through
            // the scroll listener.
            fatherScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the banner goods at the clicked index. Clicks do nothing while that list has no goods at that index.
        if (bannerGoodsList.size() > position) {
            Intent intent = new Intent(getActivity(), GoodsDetail.class);
            intent.putExtra("goodsdetail", bannerGoodsList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the spinner is stopped at once and no request is sent, so the list stays as it
        // was.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }
        pullDown = 0;
        pagerNumber = 1;
        // The old goods are cleared so that page 1 starts a fresh list.
        goodsBeanList.clear();
        initGoods();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        // Unlike initGoods, this does not assign the return value, so goodsBeanList and the
        // adapter keep the list they already hold.
        pullDown = 1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        map_regist.put("state", "3");
        homeNet.getPoopGoodsList(httpUtils, map_regist, mcontext, 3);
        // Returning true lets the layout show its loading-more view until the callback calls
        // endLoadingMore.
        return true;
    }

    @Override
    public void getmContext() {

    }
}
