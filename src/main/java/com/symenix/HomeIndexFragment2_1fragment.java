/*
 * Shows the content for one category id taken from the arguments: a row of sub-category tabs, an
 * ad banner and a paged product list. On creation it reads the tab bean, sets up the product list
 * with two header views and requests the sub-categories; mmdatacc builds the tab row and picks the
 * first sub-category as programeId. A new programeId, from that response or from an EventBus event
 * whose big-category id matches big_cid, puts the list into its refreshing state and requests the
 * banner through post_okhttp3_data. get_mm_list_data fetches one page for page_now and programeId,
 * and mm_handle_adapter applies it after a delay, replacing the list on page 1 and appending on
 * later pages. page_now, programeId and big_cid are shared fields that these callbacks read when
 * they run.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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
import com.news.okhttp3_XRecyclerView_Grid;
import com.news.okhttp3_XRecyclerView_List;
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
 * 切换卡1的梯子
 */
public class HomeIndexFragment2_1fragment extends ccBaseFragment implements OnBannerListener {
    /**
     * Activity captured in onActivityCreated; the listeners and network callbacks set up there are
     * the code that uses it.
     */
    private Context context;
    /**
     * Root view from onCreateView; every findViewById here, including those inside the delayed
     * runnables, goes through it.
     */
    private View mmView;

    /**
     * Tab data passed in the arguments under "data_bean"; its cid becomes big_cid when the
     * categories are requested.
     */
    private mmTablayout_bean data_bean;

    private LinearLayout heander_mmset;  //列表头部 请求成功后显示

