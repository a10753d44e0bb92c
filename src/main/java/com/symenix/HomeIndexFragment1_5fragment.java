/*
 * Shows a paged knowledge list in a pull-to-refresh recycler that carries a banner header and an
 * empty-state header. Two requests feed it: an ad request, sent once from initView, fills the
 * banner, and a list request, driven by the refresh and load-more listeners, fills the adapter
 * through mm_handle_adapter. page_now is state shared by the listeners and callbacks: refresh sets
 * it to 1, load-more raises it before requesting, and failed or empty later pages lower it again.
 * onCreateView must have stored mmView before onActivityCreated runs initView, which looks up
 * every view through it.
 */
package com.symenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeKnowledgeListAdapter;
import com.base.ccBaseFragment;
import com.rendador.Knowledge;
import com.rendador.ad_list_bean;
import com.rendador.mmTablayout_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.dorrolix.zhubao.R;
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

public class HomeIndexFragment1_5fragment extends ccBaseFragment implements OnBannerListener {
    private Context context;

    private mmTablayout_bean data_bean;
    /**
     * Page 1 means the response replaces the list; any higher page appends to it.
     */
    private int page_now = 1;
    private XRecyclerView mRecyclerView;
    private HomeKnowledgeListAdapter mAdapter;
    private View mmView;
    /**
     * Set at the end of initView, once both headers are added; the scroll listener uses it to turn
     * a recycler position into a list index.
     */
    private int headNumber;
    private LinearLayout no_datacc;
    /**
     * Holds the last ad response that passed validation; banner clicks index into its list.
     */
    ad_list_bean ad_list_data_bean;
    Banner mm_cc_banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView and the listeners later find views through this root.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_1_5fragment, null);
        return mmView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The arguments must carry a mmTablayout_bean under "data_bean"; its title is logged right
        // away, so a missing entry fails here.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----", data_bean.getTitle());
        initView();
    }

    private void initView() {
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeKnowledgeListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        //banner 头部
        View head = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(head);
        mm_cc_banner = head.findViewById(R.id.mm_cc_banner);
        // Stays hidden until the ad request returns a non-empty list.
        mm_cc_banner.setVisibility(View.GONE);

        //这个是没数据头部
        View head_nodata = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        //没数据
        mRecyclerView.addHeaderView(head_nodata);
        // The list callbacks toggle this empty-state view.
        no_datacc = head_nodata.findViewById(R.id.no_datacc);
        //设置头部底部
        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the adapter contents.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; failure and empty paths step it back, so the next
                // load-more asks for the same page again.
                page_now++;
                get_mm_list_data();
            }
        });
        mRecyclerView.setRefreshing(true);

        post_okhttp3_data(7);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Accumulates the negative of each dy, so -totalDy is the net downward scroll in
            // pixels: scrolling down 2100 px gives totalDy -2100, and 2100 > 2000 shows the
            // button.
            int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                if (-totalDy > 2000) {
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//不滚动时保存当前滚动到的位置
                    if (recyclerView.getChildCount() > 0) {
                        //获取第一个全部可见的item位置
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int lastVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                            // Position 0 is kept as it is; any other position drops the headers
                            // plus one, e.g. position 5 with headNumber 2 gives index 5 - 2 - 1 =
                            // 2.
                            int index = lastVisibleItemPosition;
                            // 因为有头部，所以当布局滑到顶部时，会误显示一个child
                            if (lastVisibleItemPosition != 0) {
                                index = lastVisibleItemPosition - headNumber - 1;
                            }
                            mAdapter.setPlayPosition(index);
                            // A full rebind lets every visible item pick up the new play position.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        // Read only after both addHeaderView calls; reading it earlier would give a smaller count
        // and shift every index.
        headNumber = mRecyclerView.getHeadersCount();//heardView的数量
    }

    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page_now);
        // pageSize goes out as a string here, while the ad request sends an int.
        params.put("pageSize", "10");
        Okhttp3net.getInstance().postJson_nouserid("api-v/advertisement/selectNewsKnowledge", params, new Okhttp3net.HttpCallBack() {

            @Override
            public void onSusscess(String result) {
                Log.e("debug", "知识列表=" + result);
                Knowledge s = null;
                try {
                    // If parsing throws, page 1 shows the empty header; a later page marks the
                    // list as having no more and steps page_now back.
                    s = new Gson().fromJson(result, Knowledge.class);
                } catch (Exception e) {

                    if (page_now == 1) {
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                    } else {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    }
                    return;
                }
                // A response with no data or no list is handled like a failure, but a later page
                // is not marked as having no more.
                if (s == null || s.getData() == null || s.getData().getList() == null) {
                    if (page_now == 1) {
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                        page_now--;
                    }

                } else {
                    // Valid lists, empty ones included, go to mm_handle_adapter, which decides
                    // between replacing and appending.
                    mm_handle_adapter(s.getData().getList());
                }

            }

            @Override
            public void onError(String error) {
                print.all(error);
                // A first-page request stops the pull-to-refresh spinner; a later page ends
                // load-more and steps page_now back.
                if (page_now == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }

    //首页fragment 切换的时候会调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mAdapter != null) {
                //切换至其他Fragment需停止播放,并设置显示为初始状态(因为切换的时候item会为复用状态)
                mAdapter.setPlayPosition(-1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies a parsed page to the adapter; a null list only ends the refresh spinner, and only
     * when page_now is 1.
     */
    public void mm_handle_adapter(List<Knowledge.KnowleBean> mm_mydata) {
        //延时
        if (mm_mydata == null) {

            if (page_now == 1) {
                mRecyclerView.refreshComplete();
            }
            return;
        }
        // The runnable captures mm_mydata and reads page_now when it runs, not when it is posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty header is hidden first and shown again only when page 1 comes back
                // empty.
                no_datacc.setVisibility(View.GONE);
                if (page_now == 1) {

                    if (mm_mydata.size() == 0) {
                        no_datacc.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the whole adapter list.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page means the end was reached: the footer switches to
                    // no-more and page_now steps back.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    } else {
                        // A non-empty later page is appended after the existing items.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }

                }
            }
        }, 5);//延迟5毫秒


    }

    /**
     * Always asks for the first 10 ads; the caller's value goes out as "second", and initView
     * passes 7.
     */
    public void post_okhttp3_data(int second) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("second", second);
        params.put("adType", "2");

        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                ad_list_bean bean;
                try {
                    bean = new Gson().fromJson(result, ad_list_bean.class);
                } catch (Exception e) {
                    return;
                }
                if (bean == null || bean.getData() == null || bean.getData().getList() == null) {
                    return;
                }
                // Stored only after the null checks, so a banner click reads a list from a
                // response that passed them.
                ad_list_data_bean = bean;
                print.all(ad_list_data_bean);

                // An empty list keeps the banner hidden; otherwise it is shown and filled.
                if (ad_list_data_bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    mm_cc_banner.setVisibility(View.VISIBLE);
                    handle_flash_pic();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }


    void handle_flash_pic() {

        List<String> ImageUrls = new ArrayList<>();
        List<String> ImageTitles = new ArrayList<>();
        // Builds two parallel lists in ad order: image URL and id share an index, and the id is
        // shown as the banner title.
        for (ad_list_bean.DataBean.ListBean model : ad_list_data_bean.getData().getList()) {

            ImageUrls.add(model.getImagesUrl());
            ImageTitles.add(model.getId());
        }

        // Starts the banner with a 3000 ms slide delay and this fragment as click listener.
        mm_cc_banner.setImages(ImageUrls)
                .setBannerTitles(ImageTitles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000).setImageLoader(new mmForBannerGlideImageLoader()).
                setOnBannerListener(this).start();

        // Banner height is 0.43 of the screen width, formatted with no decimals and parsed back:
        // 1080 px gives 464.4, which formats to "464", so the banner is 1080 by 464.
        int widthc = getResources().getDisplayMetrics().widthPixels;
        int dstWidth = widthc;  //自定义宽
        DecimalFormat df = new DecimalFormat("0");
        String h = df.format((double) widthc * 0.43);
        int dstHeight = Integer.parseInt(h);   //自定义高
        ViewGroup.LayoutParams cc_layoutparams = mm_cc_banner.getLayoutParams();
        cc_layoutparams.width = dstWidth;
        cc_layoutparams.height = dstHeight;
        mm_cc_banner.setLayoutParams(cc_layoutparams);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position matches the order the images were set, so it indexes the same stored ad
        // list.
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
    }
}
