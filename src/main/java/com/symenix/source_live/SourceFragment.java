/*
 * Shows a vertical list of live rooms in a header above a two-column goods grid, with
 * pull-to-refresh and load-more. Rooms are fetched page by page from "external/getLiveForColumn".
 * Once the room adapter holds as many rooms as the server's reported total, goods pages from
 * "external/getLiveForGoods" are appended. The fields pagelive, pagegoods, loadlivetype, total and
 * sorcelive_size decide which request each load-more sends. Follow actions from the room adapter
 * post to a follow endpoint, with unfollow confirmed in a dialog first, and on success everything
 * reloads through refresh().
 */
package com.symenix.source_live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.adapter.HomeGoodsLiveAdapter;
import com.base.ccBaseFragment;
import com.rendador.YuanTouGoods;
import com.google.gson.Gson;
import com.symenix.source_live.adapter.SorceLiveAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

// 源头直播
public class SourceFragment extends ccBaseFragment implements SorceLiveAdapter.OnSourceLiveActionListener {


    private String TAG = "SourceFragment";
    private View view;
    private Context mContext;
    /**
     * Read from SPUtils in initView with a default of "0", and sent as fansId in follow requests.
     */
    private String userid;
    private Unbinder bind;

    @BindView(R.id.myRecycleview)
    XRecyclerView myRecycleview;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    MyRecyclerView sorecRecycleview;
    LinearLayout linerTuijian;

    private HomeGoodsLiveAdapter goodsLiveAdapter;
    private SorceLiveAdapter sorceLiveAdapter;

    /**
     * Handed to goodsLiveAdapter at construction; it is only changed in place (clear/addAll), each
     * time followed by notifyDataSetChanged.
     */
    private List<YuanTouGoods.DataBean.ListBean> goodslist = new ArrayList<>();

    private int pagelive = 1;
    private int pagegoods = 1;
    private int loadlivetype = 1;   // 1表示刷新  2 表示加载更多

    private Handler handler = new Handler();
    /**
     * Room count held by sorceLiveAdapter after the latest room response; load-more compares it
     * with total to choose rooms or goods.
     */
    private int sorcelive_size = 0;
    /**
     * Server-reported room total from the latest room response.
     */
    private int total = 0;

