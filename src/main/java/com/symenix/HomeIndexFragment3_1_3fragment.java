/*
 * Builds a home tab with a pull-to-refresh two-column goods grid whose scrolling header holds an
 * ad banner, a list of live rooms and shortcut buttons. initView wires the views and listeners,
 * then sends three requests: banner ads, the live-room list and the first goods page.
 * Pull-to-refresh resets page_now to 1 and loadtype to "1" and reloads live rooms and goods, while
 * load-more increments page_now, sets loadtype to "2" and fetches goods only. The network
 * callbacks read loadtype to choose between replacing or appending goods and which
 * SmartRefreshLayout finish call to make. Banner clicks open the ad's target when a stored
 * "userid" is non-empty, otherwise the login screen.
 */
package com.symenix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.HomeGoodsLiveAdapter;
import com.adapter.LivesAdapter;
import com.base.ccBaseFragment;
import com.rendador.YuanTouGoods;
import com.rendador.ad_list_bean;
import com.google.gson.Gson;
import com.json.gogogo;
import com.json.mmForBannerGlideImageLoader;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.common_webview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.view.MyXRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.LoginActivity;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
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

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

public class HomeIndexFragment3_1_3fragment extends ccBaseFragment implements OnBannerListener {


    private View view;
    private String TAG = "HomeIndexFragment3_1_3fragment";
    private XRecyclerView myrecycleview;
    private MyXRecyclerView ytrecycleview;
    Banner mm_cc_banner;

    /**
     * Last parsed ad response; OnBannerClick indexes its list by banner position, so it must stay
     * in step with the images handed to the banner in handle_flash_pic.
     */
    ad_list_bean ad_list_data_bean;

    private SmartRefreshLayout myRefreshlayout;

    /**
     * Goods page sent by getLiveForGoods: starts at 1, is reset to 1 on refresh, is incremented
     * before each load-more and is decremented again when that load-more fails, so the next
     * attempt asks for the same page.
     */
    private int page_now = 1;

    /**
     * "1" marks a first load or refresh and "2" a load-more; it is read inside the callbacks when
     * the response arrives, not captured when the request is sent.
     */
    private String loadtype = "1";

    private HomeGoodsLiveAdapter goodsLiveAdapter;
    /**
     * Passed to goodsLiveAdapter at construction; getLiveForGoods clears or appends to this same
     * list and then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<YuanTouGoods.DataBean.ListBean> goodslist = new ArrayList<>();//主播好货

    private LivesAdapter mAdapter;
    private boolean isAll; //是否全部
    private RelativeLayout rela_more;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homelive, container, false);
        initView();
        return view;

    }


    private void initView() {
        myRefreshlayout = view.findViewById(R.id.myRefreshlayout);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this.getContext()));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this.getContext()));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);

        myrecycleview = view.findViewById(R.id.myrecycleview);
        // The inner list's own refresh and load-more are turned off so that only the surrounding
        // SmartRefreshLayout reacts to pull gestures.
        myrecycleview.setLoadingMoreEnabled(false);
        myrecycleview.setPullRefreshEnabled(false);
        myrecycleview.setRefreshing(false);

        // Inflated without a parent and added as a header, so the banner, live-room list and
        // buttons scroll together with the goods grid.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.home_1_3_header, null);
        myrecycleview.addHeaderView(headerView);

        ytrecycleview = headerView.findViewById(R.id.Ytrecycleview);

        mm_cc_banner = headerView.findViewById(R.id.mm_cc_banner);

        ImageView chazhibao = headerView.findViewById(R.id.chazhibao);

        chazhibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), common_webview.class);

                intent.putExtra("ctitle", "茶质保");
                intent.putExtra("chazhibao", "https://activity.sample-shop.example/Protect");

                getContext().startActivity(intent);
            }
        });

        //监听滑动Y轴
        myrecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            //滑动状态改变时的回调
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //滑动过程中的回调
            int dy_move = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                dy_move = dy_move - dy;
                if (-dy_move > 2000) {
                    view.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.to_top).setVisibility(View.GONE);
                }


            }
        });//快速返回顶部的悬浮
        view.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header, so this returns to the very top of the screen, banner
                // included.
                myrecycleview.smoothScrollToPosition(0);

            }
        });




        rela_more=headerView.findViewById(R.id.rela_more);

        rela_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(),MoreLiveActivity.class));
            }
        });





        // The live-room adapter starts with a vertical one-column layout; get_mm_list_data fills
        // it later.
        mAdapter=new LivesAdapter(getContext());

        ytrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ytrecycleview.setAdapter(mAdapter);


        goodsLiveAdapter =new HomeGoodsLiveAdapter(getContext(),goodslist);

        // Goods are laid out two per row; the header is held by the same recycler above them.
        myrecycleview.setLayoutManager(new GridLayoutManager(getContext(),2));


        myrecycleview.setAdapter(goodsLiveAdapter);


        view.findViewById(R.id.switch_gzc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the live-room list between one column and a two-column grid, swapping
                // the toggle icon and telling the adapter to use small images only in grid mode.
                if (ytrecycleview.getLayoutManager() instanceof GridLayoutManager) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setAutoMeasureEnabled(true);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    ytrecycleview.setLayoutManager(layoutManager);
                    ((ImageView) view.findViewById(R.id.switch_gzc)).setImageResource(R.mipmap.zhibo_switch_smallimg);
                    if (isAll) {
                        mAdapter.setMinImg(false);
                    } else {
                        mAdapter.setMinImg(false);
                    }
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                    ytrecycleview.setLayoutManager(layoutManager);
                    ((ImageView) view.findViewById(R.id.switch_gzc)).setImageResource(R.mipmap.zhibo_switch_bigimg);
                    if (isAll) {
                        mAdapter.setMinImg(true);
                        // Runs the adapter's attach hook again by hand so it sees the newly set
                        // grid manager.
                        mAdapter.onAttachedToRecyclerView(ytrecycleview);
                    } else {
                        mAdapter.setMinImg(true);
                        mAdapter.onAttachedToRecyclerView(ytrecycleview);
                    }
                }


            }
        });


        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The banner is not reloaded here; post_okhttp3_data runs only once from initView.
                page_now = 1;
                loadtype = "1";
                get_mm_list_data();
                getLiveForGoods();

            }
        });

        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches goods only; the live-room list always stays on its single
                // first page.
                page_now++;
                loadtype = "2";
                getLiveForGoods();
            }
        });


        // Initial load uses page_now 1 and loadtype "1" from the field initializers, so the first
        // goods response is handled like a refresh.
        post_okhttp3_data();
        get_mm_list_data();
        getLiveForGoods();
    }


    /**
     * Asks for the first ten ads with the given type flags; on success it parses with Gson and
     * returns without changes if the response, its data or its list is null.
     */
    public void post_okhttp3_data() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("second", "2");
        params.put("adType", "2");

