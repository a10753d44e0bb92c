/*
 * Shows one category's products in a two-column grid, with an ad banner in a header above the
 * grid. onCreateView builds the views, fetches the banner once and fetches page 1. onResume
 * fetches page 1 again, pull-to-refresh restarts from page 1, and pull-up asks for the next page.
 * pageNumber and loadtype are shared by these triggers and the network callbacks; loadtype is read
 * when a reply arrives and decides whether that page replaces the list (1) or is appended (2). The
 * spinners are closed by a one-second timer, not by the replies.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adapter.myLanmuAdapter;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class GoodsFragment extends Fragment implements OnBannerListener {

    private View view;
    private String TAG = "GoodFragment";
    private LinearLayout nodatacc;

    private LinearLayout my_helder_linear;
    private myLanmuAdapter lanmuAdapter;

    /**
     * 1-based page sent with the next request. Load more increments it before sending, and a
     * failed load more steps it back: if page 3 fails it returns to 2, so the next pull asks for 3
     * again.
     */
    private int pageNumber = 1;
    /**
     * 1 means replace (first load, refresh or resume) and 2 means append (load more); it also
     * picks which spinner FinishRefresh closes. It is read when the reply or timer fires, so it
     * reflects the latest trigger, not the one that sent the request.
     */
    private int loadtype = 1;
    /**
     * Category id sent with every product request. GoodsFragmentgetInstance sets it and keeps it in
     * the arguments.
     */
    private int childid;

    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;


    /**
     * Lives in the list header, not the fragment layout, so it is looked up in head_view in
     * onCreateView.
     */
    private Banner mm_cc_banner;
    /**
     * Last banner reply with a non-empty list; OnBannerClick indexes into it. It is only set just
     * before handle_flash_pic builds the banner, so every page the banner shows has an entry here.
     */
    ad_list_bean ad_list_data_bean;

    public GoodsFragment() {
    }

    /**
     * @param childid 栏目id
     */
    public static GoodsFragment GoodsFragmentgetInstance(int childid) {
        GoodsFragment goodsfragment = new GoodsFragment();
        // The field is set directly and also saved in the arguments, so a fragment the system
        // recreates through the empty constructor gets the id back in onCreateView.
        goodsfragment.childid = childid;
        Bundle args = new Bundle();
        args.putInt("childid", childid);
        goodsfragment.setArguments(args);
        return goodsfragment;
    }

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The argument wins; the current field value is only the fallback when the key is
            // absent.
            childid = getArguments().getInt("childid", childid);
        }
        view = inflater.inflate(R.layout.fragment_goodsfragment, container, false);
        // Must run before myRefreshlayout and mrecycleview are touched below, since it fills those
        // two fields.
        ButterKnife.bind(this, view);


        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));


        myRefreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        myRefreshlayout.setEnableLoadMore(true);//是否启用上拉加载功能

        // Inflated with the recycler's parent for layout params but not attached; addHeaderView
        // then places it at the top of the list.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.head_img, (ViewGroup) mrecycleview.getParent(), false);
        mrecycleview.addHeaderView(head_view);

        mm_cc_banner = head_view.findViewById(R.id.mm_cc_banner);


        my_helder_linear = head_view.findViewById(R.id.my_helder_linear);
        nodatacc = head_view.findViewById(R.id.no_datacc);

        //关闭XRecyclerView自带的下拉刷新和加载更多
        mrecycleview.setRefreshing(false);
        // Refresh and load more come only from the surrounding SmartRefreshLayout; the
        // XRecyclerView's own gestures are off so they cannot fire as well.
        mrecycleview.setPullRefreshEnabled(false);
        mrecycleview.setLoadingMoreEnabled(false);

        mrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));

        lanmuAdapter = new myLanmuAdapter(getContext());
        mrecycleview.setAdapter(lanmuAdapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 in replace mode before requesting.
                pageNumber = 1;
                loadtype = 1;
                // The spinner timer starts before the request, so the spinner closes after one
                // second whether or not the reply has come.
                FinishRefresh();
                getProductByPage(childid);
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError undoes it if the request fails.
                pageNumber++;
                loadtype = 2;
                FinishRefresh();
                getProductByPage(childid);
            }
        });

        // The banner is fetched once per view creation; refresh and resume only reload products.
        post_okhttp3_data();

        //请求数据
        getProductByPage(childid);


        return view;
    }

    /**
     * Posts a close of the active spinner 1000 ms later on the calling thread's looper. If the
     * refresh layout field is null by then it does nothing. loadtype is read when the runnable
     * runs, so the refresh or load-more spinner is chosen by the latest trigger.
     */
    private void FinishRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myRefreshlayout == null) {
                    return;
                }
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else {
                    myRefreshlayout.finishLoadMore();
                }
            }
        }, 1000);
    }

    public void post_okhttp3_data() {
        //请求网络数据
        HashMap<String, Object> addr_hashMap2 = new HashMap<>();
        // Asks for the first page of up to ten ads.
        addr_hashMap2.put("page", 1);
        addr_hashMap2.put("pageSize", 10);
        addr_hashMap2.put("second", "6");
        addr_hashMap2.put("adType", "2");

        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", addr_hashMap2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "轮播图 :" + data);
                try {
                    JSONObject jssondata = new JSONObject(data);
                    //200 成功
                    int ret = jssondata.getInt("ret");
                    // Only ret 200 is acted on; another code, invalid JSON or onError leaves the
                    // banner as it was.
                    if (ret == 200) {
                        ad_list_bean bean = new Gson().fromJson(data, ad_list_bean.class);
                        print.all(bean);
                        // A reply with a missing or empty list hides the banner. A non-empty one
                        // is stored and drawn, so the stored bean is only ever replaced by a reply
                        // that has ads.
                        if (bean.getData() == null || bean.getData().getList() == null
                                || bean.getData().getList().size() == 0) {
                            mm_cc_banner.setVisibility(View.GONE);
                        } else {
                            ad_list_data_bean = bean;
                            mm_cc_banner.setVisibility(View.VISIBLE);
                            handle_flash_pic();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                print.all(e);
            }
        });
    }

    void handle_flash_pic() {
        // Two parallel lists in ad order: image URLs for the pages and ad ids as titles. Page i
        // therefore matches ad i, which OnBannerClick relies on.
        List<String> img_url_list = new ArrayList<>();
        List<String> img_titles_list = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean dataBean : ad_list_data_bean.getData().getList()) {
            img_url_list.add(dataBean.getImagesUrl());
            img_titles_list.add(dataBean.getId());
        }

        mm_cc_banner.setImages(img_url_list)
                .setBannerTitles(img_titles_list)
                .setBannerAnimation(DefaultTransformer.class)
                //设置指示器的位置
                .setIndicatorGravity(7)
                //设置banner样式
                .setBannerStyle(1)
                //设置轮播间隔
                .setDelayTime(3000)
                //设置加载图片的Loader
                .setImageLoader(new mmForBannerGlideImageLoader())
                //设置点击事件
                .setOnBannerListener(this)
                .start();


        // The banner gets the full screen width and 0.43 of it as height. With 1080 px the product
        // is 464.4, DecimalFormat("0") gives "464" and the height is 464 px. With 720 px, 309.6
        // rounds to "310".
        int screenWidth = mm_cc_banner.getContext().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
        // 轮播图高度为屏幕宽度的0.43倍
        String resultNum = new DecimalFormat("0").format(screenWidth * 0.43);
        int height = Integer.parseInt(resultNum);

        ViewGroup.LayoutParams layoutParams = mm_cc_banner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        mm_cc_banner.setLayoutParams(layoutParams);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 in replace mode, dropping pages added by load more. On first
        // show this follows onCreateView's own request, so page 1 is requested twice and whichever
        // reply arrives last sets the list.
        pageNumber = 1;
        loadtype = 1;
        getProductByPage(childid);
    }

    /**
     * id is sent as categoryId and the page comes from pageNumber; the reply is handled in the
     * callback below.
     */
    public void getProductByPage(int id) {
        MyLog.e(TAG, "栏目id");
        HashMap<String, Object> addr_hashMap2 = new HashMap<>();
        addr_hashMap2.put("categoryId", id);
        addr_hashMap2.put("pageNumber", pageNumber);
        addr_hashMap2.put("pageSize", "10");
        addr_hashMap2.put("siteId", "1");
        addr_hashMap2.put("goodsType", 1);
        addr_hashMap2.put("importances", 0);


        Okhttp3net.getInstance().postDefaultJson("external/getProductByPage", addr_hashMap2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "导航类目商品 ：" + data);
                try {
                    JSONObject jssondata = new JSONObject(data);
                    int ret = jssondata.getInt("ret");
                    // Only ret 200 is handled. A reply whose list is null or empty changes
                    // nothing: the adapter, the no-data view and pageNumber keep their values.
                    if (ret == 200) {
                        product_list_bean lanmu_bean_list = new Gson().fromJson(data, product_list_bean.class);
                        if (lanmu_bean_list.getData().getList() != null && lanmu_bean_list.getData().getList().size() > 0) {
                            List<product_list_bean.DataBean.ListBean> datalist = lanmu_bean_list.getData().getList();
                            if (lanmu_bean_list.getData().getList() != null && lanmu_bean_list.getData().getList().size() > 0) {
                                //不为空
                                if (loadtype == 1) {
                                    lanmuAdapter.setListAll(datalist);
                                } else if (loadtype == 2) {
                                    lanmuAdapter.addItemsToLast(datalist);
                                }

                                // The empty state is judged from the adapter's whole list, not
                                // just this page. With items, the header wraps its content and the
                                // no-data view is hidden; with none, the header is stretched to
                                // match its parent and the no-data view is shown.
                                List list = lanmuAdapter.getList();
                                if (list != null && list.size() > 0) {
                                    //不为空
                                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) my_helder_linear.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    nodatacc.setVisibility(View.GONE);
                                } else {
                                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) my_helder_linear.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    nodatacc.setVisibility(View.VISIBLE);
                                }
                            } else {
                                List list = lanmuAdapter.getList();
                                if (list != null && list.size() > 0) {
                                    //不为空
                                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) my_helder_linear.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    nodatacc.setVisibility(View.GONE);
                                } else {
                                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) my_helder_linear.getLayoutParams();
                                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                    nodatacc.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                MyLog.e(TAG, "导航类目商品error ：" + e);
                // Only load more steps the page back; a failed refresh keeps the old list. The
                // spinner is closed by FinishRefresh's timer, not here.
                if (loadtype == 2) {
                    pageNumber--;
                }
            }
        });

    }


    @Override
    public void OnBannerClick(int position) {
        // position indexes the stored ad list, which handle_flash_pic used in the same order to
        // build the pages.
        gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
    }
}
