/*
 * Shows one category's products in a two-column grid under a header, with the same layout and
 * adapter as GoodsFragment but another endpoint. onCreateView sets up the views and loads page 1.
 * onResume reloads page 1, pull-to-refresh restarts at page 1 and pull-up fetches the next page.
 * Each reply path (data, empty list, other ret, invalid JSON, network error) closes the spinner
 * chosen by loadtype itself; there is no timer. The banner methods at the end fetch ads and fill
 * and size the header's banner.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

public class GoodsPresionFragment extends Fragment implements OnBannerListener {

    private View view;
    private String TAG = "GoodFragment";
    private LinearLayout nodatacc;

    private LinearLayout my_helder_linear;
    private myLanmuAdapter lanmuAdapter;

    /**
     * 1-based page for the next request. Load more increments it before sending and a network
     * failure decrements it: if page 3 fails it goes back to 2, so the next pull asks for 3 again.
     */
    private int pageNumber = 1;
    /**
     * 1 means replace the list and close the refresh spinner, 2 means append and close the
     * load-more spinner. It is read when the reply arrives, so the latest trigger decides, not the
     * one that sent the request.
     */
    private int loadtype = 1;
    /**
     * Category id for every request. GoodsPresionFragmentgetInstance sets it and keeps it in the arguments.
     */
    private int qbid;

    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;


    /**
     * Found in the header view, not the fragment layout.
     */
    private Banner mm_cc_banner;
    /**
     * Last ad reply with a non-empty list; OnBannerClick indexes into it.
     */
    ad_list_bean ad_list_data_bean;

    public GoodsPresionFragment() {
    }

    /**
     * @param qbid 栏目id
     */
    public static GoodsPresionFragment GoodsPresionFragmentgetInstance(int qbid) {
        GoodsPresionFragment goodsfragment = new GoodsPresionFragment();
        // Kept both in the field and in the arguments under "qbid", so a fragment the system
        // recreates through the empty constructor gets the id back in onCreateView.
        goodsfragment.qbid = qbid;
        Bundle args = new Bundle();
        args.putInt("qbid", qbid);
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
            // The argument wins; the field is only the fallback when the key is absent.
            qbid = getArguments().getInt("qbid", qbid);
        }
        view = inflater.inflate(R.layout.fragment_goodsfragment, container, false);
        // Fills mrecycleview and myRefreshlayout, which are used right below.
        ButterKnife.bind(this, view);


        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));


        myRefreshlayout.setEnableRefresh(true);//是否启用下拉刷新功能
        myRefreshlayout.setEnableLoadMore(true);//是否启用上拉加载功能

        // Inflated against the recycler's parent but not attached; the banner, the header layout
        // and the no-data view are then looked up inside it.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.head_img, (ViewGroup) mrecycleview.getParent(), false);
        mrecycleview.addHeaderView(head_view);

        mm_cc_banner = head_view.findViewById(R.id.mm_cc_banner);


        my_helder_linear = head_view.findViewById(R.id.my_helder_linear);
        nodatacc = head_view.findViewById(R.id.no_datacc);

        //关闭XRecyclerView自带的下拉刷新和加载更多
        mrecycleview.setRefreshing(false);
        // Gestures come only from the surrounding SmartRefreshLayout, so the XRecyclerView's own
        // refresh and load more are off.
        mrecycleview.setPullRefreshEnabled(false);
        mrecycleview.setLoadingMoreEnabled(false);

        mrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));

        lanmuAdapter = new myLanmuAdapter(getContext());
        mrecycleview.setAdapter(lanmuAdapter);

        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // No timer here: the spinner stays open until the reply callback closes it.
                pageNumber = 1;
                loadtype = 1;
                getqueryCategoryGoodList(qbid);
            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; only onError steps it back.
                pageNumber++;
                loadtype = 2;
                getqueryCategoryGoodList(qbid);
            }
        });

        //请求数据
        getqueryCategoryGoodList(qbid);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume reloads page 1 in replace mode, dropping pages added by load more. On first
        // show this follows onCreateView's own request, so page 1 is fetched twice and the last
        // reply to arrive sets the list.
        pageNumber = 1;
        loadtype = 1;
        getqueryCategoryGoodList(qbid);
    }

    /**
     * id is sent as categoryId and the page comes from pageNumber; the callback below updates the
     * list and closes the active spinner on every path.
     */
    public void getqueryCategoryGoodList(int id) {
        HashMap<String, Object> addr_hashMap2 = new HashMap<>();
        addr_hashMap2.put("categoryId", id);
        addr_hashMap2.put("pageNumber", pageNumber);
        addr_hashMap2.put("pageSize", 10);
        addr_hashMap2.put("siteId", 1);
        Okhttp3net.getInstance().postDefaultJson("external/queryCategoryGoodList", addr_hashMap2, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG, "全部商品 ：" + data);
                try {
                    JSONObject jssondata = new JSONObject(data);
                    int ret = jssondata.getInt("ret");
                    // Any ret other than 200 only closes the spinner; the list and the page number
                    // stay as they were.
                    if (ret == 200) {
                        product_list_bean lanmu_bean_list = new Gson().fromJson(data, product_list_bean.class);
                        if (lanmu_bean_list.getData().getList() != null && lanmu_bean_list.getData().getList().size() > 0) {
                            List<product_list_bean.DataBean.ListBean> datalist = lanmu_bean_list.getData().getList();
                            // Replace on 1 and append on 2, each closing its own spinner.
                            if (loadtype == 1) {
                                lanmuAdapter.setListAll(datalist);
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                lanmuAdapter.addItemsToLast(datalist);
                                myRefreshlayout.finishLoadMore();
                            }
                            // The empty state is judged from the adapter's whole list. With items
                            // the header wraps its content and the no-data view is hidden; with
                            // none the header matches its parent and the no-data view is shown.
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
                            Log.e(TAG, "不为空");
                        } else {
                            Log.e(TAG, "为空");
                            // An empty page leaves the list untouched but re-checks the empty
                            // state from the current items. After an empty load more pageNumber
                            // stays advanced: with no items on page 4, the next pull asks for page
                            // 5.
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
                            if (loadtype == 1) {
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype == 2) {
                                myRefreshlayout.finishLoadMore();
                            }
                        }

                    } else if (loadtype == 1) {
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype == 2) {
                        myRefreshlayout.finishLoadMore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Invalid JSON closes the spinner but does not step pageNumber back; only
                    // onError does that.
                    if (loadtype == 1) {
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype == 2) {
                        myRefreshlayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(String e) {
                Log.e(TAG, "全部商品error ：" + e);
                // A failed refresh keeps the old list. A failed load more returns to the previous
                // page before closing its spinner.
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    pageNumber--;
                    myRefreshlayout.finishLoadMore();
                }
            }
        });

    }


    //====轮播======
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
                // The reply is parsed straight into the bean with no ret check. An empty list, or
                // a reply without data or list, hides the whole header; otherwise the banner is
                // filled.
                ad_list_bean bean;
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    // A reply that cannot be parsed hides the header, the same as an empty one.
                    my_helder_linear.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    my_helder_linear.setVisibility(View.GONE);
                } else {
                    // Only a non-empty reply replaces the stored bean, so click positions always
                    // match the list the banner was built from.
                    ad_list_data_bean = bean;
                    my_helder_linear.setVisibility(View.VISIBLE);
                    handle_flash_pic();
                }

            }

            @Override
            public void onError(String e) {
                // A network error only logs; the header keeps its current visibility and banner.
                print.all(e);
            }
        });
    }

    void handle_flash_pic() {
        // Two parallel lists in ad order: image URLs for the pages and ad ids as titles, so page i
        // matches ad i for OnBannerClick.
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


        // Uses the fragment's context, so it needs the fragment attached. The height is 0.43 of
        // the screen width: 1080 px gives 464.4, formatted "464"; 1440 px gives 619.2, formatted
        // "619".
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
        // 轮播图高度为屏幕宽度的0.43倍
        String resultNum = new DecimalFormat("0").format(screenWidth * 0.43);
        int height = Integer.parseInt(resultNum);

        ViewGroup.LayoutParams layoutParams = mm_cc_banner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        mm_cc_banner.setLayoutParams(layoutParams);

    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes the stored ad list in the order handle_flash_pic built the pages.
        gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
    }
}
