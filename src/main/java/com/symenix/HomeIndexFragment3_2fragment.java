/*
 * Fragment that shows a ranked list of rooms for one column id (programeId), with a horizontal
 * strip of category tabs and the top three entries drawn as cards in a list header.
 * get_okhttp3_data_fenlei loads the tabs for a parent category id (big_cid), and mmdatacc builds
 * the strip from them. EventBus events carrying that same big_cid switch the column through
 * ccrefrash_data. get_mm_list_data posts the ranking request; on the first page of an ordinary
 * column it passes the first three entries to createReXiaoBangQian3Ui and the rest to
 * mm_handle_adapter, which loads the same rows into two adapters. Column 68 is shown through a
 * two-column grid adapter without the top-three split, and every other column through a vertical
 * list adapter. onActivityCreated must run before any of these, since it looks up the views,
 * creates both adapters and registers for events.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.CustomRefreshHeader;
import com.adapter.HomeZhibo_f3_2ListAdapter;
import com.adapter.HomeZhibo_f3_2_2_ListAdapter;
import com.adapter.test_hengban_listAdapter;
import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.bus5_beanc;
import com.rendador.fenlei_bean;
import com.rendador.hengban_bean;
import com.rendador.mmTablayout_bean;
import com.google.gson.Gson;
import com.news.mmselect_fenlei;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibobang_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Header views are guarded by null checks, so each is added to the list only once per fragment
 * instance even if onActivityCreated runs again.
 */
public class HomeIndexFragment3_2fragment extends ccBaseFragment {
    /**
     * Container inside the no-data header row; it is created once and hidden whenever
     * mm_handle_adapter receives a non-null list.
     */
    private LinearLayout no_datacc;
    private XRecyclerView mRecyclerView;
    /**
     * Vertical-list adapter used for every column except 68. It gets the same rows as mAdapter2 on
     * every load, so ccrefrash_data can swap adapters without fetching again.
     */
    private HomeZhibo_f3_2ListAdapter mAdapter;
    /**
     * Two-column grid adapter shown for column 68.
     */
    private HomeZhibo_f3_2_2_ListAdapter mAdapter2;
    /**
     * Root view cached across onCreateView calls; every view lookup in this class goes through it
     * or through header.
     */
    private View mmView;
    private Context context;

    /**
     * Cards for the first three ranked entries; createReXiaoBangQian3Ui sets their visibility from
     * how many entries arrived.
     */
    private View ll_home_f3_2_1_ranking1;
    private View ll_home_f3_2_1_ranking2;
    private View ll_home_f3_2_1_ranking3;

    private ImageView iv_home_f3_2_1_ranking1_img;
    private ImageView iv_home_f3_2_1_ranking2_img;
    private ImageView iv_home_f3_2_1_ranking3_img;

    private TextView tv_home_f3_2_1_ranking1_title;
    private TextView tv_home_f3_2_1_ranking2_title;
    private TextView tv_home_f3_2_1_ranking3_title;

    /**
     * Live-state badges of the top three cards: an animated image when liveState is "2", a static
     * image otherwise.
     */
    private ImageView iv_home_f3_2_1_ranking1_zhibozhong;
    private ImageView iv_home_f3_2_1_ranking2_zhibozhong;
    private ImageView iv_home_f3_2_1_ranking3_zhibozhong;

    /**
     * page_now decides how mm_handle_adapter merges a reply, where 1 means replace. programeId is
     * sent as columnId; it starts at 67 and is replaced by ccrefrash_data, and the value 68
     * selects the grid layout.
     */
    private int page_now = 1, programeId = 67;
    private View header;
    /**
     * Header section kept hidden until the first successful ranking response.
     */
    private LinearLayout heander_mmset;

    /**
     * Layout toggle flipped by switch_c: false means vertical list and true means two-column grid.
     * It starts false to match the list manager set in onActivityCreated.
     */
    private Boolean show_type = false;
    private mmTablayout_bean data_bean;
    /**
     * Index of the tab marked selected when mmdatacc builds the strip, read from the "selectId"
     * argument. An index past the end marks nothing.
     */
    private int select;


