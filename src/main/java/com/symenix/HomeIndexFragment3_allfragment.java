/*
 * Shows a paged grid or list of live broadcast rooms for one column, with a rotating ad banner and
 * a no-data view added as headers of the same XRecyclerView. The column id comes from the
 * "title_bean" argument's remark and is sent by both the ad request and the room request. The
 * refresh and load-more listeners, the room callback and mm_handle_adapter all share page_now, so
 * a failed or empty page puts it back. EventBus events either reload the followed-rooms header
 * after a short delay or switch the current programme id.
 */
package com.symenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adapter.BaseAdapter;
import com.adapter.CustomRefreshHeader;
import com.adapter.HomeZhibo_f3_all_ListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.TitleBean;
import com.rendador.ad_list_bean;
import com.rendador.bus5_beanc;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.tablayout_bean;
import com.rendador.zhibo_guanzhu_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.obtanix.adapter.zhibo_guanzhu_adapter_zb_Adapter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeIndexFragment3_allfragment extends ccBaseFragment implements OnBannerListener {

    /**
     * Set from getActivity() in onActivityCreated, and used by every request and adapter created
     * afterwards.
     */
    private Context context;
    private HomeZhibo_f3_all_ListAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    private LinearLayout heander_mmset;
    private LinearLayout no_datacc;
    private View mmView;
    /**
     * A 1-based page counter, raised by onLoadMore and reset to 1 by onRefresh.
     */
    private mmTablayout_bean data_bean;
    private ArrayList<tablayout_bean> catNavListData =new ArrayList<>();
    private int page_now=1;

    /**
     * Replaced by mmdatacc and ccrefrash_data, together with the matching title in
     * programeId_string.
     */
    private int programeId=2;
    private String programeId_string="0";

    /**
     * Events are handled only when their big category id equals this value, so with the default
     * empty string only events carrying an empty id match.
     */
    String big_cid ="";

    /**
     * Number of category tabs built by mmdatacc, and the divisor in common_go's width calculation.
     */
    int item_numm =0;
    test_hengban_listAdapter mmhengbanAdapter;

    View header_guanzhu;
    private int select;
    private List<TitleBean> titleBeans;
    private TitleBean titleBean;

    private Boolean show_type=false;

    /**
     * The last non-empty ad response, kept so a banner click at index n can find the nth ad.
     */
    ad_list_bean ad_list_data_bean ;


    @SuppressLint("ResourceAsColor")
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root view is inflated anew on every onCreateView.
        mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_3_1fragment, null);

        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        register_event_bus();

        // The arguments must hold a serializable "title_bean"; otherwise the getRemark calls in
        // both requests fail.
        titleBean = (TitleBean) getArguments().getSerializable("title_bean");
        select = getArguments().getInt("selectId");

        // The listener reads mRecyclerView and mAdapter only when clicked, and by then both have
        // been assigned below.
        mmView.findViewById(R.id.switch_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A grid at this point means the view is in big-image mode, so it switches to a
                // vertical list and puts the adapter into full-size items.
                if(mRecyclerView.getLayoutManager() instanceof GridLayoutManager){
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setAutoMeasureEnabled(true); //如果是LinearLayoutManager
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                    ((ImageView)mmView.findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_smallimg);
                    mAdapter.setMinImg(false);
                } else{
                    GridLayoutManager mLayoutManager = new GridLayoutManager(context,2);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    ((ImageView)mmView.findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_bigimg);
                    mAdapter.setMinImg(true);
                    // Called again after the switch so the adapter sees the newly set two-column
                    // grid manager.
                    mAdapter.onAttachedToRecyclerView(mRecyclerView);
                }
            }
        });

        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);

        // The screen starts as a two-column grid, matching the big-image icon set on the next
        // line.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context,2);
        ((ImageView)mmView.findViewById(R.id.switch_c)).setImageResource(R.mipmap.zhibo_switch_bigimg);
        mRecyclerView.setLayoutManager(mLayoutManager);


        mAdapter= new HomeZhibo_f3_all_ListAdapter(context);


        // Starts with an empty list so addItemsToLast has something to append to on the first
        // page.
        mAdapter.setListAll(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);


        /**
         * 广告
         */
        View header_v = LayoutInflater.from(context).inflate(R.layout.mm_home_1_1, (ViewGroup) mRecyclerView.getParent(),false);
        // The banner header comes first; its container stays GONE until an ad request returns at
        // least one ad.
        mRecyclerView.addHeaderView(header_v);
        mm_cc_banner = header_v.findViewById(R.id.mm_cc_banner);
        heander_mmset = header_v.findViewById(R.id.heander_mmset);
        heander_mmset.setVisibility(View.GONE);

        View header_nodata= LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(),false);
        // The no-data header is shown only on page 1 when the room request returns a null or empty
        // list.
        mRecyclerView.addHeaderView(header_nodata);
        no_datacc = header_nodata.findViewById(R.id.no_datacc);


        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));

        mRecyclerView.setFootViewText(context.getString(R.string.mloading),
                context.getString(R.string.mnomore));

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // load initial data
                page_now=1;
                // The adapter is emptied before the request, so the page-1 append in
                // mm_handle_adapter effectively replaces the list.
                mAdapter.clear();
                get_mm_list_data();

            }

            @Override
            public void onLoadMore() {
                // Raised before the request; the error and empty-page paths lower it again so the
                // same page can be requested once more.
                page_now ++;
                get_mm_list_data();
            }
        });
        // Sets the list refreshing and then starts the ad request on its own, so the two responses
        // can arrive in either order.
        mRecyclerView.refresh();
        post_okhttp3_data();

    }


    /**
     * Requests the first ten ads of type "2" for this column, then either hides the banner or
     * fills it.
     */
    public void post_okhttp3_data(){

        Map<String, Object> p = new HashMap<>();
        int page = 1;
        p.put("page", page);
        //每页数量
        int pageSize =10;
        p.put("pageSize", pageSize);
        //广告栏目主键
        p.put("columnId", titleBean.getRemark());
        //广告类型
        p.put("adType", "2");

        Okhttp3net.getInstance().
                postJsonNo("external/advertisementSelectAllByPaging", p, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                ad_list_bean bean;
                try {
                    bean = new Gson().fromJson(data,ad_list_bean.class);
                } catch (Exception e) {
                    // An unparsable response hides the banner and leaves the previous
                    // ad_list_data_bean in place.
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);

                // A null body, data or list, or an empty list, all hide the banner in the same
                // way.
                if(bean==null||bean.getData()==null||bean.getData().getList()==null||bean.getData().getList().size()==0){
                    mm_cc_banner.setVisibility(View.GONE);
                }else{
                    heander_mmset.setVisibility(View.VISIBLE);
                    mm_cc_banner.setVisibility(View.VISIBLE);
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

    Banner mm_cc_banner;
    void handle_flash_pic(){
        // Image URLs and ad ids are collected in the same order, so banner index i always refers
        // to list entry i.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean l : ad_list_data_bean.getData().getList()) {
            images.add(l.getImagesUrl());
            titles.add(l.getId());
        }

        mm_cc_banner
                .setImages(images)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(7)
                //样式1 圆形指示器
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //轮播时间
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                //开始
                .start();
        int screentwidth =
                context.getResources().getDisplayMetrics().widthPixels;
        // The height is 43% of the screen width, rounded to a whole pixel by DecimalFormat's
        // default half-even mode: a width of 1080 gives 464.4, which becomes 464.
        int screentheight = Integer.parseInt(new DecimalFormat("0").format(screentwidth* 0.43));

        android.view.ViewGroup.LayoutParams layoutParams=mm_cc_banner.getLayoutParams();
        layoutParams.width=screentwidth;
        layoutParams.height=screentheight;
        mm_cc_banner.setLayoutParams(layoutParams);
    }


    @Override
    public void OnBannerClick(int position) {

        // position is an index into the same list that built the banner images, so it stays valid
        // while ad_list_data_bean is unchanged.
        ad_list_bean.DataBean.ListBean lsbean=
                ad_list_data_bean.getData().getList().get(position);
        gogogo.go_activity(context,lsbean);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataxg(String obj){
        print.string("接收普通："+obj);

        // Only this exact message starts the reload; the 200 ms delay schedules it on a Handler
        // bound to the current thread.
        if(obj.equals("直播的关注，发生了变化，刷新数据...")){
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            post_okhttp3_data_guanzhu();
                        }
                    }, 200);
        }
    }

    /**
     * Loads the first ten rooms for the stored user id and shows them in the followed-rooms
     * header, hiding that header when the list is empty.
     */
    public void post_okhttp3_data_guanzhu(){

        Map<String, Object> d = new HashMap<>();

        d.put("page", 1);

        d.put("pageSize", 10);

        d.put("createId", SPUtils.get(context,"userid","").toString());


        Okhttp3net.getInstance().
                postJson("api-v/liveBroadcastRoom/getRoomListByUserId", d, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                zhibo_guanzhu_bean zhibo_guanzhu_bean =
                        new Gson().
                                fromJson(data,com.rendador.zhibo_guanzhu_bean.class);

                // Any exception while filling the header is caught and ignored, and the header
                // keeps its previous state.
                try {
                    LinearLayout header_guanzhu_item =
                            header_guanzhu.findViewById(R.id.toubu_is_showww);


                    if(zhibo_guanzhu_bean.getData().getList()==null||zhibo_guanzhu_bean.getData().getList().size()==0){
                        header_guanzhu_item.setVisibility(View.GONE);
                    }else{
                        header_guanzhu_item.setVisibility(View.VISIBLE);

                        XRecyclerView sdsdd =  header_guanzhu.findViewById(R.id.mm_recyclerview_mmccxa);
                        sdsdd.setNestedScrollingEnabled(false);
                        sdsdd.setFocusable(false);
                        // The span count equals the number of rooms, so every followed room fits
                        // in a single row; three rooms give three columns.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(context,zhibo_guanzhu_bean.getData().getList().size());
                        sdsdd.setLayoutManager(mLayoutManager);


                        sdsdd.setPullRefreshEnabled(false);
                        sdsdd.setLoadingMoreEnabled(false);

                        BaseAdapter guanzhuAdapter= new zhibo_guanzhu_adapter_zb_Adapter(context);


                        sdsdd.setAdapter(guanzhuAdapter);
                        guanzhuAdapter.setListAll(zhibo_guanzhu_bean.getData().getList());

                    }
                }catch (Exception e){

                }



            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });


    }

    /**
     * Uses the first category as the current programme and builds one tab and one TitleBean per
     * category.
     */
    public void mmdatacc(fenlei_bean fenlei_bean){
        // An empty or null category list makes get(0) throw, and the current programme then stays
        // unchanged.
        try {
            programeId_string=fenlei_bean.getData().get(0).getPname();
            programeId=fenlei_bean.getData().get(0).getId();
            mRecyclerView.setRefreshing(true);
        }catch (Exception e){

        }

        ArrayList<hengban_bean> list = new ArrayList<>();
        this.titleBeans = new ArrayList<>();

        if (fenlei_bean.getData() != null) {
        for(fenlei_bean.DataBean bean : fenlei_bean.getData()){
            list.add(new hengban_bean(bean.getPname() ,bean.getId()+"", false,big_cid));

            TitleBean titleBean =new TitleBean(bean.getPname());
            titleBean.setRemark(bean.getId()+"");
            titleBeans.add(titleBean);
        }
        }
        try {
            // Marks the first tab as selected; an empty list throws here and the exception is
            // ignored.
            list.get(0).setState(true);
        }catch (Exception ex){

        }

        item_numm =list.size();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean hb){
        // Acts only on events that belong to this fragment's big category.
        if(big_cid.equals(hb.getBig_cat_id())){
            print.object(hb);
            ccrefrash_data(hb.getInfo(),hb.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc hb){
        if(big_cid.equals(hb.getBig_cat_id())){
            print.object(hb);
            ccrefrash_data(hb.getId(),hb.getTitle());
        }
    }

    /**
     * The id must be a decimal integer string, or Integer.valueOf throws NumberFormatException
     * before the progress state is touched again.
     */
    public void ccrefrash_data(String programeId_param,String title){
        // The progress bar shown here is hidden again in mm_handle_adapter once a first page
        // arrives.
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        programeId =Integer.valueOf(programeId_param);
        programeId_string=title;
        print.string("programeId="+programeId);
        mRecyclerView.setRefreshing(true);
    }

    public void common_go(int id){

        // item_numm must be non-zero here, or the integer division throws ArithmeticException.
        int swidth =((XRecyclerView)mmView.findViewById(R.id.mm_recyclerview_mmcc)).getWidth()/item_numm;
        int width_s=myfunction.getScreenWidth(context);

        int jg=myfunction.dip2px(context,10);

        int mmxx=(swidth+jg)*1/2;
        int half_screen=width_s/2;

        // Clears every tab's state and then selects only tab id, which must be a valid index into
        // the adapter's list.
        List<hengban_bean> listb=mmhengbanAdapter.getList();
        for(hengban_bean b : listb){
            b.setState(false);
        }

        listb.get(id).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }


    //分页获取直播间列表
    public void get_mm_list_data() {


        // Sends page_now as a number but the page size as the string "10"; siteId falls back to an
        // empty string when no preference is stored.
        Map<String, Object> d = new HashMap<>();

        d.put("page", page_now);

        d.put("pageSize", "10");
        //是否需要商品列表
        d.put("isNeedGoodsList", "2");
        //栏目主键
        d.put("columnId", titleBean.getRemark());

        d.put("siteId", SPUtils.get(context,"siteid","").toString());

        Okhttp3net.getInstance().postJsonNo("external/liveBroadcastRoomSelectAllByPaging", d, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                zhibo_list_bean zhibo_list_bean = new Gson().fromJson(data,zhibo_list_bean.class);


                    List<zhibo_list_bean.DataBean.ListBean> list_data_mm = zhibo_list_bean.getData().getList();


                // Null watch counts become "0" so items always have a count to show.
                if(list_data_mm!=null)
                for(zhibo_list_bean.DataBean.ListBean bdw :list_data_mm){
                    if(bdw.getWatchNumber()==null){
                        bdw.setWatchNumber("0");
                    }

                }


                    mm_handle_adapter(list_data_mm);

            }

            @Override
            public void onError(String error) {
                print.all(error);
                // A failed first page only ends the refresh; a failed later page lowers page_now
                // so a later load-more asks for the same page again, for example a failure on page
                // 3 leaves page_now at 2.
                if(page_now ==1){
                    mRecyclerView.refreshComplete();
                }else{
                    page_now -- ;
                    mRecyclerView.loadMoreComplete();
                }
            }
        });

    }
    /**
     * Shuffles each page in place, so the order within a page changes on every load while pages
     * are still appended in order.
     */
    public void  mm_handle_adapter(List<zhibo_list_bean.DataBean.ListBean> list_data_mm) {

        // A null list shows the no-data view on page 1 and returns without ending the refresh or
        // load-more state.
        if(list_data_mm==null){
            if(page_now ==1){
                no_datacc.setVisibility(View.VISIBLE);

            }
            return;
        }

        Collections.shuffle(list_data_mm);
        no_datacc.setVisibility(View.GONE);
        if (page_now == 1) {
            mRecyclerView.refreshComplete();
            mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);

            // An empty first page shows the no-data view and still appends, which adds nothing.
            if(list_data_mm.size()==0){
                no_datacc.setVisibility(View.VISIBLE);
            }

            mAdapter.addItemsToLast(list_data_mm);

        } else {
            // An empty later page marks the end of the list and lowers page_now, so the counter
            // stays on the last page that had data.
            if(list_data_mm.size()==0){
                mAdapter.notifyDataSetChanged();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setNoMore(true);

                page_now -- ;
            }else{
                mAdapter.addItemsToLast(list_data_mm);
                mRecyclerView.loadMoreComplete();

            }
        }
    }
}