    private ArrayList<tablayout_bean> catNavListData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_2_1fragment, null);
        return mmView;
    }

    private XRecyclerView mRecyclerView;
    private HomePaiMai_f1_ListAdapter mAdapter;  //梯子1下面的产品列表

    /**
     * 1-based product page; onRefresh resets it to 1, onLoadMore adds 1, and a failed or empty
     * later page steps it back.
     */
    private int page_now = 1;

    /**
     * Sub-category id sent with both the banner and the product requests; it stays 1 until the
     * category response or a tab event replaces it.
     */
    private int programeId = 1;


    /**
     * Parent category id of this fragment; bus events carrying a different big-category id are
     * ignored, so only events for this tab row act here.
     */
    String big_cid = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // 1.注册EventBus
        register_event_bus();

        //1.获取切换卡1的信息的所有数据
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");

        print.object(data_bean);

        Log.e("----",data_bean.getTitle());



        //加载所有分类
        mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1.将所有分类信息传过去
                if (mmhengbanAdapter == null) return;
                // The guard above returns until mmdatacc has created the adapter; the list passed
                // on is the adapter's tab list with its current selection states.
                List<hengban_bean> list = (List<hengban_bean>) mmhengbanAdapter.getList();

                //2.跳转界面
                Intent intent = new Intent(context,mmselect_fenlei.class);
                intent.putExtra("catNavListData",(ArrayList<hengban_bean>)list);
                startActivity(intent);


            }
        });

        mmView.findViewById(R.id.listvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myfunction.go_activity(context,okhttp3_XRecyclerView_List.class);
            }
        });

        mmView.findViewById(R.id.gridvv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myfunction.go_activity(context,okhttp3_XRecyclerView_Grid.class);
            }
        });


        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomePaiMai_f1_ListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);


        //加载 暂无数据 headerview
        View headerView_nodata = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(headerView_nodata);
        // This no-data view is shown or hidden by mm_handle_adapter when page 1 is applied.
        no_datacc = headerView_nodata.findViewById(R.id.no_datacc);

        //3.加载 梯子 banner headerview
        View headerView = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(headerView);
        heander_mmset = headerView.findViewById(R.id.heander_mmset);
        // Stays hidden until the first successful product-list response in get_mm_list_data.
        heander_mmset.setVisibility(View.GONE);




        //4.设置上啦加载
        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
        mRecyclerView.setPullRefreshEnabled(true);  //下拉刷新 设置
        mRecyclerView.setLoadingMoreEnabled(true);   //加载更多 设置
        // Both callbacks go through get_mm_list_data, which reads page_now and programeId at the
        // moment it runs.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now+=1;
                get_mm_list_data();
            }
        });




        //5.获取梯子数据
        get_okhttp3_data_fenlei(data_bean.getCid()+"");




        mm_cc_banner = headerView.findViewById(R.id.mm_cc_banner);
        mm_cc_banner.setVisibility(View.VISIBLE);


    }


    /**
     * Last ad response that had at least one entry; OnBannerClick indexes into it, so it stays
     * null until such a response arrives.
     */
    ad_list_bean ad_list_data_bean = null;

    Banner mm_cc_banner;

    /**
     * 获取banner广告
     */
    public void post_okhttp3_data(int programeId){
        // Asks for the first page of up to 10 ads of type "2" for the given sub-category; the
        // parameter shadows the field of the same name.
        HashMap params = new HashMap<>();
        params.put("page",1);
        params.put("pageSize",10);
        params.put("columnId",programeId);
        params.put("adType","2");//banner广告
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                ad_list_bean bean;
                // A parse failure or an empty ad list hides the banner and keeps the previous
                // ad_list_data_bean; only a non-empty list replaces it and rebuilds the banner.
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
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
                mm_cc_banner.setVisibility(View.VISIBLE);
                ad_list_data_bean = bean;
                handle_flash_pic();
            }

            @Override
            public void onError(String error) {
                // A network error leaves the banner's visibility and content as they were.
                print.all(error);
            }
        });
    }

    /**
     * Builds parallel image and title lists from ad_list_data_bean, so banner index i matches list
     * entry i, which OnBannerClick depends on; each ad's id is used as its title text.
     */
    void handle_flash_pic(){
        //1.数据
        List<String> img_list = new ArrayList<>();//写图片路径
        List<String> title = new ArrayList<>(); // 标题

        for (ad_list_bean.DataBean.ListBean oneData : ad_list_data_bean.getData().getList()) {
            //1.照片路径
            img_list.add(oneData.getImagesUrl());

            //2.标题路径
            title.add(oneData.getId());
        }

        mm_cc_banner.setImages(img_list)
                .setBannerTitles(title)
                .setBannerAnimation(DefaultTransformer.class)//切换样式
                .setIndicatorGravity(7)//设置指示器位置
                .setBannerStyle(1)//设置圆形指示器
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();
        //tiao整图片高度
        //获取屏幕像素宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;

        //根据宽度设置高度
        //0.43 拿到比例
        DecimalFormat df = new DecimalFormat("0");
        // Height is 0.43 of the screen width, rounded by DecimalFormat's default half-even mode: a
        // 1080 px screen gives 464.4, formatted as "464".
        String pic_height = df.format(widthPixels *0.43);

        ViewGroup.LayoutParams lp = mm_cc_banner.getLayoutParams();
        lp.width = widthPixels;
        lp.height = Integer.parseInt(pic_height);
        mm_cc_banner.setLayoutParams(lp);



    }
    //banner的点击事件
    @Override
    public void OnBannerClick(int position) {

        // position indexes the latest banner response, because ad_list_data_bean is replaced on
        // every load that shows ads.
        ad_list_bean.DataBean.ListBean oneData = ad_list_data_bean.getData().getList().get(position);

        gogogo.go_activity(context,oneData);

    }


    /**
     * Lives in the first header view; shown when page 1 of the product list is null or empty.
     */
    LinearLayout no_datacc;
    /**
     * Adapter for the sub-category tabs; null until mmdatacc runs, and replaced by a new instance
     * on each category response.
     */
    test_hengban_listAdapter mmhengbanAdapter;
    /**
     * Number of sub-category tabs; common_go divides the tab row width by it, so it must be above
     * zero before a position event arrives.
     */
    int item_numm = 0;


    /**
     * 梯子1 选择列表
     */
    public void get_okhttp3_data_fenlei(final String big_cid){
        // Stored before the request is sent; the bus handlers compare against it and mmdatacc
        // copies it into every tab.
        this.big_cid = big_cid;

        HashMap cc = new HashMap<>();
        cc.put("page",1);
        cc.put("cat_id","12");
        // The category id is part of the path; the query carries a fixed page 1 and cat_id "12".
        Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/"+big_cid, cc, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                // The parsed object goes to mmdatacc without a null check.
                fenlei_bean fenlei_bean = new Gson().fromJson(data, fenlei_bean.class);
                //获取分类id 开始处理
                mmdatacc(fenlei_bean);
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Turns the category response into the tab row and starts loading for its first entry.
     */
    public void mmdatacc(fenlei_bean fenlei_bean){
        //取第一个分类id
        try {
            // If data is null or empty, the exception is swallowed here: programeId keeps its
            // value, and neither the refreshing state nor the banner request is started.
            programeId = fenlei_bean.getData().get(0).getId();
            //自动加载 数据
            mRecyclerView.setRefreshing(true);
            post_okhttp3_data(programeId);
        }catch (Exception e){}

        //2.构造横版数据
        List<hengban_bean> hengban_listDatas = new ArrayList<>();

        if (fenlei_bean.getData() != null) {
        for (fenlei_bean.DataBean dataBean : fenlei_bean.getData()) {
            // Each tab holds the name, the id as a string, an unselected state and big_cid, which
            // the bus handlers later match.
            hengban_bean hengban_bean = new hengban_bean(dataBean.getPname(),dataBean.getId()+"",false,big_cid);

            hengban_listDatas.add(hengban_bean);
        }
        }

        try {
            // Marks the first tab selected, matching the programeId chosen above; an empty list
            // throws here and the exception is ignored.
            hengban_listDatas.get(0).setState(true);
        }catch (Exception e){}



        // Zero when the response had no categories.
        item_numm = hengban_listDatas.size();

        //1.rec数据初始化
        XRecyclerView mmRecyclerView = mmView.findViewById(R.id.mm_recyclerview_mmcc);

        // The tab row gives up nested scrolling and focus; it is moved through the
        // HorizontalScrollView in common_go and in the hengban_bean handler.
        mmRecyclerView.setNestedScrollingEnabled(false);
        mmRecyclerView.setFocusable(false);

        // One span per category keeps all tabs in a single row. GridLayoutManager rejects a span
        // count below 1, so at least one span is used.
        mmRecyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, hengban_listDatas.size())));
        mmRecyclerView.setPullRefreshEnabled(false); //下拉刷新 设置
        mmRecyclerView.setLoadingMoreEnabled(false); //加载更多 设置
        mmhengbanAdapter = new test_hengban_listAdapter(context);
        mmRecyclerView.setAdapter(mmhengbanAdapter);

        mmhengbanAdapter.setListAll((ArrayList<hengban_bean>) hengban_listDatas);

    }


    /**
     * Main-thread handler for a tab event; the info string must parse as an int in ccrefrash_data,
     * and the tabs' selection states are not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        if(!big_cid.equals(oneData.getBig_cat_id())) return;

        print.object(oneData);
        //刷新数据，清空数据
        ccrefrash_data(oneData.getInfo());

        //横向滚动
        final HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
        // After 200 ms, scrolls to the x offset carried in the event rather than one computed here
        // as in common_go.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mncmcmc.smoothScrollTo(oneData.getItemleng(),0);
            }
        }, 200);

    }

    /**
     * Selection by position: common_go moves the highlight and centres that tab, then the list
     * reloads for the event's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc oneData) {
        if(!big_cid.equals(oneData.getBig_cat_id())) return;

        print.object(oneData);
        //刷新数据，清空数据
        common_go(oneData.getMposition());
        ccrefrash_data(oneData.getId());

    }


    /**
     * Integer.valueOf throws NumberFormatException on a non-numeric id, before the refresh or
     * banner request starts; the progress view shown here is hidden when page 1 is applied.
     */
    public void ccrefrash_data(String oneData_id){

        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);


        programeId = Integer.valueOf(oneData_id);
        print.string("programeId="+programeId);
        //自动加载 数据
        mRecyclerView.setRefreshing(true);
        post_okhttp3_data(programeId);
    }

    //自动和手动都可以调用
    public void common_go(int mposition){

        // Item width is the tab row width split evenly, plus 10 dp of spacing: a 1000 px row with
        // 4 tabs gives 250, and at density 3 this adds 30 for 280, half of which is 140.
        int itemkuandu = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc)).getWidth() / item_numm;
        int itemWithSpacing = itemkuandu+ myfunction.dip2px(context,10);
        //获取
        int halfItemWithSpacing = itemWithSpacing*1/2;

        //屏幕宽度
        int screenWidth = myfunction.getScreenWidth(context);

        // Centres the tab on screen: for position 2 on a 1080 px screen, 250*2 + 140 - 540 = 100.
        // A negative result, as for position 0, is clamped by smoothScrollTo to the left edge.
        int scrollX = itemkuandu*mposition+halfItemWithSpacing-screenWidth/2;

        //横向滚动
        final HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
        mncmcmc.smoothScrollTo(scrollX,0);

        // mposition must be a valid index of the tab list, or get throws after the scroll has
        // already started.
        List<hengban_bean> hengban_listDatas =mmhengbanAdapter.getList();
        //1.遍历全部 设置没选中
        for(hengban_bean oneData_i : hengban_listDatas){
            oneData_i.setState(false);
        }
        hengban_listDatas.get(mposition).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }




    /**
     * 刷新页面数据
     */
    public void get_mm_list_data(){
        //请求参数
        Map cc = new HashMap<>();
        // currentUserId and siteId fall back to "" when nothing is stored; page goes as a number
        // while pageSize goes as a string.
        cc.put("page",page_now);
        cc.put("pageSize","10");
        cc.put("currentUserId",SPUtils.get(context,"userid","").toString());

        cc.put("siteId",SPUtils.get(context,"siteid","").toString());
        cc.put("isApp","APP");
        cc.put("programeId",programeId);
        Okhttp3net.getInstance().postJson_nouserid("external/auctionProductSelectAllByPaging", cc, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Shown on any successful response, before parsing, so the header appears even if
                // the list is empty; getData() is not null-checked, and a null list goes on to
                // mm_handle_adapter as "no data".
                heander_mmset.setVisibility(View.VISIBLE);
                //解析对象
                paimai_product_list_bean bean = new Gson().fromJson(data, paimai_product_list_bean.class);
                //获取数据
                List<paimai_product_list_bean.DataBean.ListBean> dataAll = bean.getData().getList();

                //处理adapter
                mm_handle_adapter(dataAll);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // After a failed later page, page_now is stepped back so the next load-more asks
                // for the same page again.
                if (page_now == 1)
                    mRecyclerView.refreshComplete();
                else {
                    mRecyclerView.loadMoreComplete();
                    page_now--;
                }
            }
        });
    }


    /**
     * Applies a page after a fixed 1 s delay; page_now is read when the delay ends, not when the
     * response arrived.
     */
    public void mm_handle_adapter(final List<paimai_product_list_bean.DataBean.ListBean> mm_mydata){

        //延迟处理
        new Handler().postDelayed(new Runnable() {
            public void run() {

                //值赋值
                if(page_now == 1){
                    //隐藏进度条
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    //看看有数据没有
                    try{
                        // This size() call only tests for null: a null page 1 shows the no-data
                        // view, turns load-more off and ends the refresh without touching the
                        // adapter.
                        mm_mydata.size();
                    }catch (Exception e){
                        //添加到界面
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }

                    // An empty page 1 still reaches setListAll, so the old items are replaced by
                    // none; a non-empty page re-enables load-more that an earlier empty page
                    // turned off.
                    if(mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }

                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                }else{
                    try{
                        // A null later page ends loading and sets no-more while page_now stays
                        // advanced; an empty page does the same but steps page_now back.
                        mm_mydata.size();
                    }catch (Exception e){
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return ;
                    }

                    if(mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        page_now--;
                    }else{
                        // A non-empty later page is appended after the items already shown.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        }, 1000);

    }


}
