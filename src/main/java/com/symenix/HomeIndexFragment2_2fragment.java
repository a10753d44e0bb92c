/*
 * Shows one category tab's auction products in a pull-to-refresh list, with a header that holds an
 * ad banner and a row of sub-program tabs. Setup reads a serialized tab bean and requests its
 * program list by cid. The first program's id becomes programeId, which then drives the banner
 * request and a refresh. The product request runs only from the loading listener, where refresh
 * resets page_now to 1 and load-more raises it. Tab taps return as EventBus events, filtered by
 * big_cid, that set a new programeId and reload. mmdatacc must finish before common_go can run,
 * because it builds mmhengbanAdapter and sets item_numm.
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
import com.adapter.HomePaiMai_f1_ListAdapter;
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

/**
 * Also acts as the banner's click listener, so OnBannerClick receives the index of the tapped
 * slide.
 */
public class HomeIndexFragment2_2fragment extends ccBaseFragment implements OnBannerListener {
    Banner mm_cc_banner;
    private View mmView;
    private HomePaiMai_f1_ListAdapter mAdapter;
    private ArrayList<tablayout_bean> catNavListData=new ArrayList<>();
    private Context context;
    /**
     * One-based product page number: 1 means first page, and both mm_handle_adapter and the error
     * path pick their branch by it.
     */
    private int page_now=1;
    /**
     * no_datacc is the empty-list notice; heander_mmset stays hidden until a product reply
     * succeeds.
     */
    LinearLayout no_datacc,heander_mmset;
    private XRecyclerView mRecyclerView;
    test_hengban_listAdapter mmhengbanAdapter;
    /**
     * Last non-empty ad reply; OnBannerClick indexes into its list, so it must match the images
     * last given to the banner.
     */
    ad_list_bean ad_list_data_bean;
    private mmTablayout_bean data_bean;

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        mmView=View.inflate(getActivity(),R.layout.mm_home_fragment_2_2fragment,null);
        return mmView;
    }

    /**
     * Program id sent with both the ad and the product requests; it stays 1 until the program list
     * or a tab event replaces it.
     */
    private int programeId=1;
    /**
     * Cid of this fragment's tab; the bus handlers act only on events whose big cat id equals it,
     * so other instances ignore them.
     */
    String  big_cid="";
    /**
     * Number of tabs built by mmdatacc; common_go divides by it, so it must be nonzero before a
     * bus5_beanc event arrives.
     */
    int item_numm=0;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        register_event_bus();

        // The arguments must carry a mmTablayout_bean under "data_bean"; it is dereferenced right
        // away, and its cid starts the request chain.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----",data_bean.getTitle());

        mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current tab list to the category screen; any exception, such as the
                // tab adapter not yet existing, is swallowed and the tap does nothing.
                try {
                    ArrayList<hengban_bean> mmdata= (ArrayList<hengban_bean>) mmhengbanAdapter.getList();
                    Intent intent=new Intent(context,mmselect_fenlei.class);
                    intent.putExtra("catNavListData",mmdata);
                    startActivity(intent);
                }catch (Exception e){

                }
            }
        });

        mRecyclerView=mmView.findViewById(R.id.mm_recyclerview);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new HomePaiMai_f1_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // 无数据提示，作为头部添加
        View footerView;
        // Added as the first list header, so the empty notice scrolls with the list;
        // mm_handle_adapter toggles it.
        footerView =  LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(footerView);
        no_datacc=footerView.findViewById(R.id.no_datacc);


        View footerView2;
        // Second header holding the banner and the tab row; it stays gone until products load so
        // an empty header is not shown.
        footerView2 =  LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(footerView2);
        heander_mmset=footerView2.findViewById(R.id.heander_mmset);
        heander_mmset.setVisibility(View.GONE);

        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));//设置刷新头
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, which makes mm_handle_adapter replace the
                // list rather than append.
                page_now=1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; the error and empty-page paths step it back.
                page_now++;
                get_mm_list_data();
            }
        });

        // Chain start: program list, then mmdatacc, then ads and refresh.
        get_okhttp3_data_fenlei(data_bean.getCid()+"");


        // 设置Banner
        mm_cc_banner = (Banner) footerView2.findViewById(R.id.mm_cc_banner);
        mm_cc_banner.setVisibility(View.VISIBLE);
    }


    /*
    加载广告轮播图
     */
    public void post_okhttp3_data(int programeId) {
        // Always asks for the first 10 ads of the given column.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", 1);//当前页码
        paramsMap.put("pageSize", 10);//每页数量
        paramsMap.put("columnId", programeId);//programeId
        paramsMap.put("adType", "2");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", paramsMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                ad_list_bean bean;
                try {
                    // An unparsable reply hides the banner instead of showing stale slides.
                    bean = gson.fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);
                // An empty ad list hides the banner, and so does a reply without data or list.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0){
                    mm_cc_banner.setVisibility(View.GONE);
                }else{
                    mm_cc_banner.setVisibility(View.VISIBLE);

                    // Stored before handle_flash_pic, which reads it, and kept for click lookups.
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

    void handle_flash_pic(){
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList();


        // Images and titles are built in step, so slide index equals list index; the ad id is used
        // as the title.
        for (ad_list_bean.DataBean.ListBean mmdata :  ad_list_data_bean.getData().getList()) {
            images.add(mmdata.getImagesUrl());
            titles.add(mmdata.getId());
        }


        //设置banner
        mm_cc_banner.setImages(images)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                .setBannerStyle(1)
                .setDelayTime(3000)//轮播时间
                .setImageLoader(new mmForBannerGlideImageLoader())//图片加载器
                .setOnBannerListener(this)//轮播图监听
                .start();

        /*
        设置banner 的宽度和高度
         */
        int mWidth = getResources().getDisplayMetrics().widthPixels;//手机屏幕宽度
        /*
        高度为宽度的0.43倍
         */
        double mm=mWidth*0.43;

        // The "0" pattern rounds to a whole number; a 1080 px screen gives 464.4, formatted "464",
        // so height 464.
        DecimalFormat df=new DecimalFormat("0");
        String aastr=df.format(mm);
        int height=Integer.parseInt(aastr);

        // Replaces both sizes on the banner's existing params so it spans the screen width.
        ViewGroup.LayoutParams para = mm_cc_banner.getLayoutParams();
        para.width=mWidth;
        para.height = height;
        mm_cc_banner.setLayoutParams(para);

    }

    @Override
    public void OnBannerClick(int position) {
       // The position is used directly as an index into the stored ad list.
       gogogo.go_activity(context,ad_list_data_bean.getData().getList().get(position));

    }

    /**
     * 横幅菜单 请求
     */
    public void get_okhttp3_data_fenlei(String cat_id) {
        // Saved before the request so bus events can be matched against this tab's cid.
        this.big_cid=cat_id;
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", 1);//分页参数
        // The cat_id passed in goes into the path; these query values are sent the same for every
        // tab.
        paramsMap.put("cat_id", "12");

        Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/"+cat_id, paramsMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                fenlei_bean fenlei_bean = gson.fromJson(data, fenlei_bean.class);
                mmdatacc(fenlei_bean);
            }

            @Override
            public void onError(String error) {
                print.all(error);

            }
        });
    }


    public void mmdatacc( fenlei_bean fenlei_bean){

        try {
            // The first program's id becomes programeId; empty or missing data throws here and is
            // swallowed, so neither the banner nor the refresh starts.
            programeId=fenlei_bean.getData().get(0).getId();

            mRecyclerView.setRefreshing(true);
            post_okhttp3_data(programeId);
        }catch (Exception e){

        }


        // One unselected tab per program, each carrying big_cid so its events can be routed back
        // to this fragment.
        ArrayList<hengban_bean> mydata=new ArrayList<>();
        if (fenlei_bean.getData() != null) {
        for (fenlei_bean.DataBean tabdata : fenlei_bean.getData()) {
            hengban_bean oneData=new hengban_bean(tabdata.getPname(),tabdata.getId()+"",false,big_cid);
            mydata.add(oneData);
        }
        }

        try {
            // Marks the first tab selected; on an empty list this throws and is ignored.
            mydata.get(0).setState(true);
        }catch (Exception e){

        }
        item_numm=mydata.size();

        ArrayList<hengban_bean> mydatacc=mydata;


        try {
            XRecyclerView recyclerView=mmView.findViewById(R.id.mm_recyclerview_mmcc);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            // Span count equals the tab count so all tabs sit in one row; with zero tabs
            // GridLayoutManager rejects the count, and the catch leaves the tab adapter unset.
            recyclerView.setLayoutManager(new GridLayoutManager(context,mydata.size()));

            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            mmhengbanAdapter = new test_hengban_listAdapter(context);
            recyclerView.setAdapter(mmhengbanAdapter);
            //初始化
            mmhengbanAdapter.setListAll(mydatacc);


        }catch (Exception e){

        }
    }

    /**
     * 监听横幅菜单点击的EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(final hengban_bean  event) {
        if (big_cid.equals(event.getBig_cat_id())) {
            print.object(event);
            // The info value becomes the new programeId and must parse as an integer.
            ccrefrash_data(event.getInfo());

            final HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);

            // 延迟200ms执行
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mncmcmc.smoothScrollTo(event.getItemleng(), 0);
                }
            }, 200);


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc  event) {
        if (big_cid.equals(event.getBig_cat_id())) {
            print.object(event);
            // Highlights and centers the tapped tab first, then reloads ads and products for its
            // id.
            common_go(event.getMposition());
            ccrefrash_data(event.getId());

        }
    }

    //这个是点击横幅菜单刷新的
    public void ccrefrash_data(String mmid) {
        // Progress bar shown here; mm_handle_adapter hides it only on a first-page result.
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);

        //重置一个programeId
        programeId=Integer.valueOf(mmid);
        print.string("programeId="+programeId);
        // Sets the refreshing state before the new ad request; products for the new programeId
        // load through the refresh listener.
        mRecyclerView.setRefreshing(true);
        post_okhttp3_data(programeId);
    }

    public void common_go(int mposition){
        XRecyclerView mrecy=mmView.findViewById(R.id.mm_recyclerview_mmcc);
        // Example: a 1000 px row with 5 items gives xx=200. Screen 1080, spacing=30 (10dp at density
        // 3), position 3: 600+115-540=175. Negative results for left items are clamped to 0 by the
        // scroll view.
        int xx=mrecy.getWidth()/item_numm;
        int main_width = myfunction.getScreenWidth(context);
        int spacing=myfunction.dip2px(context,10);
        // 将选中项滚动到屏幕中间
        int go_with=xx*mposition+(spacing+xx)*1/2-main_width/2;
        HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
        mncmcmc.smoothScrollTo(go_with,0);
        // Clears selection on every tab in the adapter's own list, then marks the one at
        // mposition, which must be in range.
        List<hengban_bean> mm_repostion=mmhengbanAdapter.getList();
        for (hengban_bean hengban_bean : mm_repostion) {
           hengban_bean.setState(false);
        }
        mm_repostion.get(mposition).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }

    public void get_mm_list_data(){
        Map<String,Object> paramsPage = new HashMap<>();
        // page_now is read when the request is built, so the listener must set it first.
        paramsPage.put("page", page_now);
        paramsPage.put("pageSize", "10");
        paramsPage.put("programeId", programeId);
        // Stored user and site ids are sent as strings, "" when none is saved.
        paramsPage.put("currentUserId", SPUtils.get(context,"userid","").toString());
        paramsPage.put("siteId", SPUtils.get(context,"siteid","").toString());
        paramsPage.put("isApp", "APP");
        String url="external/auctionProductSelectAllByPaging";
        Okhttp3net.getInstance().postJson_nouserid(url, paramsPage, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The header becomes visible on the first successful reply, before parsing.
                heander_mmset.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                paimai_product_list_bean mmtest= gson.fromJson(data, paimai_product_list_bean.class);
                List<paimai_product_list_bean.DataBean.ListBean> mm_mydata=mmtest.getData().getList();
                for (paimai_product_list_bean.DataBean.ListBean  listBean:mm_mydata){
                    // Each item's end time is overwritten with the current time plus a fixed
                    // offset, regardless of what the server sent.
                    listBean.setP_end_time(System.currentTimeMillis()+18000000+1080000+16000);
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // A first-page failure ends the refresh animation; a later-page failure ends the
                // load-more and steps page_now back so the same page is asked for again.
                if (page_now==1){
                    mRecyclerView.refreshComplete();//停止刷新
                }else{
                    mRecyclerView.loadMoreComplete();
                    page_now = page_now - 1;
                }

            }
        });


    }

    /*
    处理adapter里面的数据
     */
    public void mm_handle_adapter(final List<paimai_product_list_bean.DataBean.ListBean> mm_mydata){
        /**
         * 延迟1000ms执行
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page_now is read when this runs, one second after the reply, not when the reply
                // arrived.
                if (page_now==1){
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);


                    /**
                     * 判断第一页 有没有数据
                     */
                    try {
                        //数据为null时抛出异常
                        int test=mm_mydata.size();
                    }catch (Exception e){
                        // A null first page is treated as no data: load-more off, empty notice
                        // shown, refresh ended.
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();//停止刷新
                        return;
                    }

                    // An empty first page also disables load-more; any data re-enables it and
                    // hides the notice.
                    if (mm_mydata.size()==0){
                        //停止加载更多
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    }else{
                        //恢复加载更多
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    /*
                    setListAll是第一页的数据
                     */
                    mAdapter.setListAll(mm_mydata);
                    // The refresh animation ends only after the list has been replaced.
                    mRecyclerView.refreshComplete();//停止刷新
                }else
                    {
                        try {
                            //数据为null时抛出异常
                            int test = mm_mydata.size();
                        } catch (Exception e) {
                            // A null later page ends paging; unlike the empty case below, page_now
                            // keeps its raised value.
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setNoMore(true);
                            return;
                        }
                        if (mm_mydata.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setNoMore(true);
                            // Steps back so page_now names the last page with data: pages 1 to 3
                            // loaded and page 4 empty leaves page_now at 3.
                            page_now = page_now - 1;
                        } else {
                            // Later pages are appended after the items already shown.
                            mAdapter.addItemsToLast(mm_mydata);
                            mRecyclerView.loadMoreComplete();
                        }
                    }
            }
        }, 1000);
    }

}
