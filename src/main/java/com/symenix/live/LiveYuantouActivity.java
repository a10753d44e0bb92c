/*
 * Shows a screen with two parts: a header above and a two-column goods grid below. The header
 * holds an ad banner, a list of live rooms and shortcut buttons. initView wires the views and
 * sends three requests: post_okhttp3_data feeds handle_flash_pic, get_mm_list_data fills the
 * header list, and getLiveForGoods fills the grid. Pull-to-refresh and load-more both resend the
 * live-room and goods requests. These share page_now and loadtype, which each callback reads when
 * its response arrives, not when it was sent. Banner clicks look up the ad in ad_list_data_bean,
 * so they depend on the stored ad response.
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HomeGoodsLiveAdapter;
import com.adapter.LivesAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.YuanTouGoods;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.symenix.MoreLiveActivity;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.common_webview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

/*源头直播*/
public class LiveYuantouActivity extends Fragment implements OnBannerListener {
    private Unbinder bind;
    private View view;
    /**
     * Holds the last ad response whose ret was 200; OnBannerClick indexes its list by banner
     * position.
     */
    ad_list_bean ad_list_data_bean;
    /**
     * Banner image URLs and the matching ad ids, rebuilt by handle_flash_pic in the same order as
     * the ad list.
     */
    private List<String> img_list;
    private List<String> title_list;
    private String TAG="HomeIndexFragment3_1_3fragment";
    private Banner mm_cc_banner;
    private RelativeLayout rela_more;
    /**
     * Live-room list inside the header view; it is looked up by hand because ButterKnife binds
     * only the fragment layout.
     */
    private XRecyclerView ytrecycleview;
    private LivesAdapter mAdapter;
    @BindView(R.id.myrecycleview)XRecyclerView myrecycleview;//源头好货
    @BindView(R.id.myRefreshlayout)SmartRefreshLayout myRefreshlayout;
    /**
     * Page number sent by both paged requests: reset to 1 on refresh and raised by one on each
     * load-more, so two load-mores after a refresh request page 3.
     */
    private int page_now=1;
    /**
     * "1" marks pending responses as a refresh, "2" as a load-more; the callbacks branch on it to
     * choose between replacing and appending, and which spinner to stop.
     */
    private String loadtype="1";

