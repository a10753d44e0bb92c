/*
 * Shows a home tab with an ad banner, a row of category tabs and a paged list that loads more as
 * it scrolls, all as one pull-to-refresh XRecyclerView. A refresh resets paging, clears the list
 * and fetches the categories. That fetch rebuilds the tabs, selects the first one and requests
 * page 1 of its list. Later pages are asked for on load-more, and tapping a tab restarts at page 1
 * for that tab's id. The ad request runs once, on its own, when the view is set up. page_now and
 * selectId are shared by every request and response handler here.
 */
package com.symenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeKouBeiProductListAdapter;
import com.base.ccBaseFragment;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.fenlei_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.view.FlowLayout;
import com.view.ScreenTextView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.HomeKouBeiListBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Also serves as the banner's click listener, so banner taps land in OnBannerClick.
 */
public class HomeIndexFragment1_4fragment extends ccBaseFragment implements OnBannerListener {
    private View mmView;
    Banner mm_cc_banner;
    /**
     * One-based page of the list request; raised on load-more and stepped back when that page
     * fails or comes back empty.
     */
    private int page_now = 1;
    private Context context;
    ad_list_bean ad_list_data_bean;
    /**
     * Id of the selected category tab, sent as typestatus with each list request.
     */
    private String selectId;
    private LinearLayout heander_mmset;
    private HomeKouBeiProductListAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Sent as both cat_id and type when the categories are fetched.
     */
    private String typeId = "7";
    private LinearLayout no_datacc;
    private FlowLayout screenBox;
    /**
     * One entry per category tab, in tab order, each holding the category id in its remark.
     */
    private ArrayList<TitleBean> titleBeans;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mmView is kept so later callbacks can look up the back-to-top button.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_1_4fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        initView();
        // The ad request runs alongside the list refresh started in initView, so either response
        // may arrive first.
        post_okhttp3_data();


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // totalDy -= dy leaves totalDy at minus the distance scrolled from the top, so
            // -totalDy is that distance.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // The button shows past 2000 pixels: dy values of 1500 and then 600 give -totalDy
                // = 2100, so it shows; scrolling back up gives negative dy and hides it again.
                if (-totalDy > 2000) {
                    //显示回到顶部
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    //隐藏回到顶部
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                // Hiding the button first keeps it off screen while the list scrolls back.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initView() {
        //RecyclerView
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Headers are added in order: the banner block, the category box and the empty-list
        // notice, so they stack in that order above the items.
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HomeKouBeiProductListAdapter(context);
        //设置适配器
        mRecyclerView.setAdapter(mAdapter);

        // RecyclerView添加头布局,可以重复添加多次
        View mHeadView = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1,
                (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(mHeadView);
        //设置头布局是否可见
        mm_cc_banner = mHeadView.findViewById(R.id.mm_cc_banner);
        heander_mmset = mHeadView.findViewById(R.id.heander_mmset);
        // The banner block stays hidden until the ad request returns at least one ad.
        heander_mmset.setVisibility(View.GONE);


        View header_screen = LayoutInflater.from(context).inflate(R.layout.header_screen,
                (ViewGroup) mRecyclerView.getParent(), false);
        screenBox = header_screen.findViewById(R.id.screen_box);
        mRecyclerView.addHeaderView(header_screen);


        //添加无数据view
        View view = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata,
                (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(view);
        no_datacc = view.findViewById(R.id.no_datacc);

        //设置下拉刷新的样式
        CustomRefreshHeader header = new CustomRefreshHeader(context); //自定义的下拉刷新头部
        mRecyclerView.setRefreshHeader(header);
        //设置加载更多的样式
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        //RecyclerView头部及底部刷新监听
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                page_now = 1;
                // The adapter is cleared before the categories are fetched again; the list is then
                // reloaded from the category response.
                mAdapter.clear();
                get_okhttp3_data_fenlei();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                page_now++;
                // The page is raised before the request; the request's handlers step it back on
                // failure or on an empty page.
                get_mm_list_data();
            }
        });
        //触发自动刷新
        mRecyclerView.refresh();
    }

    /**
     * Posts the list request for page_now and selectId with a fixed page size of 10. Each item
     * with no like state gets "2" before the list goes to mm_handle_adapter.
     */
    public void get_mm_list_data() {

        Map<String, Object> mmeap = new HashMap<>();
        mmeap.put("page", page_now);
        mmeap.put("pageSize", "10");
        mmeap.put("typestatus", selectId);
        Okhttp3net.getInstance().postJson_nouserid("external/liveBroadcastEval/uateSelectAllByPaging", mmeap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String json) {

                HomeKouBeiListBean mm_a = new Gson().fromJson(json, HomeKouBeiListBean.class);
                List<HomeKouBeiListBean.DataBean.ListBean> mm_mydata = mm_a.getData().getList();
                if (mm_mydata != null) {
                    for (HomeKouBeiListBean.DataBean.ListBean listBean : mm_mydata) {

                        if (listBean.getCurrentFabulousState() == null) {
                            listBean.setCurrentFabulousState("2");
                        }
                    }
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // A first-page failure ends the refresh; a failed load-more ends load-more and
                // steps page_now back so the same page is asked for again.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }


    public void get_okhttp3_data_fenlei() {

        HashMap<String, Object> mmeap = new HashMap<>();
        mmeap.put("page", 1);
        mmeap.put("cat_id", typeId);
        mmeap.put("type", typeId);
        Okhttp3net.getInstance().
                getNo("api-c/programe/getAllProgramNoPageType/", mmeap, new Okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String data) {
                        mRecyclerView.refreshComplete();

                        fenlei_bean mmdata = new Gson().fromJson(data, fenlei_bean.class);


                        if (titleBeans == null) {
                            titleBeans = new ArrayList<>();
                        } else {
                            titleBeans.clear();
                            // Old TextView children are removed so the tabs are not added twice on
                            // a second refresh. The loop runs backwards so each removal leaves the
                            // indexes still to visit unchanged.
                            for (int i = screenBox.getChildCount() - 1; i >= 0; i--) {
                                if (screenBox.getChildAt(i) instanceof TextView) {
                                    screenBox.removeViewAt(i);
                                }
                            }
                        }

                        //1.先加入头部数据
                        for (int i = 0; mmdata.getData() != null && i < mmdata.getData().size(); i++) {
                            fenlei_bean.DataBean object = mmdata.getData().get(i);
                            // The category id is kept in the remark so the first tab's id can be
                            // read back below.
                            titleBeans.add(new TitleBean(object.getPname()).setRemark(object.getId() + ""));
                            ScreenTextView screenTextView = new ScreenTextView(context);
                            // The label is the name followed by the count in brackets, e.g.
                            // "A(12)". Only the first tab starts selected.
                            screenTextView.setText(object.getPname() + "(" + object.getNumber() + ")");
                            screenTextView.setTitleID(object.getId() + "");
                            screenTextView.setSelect(i == 0);
                            screenTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //清除之前的选项
                                    for (int i = 0; i < screenBox.getChildCount(); i++) {
                                        View child = screenBox.getChildAt(i);
                                        if (child instanceof ScreenTextView) {
                                            ((ScreenTextView) child).setSelect(false);
                                        }
                                    }

                                    //选中当前选项
                                    if (view instanceof ScreenTextView) {
                                        // A view that is not a ScreenTextView leaves selectId
                                        // unchanged, so the previous category is reloaded.
                                        selectId = ((ScreenTextView) view).getTitleID();
                                        ((ScreenTextView) view).setSelect(true);

                                    }

                                    // A tab tap goes back to page 1 without clearing the adapter;
                                    // mm_handle_adapter replaces the whole list when page_now is
                                    // 1.
                                    page_now = 1;
                                    get_mm_list_data();
                                }
                            });
                            screenBox.addView(screenTextView);
                        }


                        //2.加载数据
                        if (titleBeans != null && titleBeans.size() > 0) {
                            // The first tab is selected by default, so its id drives the first
                            // list request.
                            selectId = titleBeans.get(0).getRemark();
                            get_mm_list_data();
                        } else {
                            // With no categories, passing null ends the refresh and shows the
                            // empty-list notice.
                            mm_handle_adapter(null);
                        }

                    }

                    @Override
                    public void onError(String error) {
                        mRecyclerView.refreshComplete();
                        print.all(error);
                    }
                });
    }


    /**
     * Requests up to 10 ads of type "2". If the reply fails to parse, or has a missing or empty
     * list, the banner is hidden. Otherwise the reply is stored and the banner is built from it.
     */
    @SuppressLint("WrongConstant")
    public void post_okhttp3_data() {
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("page", 1);
        hashMap1.put("pageSize", 10);
        hashMap1.put("second", 6);
        hashMap1.put("adType", "2");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", hashMap1, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                ad_list_bean bean;
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    heander_mmset.setVisibility(View.VISIBLE);
                    mm_cc_banner.setVisibility(View.VISIBLE);
                    // The stored bean is what OnBannerClick indexes into, so it must be set before
                    // the banner starts.
                    ad_list_data_bean = bean;
                    handle_flash_pic();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }


    /**
     * Fills the banner with each ad's image URL, using the ad id as its title. It then sizes the
     * banner to the full screen width with a height of 43% of that width.
     */
    void handle_flash_pic() {
        ArrayList<String> mmArray = new ArrayList<>();
        ArrayList<String> mmTitle = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean object : ad_list_data_bean.getData().getList()) {
            mmArray.add(object.getImagesUrl());//图片集合
            mmTitle.add(object.getId());//标题集合
        }


        mm_cc_banner.setImages(mmArray)
                .setBannerTitles(mmTitle)
                .setBannerAnimation(DefaultTransformer.class) //切换动画
                .setIndicatorGravity(7)//指示器显示位置
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();


        int height = 0;
        int width = context.getResources().getDisplayMetrics().widthPixels;//得到屏幕的宽度
        int width2 = width;
        double width3 = width * 0.43;
        DecimalFormat df = new DecimalFormat("0");

        // DecimalFormat "0" rounds to a whole number, e.g. width 1080 gives 464.4, which becomes
        // 464 pixels.
        height = Integer.parseInt(df.format(width3));
        ViewGroup.LayoutParams params = mm_cc_banner.getLayoutParams();
        params.width = width2;
        params.height = height;
        mm_cc_banner.setLayoutParams(params);

    }

    @Override
    public void OnBannerClick(int position) {

        // position follows the order the images were added in handle_flash_pic, so it picks the
        // matching ad.
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));

    }


    /**
     * Null means no list came back. On page 1 this ends the refresh and shows the empty-list
     * notice; on other pages it returns and changes nothing.
     */
    public void mm_handle_adapter(final List<HomeKouBeiListBean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) {
            if (page_now == 1) {
                mRecyclerView.refreshComplete();
                no_datacc.setVisibility(View.VISIBLE);
            }
            return;
        }

        // The list update runs in a Runnable posted 5 ms later to a Handler on the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                no_datacc.setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        no_datacc.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the whole list, whether it came from a refresh or a tab tap.
                    // An empty page 1 also shows the notice.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // An empty later page means no more data. page_now is stepped back so it
                        // again names the last page that had items.
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 5);


    }
}