    /**
     * Inflates the layout only on the first call and returns the cached root afterwards;
     * onActivityCreated relies on mmView being set here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (mmView == null) {
            mmView = View.inflate(getActivity(), R.layout.mm_home_fragment_3_2fragment, null);
        }
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // Registers both mmBusData subscriptions. Each acts only when the event's big category id
        // matches big_cid.
        register_event_bus();

        // getArguments() and data_bean are dereferenced without checks, so both must be present. A
        // missing "selectId" reads as 0, which selects the first tab.
        data_bean = (mmTablayout_bean) getArguments().getSerializable("data_bean");
        select = getArguments().getInt("selectId");
        print.object(data_bean);

        Log.e("----", data_bean.getTitle());

        // Opens the category picker with the current tab list. Until mmdatacc has created
        // mmhengbanAdapter, the getList call throws and the empty catch leaves the tap with no
        // effect.
        mmView.findViewById(R.id.go_fenlei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ArrayList<hengban_bean> hengban_bean = (ArrayList<com.rendador.hengban_bean>) mmhengbanAdapter.getList();
                    Intent intent = new Intent(context, mmselect_fenlei.class);
                    intent.putExtra("catNavListData", hengban_bean);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        ll_level2Tab_3bg = mmView.findViewById(R.id.ll_level2Tab_3_pageBg);
        mRecyclerView = mmView.findViewById(R.id.mm_recyclerview);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total held inside the listener: each downward scroll subtracts dy, so
            // -totalDy is the net distance scrolled down since the listener was added.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 向下滚动超过2000像素后显示回到顶部按钮
                totalDy -= dy;
                // Example: 2500 px down and then 600 px up gives -totalDy = 1900, so the button
                // hides again. The same sum falls back while the to_top click scrolls the list
                // upward.
                if (-totalDy > 2000) {
                    mmView.findViewById(R.id.to_top).setVisibility(View.VISIBLE);
                } else {
                    mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                }
            }
        });
        mmView.findViewById(R.id.to_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the button at once rather than waiting for onScrolled to drop back under
                // 2000 during the smooth scroll.
                mmView.findViewById(R.id.to_top).setVisibility(View.GONE);
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mmView.findViewById(R.id.switch_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the layout manager changes here, and the adapter stays whatever
                // ccrefrash_data last set. The grid can therefore show mAdapter, and the list can
                // show mAdapter2.
                show_type = !show_type;
                if (show_type) {
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setAutoMeasureEnabled(true);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                }
            }
        });

        // The first layout is the vertical list, matching show_type false and the default column
        // 67.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new HomeZhibo_f3_2ListAdapter(context);
        mAdapter2 = new HomeZhibo_f3_2_2_ListAdapter(context);
        // Both adapters are built now so ccrefrash_data can swap between them later; mAdapter is
        // shown first.
        mRecyclerView.setAdapter(mAdapter);

        //初始化头部
        if (header == null) {
            // Inflated against the list's parent for layout params but not attached (false);
            // XRecyclerView adds it as a header. A second add would stack another copy above the
            // list.
            header = LayoutInflater.from(context).inflate(R.layout.mm_home_3_2_f3_2, (ViewGroup) mRecyclerView.getParent(), false);
            mRecyclerView.addHeaderView(header);
        }


        iv_home_f3_2_1_ranking1_zhibozhong = header.findViewById(R.id.iv_home_f3_2_1_ranking1_zhibozhong);
        iv_home_f3_2_1_ranking2_zhibozhong = header.findViewById(R.id.iv_home_f3_2_1_ranking2_zhibozhong);
        iv_home_f3_2_1_ranking3_zhibozhong = header.findViewById(R.id.iv_home_f3_2_1_ranking3_zhibozhong);
        heander_mmset = header.findViewById(R.id.heander_mmset);
        // Shown again only by a successful get_mm_list_data response.
        heander_mmset.setVisibility(View.GONE);

        // The no-data row is a second header, added once and tracked through no_datacc.
        if (no_datacc == null) {
            View nodda_cc = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
            mRecyclerView.addHeaderView(nodda_cc);
            no_datacc = nodda_cc.findViewById(R.id.no_datacc);
        }

        mRecyclerView.setRefreshHeader(new CustomRefreshHeader(context));
        mRecyclerView.setPullRefreshEnabled(true);
        // With load-more off, scrolling does not trigger onLoadMore. onRefresh resets page_now to
        // 1 so that mm_handle_adapter replaces the rows instead of appending them.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // page_now only steers the merge in mm_handle_adapter; the request itself always
                // sends page "1".
                page_now++;
                get_mm_list_data();
            }
        });
        // These lookups need header, so they must stay after the header block above.
        ll_home_f3_2_1_ranking1 = header.findViewById(R.id.ll_home_f3_2_1_ranking1);
        ll_home_f3_2_1_ranking2 = header.findViewById(R.id.ll_home_f3_2_1_ranking2);
        ll_home_f3_2_1_ranking3 = header.findViewById(R.id.ll_home_f3_2_1_ranking3);

        iv_home_f3_2_1_ranking1_img = header.findViewById(R.id.iv_home_f3_2_1_ranking1_img);
        iv_home_f3_2_1_ranking2_img = header.findViewById(R.id.iv_home_f3_2_1_ranking2_img);
        iv_home_f3_2_1_ranking3_img = header.findViewById(R.id.iv_home_f3_2_1_ranking3_img);

        tv_home_f3_2_1_ranking1_title = header.findViewById(R.id.tv_home_f3_2_1_ranking1_title);
        tv_home_f3_2_1_ranking2_title = header.findViewById(R.id.tv_home_f3_2_1_ranking2_title);
        tv_home_f3_2_1_ranking3_title = header.findViewById(R.id.tv_home_f3_2_1_ranking3_title);

        // Puts the list into its refreshing state once the listener, adapters and headers are all
        // in place.
        mRecyclerView.setRefreshing(true);
    }


    /**
     * Page background shown only for column 68.
     */
    View ll_level2Tab_3bg;
    /**
     * Tab strip adapter. It stays null until mmdatacc runs, and common_go and the go_fenlei click
     * both read its list.
     */
    test_hengban_listAdapter mmhengbanAdapter;
    /**
     * Number of tabs in the strip; common_go divides the strip width by it.
     */
    int item_numm = 0;
    /**
     * Parent category id this fragment answers to. Both event handlers ignore events whose big
     * category id differs, and the empty default matches only events carrying an empty id.
     */
    String big_cid = "";