    /**
     * Sent as "userIds" with the room request; initView leaves it holding at most one id.
     */
    private List<Integer> userIds = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a repeat onCreateView only detaches it from its old
        // parent, since a view can have only one parent; binding and initView run on first
        // inflation only.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            view = inflater.inflate(R.layout.sorce_live_fragment, container, false);
            bind = ButterKnife.bind(this, view);
            initView();
            return view;
        }
    }

    private void initView() {
        if (userIds.size() > 0)
            userIds.clear();
        userid = SPUtils.get(mContext, "userid", "0").toString();
        // The default "0" passes this check and is added; Integer.valueOf throws
        // NumberFormatException if the stored id is not numeric.
        if (!StringUtils.isEmpty(userid) && !userid.equals(""))
            userIds.add(Integer.valueOf(userid));

        mSmartRefresh.setRefreshHeader(new MyClassHeadView(mContext));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);

        // Inflated with no parent and added as an XRecyclerView header, so the room list scrolls
        // together with the goods grid below it.
        View headView = View.inflate(mContext, R.layout.sorce_live_header, null);
        myRecycleview.addHeaderView(headView);

        sorecRecycleview = headView.findViewById(R.id.sorecRecycleview);
        linerTuijian = headView.findViewById(R.id.liner_tuijian);

        sorecRecycleview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        sorceLiveAdapter = new SorceLiveAdapter(mContext,this);
        sorecRecycleview.setAdapter(sorceLiveAdapter);

        // 推荐商品
        myRecycleview.setPullRefreshEnabled(false);
        myRecycleview.setLayoutManager(new GridLayoutManager(mContext, 2));
        goodsLiveAdapter = new HomeGoodsLiveAdapter(mContext, goodslist);
        myRecycleview.setAdapter(goodsLiveAdapter);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goods are cleared at once, but rooms are only replaced when the response
                // arrives, because loadlivetype 1 makes it call setListAll.
                if (goodslist.size() > 0)
                    goodslist.clear();
                goodsLiveAdapter.notifyDataSetChanged();
                pagelive = 1;
                loadlivetype = 1;
                pagegoods = 1;
                // Stops the indicator 1.5 s later, whether or not the request has finished.
                FinishSmartRefresh(1);
                get_mm_list_data();
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Live rooms are paged first, and goods are paged only after every room is loaded
                // (total == sorcelive_size). While rooms exist but none are loaded yet, live
                // rooms keep paging.
                if (total > 0 && sorcelive_size <= 0) {
                    pagelive++;
                    loadlivetype = 2;
                    FinishSmartRefresh(2);
                    get_mm_list_data();
                } else {
                    // Example: with total 12 and 12 rooms loaded, goods page; pagegoods stays 1
                    // while no goods have arrived yet, so an empty first goods page is requested
                    // again rather than skipped.
                    if (total == sorcelive_size) {
                        if (goodslist.size() == 0)
                            pagegoods = 1;
                        else pagegoods++;
                        MyLog.e(TAG, "pagegoods :" + pagegoods);
                        FinishSmartRefresh(2);
                        getLiveForGoods();
                    } else {
                        // Rooms remain unloaded, e.g. 10 of 12, so the next room page is appended.
                        pagelive++;
                        loadlivetype = 2;
                        FinishSmartRefresh(2);
                        get_mm_list_data();
                    }
                }
            }
        });


        myRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Sums the negated dy, so -totalDy is the net downward scroll in pixels; scrolling
            // back up lowers it again.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // top_bar, the scroll-to-top button, appears only after more than 2000 px of net
                // downward scroll.
                if (-totalDy > 2000) {
                    view.findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.top_bar).setVisibility(View.GONE);
                }
            }
        });
        view.findViewById(R.id.top_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myRecycleview.smoothScrollToPosition(0);
            }
        });
        // First load: room page 1 replaces the adapter contents.
        pagelive = 1;
        loadlivetype = 1;
        get_mm_list_data();
    }


    //关闭RefreshLayout各种小雪花  type 1下拉刷新  2上拉加载更多
    public void FinishSmartRefresh(final int type) {
        // Checked both now and inside the delayed task, because unbind sets mSmartRefresh to null
        // and the task may run after onDestroy.
        if (mSmartRefresh == null)
            return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSmartRefresh == null)
                    return;
                if (type == 1) {    //刷新
                    mSmartRefresh.finishRefresh();
                } else if (type == 2) { //加载更多
                    mSmartRefresh.finishLoadMore();
                }
            }
        }, 1500);

    }


    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", pagelive);
        // page is sent as an int and pageSize as the string "10".
        map.put("pageSize", "10");
        if (userIds.size() > 0)
            map.put("userIds", userIds);
        Okhttp3net.getInstance().postJsonNo10("external/getLiveForColumn", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "直播间列表 " + data);
                try {
                    JSONObject json = new JSONObject(data);
                    // Only ret 200 is handled; other codes are ignored, and a body without "ret"
                    // throws JSONException, which is caught and printed.
                    if (json.getInt("ret") == 200) {
                        zhibo_list_bean zhibo_list_bean = new Gson().fromJson(data, com.dorrolix.zhubao.data_bean.zhibo_list_bean.class);
                        if (zhibo_list_bean == null || zhibo_list_bean.getData() == null) {
                            return;
                        }

                        // An empty or missing page leaves the adapter as it is, but total and
                        // sorcelive_size are still recomputed below.
                        if (zhibo_list_bean.getData().getList() != null && zhibo_list_bean.getData().getList().size() > 0) {
                            List<com.dorrolix.zhubao.data_bean.zhibo_list_bean.DataBean.ListBean> datalist = zhibo_list_bean.getData().getList();
                            if (loadlivetype == 1) {
                                sorceLiveAdapter.setListAll(datalist);
                            } else if (loadlivetype == 2) {
                                sorceLiveAdapter.addItemsToLast(datalist);
                            }
                        }

                        total = zhibo_list_bean.getData().getTotal();
                        if (sorceLiveAdapter.getList() != null) {
                            sorcelive_size = sorceLiveAdapter.getList().size();
                            MyLog.e(TAG, "total :" + total);
                            MyLog.e(TAG, "sorcelive_size :" + sorcelive_size);
                            // Example: total 12; page 1 gives 10 rooms, so 10 != 12 hides the
                            // recommendation header; page 2 adds 2 more, 12 == 12, so goods page
                            // pagegoods loads. With total 0 and no rooms, 0 == 0 also loads goods.
                            if (sorcelive_size == total) {
                                getLiveForGoods();
                            } else {
                                linerTuijian.setVisibility(View.GONE);
                            }
                        } else {
                            // A null list from the adapter goes straight to loading goods.
                            getLiveForGoods();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {

                print.all(e);
            }
        });
    }

    public void getLiveForGoods() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Goods use their own pager, which moves forward only in the load-more listener.
        map.put("page", pagegoods);
        map.put("pageSize", "10");
        Okhttp3net.getInstance().postJsonNo("external/getLiveForGoods", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "源头好货 :" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("ret") == 200) {
                        YuanTouGoods yuanTouGoods = new Gson().fromJson(data, YuanTouGoods.class);
                        if (yuanTouGoods == null || yuanTouGoods.getData() == null || yuanTouGoods.getData().getList() == null) {
                            return;
                        }
                        List<YuanTouGoods.DataBean.ListBean> list = yuanTouGoods.getData().getList();
                        if (list != null && list.size() > 0) {
                            // Goods are always appended here; clearing happens only in refresh()
                            // and the pull-to-refresh listener.
                            goodslist.addAll(list);
                            goodsLiveAdapter.notifyDataSetChanged();
                            // The recommendation header is shown only when goods arrived and at
                            // least one room is listed.
                            if (sorceLiveAdapter != null) {
                                if (sorceLiveAdapter.getList()!=null){
                                    if (sorceLiveAdapter.getList().size() == 0) {
                                        linerTuijian.setVisibility(View.GONE);
                                    } else {
                                        linerTuijian.setVisibility(View.VISIBLE);
                                    }
                                }else linerTuijian.setVisibility(View.GONE);

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                // Failures are only logged; goodslist and pagegoods are left unchanged.
                MyLog.e(TAG, "相似推荐");

            }
        });
    }

    // 关注头部
    @Override
    public void AddLiveFollow(String uid) {
        // Follow is sent at once, while unfollow first asks for confirmation in
        // ShowCancleLiveRoom.
        mcguanzhu(uid, "0");
    }

    /**
     * Created on first use and reused afterwards.
     */
    private Dialog dialog;
    /**
     * Room id for the pending unfollow; the OK listener reads this field rather than a captured
     * parameter, so a reused dialog acts on the latest room.
     */
    private String cancelMainId;

    @Override
    public void CancleLiveFollow(String uid) {
        ShowCancleLiveRoom(uid);
    }


    //关注的提交，followType "0" 是关注，"1" 是取消关注
    public void mcguanzhu(String mainId, final String followType) {
        HashMap<String, Object> fra_map = new HashMap<String, Object>();
        fra_map.put("followType", followType);   //0关注1取消
        fra_map.put("mainId", mainId);    //被关注的id
        fra_map.put("fansId", userid);    //自己
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", fra_map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "关注直播间 ：" + data);
                try {
                    JSONObject json = new JSONObject(data);
                    if (json.getInt("ret") == 200) {
                        // followType "0" means follow and "1" means unfollow, matching the message
                        // shown.
                        if (followType.equals("0"))
                            ToastUtils.showInfo(getContext(), "关注成功~");
                        else ToastUtils.showInfo(getContext(), "取关成功~");
                        // Reloads rooms and goods from page 1 so the list shows the new follow
                        // state.
                        SourceFragment.this.refresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                MyLog.e("----onError----", e);
            }
        });
    }

    public void ShowCancleLiveRoom(final String mainId) {
        cancelMainId = mainId;
        // The first call builds the layout and both listeners; later calls only show the same
        // dialog again.
        if (dialog == null) {
            dialog = new Dialog(mContext);
            View inflate = View.inflate(mContext, R.layout.my_cancle_dialog, null);
            TextView tv_quxiao = inflate.findViewById(R.id.tv_quxiao);
            TextView tv_ok = inflate.findViewById(R.id.tv_delete);
            dialog.setContentView(inflate);

            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) dialog.dismiss();
                }
            });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        SourceFragment.this.mcguanzhu(cancelMainId, "1");
                    }
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }


    //关注或取消关注后刷新

    public void refresh() {
        // Same reset as the pull-to-refresh listener, with an added null check on
        // goodsLiveAdapter.
        if (goodslist.size() > 0)
            goodslist.clear();
        if (goodsLiveAdapter != null)
            goodsLiveAdapter.notifyDataSetChanged();
        pagelive = 1;
        loadlivetype = 1;
        pagegoods = 1;
        FinishSmartRefresh(1);
        get_mm_list_data();
    }


    @Override
    public void onDestroy() {
        // Unbinding sets the bound views to null, which is what the null checks in
        // FinishSmartRefresh guard against.
        if (bind != null)
            bind.unbind();
        super.onDestroy();
    }

}
