/*
 * Builds the discovery screen: an image banner, a short recommended-news list, a horizontal forum
 * list and a paged list of further recommended news that pull gestures refresh. initDate starts
 * every request and binds adapters to the lists the network helpers return. initListener then
 * registers callbacks that refresh those adapters by request code, and it wires taps to detail
 * screens. The banner loads in two steps: the banner list arrives first, and its entries' discover
 * ids are joined into one request for the matching news items. The refresh handlers and the
 * network callback share pagerNumber and pullDown, which steer paging and which refresh indicator
 * to stop.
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
import com.dorrolix.zhubao.activity.BBSNewsDetail;
import com.dorrolix.zhubao.activity.BBSPager;
import com.dorrolix.zhubao.activity.EmeraldConsult;
import com.dorrolix.zhubao.activity.FindNewsDetail;
import com.dorrolix.zhubao.adapter.BBSPagerAdapter;
import com.dorrolix.zhubao.adapter.NewsFindTypeAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BBSbean;
import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.NewsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.FindNet.FindNet;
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

public class FindFragment extends BaseFragment implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView recommendNewsForYou, moreWonderfulNews, bbsRecyclerView;
    private TextView clickMoreRecommendNews;
    private TopBar topBar;
    /**
     * Image addresses shown by the banner. The list starts empty, is appended to each time the
     * banner list arrives, and is then handed to the banner again.
     */
    private List<String> urlList = new ArrayList<>();
    private Banner findBanner;
    private NewsFindTypeAdapter newsFindTypeOneAdapter, moreWonderfulAdapter;
    /**
     * Each list is the object the network helper returned, and the adapters hold those same
     * objects, so replacing a list without rebinding its adapter leaves the adapter showing the
     * old one.
     */
    private List<NewsBean> bannerNewsList, newsBeanList, moreWonderfulNewsList;   //分别是显示在banner中的新闻、显示在推荐新品中的新闻、显示在精彩推荐中的新闻
    private List<BannerBean> bannerBeanList;
    private List<BBSbean> bbSbeanList;
    private FindNet findNet = new FindNet();
    private BBSPagerAdapter bbsPagerAdapter;
    private int requestCount = 0;   //请求次数
    /**
     * Page requested next for the further-recommendations list. It is reset to 1 by a pull-down
     * and raised by one on each successful code 8 response, so once page 1 arrives a load-more
     * asks for page 2.
     */
    private int pagerNumber = 1;  //分页数
    private int pullDown = 0;  //下拉或上拉标识   0-下拉  1-上拉
    private LinearLayout emeraldStudy, bbsNews, companyArticle, emeraldConsult;
    private BGARefreshLayout bgaRefreshLayout;
    private StatusLayout statusLayout;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private HomeNet homeNet = new HomeNet();

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_find, container, false);
        return view;
    }

    @Override
    protected void initView() {
        ll_content = view.findViewById(R.id.ll_content);
        // The status view shows the given empty-data text. Its retry empties all four data lists,
        // then runs the full load and the listener setup in that order, because initListener
        // attaches callbacks to adapters that initDate creates.
        statusView = MyStatusView.getInstance(getActivity(), "数据空空如也！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // The null checks cover a retry made before initDate has ever assigned these
                // lists.
                if (moreWonderfulNewsList != null) {
                    moreWonderfulNewsList.clear();
                }
                if (newsBeanList != null) {
                    newsBeanList.clear();
                }
                if (bbSbeanList != null) {
                    bbSbeanList.clear();
                }
                if (bannerBeanList != null) {
                    bannerBeanList.clear();
                }
                initDate();
                initListener();
            }
        });
        // The status layout swaps ll_content with the loading view, the content or the status
        // view.
        statusLayout = new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();

        bgaRefreshLayout = view.findViewById(R.id.find_bgarefresh);
        // With this fragment as delegate, pull-down and load-more gestures arrive in
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        emeraldStudy = view.findViewById(R.id.emerald_study);
        bbsNews = view.findViewById(R.id.bbs_news);
        companyArticle = view.findViewById(R.id.company_article);
        emeraldConsult = view.findViewById(R.id.emerald_consult);
        moreWonderfulNews = view.findViewById(R.id.more_wonderful_news);
        moreWonderfulNews.setLayoutManager(new LinearLayoutManager(mcontext));
        bbsRecyclerView = view.findViewById(R.id.bbs_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
        // Forum items scroll horizontally, while both news lists scroll vertically.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bbsRecyclerView.setLayoutManager(layoutManager);
        clickMoreRecommendNews = view.findViewById(R.id.click_more_recommend_news);
        recommendNewsForYou = view.findViewById(R.id.recommend_news_for_you);
        recommendNewsForYou.setLayoutManager(new LinearLayoutManager(mcontext));
        topBar = view.findViewById(R.id.topBar);
        topBar.setmTitleView("发现");
        topBar.setButtonVisable(0, false);

        initBanner();
    }

    /**
     * Starts the banner on the still-empty urlList with a 3000 ms auto-play delay. The banner
     * callback in initListener later fills urlList and restarts it.
     */
    private void initBanner() {
        findBanner = view.findViewById(R.id.find_banner);
        findBanner.setImageLoader(new BannerImageLoader());
        findBanner.setImages(urlList);   //图片
        findBanner.setBannerAnimation(Transformer.DepthPage);   //轮播样式
        findBanner.isAutoPlay(true);
        findBanner.setDelayTime(3000);
        findBanner.setIndicatorGravity(6);
        findBanner.start();
        findBanner.setOnBannerListener(this);
    }

    /**
     * Requests the recommended news (page 1, three rows, recommend flag 1) tagged with request
     * code 0, so the findNet callback can tell this response apart from the others.
     */
    private void initNews() {
        if (newsBeanList != null) {
            newsBeanList.clear();
        }
        map_regist.clear();
        map_regist.put("status", "");
        map_regist.put("page", "1");
        map_regist.put("rows", "3");
        // The user id falls back to an empty string when none is stored.
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("recommend", "1");

        newsBeanList = findNet.getMoreWonderfulNewsList(httpUtils, map_regist, mcontext, 0);
    }

    /**
     * Requests the first three forum posts. The forum adapter is built on the list returned here,
     * and a code 5 response only notifies it.
     */
    private void initBBS() {
        if (bbSbeanList != null) {
            bbSbeanList.clear();
        }
        map_regist.clear();
        map_regist.put("page", "1");
        map_regist.put("rows", "3");
        bbSbeanList = findNet.getBBSBeanList(httpUtils, map_regist, mcontext);
    }

    /**
     * Requests one page of five further-recommended items at pagerNumber, with recommend flag 2
     * and request code 8. It does not clear the list itself: a pull-down clears it first and a
     * load-more does not. The field is reassigned on every call, while moreWonderfulAdapter keeps
     * the list it was given in initDate.
     */
    private void initMoreWonderful() {
        map_regist.clear();
        map_regist.put("status", "");
        map_regist.put("page", pagerNumber + "");
        map_regist.put("rows", "5");
        map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
        map_regist.put("recommend", "2");
        moreWonderfulNewsList = findNet.getMoreWonderfulNewsList(httpUtils, map_regist, mcontext, 8);
    }

    @Override
    protected void initDate() {
        // The loading view stays up until a success callback or netFailed calls showContent.
        statusLayout.showLoading();
        initNews();   //推荐新品
        initMoreWonderful();
        initBBS();
        // The banner request with type 5 goes through homeNet, and its code 1 callback starts the
        // follow-up request for the banner news.
        map_regist.clear();
        map_regist.put("type", "5");
        homeNet.getBannerList(httpUtils, map_regist, mcontext);   //先banner轮播图，再开始接收轮播图新闻数据

        // The adapters are created after the requests so they wrap the list objects just returned;
        // the callbacks later only notify them.
        bbsPagerAdapter = new BBSPagerAdapter(mcontext, bbSbeanList, "1");
        bbsRecyclerView.setAdapter(bbsPagerAdapter);

        newsFindTypeOneAdapter = new NewsFindTypeAdapter(newsBeanList, mcontext);
        recommendNewsForYou.setAdapter(newsFindTypeOneAdapter);

        moreWonderfulAdapter = new NewsFindTypeAdapter(moreWonderfulNewsList, mcontext);
        moreWonderfulNews.setAdapter(moreWonderfulAdapter);
    }

    @Override
    protected void initListener() {
        companyArticle.setOnClickListener(this);
        emeraldStudy.setOnClickListener(this);
        bbsNews.setOnClickListener(this);
        emeraldConsult.setOnClickListener(this);
        findBanner.setOnBannerListener(this);
        clickMoreRecommendNews.setOnClickListener(this);

        // Code 1 is the banner list. Its image URLs feed the banner and its discover ids are
        // joined for the banner news request.
        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int whichRequest, Object obj) {
                if (1 == whichRequest) {
                    bannerBeanList = (List<BannerBean>) obj;
                    // urlList is not cleared first, so a repeat response appends to the images
                    // already there.
                    for (BannerBean bannerBean : bannerBeanList) {
                        urlList.add(bannerBean.getImgUrl());
                    }
                    findBanner.setImages(urlList);
                    findBanner.start();
                    int size = bannerBeanList.size();
                    //将banner图片对应的新闻标识符存进一个字符串中
                    String ids = "";   //遍历id
                    // Ids are joined with commas and no trailing comma. For example, discover ids
                    // 4, 7 and 9 give "4,7,9", a single banner gives just its id, and an empty
                    // list leaves ids empty.
                    for (int i = 0; i < size; i++) {
                        if (i == size - 1) {
                            ids += bannerBeanList.get(i).getDiscoverid();
                        } else {
                            ids += bannerBeanList.get(i).getDiscoverid() + ",";
                        }
                    }
                    map_regist.clear();
                    map_regist.put("userid", (String) SPUtils.get(mcontext, "userid", ""));
                    map_regist.put("page", "1");
                    map_regist.put("rows", "0");
                    map_regist.put("id", ids);

                    // OnBannerClick later indexes this list by banner position.
                    bannerNewsList = findNet.getNewsList(httpUtils, map_regist, mcontext);
                }
            }

            @Override
            public void netFailed(int whichRequest) {

            }
        });

        findNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int whichRequest, Object obj) {
                // The codes match the values given to the helpers: 0 is the recommended news and 8
                // the further recommendations, while 5 refreshes the forum adapter.
                switch (whichRequest) {
                    case 0:   //推荐新品
                        // Only the first recommended item is set to news type 1, and only when the
                        // list is not empty.
                        if (newsBeanList.size() > 0) {
                            NewsBean newsBean = newsBeanList.get(0);
                            newsBean.setNewsType(1);
                            newsBeanList.set(0, newsBean);
                        }

                        statusLayout.showContent();
                        newsFindTypeOneAdapter.notifyDataSetChanged();
                        requestCount++;
                        break;
                    case 8:
                        // The page counter advances only on success, so a failed load-more asks
                        // for the same page next time.
                        pagerNumber++;
                        //结束上拉刷新
                        if (1 == pullDown) {
                            bgaRefreshLayout.endLoadingMore();
                            //结束下拉刷新
                        } else if (0 == pullDown) {
                            bgaRefreshLayout.endRefreshing();
                        }
                        if (moreWonderfulNewsList.size() > 0) {
                            NewsBean newsBean = moreWonderfulNewsList.get(0);
                            newsBean.setNewsType(1);
                            moreWonderfulNewsList.set(0, newsBean);
                        }

                        statusLayout.showContent();
                        moreWonderfulAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        bbsPagerAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void netFailed(int whichRequest) {
                moreWonderfulNewsList.size();
                // Any failure stops whichever refresh indicator pullDown names and shows the
                // content in place of the loading view.
                if (1 == pullDown) {
                    bgaRefreshLayout.endLoadingMore();
                } else if (0 == pullDown) {
                    bgaRefreshLayout.endRefreshing();
                }
                statusLayout.showContent();
            }
        });

        // Needs bbsPagerAdapter from initDate. A forum tap sends the post at that position as a
        // Serializable extra.
        bbsPagerAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mcontext, BBSNewsDetail.class);
                intent.putExtra("bbsbean", (Serializable) bbSbeanList.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });

        newsFindTypeOneAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mcontext, FindNewsDetail.class);
                intent.putExtra("newsBean", (Serializable) newsBeanList.get(position));
                startActivity(intent);
            }
        });

        moreWonderfulAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mcontext, FindNewsDetail.class);
                // The field is read at tap time, so the list currently held in
                // moreWonderfulNewsList supplies the item.
                intent.putExtra("newsBean", (Serializable) moreWonderfulNewsList.get(position));
                startActivity(intent);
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
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void getmContext() {

    }

    @Override
    public void onClick(View view) {
        // Four tiles open EmeraldConsult with a start position: 0 for more recommended news, 1 for
        // research, 2 for consult and 3 for company articles. The news tile opens BBSPager
        // instead.
        switch (view.getId()) {
            //行业最新研究
            case R.id.emerald_study:
                startActivity(1);
                break;
            //最新资讯
            case R.id.bbs_news:
                Intent intent_bbs = new Intent(getActivity(), BBSPager.class);
                startActivity(intent_bbs);
                break;
            //企业文章
            case R.id.company_article:
                startActivity(3);
                break;
            //在线咨询
            case R.id.emerald_consult:
                startActivity(2);
                break;
            case R.id.click_more_recommend_news:
                startActivity(0);
                break;
        }
    }

    /**
     * Overload that takes the EmeraldConsult start position and passes it as "defaultposition" to
     * the framework's startActivity(Intent).
     */
    private void startActivity(int i) {
        Intent intent_study = new Intent(getActivity(), EmeraldConsult.class);
        intent_study.putExtra("defaultposition", i);
        startActivity(intent_study);
    }

    @Override
    public void OnBannerClick(int position) {
        // Does nothing until banner news has arrived, and it then uses position directly as an
        // index into bannerNewsList.
        if (bannerNewsList.size() > 0) {
            Intent intent = new Intent(getActivity(), FindNewsDetail.class);
            intent.putExtra("newsBean", bannerNewsList.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // When offline it shows a toast and stops the spinner, leaving the list and the page
        // number untouched.
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            this.bgaRefreshLayout.endRefreshing();
            return;
        }
        // A pull-down restarts at page 1 and empties the list before requesting, so the code 8
        // callback shows only the fresh page.
        pullDown = 0;
        pagerNumber = 1;
        moreWonderfulNewsList.clear();
        initMoreWonderful();   //精彩推荐
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            this.bgaRefreshLayout.endLoadingMore();
            // Returning false after ending load-more reports that nothing is loading. Returning
            // true keeps the indicator up until the code 8 callback or netFailed ends it.
            return false;
        }
        pullDown = 1;
        initMoreWonderful();   //精彩推荐
        return true;
    }
}
