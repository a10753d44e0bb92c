/*
 * Shows a paged product list for one top-level category, taken from the "data_bean" argument,
 * under an ad banner and a horizontal strip of sub-category tabs. On start it sends two requests
 * that do not depend on each other: one for the sub-categories and one for the banner ads. When
 * the sub-categories arrive, the first is selected and a refresh starts, and each refresh or
 * load-more calls get_mm_list_data with page_now and programeId_string. Tab changes arrive as
 * EventBus events, filtered by big_cid; they update the selected programe and start a new refresh.
 * page_now is rolled back when a later page fails or comes back empty.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeXinpinProductListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.tablayout_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.mmselect_fenlei;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.product_list_bean;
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

public class HomeIndexFragment1_3fragment extends ccBaseFragment implements OnBannerListener {


    /**
     * Root view from onCreateView; every later findViewById goes through it, including those run
     * from network callbacks.
     */
    private View mmView;
    private Context context;
    private XRecyclerView mRecyclerView;
    private HomeXinpinProductListAdapter mAdapter;
    private ArrayList<tablayout_bean> catNavListData=new ArrayList();
    /**
     * 1-based page for the current product request: reset to 1 by refresh, raised by load-more,
     * and lowered again when a later page fails or is empty so the same page is asked for next
     * time.
     */
    private int page_now=1;
    /**
     * Numeric id of the selected sub-category; get_mm_list_data does not send it.
     */
    private int programeId=11;
    /**
     * Value sent as "programeId" in the product request; mmdatacc fills it from the first entry's
     * pname and ccrefrash_data from the event title.
     */
    private  String programeId_string="0";
    private mmTablayout_bean data_bean;
    /**
     * Top-level category id, set in get_okhttp3_data_fenlei; both tab event handlers ignore events
     * whose big_cat_id differs, so each instance reacts only to its own tabs.
     */
    String big_cid="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView=View.inflate(getActivity(), R.layout.mm_home_fragment_1_3fragment,null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context=getActivity();
        register_event_bus();
        Bundle b1 = getArguments();
        // The arguments must hold a serializable "data_bean"; without it the next lines throw a
        // NullPointerException.
        data_bean = (mmTablayout_bean) b1.getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----",data_bean.getTitle());
        mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab adapter exists only after the sub-category reply, so clicks before then
                // do nothing.
                if (mmhengbanAdapter == null) return;
                ArrayList mdata= (ArrayList<hengban_bean>) mmhengbanAdapter.getList();
                Intent mmIntent=new Intent(context,mmselect_fenlei.class);
                mmIntent.putExtra("catNavListData",mdata);
                startActivity(mmIntent);
            }
        });
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
//设置为垂直布局，这也是默认的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new HomeXinpinProductListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // Two header views sit above the products: the banner header and the no-data header. Both
        // are inflated against the list's parent with attachToRoot false.
        View herderView1 = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(herderView1);
        heander_mmset = herderView1.findViewById(R.id.heander_mmset);
        // Stays hidden unless post_okhttp3_data gets at least one ad.
        heander_mmset.setVisibility(View.GONE);
        mm_cc_banner=herderView1.findViewById(R.id.mm_cc_banner);
        ImageView header_image=herderView1.findViewById(R.id.show_pcccc);
        header_image.setVisibility(View.GONE);
        View herderView2 = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(herderView2);
        no_datacc=herderView2.findViewById(R.id.no_datacc);

        CustomRefreshHeader zsRefresgimg=new CustomRefreshHeader(context);
        mRecyclerView.setRefreshHeader(zsRefresgimg);
        mRecyclerView.setFootViewText(context.getString(R.string.mloading),context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, and mm_handle_adapter replaces the whole
                // list for page 1.
                page_now=1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError and an empty reply undo it.
                page_now+=1;
                get_mm_list_data();
            }
        });
        // 获取大栏目
        get_okhttp3_data_fenlei(String.valueOf(data_bean.getCid()));
        // 获取banner
        post_okhttp3_data(String.valueOf(data_bean.getCid()));
    }

    /**
     * Plain String events are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxg(String mdata) {
        print.string("接收普通："+mdata);
    }

    LinearLayout heander_mmset;
    ////////////banner部分
    Banner mm_cc_banner;
    ad_list_bean ad_list_data_bean;
    /**
     * Asks for the first 10 ads of adType "1" whose "second" is the given category. A parse
     * failure or an empty list hides the banner, while onError leaves it unchanged.
     */
    public void post_okhttp3_data(String big_cat_ids){
        Map<String,Object> params=new HashMap<>();
        params.put("page",1);
        params.put("pageSize",10);
        params.put("second",big_cat_ids);
        params.put("adType","1");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String success) {
                Gson gson = new Gson();
                ad_list_bean bean;
                try {
                    bean = gson.fromJson(success,ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0){
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                heander_mmset.setVisibility(View.VISIBLE);
                mm_cc_banner.setVisibility(View.VISIBLE);
                // Kept so that OnBannerClick can index the same list the banner was built from.
                ad_list_data_bean = bean;
                handle_flash_pic();
            }
            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
            }
        });}
    /**
     * Builds image and title lists in the same order as the ad list, using the ad id as the title,
     * so that a banner position equals an index in ad_list_data_bean.
     */
    void handle_flash_pic() {
        List<String> images= new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean bean : ad_list_data_bean.getData().getList()) {
            images.add(bean.getImagesUrl());
            titles.add(bean.getId()); }
        mm_cc_banner.setImages(images).setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000).setImageLoader(new mmForBannerGlideImageLoader()).setOnBannerListener(this).start();
        // The banner height is 43% of the screen width, rounded by the "0" pattern; for example,
        // 1080 px gives 464.4, which formats as "464", so the banner is 1080×464.
        int mm_w = getResources().getDisplayMetrics().widthPixels;
        DecimalFormat df =new   DecimalFormat("0");
        int mm_h = Integer.parseInt(df.format(mm_w*0.43));
        ViewGroup.LayoutParams linearParams = mm_cc_banner.getLayoutParams();
        linearParams.width = mm_w;
        linearParams.height =mm_h;
        mm_cc_banner.setLayoutParams(linearParams);
    }
    @Override
    public void OnBannerClick(int position) {
        // 点击事件
        gogogo.go_activity(context,ad_list_data_bean.getData().getList().get(position));
    }

    LinearLayout no_datacc;
    ////////////导航部分
    public void get_okhttp3_data_fenlei(String big_cat_ids){
        big_cid=big_cat_ids;
        Map<String,Object> params=new HashMap<>();
        params.put("page",1);
        params.put("cat_id","12");
        Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/"+big_cat_ids,params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String success) {
                Gson gson = new Gson();
                fenlei_bean data_beanc= gson.fromJson(success,fenlei_bean.class);
                mmdatacc(data_beanc);
            }
            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
            }
        });
    }
    test_hengban_listAdapter mmhengbanAdapter;
    /**
     * Selects the first sub-category, setting both programeId fields, and starts a refresh. An
     * empty or null list throws inside the try and is ignored, so the tab strip is still built,
     * only with no selection. Each tab carries big_cid so its events can be filtered.
     */
    public void mmdatacc(fenlei_bean data_beanc){
        try {
            programeId_string=data_beanc.getData().get(0).getPname();
            programeId=data_beanc.getData().get(0).getId();
            mRecyclerView.setRefreshing(true);
        } catch (Exception e) {
        }
        List<hengban_bean> mm_mydata=new ArrayList<>();
        if (data_beanc.getData() != null) {
        for (fenlei_bean.DataBean bean : data_beanc.getData()) {
            mm_mydata.add(new hengban_bean(bean.getPname(),""+bean.getId(),false,big_cid));
        }
        }
        try {
            // Marks the first tab as selected; an empty list throws here, and that is ignored.
            mm_mydata.get(0).setState(true);
        } catch (Exception e) {
        }
        // common_go divides the strip width by this count.
        item_numm=mm_mydata.size();
        XRecyclerView mm_recyclerview_mmcc = mmView.findViewById(R.id.mm_recyclerview_mmcc);
        mm_recyclerview_mmcc.setNestedScrollingEnabled(false);
        mm_recyclerview_mmcc.setFocusable(false);
        // The span equals the number of tabs, so all tabs sit in one row; Math.max keeps the span
        // at 1 when there are no tabs.
        GridLayoutManager mm_layoutManagercc4 = new GridLayoutManager(context, Math.max(1, mm_mydata.size()));
        mm_recyclerview_mmcc.setLayoutManager(mm_layoutManagercc4);
        mm_recyclerview_mmcc.setPullRefreshEnabled(false);
        mm_recyclerview_mmcc.setLoadingMoreEnabled(false);
        mmhengbanAdapter = new test_hengban_listAdapter(context);
        mm_recyclerview_mmcc.setAdapter(mmhengbanAdapter);
        mmhengbanAdapter.setListAll(mm_mydata);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        if(!big_cid.equals(oneData.getBig_cat_id())){
            return;
        }
        print.object(oneData);
        ccrefrash_data(oneData.getInfo(),oneData.getTitle());
        HorizontalScrollView mncmcmc=mmView.findViewById(R.id.ccmcmcmcmc);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                mncmcmc.smoothScrollTo(oneData.getItemleng(), 0);
            }
        }, 200);
    }@Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc oneData) {
        if(!big_cid.equals(oneData.getBig_cat_id())){
            return;
        }
        print.object(oneData);
        common_go(oneData.getMposition());
        ccrefrash_data(oneData.getId(),oneData.getTitle());
    }

    ////////////下拉刷新列表适配部分

    public void ccrefrash_data(String mpid,String ptitle){
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        programeId=Integer.valueOf(mpid);
        programeId_string=ptitle;
        print.string("programeId="+programeId);
        mRecyclerView.setRefreshing(true);
    }
    int item_numm=0;
    /**
     * Centres tab mhm on screen and marks only that tab selected. AB is the width of one tab.
     * Example: a 1000 px strip with 5 tabs gives AB 200; with a 1080 px screen, 10 dp as 30 px and
     * mhm 3, the result is 600 + 230/2 − 540 = 175. item_numm must be above 0 and mhm must be a
     * valid index, or this throws.
     */
    public void common_go(int mhm) {
        XRecyclerView mm_recyclerview_mmcc =mmView.findViewById(R.id.mm_recyclerview_mmcc);
        int AB=mm_recyclerview_mmcc.getWidth()/item_numm;
        int mwidths = myfunction.getScreenWidth(context);
        int myitem = myfunction.dip2px(context, 10);
        int mscrollto = AB*mhm+(AB+myitem)*1/2-mwidths/2;
        HorizontalScrollView mncmcmc=mmView.findViewById(R.id.ccmcmcmcmc);
        mncmcmc.smoothScrollTo(mscrollto, 0);
        List<hengban_bean> mystet=mmhengbanAdapter.getList();
        for (hengban_bean bean:mystet) {
            bean.setState(false);
        }
        mystet.get(mhm).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }
    /**
     * Sends page_now, pageSize "10", programeId_string and the saved "siteid" (empty when none is
     * stored). On error, page 1 just ends the refresh; a later page ends load-more and lowers
     * page_now.
     */
    public void get_mm_list_data(){
        Map<String, Object> mmpram_list= new HashMap<>();
        mmpram_list.put("pageNumber", page_now);
        mmpram_list.put("pageSize", "10");
        mmpram_list.put("programeId", programeId_string);
        mmpram_list.put("siteId", SPUtils.get(context,"siteid","").toString());
        Okhttp3net.getInstance().postJson("external/getProductByPage", mmpram_list, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String success) {
                Gson gson = new Gson();
                product_list_bean mm = gson.fromJson(success, product_list_bean.class);
                // A reply without "data" throws here.
                List<product_list_bean.DataBean.ListBean> mm_mydata=mm.getData().getList();
                mm_handle_adapter(mm_mydata);
            }
            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
                if(page_now==1)
                    mRecyclerView.refreshComplete();
                else {
                    page_now -= 1;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

    }

    public void mm_handle_adapter(List<product_list_bean.DataBean.ListBean> mm_mydata) {
        if(mm_mydata==null){
            if(page_now==1)
                mRecyclerView.refreshComplete();
            return;
        }
        // The UI changes are posted 5 ms later through a Handler on the calling thread's looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                // The no-data header is hidden for any non-null reply, even an empty page 1.
                no_datacc.setVisibility(View.GONE);
                if (page_now == 1) {
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    // Page 1 replaces the list; later pages are appended.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // An empty later page marks the end of the list and lowers page_now back to
                    // the last page that had items.
                    if (mm_mydata.size() == 0){
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setNoMore(true);
                        page_now -= 1;
                        return;
                    }
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 5);
    }
}