        Okhttp3net.getInstance().postJson("external/advertisementSelectAllByPaging", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String results) {
                Log.e(TAG, "轮播图 ：" + results);

                ad_list_data_bean = new Gson().fromJson(results, ad_list_bean.class);


                if (ad_list_data_bean == null) {
                    return;
                }
                if (ad_list_data_bean.getData() == null) {
                    return;
                }

                if (ad_list_data_bean.getData().getList() == null) {
                    return;
                }


                // An empty list hides the banner; a non-empty one shows it again before it is
                // filled.
                if (ad_list_data_bean.getData().getList().size() == 0) {//没数据隐藏轮播图
                    mm_cc_banner.setVisibility(View.GONE);
                    return;
                }else{
                    mm_cc_banner.setVisibility(View.VISIBLE);
                }


                handle_flash_pic();


            }

            @Override
            public void onError(String errormsg) {
                print.all(errormsg);

            }
        });

    }


    /**
     * Feeds the parsed ads into the banner and sizes it; it does nothing if the fragment has no
     * context when the response arrives.
     */
    void handle_flash_pic() {
        if (getContext() == null) {
            return;
        }

        //初始化轮播图
        List<String> imgs = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (ad_list_bean.DataBean.ListBean centck : ad_list_data_bean.getData().getList()) {
            imgs.add(centck.getImagesUrl());
            // Each ad's id is used as the banner title, one per image, in the same order as the
            // images.
            titles.add(centck.getId());
        }


        mm_cc_banner
                .setImages(imgs)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(3000).setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(HomeIndexFragment3_1_3fragment.this).start();

        int windowsWith = this.getContext().getResources().getDisplayMetrics().widthPixels;

        DecimalFormat decimalFormat = new DecimalFormat("0");
        // Height is 43% of the screen width rounded to a whole pixel; for a 1080 px wide screen
        // 1080 × 0.43 = 464.4, formatted as "464".
        int zong_height = Integer.parseInt(decimalFormat.format(windowsWith * 0.43));


        ViewGroup.LayoutParams layoutParams = mm_cc_banner.getLayoutParams();
        layoutParams.width = windowsWith;
        layoutParams.height = zong_height;
        mm_cc_banner.setLayoutParams(layoutParams);
    }


    /**
     * Always requests page 1 with ten rooms; the list reaches the adapter only when ret is 200 and
     * loadtype is "1" at the time the response arrives.
     */
    public void get_mm_list_data() {

        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("pageSize", "10");


        Okhttp3net.getInstance().postJsonNo10("external/getLiveForColumn", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String results) {
                Log.e(TAG, "直播间列表 " + results);

                try {
                    JSONObject mmjson = new JSONObject(results);
                    int ret = mmjson.getInt("ret");
                    if (ret == 200) {

                        zhibo_list_bean list_index_bean = new Gson().fromJson(results, zhibo_list_bean.class);
                        if (list_index_bean != null) {
                            List<zhibo_list_bean.DataBean.ListBean> lists = list_index_bean.getData().getList();
                            // Two marker entries with liveState "img" and "keywords" are inserted
                            // among the live rooms for the adapter to draw as ad rows.
                            if (loadtype.equals("1")) {
                                //添加图片和关键词广告   位置为  4 和 9
                                if (lists.size() < 5) {//太少了直接添加2个在后面
                                    zhibo_list_bean.DataBean.ListBean big_pic_bean = new zhibo_list_bean.DataBean.ListBean();
                                    big_pic_bean.setLiveState("img");//静态图
                                    zhibo_list_bean.DataBean.ListBean keywords_bean = new zhibo_list_bean.DataBean.ListBean();
                                    keywords_bean.setLiveState("keywords");//关键词

                                    lists.add(big_pic_bean);
                                    lists.add(keywords_bean);
                                } else {//不少于5条的情况

                                    zhibo_list_bean.DataBean.ListBean big_pic_bean = new zhibo_list_bean.DataBean.ListBean();
                                    big_pic_bean.setLiveState("img");//静态图
                                    zhibo_list_bean.DataBean.ListBean keywords_bean = new zhibo_list_bean.DataBean.ListBean();
                                    keywords_bean.setLiveState("keywords");//关键词

                                    // Index 4 is valid because the list has at least five items
                                    // here.
                                    lists.add(4, big_pic_bean);

                                    // Measured after the image marker is inserted. Example: 10
                                    // rooms become 11, so keywords go to index 9 and the list has
                                    // 12 items; 6 rooms become 7, so keywords are appended at
                                    // index 7.
                                    if (lists.size() > 9) {
                                        lists.add(9, keywords_bean);
                                    } else {
                                        lists.add(keywords_bean);
                                    }

                                }

                                mAdapter.setListAll(lists);//替换整个list 并刷新
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(String errormsg) {
                print.all(errormsg);

            }
        });


    }


    /**
     * Requests ten goods for the current page_now; whether the result replaces or extends
     * goodslist depends on loadtype.
     */
    public void getLiveForGoods() {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page_now);
        params.put("pageSize", "10");

        Okhttp3net.getInstance().postJsonNo("external/getLiveForGoods", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String results) {
                Log.e(TAG, "源头好货 :" + results);

                //{"data":{"list":[]},"message":"","ret":200}
                try {
                    JSONObject mmjson = new JSONObject(results);
                    int ret = mmjson.getInt("ret");
                    if (ret == 200) {
                        YuanTouGoods yuanTouGoods = new Gson().fromJson(results, YuanTouGoods.class);
                        List<YuanTouGoods.DataBean.ListBean> lists = yuanTouGoods.getData().getList();
                        // An empty or missing list only stops the spinner: goodslist is left as it
                        // was, and after a load-more page_now stays advanced.
                        if (lists != null && lists.size() > 0) {
                            if (loadtype.equals("1")) {
                                // A refresh replaces the current goods, while a load-more appends
                                // the new page after them.
                                if (goodslist.size() > 0) {
                                    goodslist.clear();
                                }
                                goodslist.addAll(lists);
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype.equals("2")) {
                                goodslist.addAll(lists);
                                myRefreshlayout.finishLoadMore();
                            }
                            goodsLiveAdapter.notifyDataSetChanged();
                        } else {
                            if (loadtype.equals("1")) {
                                myRefreshlayout.finishRefresh();
                            } else if (loadtype.equals("2")) {
                                myRefreshlayout.finishLoadMore();
                            }
                        }

                    } else {
                        // A non-200 ret ends the spinner; only a load-more also undoes its page
                        // increment.
                        if (loadtype.equals("1")) {
                            myRefreshlayout.finishRefresh();
                        } else if (loadtype.equals("2")) {
                            page_now--;
                            myRefreshlayout.finishLoadMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON is handled the same way as a non-200 ret.
                    if (loadtype.equals("1")) {
                        myRefreshlayout.finishRefresh();
                    } else if (loadtype.equals("2")) {
                        page_now--;
                        myRefreshlayout.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(String errormsg) {
                // A network error also ends the spinner and, for a load-more, restores page_now to
                // the last page that was loaded.
                print.all(errormsg);
                if (loadtype.equals("1")) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype.equals("2")) {
                    page_now--;
                    myRefreshlayout.finishLoadMore();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {//销毁视图
        super.onDestroyView();
        // Releases the inflated root; the next onCreateView inflates a new one and rebuilds all
        // views through initView.
        if (null != view) {
            view = null;
        }
    }

    @Override
    public void OnBannerClick(int position) {

        // A non-empty stored "userid" counts as logged in; the default "" sends the user to
        // LoginActivity.
        String token = SPUtils.get(getContext(), "userid", "").toString();

        if (!TextUtils.isEmpty(token)) {
            // The click position indexes the ad list in the same order as the images built in
            // handle_flash_pic, and that ad entry is passed on to open its target.
            gogogo.go_activity(getContext(), ad_list_data_bean.getData().getList().get(position));
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }


    }
}