    /**
     * Stores big_cid first, so events arriving after this call are filtered by the new id. It then
     * fetches the child categories with a fixed page 1 and cat_id "12". A success builds the strip
     * through mmdatacc; a failure is only logged and leaves the previous strip in place.
     */
    public void get_okhttp3_data_fenlei(String big_cid) {
        this.big_cid = big_cid;
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("cat_id", "12");
        Okhttp3net.getInstance().get("api-c/programe/getProgrameListByCId/" + big_cid, params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_gson) {
                //gson转实体
                fenlei_bean data_bean_fenlei = new Gson().fromJson(data_gson, fenlei_bean.class);
                mmdatacc(data_bean_fenlei);
                mRecyclerView.setRefreshing(true);
            }

            @Override
            public void onError(String msg) {
                print.all(msg);
            }
        });
    }

    public void mmdatacc(fenlei_bean data_bean_fenlei) {

        // Puts the main list into its refreshing state before the strip is rebuilt. The catch also
        // covers a call made before onActivityCreated has set mRecyclerView.
        try {
            mRecyclerView.setRefreshing(true);
        } catch (Exception e) {
        }

        ArrayList<hengban_bean> mmcmcmf = new ArrayList<>();

        // A null data array yields an empty tab list instead of an exception.
        if (data_bean_fenlei.getData() != null) {
        for (fenlei_bean.DataBean datum : data_bean_fenlei.getData()) {
            // Each tab carries big_cid, the value mmBusData compares against when a hengban_bean
            // event arrives.
            mmcmcmf.add(new hengban_bean(datum.getPname(), datum.getId() + "", false, big_cid));
        }
        }
        // An index outside the list throws, and the catch then leaves every tab unselected.
        try {
            mmcmcmf.get(select).setState(true);
        } catch (Exception e) {
        }

        // Kept for common_go, which divides the strip width by this count.
        item_numm = mmcmcmf.size();
        try {
            XRecyclerView mmcmmccm = mmView.findViewById(R.id.mm_recyclerview_mmcc);
            mmcmmccm.setNestedScrollingEnabled(false);
            mmcmmccm.setFocusable(false);
            // A span count equal to the tab count puts all tabs in one row with equal widths. With
            // zero tabs, GridLayoutManager rejects a span count of 0, and the catch leaves the
            // strip without a new adapter.
            GridLayoutManager linearLayoutManager2 = new GridLayoutManager(context, mmcmcmf.size());
            mmcmmccm.setLayoutManager(linearLayoutManager2);


            mmcmmccm.setPullRefreshEnabled(false);
            mmcmmccm.setLoadingMoreEnabled(false);

            /**
             * 设置适配器,构造方法参数为上下文
             */
            mmhengbanAdapter = new test_hengban_listAdapter(context);
            // A new adapter replaces the earlier one on every rebuild, so readers of
            // mmhengbanAdapter see the latest tab list.
            mmcmmccm.setAdapter(mmhengbanAdapter);
            mmhengbanAdapter.setListAll(mmcmcmf);
        } catch (Exception e) {
        }
    }

    /**
     * Uses getInfo() as the new column id. The horizontal strip then scrolls to getItemleng(),
     * posted 200 ms later instead of running immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        if (big_cid.equals(oneData.getBig_cat_id())) {
            //接收到了
            print.object(oneData);

            ccrefrash_data(oneData.getInfo());
            HorizontalScrollView mncmcmc = mmView.findViewById(R.id.ccmcmcmcmc);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mncmcmc.smoothScrollTo(oneData.getItemleng(), 0);
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus5_beanc oneData) {
        if (big_cid.equals(oneData.getBig_cat_id())) {
            //接收到了
            print.object(oneData);

            common_go(oneData.getMposition());

            ccrefrash_data(oneData.getId());
        }
    }


    /**
     * Switches the column. The id must parse as an int, or parseInt throws. The jindutiao progress
     * bar stays visible until mm_handle_adapter loads page 1 or the request's onError hides it.
     */
    public void ccrefrash_data(String id) {
        programeId = Integer.parseInt(id);
        mmView.findViewById(R.id.jindutiao).setVisibility(View.VISIBLE);
        print.string("programeId=" + programeId);

        mRecyclerView.setRefreshing(true);

        if (mRecyclerView != null) {
            // Column 68 shows mAdapter2 in a two-column grid with the tv_renQiBang section and the
            // page background; any other column shows mAdapter in a vertical list with
            // ll_renXiaoBang instead. show_type is not updated, so the next switch_c tap flips
            // from its stored value.
            if (programeId == 68) {
                if (mAdapter2 != null) {
                    mRecyclerView.setAdapter(mAdapter2);
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                }
                if (header != null) {
                    header.findViewById(R.id.tv_renQiBang).setVisibility(View.VISIBLE);
                }
                if (header != null) {
                    header.findViewById(R.id.ll_renXiaoBang).setVisibility(View.GONE);
                }
                ll_level2Tab_3bg.setVisibility(View.VISIBLE);
            } else {
                if (mAdapter != null) {
                    mRecyclerView.setAdapter(mAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setAutoMeasureEnabled(true);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                }
                if (header != null) {
                    header.findViewById(R.id.tv_renQiBang).setVisibility(View.GONE);
                }
                if (header != null) {
                    header.findViewById(R.id.ll_renXiaoBang).setVisibility(View.VISIBLE);
                }
                ll_level2Tab_3bg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Highlights and centers the tab at position. It needs mmdatacc to have run with at least one
     * tab, because the width is divided by item_numm and the list is indexed by position.
     */
    public void common_go(int position) {
        // 将选中项滚动到屏幕中间
        int childwidth = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc)).getWidth() / item_numm;
        int screenWidth = myfunction.getScreenWidth(context);
        // Takes one tab as strip width divided by item_numm, as the one-row grid lays them out,
        // then lines the tab's center plus half a 10 dp gap up with the screen center. Example: a
        // 1000 px strip with 5 tabs gives 200 px each; for position 3, 30 px of gap and a 1080 px
        // screen, 600 + 230/2 - 540 = 175. Tabs near the left give negative values, which
        // HorizontalScrollView clamps to 0.
        int scrollX = childwidth * position + (childwidth + myfunction.dip2px(context, 10)) * 1 / 2 - screenWidth / 2;
        ((HorizontalScrollView) mmView.findViewById(R.id.ccmcmcmcmc)).smoothScrollTo(scrollX, 0);

        List<hengban_bean> list_hengban_bean = mmhengbanAdapter.getList();

        // Every tab is cleared before one is marked, so only one stays selected. An out-of-range
        // position throws after the clearing.
        for (hengban_bean hengban_bean : list_hengban_bean) {
            hengban_bean.setState(false);
        }

        //选中当前项
        list_hengban_bean.get(position).setState(true);
        mmhengbanAdapter.notifyDataSetChanged();
    }


    //常规列表
    public void get_mm_list_data() {
        // page is sent as "1" whatever page_now holds; page_now only decides how mm_handle_adapter
        // merges the reply.
        Map<String, Object> mmdata = new HashMap<>();
        mmdata.put("page", "1");
        mmdata.put("pageSize", "10");
        mmdata.put("columnId", this.programeId);
        mmdata.put("type", "2");
        Okhttp3net.getInstance().postJson("external/selectRankinglist", mmdata, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_gson) {
                // Reveals the header section; only onActivityCreated hides it again.
                heander_mmset.setVisibility(View.VISIBLE);
                zhibobang_bean data_bean_mydata = new Gson().fromJson(data_gson, zhibobang_bean.class);
                List<zhibobang_bean.DataBean.ListBean> list_data_bean = data_bean_mydata.getData().getList();

                // A missing list counts as empty, so the normal path still runs: the cards all go
                // invisible, and page 1 replaces both adapters with no rows and ends the refresh.
                if (list_data_bean == null) {
                    list_data_bean = new ArrayList<>();
                }
                //空值补为"0"
                for (zhibobang_bean.DataBean.ListBean listBean : list_data_bean) {
                    if (listBean.getFollowNum() == null) {
                        listBean.setFollowNum("0");
                    }
                    if (listBean.getFabulousNum() == null) {
                        listBean.setFabulousNum("0");
                    }
                }

                List<zhibobang_bean.DataBean.ListBean> xiaobang_item = new ArrayList<>();
                List<zhibobang_bean.DataBean.ListBean> kuzng_item = new ArrayList<>();

                // Example: 10 entries give 3 header cards and 7 list rows. For column 68 and later
                // pages every entry goes to the list, and the header cards keep whatever an
                // earlier call drew.
                if (page_now <= 1 && programeId != 68) {
                    //前三名放在头部，其余进列表
                    for (int j = 0; j < list_data_bean.size(); j++) {
                        if (j <= 2) {
                            xiaobang_item.add(list_data_bean.get(j));
                        } else {
                            kuzng_item.add(list_data_bean.get(j));
                        }
                    }
                    createReXiaoBangQian3Ui(xiaobang_item);
                    mm_handle_adapter(kuzng_item);
                } else {
                    mm_handle_adapter(list_data_bean);
                }
            }

            @Override
            public void onError(String msg) {
                // On failure the progress bar and refresh indicator are cleared, while the rows
                // and cards keep their previous contents.
                print.all(msg);
                mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                mRecyclerView.refreshComplete();
            }
        });
    }


    /**
     * Fills the header cards from at most three entries; textviews[i] and viewss[i] hold only
     * three, and the caller passes indices 0-2 only.
     */
    private void createReXiaoBangQian3Ui(List<zhibobang_bean.DataBean.ListBean> list_data_bean2) {
        View[] viewss = {ll_home_f3_2_1_ranking1, ll_home_f3_2_1_ranking2, ll_home_f3_2_1_ranking3};
        ImageView[] imageviews = {iv_home_f3_2_1_ranking1_img, iv_home_f3_2_1_ranking2_img, iv_home_f3_2_1_ranking3_img};
        TextView[] textviews = {tv_home_f3_2_1_ranking1_title, tv_home_f3_2_1_ranking2_title, tv_home_f3_2_1_ranking3_title};

        if (list_data_bean2.size() > 0) {
            // "2" selects the badge loaded as a GIF; any other value selects the static image.
            if (list_data_bean2.get(0).getLiveState().equals("2")) {
                Glide.with(context)
                        .load(R.mipmap.zhibozhong_gid)
                        .asGif()
                        .into(iv_home_f3_2_1_ranking1_zhibozhong);
            } else {
                Glide.with(context)
                        .load(R.mipmap.home_f3_2_2_xiuxizhong_text)
                        .into(iv_home_f3_2_1_ranking1_zhibozhong);
            }
        }

        if (list_data_bean2.size() > 1) {
            if (list_data_bean2.get(1).getLiveState().equals("2")) {
                Glide.with(context)
                        .load(R.mipmap.zhibozhong_gid)
                        .asGif()
                        .into(iv_home_f3_2_1_ranking2_zhibozhong);
            } else {
                Glide.with(context)
                        .load(R.mipmap.home_f3_2_2_xiuxizhong_text)
                        .into(iv_home_f3_2_1_ranking2_zhibozhong);
            }
        }

        if (list_data_bean2.size() > 2) {
            if (list_data_bean2.get(2).getLiveState().equals("2")) {
                Glide.with(context)
                        .load(R.mipmap.zhibozhong_gid)
                        .asGif()
                        .into(iv_home_f3_2_1_ranking3_zhibozhong);
            } else {
                Glide.with(context)
                        .load(R.mipmap.home_f3_2_2_xiuxizhong_text)
                        .into(iv_home_f3_2_1_ranking3_zhibozhong);
            }
        }

        // The sign goes into labels mmm1-mmm3 with its suffix. A failure there is swallowed
        // without stopping the name and image below.
        for (int i = 0; i < list_data_bean2.size(); i++) {
            String name = list_data_bean2.get(i).getRoomName();
            String iconUrl = list_data_bean2.get(i).getRoomCoverUrl();
            try {
                String sign = list_data_bean2.get(i).getSign();
                if (i == 0) {
                    ((TextView) mmView.findViewById(R.id.mmm1)).setText(sign + " 友值");
                } else if (i == 1) {
                    ((TextView) mmView.findViewById(R.id.mmm2)).setText(sign + " 友值");
                } else if (i == 2) {
                    ((TextView) mmView.findViewById(R.id.mmm3)).setText(sign + " 友值");
                }
            } catch (Exception e) {
            }

            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            textviews[i].setText(name);
            // An empty or missing cover URL falls back to the default picture. Other URLs load at
            // 200x200, center-cropped, with corner radius 20 and margin 0.
            if (TextUtils.isEmpty(iconUrl)) {
                imageviews[i].setImageResource(R.mipmap.defaultpic);
            } else {
                Glide.with(context).load(iconUrl).
                        override(200, 200).
                        bitmapTransform(new CenterCrop(context),
                                new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL))
                        .into(imageviews[i]);
            }

            // Replaces any earlier listener on the card with one that does nothing; taps open a
            // room only through the p1-p3 listeners below.
            viewss[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        // All three are hidden first and then as many as there are entries are revealed. INVISIBLE
        // keeps their space: 2 entries show cards 1 and 2 and leave card 3's space empty.
        viewss[0].setVisibility(View.INVISIBLE);
        viewss[1].setVisibility(View.INVISIBLE);
        viewss[2].setVisibility(View.INVISIBLE);
        if (list_data_bean2.size() >= 3) {
            viewss[0].setVisibility(View.VISIBLE);
            viewss[1].setVisibility(View.VISIBLE);
            viewss[2].setVisibility(View.VISIBLE);
        } else if(list_data_bean2.size() == 2) {
            viewss[0].setVisibility(View.VISIBLE);
            viewss[1].setVisibility(View.VISIBLE);
        }else if(list_data_bean2.size() == 1) {
            viewss[0].setVisibility(View.VISIBLE);
        }

        // Each p listener captures this call's list, so a later reload rebinds it to the newest
        // top three. It proceeds only when ScreenUtils.isFastClick() returns true, and a missing
        // index is swallowed by the catch.
        header.findViewById(R.id.p1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick() == true) {
                    return;
                }

                try {
                    // Opens the room screen with single-entry lists under "rooms", "imgbgs" and
                    // "livestate" that hold the first entry's id, cover URL and live state.
                    Intent it = new Intent(context, zhibo_page.class);
                    ArrayList<String> list_room = new ArrayList<>();
                    ArrayList<String> list_img_bg = new ArrayList<>();
                    ArrayList<String> list_livestate = new ArrayList<>();
                    list_room.add(list_data_bean2.get(0).getId());
                    list_img_bg.add(list_data_bean2.get(0).getRoomCoverUrl());
                    list_livestate.add(list_data_bean2.get(0).getLiveState());
                    it.putStringArrayListExtra("rooms", list_room);
                    it.putStringArrayListExtra("imgbgs", list_img_bg);
                    it.putStringArrayListExtra("livestate", list_livestate);
                    context.startActivity(it);
                } catch (Exception e) {
                }
            }
        });

        header.findViewById(R.id.p2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick() == true) {
                    return;
                }

                try {
                    // Same as p1, using the second entry.
                    Intent it = new Intent(context, zhibo_page.class);
                    ArrayList<String> list_room = new ArrayList<>();
                    ArrayList<String> list_img_bg = new ArrayList<>();
                    ArrayList<String> list_livestate = new ArrayList<>();
                    list_room.add(list_data_bean2.get(1).getId());
                    list_img_bg.add(list_data_bean2.get(1).getRoomCoverUrl());
                    list_livestate.add(list_data_bean2.get(1).getLiveState());
                    it.putStringArrayListExtra("rooms", list_room);
                    it.putStringArrayListExtra("imgbgs", list_img_bg);
                    it.putStringArrayListExtra("livestate", list_livestate);
                    context.startActivity(it);
                } catch (Exception e) {
                }
            }
        });


        header.findViewById(R.id.p3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick() == true) {
                    return;
                }

                try {
                    // Same as p1, using the third entry.
                    Intent it = new Intent(context, zhibo_page.class);
                    ArrayList<String> list_room = new ArrayList<>();
                    ArrayList<String> list_img_bg = new ArrayList<>();
                    ArrayList<String> list_livestate = new ArrayList<>();
                    list_room.add(list_data_bean2.get(2).getId());
                    list_img_bg.add(list_data_bean2.get(2).getRoomCoverUrl());
                    list_livestate.add(list_data_bean2.get(2).getLiveState());
                    it.putStringArrayListExtra("rooms", list_room);
                    it.putStringArrayListExtra("imgbgs", list_img_bg);
                    it.putStringArrayListExtra("livestate", list_livestate);
                    context.startActivity(it);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads one reply into both adapters after a 5 ms delay, so the grid and list always hold the
     * same rows. A null list returns without ending the refresh.
     */
    public void mm_handle_adapter(List<zhibobang_bean.DataBean.ListBean> mm_mydata) {
        if (mm_mydata == null) return;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                no_datacc.setVisibility(View.GONE);
                // Page 1 replaces the lists and ends the refresh. The progress bar shown by
                // ccrefrash_data is hidden here and when the request fails.
                if (page_now == 1) { //刷新
                    mmView.findViewById(R.id.jindutiao).setVisibility(View.GONE);
                    mAdapter.setListAll(mm_mydata);
                    mAdapter2.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    // Later pages: an empty reply ends loading and shows a notice. A non-empty
                    // reply is appended to both adapters.
                    if (mm_mydata.size() == 0) { //上拉
                        mAdapter.notifyDataSetChanged();
                        mAdapter2.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();

                        //这里提示没有
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // Steps back so the next load-more asks for the same page again: page_now
                        // goes from 1 to 2 on load-more, an empty reply brings it back to 1, and
                        // the next load-more tries 2 again.
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mAdapter2.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 5);
    }


}