    private  HomeGoodsLiveAdapter goodsLiveAdapter;
    /**
     * Backing list for the goods grid; it is handed to goodsLiveAdapter once, then cleared or
     * appended in place and followed by notifyDataSetChanged.
     */
    private List<YuanTouGoods.DataBean.ListBean> goodslist=new ArrayList<>();
    private boolean isAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent, because a view can
        // have only one parent. It is then returned as is, so initView and the requests do not run
        // again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.activity_yuantoulive, container,false);
        // Binding must come before initView, which reads myrecycleview and myRefreshlayout.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        // The list's own pull refresh is turned off, so only the surrounding SmartRefreshLayout
        // handles refresh and load-more.
        myrecycleview.setRefreshing(false);
        myrecycleview.setPullRefreshEnabled(false);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(getContext()));
        myRefreshlayout.setEnableRefresh(true);//启用刷新
        myRefreshlayout.setEnableLoadMore(true);//启用加载
        View header = LayoutInflater.from(getContext()).inflate(R.layout.home_1_3_header,null);
        myrecycleview.addHeaderView(header);
        myrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of negated scroll deltas, so -totalDy is the net distance scrolled down
            // in pixels.
            private int totalDy = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // The back-to-top button shows once the net downward scroll passes 2000 px, e.g.
                // at 2001 px. Scrolling back up below that hides it again.
                if (-totalDy>2000) {
                    view.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                }else {
                    view.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });

        //回顶部
        view.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myrecycleview.smoothScrollToPosition(0);
            }
        });
        // Views inside the header are found through the header it was inflated into.
        mm_cc_banner = header.findViewById(R.id.mm_cc_banner);
        ImageView ll_chazhibao= header.findViewById(R.id.chazhibao);
        ll_chazhibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), common_webview.class);
                intent.putExtra("ctitle","茶质保");
                intent.putExtra("h5_url","https://activity.teaapp.example/Protect");
                startActivity(intent);

            }
        });
        rela_more= header.findViewById(R.id.rela_more);

        rela_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //更多直播
                Intent intent =new Intent(getContext(),MoreLiveActivity.class);
                startActivity(intent);
            }
        });
        //源头直播
        ytrecycleview=header.findViewById(R.id.Ytrecycleview);
        mAdapter = new LivesAdapter(getContext());
        ytrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ytrecycleview.setAdapter(mAdapter);
        //源头商品
        goodsLiveAdapter=new HomeGoodsLiveAdapter(getContext(),goodslist);
        // Goods are shown two per row.
        myrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        myrecycleview.setAdapter(goodsLiveAdapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging and marks responses as replacing content, then resends
                // both list requests; the banner is not reloaded.
                page_now=1;
                loadtype="1";
                get_mm_list_data();
                getLiveForGoods();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the shared page before sending both requests, so the
                // live-room request also asks for the next page.
                page_now+=1;
                loadtype="2";
                get_mm_list_data();
                getLiveForGoods();
            }
        });


        // The three requests start together, and their callbacks may return in any order.
        post_okhttp3_data();//广告轮播图
        get_mm_list_data();//获取直播列表
        getLiveForGoods();//获取好货列表

    }
    /**获取广告列表***********************************************************************************************/
    public void post_okhttp3_data(){
        Map<String, Object> map_params = new HashMap<>();
        // Always asks for page 1 with up to 10 ads, so refresh and load-more never change this
        // request.
        map_params.put("page",1);
        map_params.put("pageSize",10);
        map_params.put("second","2");
        map_params.put("adType","2");
        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", map_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The body is read as plain JSON only to check ret, and Gson then maps the
                    // whole body. The banner is built only when the data list exists and holds at
                    // least one ad.
                    if (jsonObject.getInt("ret") == 200) {
                        Gson gson=new Gson();
                        ad_list_data_bean = gson.fromJson(data, ad_list_bean.class);
                        if (ad_list_data_bean != null) {
                            if (ad_list_data_bean.getData() != null) {
                                if (ad_list_data_bean.getData().getList() != null) {
                                    if (ad_list_data_bean.getData().getList().size() != 0) {
                                        handle_flash_pic();//处理轮播图
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);

            }
        });
    }

    /**获取直播列表***********************************************************************************************/
    public void get_mm_list_data() {

        Map<String, Object> map_params = new HashMap<>();
        map_params.put("page", page_now);
        map_params.put("pageSize", "10");

        Okhttp3net.getInstance().postJsonNo10("external/getLiveForColumn", map_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {

                MyLog.e(TAG,"直播间列表 "+data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 200) {
                        Gson gson = new Gson();
                        zhibo_list_bean list = gson.fromJson(data, zhibo_list_bean.class);

                        if (list != null) {
                            List<zhibo_list_bean.DataBean.ListBean> list1 = list.getData().getList();
                            // Only a refresh response reaches the adapter. Two marker entries,
                            // with liveState "img" and "keywords", are inserted among the rooms.
                            if (loadtype.equals("1")) {//如果是刷新则添加图片 文本提示
                                // With fewer than 5 rooms both markers go at the end, so 3 rooms
                                // give the markers indexes 3 and 4.
                                if (list1.size() < 5) {
                                    zhibo_list_bean.DataBean.ListBean img_list_bean = new zhibo_list_bean.DataBean.ListBean();
                                    img_list_bean.setLiveState("img");

                                    zhibo_list_bean.DataBean.ListBean keywords_list_bean = new zhibo_list_bean.DataBean.ListBean();
                                    keywords_list_bean.setLiveState("keywords");

                                    list1.add(img_list_bean);
                                    list1.add(keywords_list_bean);
                                } else {
                                    zhibo_list_bean.DataBean.ListBean img_list_bean = new zhibo_list_bean.DataBean.ListBean();
                                    img_list_bean.setLiveState("img");
                                    zhibo_list_bean.DataBean.ListBean keywords_list_bean = new zhibo_list_bean.DataBean.ListBean();
                                    keywords_list_bean.setLiveState("keywords");

                                    // With 5 or more rooms the img marker goes at index 4. The
                                    // keywords marker goes at index 9 if the list now has more
                                    // than 9 entries, else at the end. E.g. 12 rooms become 13
                                    // with img at 4, then keywords at 9; 6 rooms become 7, with
                                    // keywords appended at index 7.
                                    list1.add(4, img_list_bean);
                                    if (list1.size() > 9) {
                                        list1.add(9, keywords_list_bean);
                                    } else {
                                        list1.add(keywords_list_bean);
                                    }
                                }
                                // The adapter receives the list with the markers included.
                                mAdapter.setListAll(list1);

                            }

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**获取源头好货**********************************************************************************/
    public void getLiveForGoods() {

        Map<String, Object> map_params = new HashMap<>();
        // Uses the same page_now as the live-room request.
        map_params.put("page", page_now);
        map_params.put("pageSize", "10");
        Okhttp3net.getInstance().postJsonNo("external/getLiveForGoods", map_params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"源头好货 :"+data);
                // After onDestroy the binding has set myRefreshlayout to null, so a late response
                // is dropped here instead of touching released views.
                if (myRefreshlayout == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("ret") == 200) {
                        Gson gson = new Gson();
                        YuanTouGoods goods = gson.fromJson(data, YuanTouGoods.class);

                        List<YuanTouGoods.DataBean.ListBean> goodslist_up=goods.getData().getList();
                        if (goodslist_up != null && goodslist_up.size() > 0) {
                            // Refresh replaces the grid contents and load-more appends to them;
                            // each path finishes its own spinner.
                            if (loadtype.equals("1")){
                                if (goodslist.size()>0){
                                    goodslist.clear();
                                }
                                goodslist.addAll(goodslist_up);
                                myRefreshlayout.finishRefresh();
                            }else if (loadtype.equals("2")){
                                goodslist.addAll(goodslist_up);
                                myRefreshlayout.finishLoadMore();
                            }


                            goodsLiveAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page, a non-200 reply, a parse error or a network error
                            // still finishes the pending refresh or load-more, so its indicator
                            // stops; the list is left unchanged.
                            if (loadtype.equals("1")){
                                myRefreshlayout.finishRefresh();
                            }else if (loadtype.equals("2")){
                                myRefreshlayout.finishLoadMore();
                            }
                        }
                    } else {
                        if (loadtype.equals("1")){
                            myRefreshlayout.finishRefresh();
                        }else if (loadtype.equals("2")){
                            myRefreshlayout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadtype.equals("1")){
                        myRefreshlayout.finishRefresh();
                    }else if (loadtype.equals("2")){
                        myRefreshlayout.finishLoadMore();
                    }

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // Same late-response guard as in onSusscess.
                if (myRefreshlayout == null) {
                    return;
                }
                if (loadtype.equals("1")){
                    myRefreshlayout.finishRefresh();
                }else if (loadtype.equals("2")){
                    myRefreshlayout.finishLoadMore();
                }

            }
        });
    }

    /** Banner处理********************************************************************************************/
    void handle_flash_pic(){
        // Fresh lists on each call, so a second ad response does not add duplicates to the banner.
        img_list= new ArrayList<>();
        title_list= new ArrayList<>();
        for (ad_list_bean.DataBean.ListBean markets_bean:ad_list_data_bean.getData().getList()){
            img_list.add(markets_bean.getImagesUrl());
            title_list.add((String.valueOf(markets_bean.getId())));//标题放广告的id；
        }
        //设置图片加载器
        mm_cc_banner.setImageLoader(new ImageLoader(){
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each slide is center-cropped and then rounded by 12 dp at all corners. Cropping
                // first keeps the rounded corners from being cut off.
                Glide.with(context)
                        .load(path)
                        .bitmapTransform(new CenterCrop(getContext())
                                ,new RoundedCornersTransformation(getContext(),
                                        CommonUtil.dp2px(getContext(), 12),
                                        0,
                                        RoundedCornersTransformation.CornerType.ALL))
                        .into(imageView);
            }
        });
        //设置图片集合
        mm_cc_banner.setImages(img_list);
        //设置轮播时间
        mm_cc_banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        mm_cc_banner.setIndicatorGravity(6);
        // Clicks come back to OnBannerClick with the slide index.
        mm_cc_banner.setOnBannerListener(this);
        //banner设置方法全部调用完毕时最后调用
        mm_cc_banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views; late response callbacks check for this through the
        // myRefreshlayout null test.
        bind.unbind();
    }

    @Override
    public void OnBannerClick(int position) {
        // A stored non-empty user id counts as logged in; otherwise the login screen opens instead
        // of the ad target.
        if (!TextUtils.isEmpty(SPUtils.get(getContext(), "userid","").toString())){
            // position indexes the ad list directly, which lines up because img_list was built
            // from that list in the same order.
            gogogo.go_activity(getContext(),ad_list_data_bean.getData().getList().get(position));
        }else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }

    }
}
