/*
 * Builds a home tab with a banner carousel, a five-column grid of small-category icons and a
 * two-column paged goods list inside a scroll view with pull-to-refresh and load-more. initDate
 * sends the banner, goods and category requests through HomeNet and ClassifyNet and attaches the
 * adapters. Results come back through the NetSuccessCallBack listeners that initListener
 * registers, which branch on the interface number. The fields map_regist, pagerNumber and pullDown
 * are shared by every request and callback. initListener dereferences the adapters that initDate
 * creates, so initDate must run first, which is the order the retry handler uses.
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
import com.dorrolix.zhubao.activity.ClassifyActivity;
import com.dorrolix.zhubao.activity.GoodsDetail;
import com.dorrolix.zhubao.activity.MainActivity;
import com.dorrolix.zhubao.adapter.ClassifyIconAdapter;
import com.dorrolix.zhubao.adapter.GoodsListAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.ClassifyIconBean;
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

public class EmeraldPylons extends BaseViewPagerFragment implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Banner bannerView;
    /**
     * These are banner image URLs, appended one per BannerBean in the banner callback. The retry
     * handler clears them so that a reload does not add duplicates.
     */
    private List<String> urlList = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private HomeNet homeNet;
    private FatherScrollView fatherScrollView;
    private FloatingActionButton floatingActionButton;
    private RecyclerView classifyRecyclerView;
    private ClassifyIconAdapter classifyIconAdapter;
    private List<ClassifyIconBean> classifyIconBeanList;
    private RecyclerView classifyGoodsRecyclerView;
    private GoodsListAdapter goodsListAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * This is the next goods page to request. It starts at 1, is reset to 1 on pull-down refresh
     * and goes up by one for each successful goods response.
     */
    private int pagerNumber = 1;
    private List<GoodsBean> goodsBeanList;
    /**
     * Records the kind of the last goods request, 0 for refresh and 1 for load-more, so the
     * callbacks know which indicator to end.
     */
    private int pullDown = 0;
    private ClassifyNet classifyNet;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    /**
     * Goods matched to the banner images by position, which OnBannerClick uses to open a detail
     * page.
     */
    private List<GoodsBean> bannerGoodsList;

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_emerald_pylons, container, false);
    }

    @Override
    protected void initView() {
        homeNet = new HomeNet();
        classifyNet = new ClassifyNet();
        ll_content = view.findViewById(R.id.ll_content);

        // On retry, all loaded lists are emptied first. Then initDate and initListener run again
        // in that order, which resends all three requests and reattaches the listeners to the
        // adapters that initDate has just recreated.
        statusView =  MyStatusView.getInstance(getActivity(), "数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                //网络或者其他操作失败点击后的回调
                if (bannerBeanList != null) {
                    bannerBeanList.clear();
                }

                if (urlList != null) {
                    urlList.clear();
                }
                if (goodsBeanList != null) {
                    goodsBeanList.clear();
                }
                if (classifyIconBeanList != null) {
                    classifyIconBeanList.clear();
                }
                //轮播图，商品列表，分类icon
                initDate();
                initListener();

            }
        });

        // StatusLayout swaps ll_content with statusView to show the loading, empty, retry or
        // content state.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        initBGArefresh();
        fatherScrollView = view.findViewById(R.id.father_scrollview);
        floatingActionButton = view.findViewById(R.id.back_top_bt);
        classifyGoodsRecyclerView = view.findViewById(R.id.classify_goods_list);
        // Each grid's span count matches its spacing decoration: two columns for goods and five
        // for category icons, each with spacing 20.
        classifyGoodsRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 2));
        classifyGoodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        classifyRecyclerView = view.findViewById(R.id.classify_recyclerview);
        classifyRecyclerView.setLayoutManager(new GridLayoutManager(mcontext, 5));
        classifyRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        initBanner();
    }

    private void initClassify() {
        // map_regist is shared by every request, so each request builder clears it first.
        // Otherwise keys such as "bigid" would leak into the next query.
        map_regist.clear();
        map_regist.put("bigid", "2");
        map_regist.put("page", "1");
        map_regist.put("rows", "9");
        classifyIconBeanList = classifyNet.getSmallClassifyList(httpUtils, map_regist, mcontext);
    }

    private void initBGArefresh() {
        bgaRefreshLayout = view.findViewById(R.id.emerald_pylons_bgarefresh);
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        // This shows the footer view while a load-more request is running.
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
    }

    private void initBanner() {
        bannerView = view.findViewById(R.id.banner_view);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setBannerAnimation(Transformer.DepthPage);
        bannerView.isAutoPlay(true);
        // Slides change every 3000 ms.
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        // The banner starts here with no images. The banner callback sets the URLs and calls start
        // again once they arrive.
        bannerView.start();
        bannerView.setOnBannerListener(this);
    }

    @Override
    protected void initDate() {
        // The loading state stays until a goods response or failure switches it to content, empty
        // or retry.
        statusLayout.showLoading();
        map_regist.clear();
        map_regist.put("type", "4");
        // Type "4" requests the banner list, and its result arrives in the HomeNet callback as
        // interface 1.
        homeNet.getBannerList(httpUtils, map_regist, mcontext);
        getGoodsList();
        initClassify();
        // The adapters wrap the list references held at this point, and the callbacks refresh them
        // with notifyDataSetChanged.
        goodsListAdapter = new GoodsListAdapter(mcontext, goodsBeanList, "nomal");
        classifyGoodsRecyclerView.setAdapter(goodsListAdapter);
        classifyIconAdapter = new ClassifyIconAdapter(classifyIconBeanList, mcontext, "0");
        classifyRecyclerView.setAdapter(classifyIconAdapter);
    }

    private void getGoodsList() {
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        // The page number comes from pagerNumber, with 10 goods per page.
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "10");
        goodsBeanList = classifyNet.getGoodsListByBigClassify(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initListener() {
        floatingActionButton.setOnClickListener(this);
        fatherScrollView.setOnScollChangedListener(new FatherScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(FatherScrollView scrollView, int l, int t, int oy, int ny) {
                // The back-to-top button appears once t exceeds 350 and hides again at 350 or
                // below.
                if (t > 350) {
                    floatingActionButton.show();
                } else {
                    floatingActionButton.hide();
                }
            }
        });
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int whichInterface, Object data) {

                switch (whichInterface) {
                    case 1:
                        // Category icons get one extra entry appended last, "all categories" with
                        // id "10" and no image. The icon click handler treats this last position
                        // as a special case.
                        classifyIconBeanList = (List<ClassifyIconBean>) data;
                        ClassifyIconBean classifyIconBean = new ClassifyIconBean();
                        classifyIconBean.setClassifyId("10");
                        classifyIconBean.setClassifyName("全部分类");
                        classifyIconBean.setClassifyImg("");
                        classifyIconBeanList.add(classifyIconBean);
                        classifyIconAdapter.notifyDataSetChanged();

                        break;

                    case 4:

                        // For example, after a refresh resets pagerNumber to 1, the first response
                        // makes it 2, so the next load-more asks for page 2.
                        pagerNumber += 1;

                        if (1 == pullDown) {
                            bgaRefreshLayout.endLoadingMore();


                        } else if (pullDown == 0) {

                            bgaRefreshLayout.endRefreshing();
                        }

                        // An empty goods list shows the empty state, and anything else shows the
                        // content.
                        if (goodsBeanList.size() == 0) {
                            statusLayout.showEmpty();
                        } else {
                            statusLayout.showContent();
                        }
                        goodsListAdapter.notifyDataSetChanged();


                        break;

                }
            }


            @Override
            public void netFailed(int whichInterface) {
                // Only goods failures (interface 4) are handled. The retry view appears only when
                // nothing is loaded, so pages already shown stay visible after a failed load-more.
                if (whichInterface == 4) {
                    if (1 == pullDown) {
                        bgaRefreshLayout.endLoadingMore();
                    } else if (pullDown == 0) {
                        bgaRefreshLayout.endRefreshing();
                    }
                    if (goodsBeanList.size() == 0) {
                        statusLayout.showRetry();
                    }
                }
            }
        });

        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {
            }

            @Override
            public void netFailed(int whichInterface) {
            }

            @Override
            public void netSuccess(int whichInterface, Object data) {
                // Banner result: each image URL is collected and all goods ids are joined with
                // commas. For example, ids 5, 8 and 9 give "5,8,9", because the last index gets no
                // trailing comma.
                if (whichInterface == 1) {
                    bannerBeanList = (List<BannerBean>) data;
                    for (BannerBean bean : bannerBeanList) {
                        urlList.add(bean.getImgUrl());
                    }
                    bannerView.setImages(urlList);
                    bannerView.start();
                    int size = bannerBeanList.size();
                    String goodsId = "";
                    for (int i = 0; i < size; i++) {
                        if (i == bannerBeanList.size() - 1) {
                            goodsId += bannerBeanList.get(i).getGoodsId();
                        } else {
                            goodsId += bannerBeanList.get(i).getGoodsId() + ",";
                        }
                    }
                    map_regist.clear();
                    map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
                    map_regist.put("page", "1");
                    map_regist.put("rows", "0");
                    map_regist.put("id", goodsId);
                    ClassifyNet bannerGoodsNet = new ClassifyNet();
                    // This callback does nothing. The banner goods are taken from the list that
                    // getGoodsListByBigClassify returns.
                    bannerGoodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
                        @Override
                        public void netSuccess() {
                        }

                        @Override
                        public void netSuccess(int whichInterface, Object data) {
                        }

                        @Override
                        public void netFailed(int whichInterface) {
                        }
                    });
                    bannerGoodsList = bannerGoodsNet.getGoodsListByBigClassify(httpUtils, map_regist, mcontext);
                }

            }
        });

        classifyIconAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View itemView, int position) {
                // The last position is the appended "all categories" entry, which calls
                // setFragmentItem on the MainActivity hosting the parent fragment. Any other icon
                // opens ClassifyActivity with that icon's small-category id.
                if (position == classifyIconBeanList.size() - 1) {
                    ((MainActivity)getParentFragment().getActivity()).setFragmentItem();
                } else {
                    Intent intent = new Intent(mcontext, ClassifyActivity.class);
                    intent.putExtra("smallclassify", classifyIconBeanList.get(position).getClassifyId());
                    startActivity(intent);
                }


            }
        });
        goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetail.class);
                // The tapped GoodsBean is passed to GoodsDetail as a Serializable extra under
                // "goodsdetail".
                intent.putExtra("goodsdetail", (Serializable) goodsBeanList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void getmContext() {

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
        // Banner positions that have no matching goods entry are ignored.
        if( bannerGoodsList.size()>0 && position < bannerGoodsList.size()){
            Intent intent = new Intent(getActivity(), GoodsDetail.class);
            intent.putExtra("goodsdetail", bannerGoodsList.get(position));
            startActivity(intent);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, a toast is shown and the refresh indicator ends without sending a request.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        } else {
            // A refresh restarts from page 1 with an emptied list, and pullDown 0 makes the
            // callback end the refresh indicator.
            pullDown = 0;
            pagerNumber = 1;
            goodsBeanList.clear();
            getGoodsList();

        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        } else {
            // Load-more keeps the current list and asks for page pagerNumber. Its response arrives
            // in case 4, where pullDown 1 ends the load-more indicator.
            pullDown = 1;
            map_regist.clear();
            map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
            map_regist.put("page", pagerNumber+"");
            map_regist.put("rows", "10");
            classifyNet.getGoodsListByBigClassify(httpUtils, map_regist, mcontext);
        }
        return true;
    }
}
