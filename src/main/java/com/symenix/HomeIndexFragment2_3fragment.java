/*
 * Shows one category tab's auction products as a paged list, with an ad banner and a horizontal
 * strip of sub-programmes above it. On start it reads the tab's data_bean argument and fetches the
 * sub-programmes for its cid. mmdatacc then builds the strip, takes the first sub-programme as
 * programeId and loads its ads. The paged product query reads the shared page_now and programeId
 * fields. EventBus messages whose big category id equals big_cid switch programeId, move the strip
 * selection and reload, so several instances of this fragment can listen on one bus without acting
 * on each other's messages.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomePaiMai_f3_ListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.paimai_product_list_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.mmselect_fenlei;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeIndexFragment2_3fragment extends ccBaseFragment implements OnBannerListener {

    /**
     * Root view inflated in onCreateView; every later findViewById goes through it, so no other
     * method here may run before onCreateView has returned.
     */
    private View mmView;

    private XRecyclerView mRecyclerView;

    private LinearLayout heander_mmset;

    LinearLayout no_datacc;

    /**
     * Adapter for the product rows; page 1 replaces its list and later pages are appended to it.
     */
    private HomePaiMai_f3_ListAdapter mAdapter;

    private Context context;

    private ArrayList<tablayout_bean> catNavListData = new ArrayList<>();

    /**
     * One-based page index. Refresh resets it to 1 and load-more increments it. A failed or empty
     * later page decrements it, so the next load-more asks for the same page again.
     */
    private int page_now = 1;

    /**
     * Id sent as programeId in the product query and as columnId in the ad query. It is set from
     * the first sub-programme in mmdatacc or from a bus event in ccrefrash_data.
     */
    private int programeId = 1;

    private mmTablayout_bean data_bean;

    Banner mm_cc_banner;

    /**
     * Category id of this fragment's tab; bus events are handled only when their big category id
     * equals it.
     */
    String big_cid = "";

    /**
     * Number of strip entries; it is the strip's grid column count and the divisor for the item
     * width in common_go.
     */
    int item_numm = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_2_3fragment, null);

        return mmView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        register_event_bus();


        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);

        Log.e("----",data_bean.getTitle());

        // Passes the current strip entries to mmselect_fenlei. Before mmdatacc has run,
        // mmhengbanAdapter is still null, so the exception is caught and the click does nothing.
        mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<hengban_bean> mmlistAdapter= (ArrayList<hengban_bean>) mmhengbanAdapter.getList();

                    Intent intent = new Intent(context, mmselect_fenlei.class);
                    intent.putExtra("catNavListData", mmlistAdapter);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HomePaiMai_f3_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // Adds two headers, the no-data view first and then the banner view. The banner view's
        // heander_mmset part stays hidden until the first successful product answer.
        final View head_noadata = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(head_noadata);
        no_datacc = head_noadata.findViewById(R.id.no_datacc);

        final View topView = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(topView);
        heander_mmset = topView.findViewById(R.id.heander_mmset);// 头部
        heander_mmset.setVisibility(View.GONE);

        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Both callbacks change page_now first, because get_mm_list_data sends whatever page_now
        // holds when it is called.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });

        // Starts the chain: the category answer reaches mmdatacc, which sets programeId and
        // requests the ads.
        get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));

        mm_cc_banner = topView.findViewById(R.id.mm_cc_banner);
        mm_cc_banner.setVisibility(View.VISIBLE);


    }

    /**
     * Last non-empty ad answer; OnBannerClick indexes its list by banner position.
     */
    ad_list_bean ad_list_data_bean;

    /**
     * Requests the first page of up to 10 ads of type "2" for the given column. An answer that
     * cannot be parsed, or that has no list or an empty list, hides the banner; only a non-empty
     * list is kept and shown.
     */
    public void post_okhttp3_data(int tab_catid) {


        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", 10);
        map.put("columnId", tab_catid);
        map.put("adType", "2");//类型

        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A fragment that left its page before the answer came changes nothing.
                if (getContext() == null) return;

                Gson gson = new Gson();
                ad_list_bean bean;
                try {
                    bean = gson.fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);

                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    ad_list_data_bean = bean;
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


    /**
     * Builds the image and id lists in the same order as the ad list, so banner position n matches
     * list item n. It then sizes the banner to the full screen width and a height of 43% of it.
     * For example, 1080 px gives 464.4, which DecimalFormat("0") formats as "464", so the height
     * is 464 px.
     */
    void handle_flash_pic() {
        List<String> images = new ArrayList<>();
        List<String> banner_title_data = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean bean : ad_list_data_bean.getData().getList()) {
            images.add(bean.getImagesUrl());
            banner_title_data.add(bean.getId());
        }
        mm_cc_banner.setImages(images)
                .setBannerTitles(banner_title_data)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        int screen_width = getResources().getDisplayMetrics().widthPixels;
        double dd_num = screen_width * 0.43;
        DecimalFormat df = new DecimalFormat("0");
        String s = df.format(dd_num);
        Integer height = Integer.parseInt(s);
        ViewGroup.LayoutParams main_layoutParams = mm_cc_banner.getLayoutParams();
        main_layoutParams.width = screen_width;
        main_layoutParams.height = height;
        mm_cc_banner.setLayoutParams(main_layoutParams);
    }

    @Override
    public void OnBannerClick(int position) {
        // The position is an index into the same list the banner images were built from.
        gogogo.go_activity(context, ad_list_data_bean.getData().getList().get(position));
    }


    public void get_okhttp3_data_fenlei(String cid) {

        // Stored before the request, so bus events for this category already match while the
        // answer is pending.
        big_cid = cid;


        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");

        Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/" + cid, map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                Gson gson = new Gson();
                fenlei_bean list_data_bean = gson.fromJson(data, fenlei_bean.class);
                mmdatacc(list_data_bean);

            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }


    /**
     * Two steps: first, the first sub-programme's id becomes programeId and its ads are requested;
     * the try skips this when the data is null or empty. Second, every sub-programme becomes a
     * strip entry tagged with big_cid.
     */
    public void mmdatacc(fenlei_bean rows) {


        try {
            programeId = rows.getData().get(0).getId();
            mRecyclerView.setRefreshing(true);
            post_okhttp3_data(programeId);

        } catch (Exception e) {

        }


        ArrayList<hengban_bean> mmfloortablist = new ArrayList<>();
        if (rows.getData() != null) {
        for (fenlei_bean.DataBean bean : rows.getData()) {
            mmfloortablist.add(new hengban_bean(bean.getPname(), ""+ bean.getId(), false, big_cid));
        }
        }

        try {
            // Marks the first entry as selected; the try covers an empty list.
            mmfloortablist.get(0).setState(true);
        } catch (Exception e) {

        }
        item_numm = mmfloortablist.size();

        try{
            XRecyclerView mRecyclerView_mmcc = mmView.findViewById(R.id.mm_recyclerview_mmcc);
            mRecyclerView_mmcc.setNestedScrollingEnabled(false);
            mRecyclerView_mmcc.setFocusable(false);

            // One column per entry keeps all entries in a single row. With zero entries
            // GridLayoutManager rejects a span count below 1, and the catch below leaves the strip
            // without an adapter.
            mRecyclerView_mmcc.setLayoutManager(new GridLayoutManager(context, mmfloortablist.size()));




            mRecyclerView_mmcc.setPullRefreshEnabled(false);
            mRecyclerView_mmcc.setLoadingMoreEnabled(false);
            mmhengbanAdapter = new test_hengban_listAdapter(context);
            mRecyclerView_mmcc.setAdapter(mmhengbanAdapter);
            mmhengbanAdapter.setListAll(mmfloortablist);
        }catch (Exception e){

        }


    }

    test_hengban_listAdapter mmhengbanAdapter;


    // 最新数据更新adapter！
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {

        if (big_cid.equals(oneData.getBig_cat_id())) {
            print.object(oneData);
            ccrefrash_data(oneData.getInfo());

            HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
            Handler handler_zhuandian = new Handler();
            handler_zhuandian.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mncmcmc.smoothScrollTo(oneData.getItemleng(), 0);
                }
            }, 200);
        }


    }


    // 最新数据更新adapter！
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc oneData) {

        if (big_cid.equals(oneData.getBig_cat_id())) {
            print.object(oneData);
            common_go(oneData.getMposition());

            ccrefrash_data(oneData.getId());
        }

    }

    public void ccrefrash_data(String mcid) {
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        programeId = Integer.valueOf(mcid);
        print.string("programeId=" + programeId);
        mRecyclerView.setRefreshing(true);
        post_okhttp3_data(programeId);
    }



    /**
     * Scrolls the strip so the chosen entry sits near the screen centre, then makes it the only
     * selected entry. For example, a 1000 px strip with 5 entries gives item_w 200. At position 3,
     * with dip_ten 30 and a 1080 px screen, the result is 600 + 230*1/2 - 540 = 600 + 115 - 540 =
     * 175. The position must be a valid index into the adapter list.
     */
    public void common_go(int category_id_position) {
        XRecyclerView mRecyclerView_mmcc = mmView.findViewById(R.id.mm_recyclerview_mmcc);
        int item_w = mRecyclerView_mmcc.getWidth() / item_numm;

        int screen_width = myfunction.getScreenWidth(context);
        int dip_ten = myfunction.dip2px(context, 10.0F);
        // The integer division happens after multiplying by 1, so an odd item_w + dip_ten rounds
        // down.
        int gotten = item_w * category_id_position + (item_w + dip_ten) * 1 / 2 - screen_width / 2;
        HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
        mncmcmc.smoothScrollTo(gotten, 0);

        List<hengban_bean> listALL = mmhengbanAdapter.getList();
        for (hengban_bean bean : listALL) {
            bean.setState(false);
        }
        listALL.get(category_id_position).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }


    /**
     * Posts page_now, a page size of 10, programeId, and the user and site ids stored in SPUtils.
     * The answer goes to mm_handle_adapter and a failure goes to onError below.
     */
    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("pageSize", "10");
        map.put("programeId", programeId);
        map.put("currentUserId", SPUtils.get(context, "userid", "").toString());
        map.put("siteId", SPUtils.get(context, "siteid", "").toString());
        map.put("isApp", "APP");

        Okhttp3net.getInstance().postJson_nouserid("external/auctionProductSelectAllByPaging", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                // Reveals the header part on any successful answer, empty or not.
                heander_mmset.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                paimai_product_list_bean list_data_bean = gson.fromJson(data, paimai_product_list_bean.class);
                List<paimai_product_list_bean.DataBean.ListBean> mmData = list_data_bean.getData().getList();
                for (paimai_product_list_bean.DataBean.ListBean bean : mmData) {
                    // Overwrites each product's end time with now plus 5 h 18 min 16 s, which is
                    // 18,000,000 + 1,080,000 + 16,000 = 19,096,000 ms. This value fits in an int
                    // before it is added to the long time.
                    bean.setP_end_time(System.currentTimeMillis() + 5 * 3600 * 1000 + 18 * 60 * 1000 + 16 * 1000);
                }
                mm_handle_adapter(mmData);


            }

            @Override
            public void onError(String error) {
                print.all(error);
                // A first-page failure ends the refresh indicator and hides the progress bar; a
                // later-page failure ends the load-more and steps page_now back so the same page is
                // asked for again.
                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }

    /**
     * Applies the result after a 1 s delay. page_now is read when the runnable runs, not when the
     * answer arrived.
     */
    public void mm_handle_adapter(List<paimai_product_list_bean.DataBean.ListBean> mm_mydata) {

        Handler handler_zhuandian = new Handler();
        handler_zhuandian.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    // A null list makes size() throw. That case shows the no-data header, disables
                    // load-more and ends the refresh.
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {

                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);

                        mRecyclerView.refreshComplete();
                        return;
                    }

                    // An empty first page shows the no-data header and turns load-more off; a
                    // non-empty one hides the header and turns load-more back on.
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }


                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();


                } else {
                    // On later pages a null list only ends the load-more and marks the list as
                    // complete; page_now is not stepped back here.
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {

                        mAdapter.notifyDataSetChanged();

                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);


                        return;
                    }

                    // An empty later page marks the list as complete and steps page_now back, so
                    // the page count matches what was actually loaded.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;

                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }

                }
            }
        }, 1000);

    }


}
