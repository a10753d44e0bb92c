/*
 * Fragment built around a two-column XRecyclerView whose inflated header holds an ad banner, a
 * horizontal row of live rooms and four expert slots. onActivityCreated wires these views and ends
 * by requesting the ad list, which fills and sizes the banner only when it has entries.
 * get_okhttp3_data_fenlei fills the room row from the first element of its reply and the expert
 * slots from the second. get_mm_list_data passes its list to mm_handle_adapter, which only toggles
 * the empty view and the loading state. typeId is sent by the ad and category requests, and
 * page_now by the category and list requests.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeMyGuanzhuAdapter;
import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.LiveTitleBean;
import com.rendador.NewGoodsBean;
import com.rendador.ad_list_bean;
import com.rendador.zhibo_guanzhu_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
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

//我的关注
public class wode_guanzhu extends ccBaseFragment implements OnBannerListener{
    private RecyclerView myGuzhuzhibojian;

    /**
     * Root view inflated in onCreateView; onActivityCreated and the scroll and click listeners
     * look up views through it, so it must be set before they run.
     */
    private View mmView;
    /**
     * Section containers and the four expert slots; linear_drN pairs with imgN and tvN, and
     * SetDrVis shows the first N slots.
     */
    private LinearLayout linear_gzliveall,linear_gzDr_all, linear_dr1,linear_dr2,linear_dr3,linear_dr4, linear_gzDrv_all, heander_mmset;
    private RoundedImageView img1, img2, img3, img4;
    private TextView  tv2, tv1,tv3 , tv4   ;

    private HomeMyGuanzhuAdapter myGuanzhuAdapter;
    /**
     * Read from the "show_all" argument in onActivityCreated; stays false when the fragment has no
     * arguments.
     */
    private boolean isAll;
    /**
     * Last non-empty ad reply; OnBannerClick indexes into its list, so it is assigned before the
     * banner is started.
     */
    ad_list_bean ad_list_data_bean;
    private Banner mm_cc_banner ;

    private LinearLayout no_datacc;
    /**
     * Set to "6" in onActivityCreated and sent as "second" to the ad request and as both "cat_id"
     * and "type" to the category request.
     */
    private String  typeId  ;
    private XRecyclerView mRecyclerView;
    /**
     * Page number sent by get_okhttp3_data_fenlei and get_mm_list_data; mm_handle_adapter steps it
     * back by one when a later page comes back empty.
     */
    private int page_now = 1 ;
    private String   TAG= "wode_guanzhu" ;
    /**
     * List given to HomeMyGuanzhuAdapter; the category reply clears and refills this same list,
     * then notifies the adapter.
     */
    private List<LiveTitleBean.DataBean.LiveBroadcastRoomsBean> Roomslist=new ArrayList<>();
    private List<NewGoodsBean.DataBean.ListBean> mnewlists=new ArrayList<>();
    private RecyclerView newGoodsRecycleview;
    private Context context ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters declared on the layout's root element
        // are not applied; the view is kept in mmView for later lookups.
        mmView=   inflater.inflate(R.layout.activity_wode_guanzhu, null);
        return  mmView ;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context =getActivity() ;
        typeId ="6";
        mRecyclerView = mmView.findViewById(R.id.mmgz_recyclerview);
        no_datacc = mmView.findViewById(R.id.no_datacc);
        Bundle bundle = getArguments();
        if (bundle != null) {
           isAll  = bundle.getBoolean("show_all") ;
        }

        GridLayoutManager mLayoutManager = new GridLayoutManager(context,2);
        ImageView  switch_gzc = mmView.findViewById(R.id.switch_gzc) ;
        switch_gzc.setImageResource(R.mipmap.zhibo_switch_bigimg);

        mRecyclerView.setLayoutManager(mLayoutManager);

        // Inflated against the list's parent for layout parameters but not attached; addHeaderView
        // places it above the list items, and every header widget below is found inside it rather
        // than in mmView.
        View view= LayoutInflater.from(context).inflate(R.layout.new_mm_home_1_1, (ViewGroup)mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(view);

        mm_cc_banner= view.findViewById(R.id.mm_cc_banner);
        heander_mmset=view.findViewById(R.id.heander_mmset);
        // Header and banner start hidden; only a non-empty ad reply in post_okhttp3_data makes
        // them visible.
        heander_mmset.setVisibility(View.GONE);
        mm_cc_banner.setVisibility(View.GONE);


//        直播间
        linear_gzliveall=view.findViewById(R.id.linear_gzlive_all);
        myGuzhuzhibojian=view.findViewById(R.id.my_guzhu_zhibojian);

        // Live rooms scroll horizontally inside the header, separate from the two-column main
        // grid.
        myGuzhuzhibojian.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        myGuanzhuAdapter=new HomeMyGuanzhuAdapter(getActivity(),Roomslist);
        myGuzhuzhibojian.setAdapter(myGuanzhuAdapter);

//        达人
        linear_gzDr_all = view.findViewById(R.id.linear_gzDr_all);
        linear_gzDrv_all = view.findViewById(R.id.linear_gzDrv_all);
        img1 =  view.findViewById(R.id.img1);
        img2 =  view.findViewById(R.id.img2);
        img3 =  view.findViewById(R.id.img3);
        img4 =  view.findViewById(R.id.img4);
        linear_dr1= view.findViewById(R.id.linear_dr1);
        linear_dr2= view.findViewById(R.id.linear_dr2);
        linear_dr3= view.findViewById(R.id.linear_dr3);
        linear_dr4= view.findViewById(R.id.linear_dr4);
        tv1=  view.findViewById(R.id.tv1);
        tv2=  view.findViewById(R.id.tv2);
        tv3=  view.findViewById(R.id.tv3);
        tv4=  view.findViewById(R.id.tv4);

        // Pull-to-refresh and load-more gestures are both switched off for this list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of negated scroll deltas, so -totalDy is the net downward scroll in
            // pixels since the listener was added.
            private int totalDy = 0 ;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // The button appears once net downward scroll passes 2000 px; for example 2500
                // down then 600 up gives 1900 and hides it again.
                if(-totalDy>2000){
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                }
                else{
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });

        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once on tap; the smooth scroll back produces negative dy values that
                // bring totalDy back toward zero.
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        // Only the ad request is started here; the banner stays hidden until it answers with
        // entries.
        post_okhttp3_data();

    }

    /**
     * Requests the first page of up to 10 ads with adType "2" for category typeId; the banner is
     * shown only when the reply parses and carries at least one entry.
     */
    public void post_okhttp3_data() {
        Map mm = new HashMap();
        mm.put("page", 1);
        mm.put("pageSize", 10);
        mm.put("second", typeId);
        mm.put("adType", "2");
        Okhttp3net.getInstance().postJsonNo("external/advertisementSelectAllByPaging", mm, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                ad_list_bean bean;
                // A reply that Gson cannot parse hides the banner and stops, leaving the previous
                // ad data in place.
                try {
                    bean = new Gson().fromJson(data, ad_list_bean.class);
                } catch (Exception e) {
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }
                print.all(bean);

                // An empty ad list, or a reply without data or list, hides only the banner; the
                // header container keeps the GONE state set during setup.
                if (bean == null || bean.getData() == null || bean.getData().getList() == null
                        || bean.getData().getList().size() == 0) {
                    mm_cc_banner.setVisibility(View.GONE);
                } else {
                    // Saved before handle_flash_pic runs, since that method and OnBannerClick read
                    // the list from this field.
                    ad_list_data_bean = bean;
                    heander_mmset.setVisibility(View.VISIBLE);
                    mm_cc_banner.setVisibility(View.VISIBLE);
                    handle_flash_pic();
                }
            }
            @Override
            public void onError(String data) {
                // A failed request only logs; the header and banner keep their current visibility.
                print.all(data);
            }
        });
    }

    /**
     * Builds two parallel lists from ad_list_data_bean in list order, one image URL and one id per
     * entry, so banner position i matches list entry i. The banner rotates every 3000 ms with a
     * round indicator on the right, then is resized to the screen width.
     */
    void handle_flash_pic() {
        List<String> flash_imgs = new ArrayList<>();
        List<String> flash_titles = new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean mm : ad_list_data_bean.getData().getList()
        ) {
            flash_imgs.add(mm.getImagesUrl());
            flash_titles.add(mm.getId());
        }

        mm_cc_banner.
        setImages(flash_imgs).setBannerTitles(flash_titles).
                setBannerAnimation(DefaultTransformer.class).
                setIndicatorGravity(BannerConfig.RIGHT).
                setBannerStyle(BannerConfig.CIRCLE_INDICATOR).
                setDelayTime(3000).
                setImageLoader(new mmForBannerGlideImageLoader()).
                setOnBannerListener(this).start();


        // Height is 43% of the screen width, rounded to a whole number by the "0" pattern; for a
        // 1080 px wide screen, 1080 * 0.43 = 464.4 gives 464.
        int window_w = context.getResources().getDisplayMetrics().widthPixels;
        DecimalFormat decimalFormat = new DecimalFormat("0");
        int  window_h =Integer.parseInt(  decimalFormat.format( window_w*0.43));

        // Width and height are set on the banner's existing layout params, which are then assigned
        // back so the new size is applied.
        ViewGroup.LayoutParams layoutParams = mm_cc_banner.getLayoutParams();
        layoutParams.width = window_w;
        layoutParams.height = window_h;
        mm_cc_banner.setLayoutParams(layoutParams);

    }

    @Override
    public void OnBannerClick(int i) {
       // i is the banner position, which indexes the ad list in the same order handle_flash_pic
       // added the images.
       gogogo.go_activity( context ,  ad_list_data_bean.getData().getList().get(i) );
    }



    //    获取分类的数据
    public void get_okhttp3_data_fenlei() {
        // Sends page_now, and typeId under both "cat_id" and "type", as a GET request.
        Map<String, Object> mm = new HashMap<>();
        mm.put("page", page_now);
        mm.put("cat_id",  typeId  );
        mm.put("type", typeId  );

        Okhttp3net.getInstance().get("api-c/programe/getAllProgramNoPageType/", mm, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Log.e(TAG,"我的关注：" + data);
                // The refresh state is ended before parsing, so it also ends when the reply turns
                // out empty.
                mRecyclerView.refreshComplete();
                LiveTitleBean bean= new Gson().fromJson(data, LiveTitleBean.class);
                // No data or an empty array shows the empty view and leaves the room row and
                // expert slots unchanged.
                if(bean.getData()==null||bean.getData().size()<=0){
                    no_datacc.setVisibility(View.VISIBLE);
                    return;
                }
                for (LiveTitleBean.DataBean data1: bean.getData()) {

                }

                // The reply's first element carries the live rooms; a null list hides the room row
                // instead.
                List<LiveTitleBean.DataBean.LiveBroadcastRoomsBean> list=bean.getData().get(0).getLiveBroadcastRooms();
                if(list!=null){
                    linear_gzliveall.setVisibility(View.VISIBLE);
                    Log.e(TAG,"home_我关注的直播间"+list.toString());
                    // Cleared and refilled before the adapter is notified, so the row shows only
                    // this reply's rooms.
                    if(Roomslist.size()>0){
                      Roomslist.clear();
                    }
                    Roomslist.addAll(list);
                    myGuanzhuAdapter.notifyDataSetChanged();

                    Log.e(TAG,"我关注的直播间赋值");

                }else{
                    linear_gzliveall.setVisibility(View.GONE);
                }

                // The second element carries the expert users; a null list hides both expert
                // containers.
                List<LiveTitleBean.DataBean.ExPerUserBean> ExPerUserBeanlist=bean.getData().get(1).getExpertUsers();
                if(ExPerUserBeanlist!=null){
                    linear_gzDr_all.setVisibility(View.VISIBLE) ;
                    linear_gzDrv_all.setVisibility(View.VISIBLE) ;

                    Log.e(TAG,"我关注的达人:"+ExPerUserBeanlist.toString());

                    // Each branch fills slots 1 to N in list order with a 200x200 Glide load that
                    // uses defaultpic as placeholder and error image, sets the names and calls
                    // SetDrVis(N). A size of 0 or above 4 matches no branch, so the containers
                    // show while the slots keep what they held before.
                    if(ExPerUserBeanlist.size()==1){
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(0).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img1);
                        SetDrVis(1);
                        tv1.setText(  ""+ExPerUserBeanlist.get(0).getName());

                    }
                    else if(ExPerUserBeanlist.size()==2){
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(0).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img1);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(1).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img2);
                        SetDrVis(2);
                        tv1.setText(  ""+ExPerUserBeanlist.get(0).getName());
                        tv2.setText( ""+ ExPerUserBeanlist.get(1).getName());

                    }
                    else if(ExPerUserBeanlist.size()==3){
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(0).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img1);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(1).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img2);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(2).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img3);
                        SetDrVis(3);
                        tv1.setText(  ""+ExPerUserBeanlist.get(0).getName());
                        tv2.setText( ""+ ExPerUserBeanlist.get(1).getName());
                        tv3.setText( ""+ ExPerUserBeanlist.get(2).getName());


                    }
                    else if(ExPerUserBeanlist.size()==4){
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(0).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img1);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(1).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img2);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(2).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img3);
                        Glide.with(getContext()).load(ExPerUserBeanlist.get(3).getHeadUrl()).asBitmap()
                                .override(200,200). placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).
                                into(img4);
                        SetDrVis(4);
                        tv1.setText(  ""+ExPerUserBeanlist.get(0).getName());
                        tv2.setText( ""+ ExPerUserBeanlist.get(1).getName());
                        tv3.setText( ""+ ExPerUserBeanlist.get(2).getName());
                        tv4.setText( ""+ ExPerUserBeanlist.get(3).getName());

                    }


                }else {
                    linear_gzDr_all.setVisibility(View.GONE);
                    linear_gzDrv_all.setVisibility(View.GONE);
                }


            }

            @Override
            public void onError(String data) {
                // A failed request ends the refresh state and logs the reply; all sections keep
                // their current content.
                mRecyclerView.refreshComplete();
                print.all(data);
            }
        });
    }


    //    首页获取我的关注
    public void get_mm_list_data() {
        // Sends page_now, a page size of 10 and the stored "userid" (empty when none is saved) as
        // createId.
        Map mm = new HashMap();
        mm.put("page", page_now);
        mm.put("pageSize", 10);
        mm.put("createId", SPUtils.get(context, "userid", "").toString());
        Okhttp3net.getInstance().postJson("api-v/liveBroadcastRoom/getRoomListByUserId", mm, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // The parsed list goes to mm_handle_adapter, which sets the empty view and loading
                // state; no list adapter is updated on this path.
                zhibo_guanzhu_bean mm_conutbean = new Gson().fromJson(data, zhibo_guanzhu_bean.class);
                List<zhibo_guanzhu_bean.DataBean.ListBean> mm_mydata = mm_conutbean.getData().getList();
                mm_handle_adapter(mm_mydata);

            }
            @Override
            public void onError(String data) {
                print.all(data);
            }
        });

    }


    /**
     * Updates only the empty view and the XRecyclerView loading state for one reply; a null list
     * shows the empty view at once without ending either loading state.
     */
    public void mm_handle_adapter(final List<zhibo_guanzhu_bean.DataBean.ListBean> mm_mydata) {

        if (mm_mydata == null) {
            no_datacc.setVisibility(View.VISIBLE);
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on such a thread;
        // the run body fires after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty view is hidden first and shown again only when page 1 came back empty.
                no_datacc.setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        no_datacc.setVisibility(View.VISIBLE);
                    }
                    mRecyclerView.refreshComplete();

                } else {
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.loadMoreComplete();
                        // An empty later page steps page_now back; for example, an empty page 3
                        // leaves it at 2, so the next load asks for page 3 again.
                        page_now--;
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);

    }







    /**
     * Shows slots 1 to Drnum and hides the rest, for Drnum from 1 to 4; any other value changes no
     * slot.
     */
    public void SetDrVis(int Drnum){
        switch (Drnum){
            case 1:
                 linear_dr1.setVisibility(View.VISIBLE);
                 linear_dr2.setVisibility(View.GONE);
                 linear_dr3.setVisibility(View.GONE);
                 linear_dr4.setVisibility(View.GONE);
                break;
            case 2:
                linear_dr2.setVisibility(View.VISIBLE);
                linear_dr1.setVisibility(View.VISIBLE);
                linear_dr3.setVisibility(View.GONE);
                linear_dr4.setVisibility(View.GONE);
                break;
            case 3:
                linear_dr2.setVisibility(View.VISIBLE);
                linear_dr1.setVisibility(View.VISIBLE);
                linear_dr3.setVisibility(View.VISIBLE);
                linear_dr4.setVisibility(View.GONE);
                break;
            case 4:
                linear_dr2.setVisibility(View.VISIBLE);
                linear_dr1.setVisibility(View.VISIBLE);
                linear_dr3.setVisibility(View.VISIBLE);
                linear_dr4.setVisibility(View.VISIBLE);
                break;

        }


    }


}
