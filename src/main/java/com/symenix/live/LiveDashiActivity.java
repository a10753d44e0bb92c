/*
 * Shows a paged list of live rooms below a header that holds an image banner and a link button,
 * all inside a pull-to-refresh layout. The refresh and load-more listeners set page_now and
 * loadtype and then call get_mm_list_data. Its callback reads loadtype to either replace or extend
 * mydatalist, which is the list the adapter displays. post_okhttp3_data fetches ads separately,
 * keeps the response in ad_list_data_bean and builds the banner from it, and OnBannerClick later
 * indexes into that same response. The root view is inflated, bound and set up once, then reused
 * on later onCreateView calls.
 */
package com.symenix.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.LivesDashiAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.common_webview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.util.CommonUtil;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Registered as the banner's click listener in handle_flash_pic, so banner taps arrive at
 * OnBannerClick.
 */
public class LiveDashiActivity extends Fragment  implements OnBannerListener {
    /**
     * Kept across onCreateView calls so the inflated layout, the bindings and the loaded rows
     * survive when the fragment's view is recreated.
     */
    private View view; //总view
    private Banner mm_cc_banner;//封面图
    private List<String> title_list;
    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview;//recycleview
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    private LivesDashiAdapter mAdapter;
    /**
     * 1-based page sent to the server; it is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    private int page_now = 1;
    /**
     * "1" makes the list callback replace mydatalist and finish the refresh; "2" makes it append
     * and finish the load-more. The value is read when the response arrives, not when the request
     * is sent.
     */
    private String loadtype = "1";
    private ImageView headerImage,switchGzc;
    /**
     * Last ad response. handle_flash_pic builds the banner images from its list, and OnBannerClick
     * picks the clicked entry from that list by the same index.
     */
    ad_list_bean ad_list_data_bean;//封面图bean
    private List<String> img_list;
    private String TAG = "LiveDashiActivity";
    private boolean isAll = false;//全部还是分类
    /**
     * The adapter is constructed with this list, so the callback changes it in place and then
     * calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    List<zhibo_list_bean.DataBean.ListBean> mydatalist = new ArrayList<>();
    private Unbinder bind;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is detached from its old parent, because a View may have only
        // one parent and the container could not add it otherwise; binding, setup and the first
        // requests therefore run only once.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        } else {
            view = inflater.inflate(R.layout.live_dashi, container, false);
            bind = ButterKnife.bind(this, view);
            this.initView();
        }
        return view;

    }
    private void initView() {
        //=================================封面图===============
        View my_cc_view = View.inflate(getContext(), R.layout.dashi_header, null);
        // The list's own pull refresh is turned off, so only the surrounding SmartRefreshLayout
        // reacts to pull gestures.
        mrecycleview.setRefreshing(false);
        mrecycleview.setPullRefreshEnabled(false);//关闭下拉刷新

        //smart 刷新
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));//刷新头
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));//加载尾
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 in replace mode, so the callback clears the old
                // rows before adding the new page.
                page_now = 1;
                loadtype = "1";
                get_mm_list_data();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, for example from 1 to 2, and the response
                // is appended after the rows already shown.
                page_now++;
                loadtype = "2";
                get_mm_list_data();
            }
        });

        // The header is added to the list itself, so it scrolls away together with the rows.
        mrecycleview.addHeaderView(my_cc_view);
        headerImage = my_cc_view.findViewById(R.id.show_pcccc);
        mm_cc_banner = my_cc_view.findViewById(R.id.mm_cc_banner);
        my_cc_view.findViewById(R.id.chazhibao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), common_webview.class);
                intent.putExtra("ctitle", "茶质保");
                intent.putExtra("h5_url", "https://activity.example/Protect");
                startActivity(intent);
            }
        });
//=========recycleview=======================
        mAdapter = new LivesDashiAdapter(getContext(),mydatalist);
        mrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mrecycleview.setAdapter(mAdapter);

        //监听滑动事件
        mrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //累计的纵向滑动距离
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy holds the negated sum of dy, so scrolling down makes it negative and
                // -totalDy is the net distance scrolled down. Example: scrolling down 2500 and
                // then up 400 gives totalDy -2100, and since 2100 > 2000 the back-to-top button
                // stays visible.
                totalDy -= dy;
                if (-totalDy > 2000) {//赋值一个可以看到的距离
                    view.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });
        //返回顶部
        view.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling back fires onScrolled with negative dy, which moves totalDy toward 0
                // and hides the button again once the net distance is 2000 or less.
                mrecycleview.smoothScrollToPosition(0);
            }
        });
        //切换 直播列表排版
        switchGzc = view.findViewById(R.id.switch_gzc);
        view.findViewById(R.id.switch_gzc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between a one-column vertical list and a two-column grid. Each switch
                // swaps the icon and tells the adapter through setMinImg which item style to use,
                // and in the grid case the adapter's onAttachedToRecyclerView is invoked again
                // after the grid manager is set.
                if (mrecycleview.getLayoutManager() instanceof GridLayoutManager) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    //设置为自适应高度，item增高，这里不设置warp_content的话也可以
                    layoutManager.setAutoMeasureEnabled(true);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mrecycleview.setLayoutManager(layoutManager);
                    switchGzc.setImageResource(R.mipmap.zhibo_switch_smallimg);
                    if(isAll){
                        mAdapter.setMinImg(false);
                    }else {//默认是分类界面
                        mAdapter.setMinImg(false);
                    }
                }else {
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                    mrecycleview.setLayoutManager(layoutManager);
                    switchGzc.setImageResource(R.mipmap.zhibo_switch_bigimg);
                    if(isAll){
                        mAdapter.setMinImg(true);
                        mAdapter.onAttachedToRecyclerView(mrecycleview);
                    }else {//默认是分类界面
                        mAdapter.setMinImg(true);
                        mAdapter.onAttachedToRecyclerView(mrecycleview);
                    }
                }
            }
        });
        // Both requests are sent at once and fill different parts of the screen independently of
        // each other.
        post_okhttp3_data();//大师直播--获取banner
        get_mm_list_data();//大师直播
    }

    //获取大师直播间列表
    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<>();
        // The page number comes from page_now, which the caller sets before this method runs; rows
        // reach the screen only after the callback updates mydatalist.
        params.put("page", page_now);
        params.put("pageSize", "10");//一页显示多少条数据
        params.put("isNeedGoodsList", "2");//1是需要，2不需要
        params.put("columnId", "52");
        params.put("siteId", "1");
        Okhttp3net.getInstance().postJsonNo("api-v/liveBroadcastRoom/selectAllByPagingDashi",  params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "大师直播间列表 "+ data);
                // onDestroy unbinds the views and so nulls myRefreshlayout; a response that
                // arrives after destruction stops here without touching any view.
                if (myRefreshlayout == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws JSONException when ret is absent or not numeric, and that case
                    // lands in the catch below.
                    int retcode = jsonObject.getInt("ret");
                    if (retcode == 200) {
                        Gson m_gson = new Gson();
                        // Gson maps the whole response text into the list bean; ret has already
                        // been checked through org.json.
                        com.dorrolix.zhubao.data_bean.zhibo_list_bean info = m_gson.fromJson(data, com.dorrolix.zhubao.data_bean.zhibo_list_bean.class);
                        if (info != null) {
                            List<com.dorrolix.zhubao.data_bean.zhibo_list_bean.DataBean.ListBean> mlist = info.getData().getList();
                            // Example: a refresh that returns 10 rooms leaves exactly those 10,
                            // and a following load-more for page 2 with 10 more leaves 20.
                            if (loadtype.equals("1")) {
                                mydatalist.clear();
                                mydatalist.addAll(mlist);
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype.equals("2")) {
                                mydatalist.addAll(mlist);
                                myRefreshlayout.finishLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Even when the data cannot be parsed, the spinner for the pending operation
                    // is closed, chosen by loadtype as above.
                    if (loadtype.equals("1")) {
                        myRefreshlayout.finishRefresh();
                    } else myRefreshlayout.finishLoadMore();
                }

            }

            @Override
            public void onError(String enent) {
                // Network errors are only printed.
                print.all(enent);
            }
        });
    }
    //首页的banner 请求封面图

    public void post_okhttp3_data() {
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        // Always asks for the first page of up to 10 ads, and the banner shows whatever that page
        // contains.
        map2.put("page", 1);
        map2.put("pageSize", 10);
        map2.put("second", "5");
        map2.put("adType", "2");
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", map2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int retcode = jsonObject.getInt("ret");
                    if (retcode == 200) {
                        Gson m_gson = new Gson();
                        ad_list_data_bean = m_gson.fromJson(data, ad_list_bean.class);
                        // Each guard returns early, so handle_flash_pic runs only with a non-empty
                        // ad list; ad_list_data_bean is assigned before these checks.
                        if (ad_list_data_bean == null) return;
                        if (ad_list_data_bean.getData() == null) return;
                        if (ad_list_data_bean.getData().getList() == null) return;
                        if (ad_list_data_bean.getData().getList().size() == 0) return;
                        handle_flash_pic();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String enent) {
                print.all(enent);
            }
        });
    }

    void handle_flash_pic() {
        // Both lists are rebuilt on every call, and img_list keeps the same order as the ad list
        // so that a banner position maps straight to its ad.
        img_list = new ArrayList<>();
        title_list = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean fanwei_data_bean : ad_list_data_bean.getData().getList()) {
            img_list.add(fanwei_data_bean.getImagesUrl());
            title_list.add(String.valueOf(fanwei_data_bean.getId()));
        }
        // 2. 设置加载图片的路径.
        mm_cc_banner.setImageLoader(new ImageLoader() {
            //Glide -实现图片圆角的功能
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each slide is center-cropped to the ImageView and then given corners rounded by
                // 12 dp on all four sides.
                Glide.with(context).load(path).bitmapTransform(
                        new CenterCrop(getContext()),
                        new RoundedCornersTransformation(getContext(), CommonUtil.dp2px(getContext(), 12), 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(imageView);
            }
        });
        mm_cc_banner.setImages(img_list); // 3. 设置图片
        // Slides advance every 3000 ms.
        mm_cc_banner.setDelayTime(3000);
        mm_cc_banner.setIndicatorGravity(6);// 4. 设置指示器位置，当banner模式中有指示器时生效。
        // Clicks go to OnBannerClick on this fragment.
        mm_cc_banner.setOnBannerListener(this); // 5. 设置点击事件
        mm_cc_banner.start();// 6. 启动轮播
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, and the request callbacks check for that
        // before using them.
        bind.unbind();
    }

    @Override
    public void OnBannerClick(int position) {

        // A stored userid counts as logged in; when it is empty, the login screen opens instead of
        // the ad's target.
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        if (!TextUtils.isEmpty(userid)) {
            // The banner position indexes the same ad list that the images were built from.
            gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }
}
