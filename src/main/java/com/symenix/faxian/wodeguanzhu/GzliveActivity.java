/*
 * Shows a paged, pull-to-refresh list of live rooms for the user id stored in shared preferences,
 * and lets the user follow or unfollow a room from that list. Refresh and load-more set page_now
 * and loadtype, then call get_mm_list_data, which replaces or appends adapter items and toggles
 * the empty view. FinishRefresh ends the header or footer animation on a fixed 1.5 s timer,
 * separate from the request. Follow actions come back from the adapter, go to mcguanzhu (unfollow
 * first through a confirm dialog), and a successful change reloads page 1.
 */
package com.symenix.faxian.wodeguanzhu;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.rendador.FollowLiveRoomBean;
import com.rendador.zhibo_guanzhu_bean;
import com.google.gson.Gson;
import com.symenix.faxian.chashi.adapter.LivewodeguanzhuAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * The activity is also the adapter's follow-action listener; it is handed to the adapter in
 * onCreate.
 */
public class GzliveActivity extends myBaseActivity implements LivewodeguanzhuAdapter.OnFollowActionListener {
    private String TAG = "GzliveActivity";
    private Unbinder bind;
    @BindView(R.id.myrecycleview)
    RecyclerView myrecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout myRefreshlayout;
    /**
     * 1-based page sent as "page". Refresh and reload set it to 1, load-more adds 1, and a failed
     * load-more steps it back.
     */
    private int page_now = 1;
    private int loadtype = 1;   //  1 刷新  2 加载更多

    @BindView(R.id.no_data)
    LinearLayout no_data;
    private LivewodeguanzhuAdapter adapter;
    private List<zhibo_guanzhu_bean.DataBean.ListBean> mydatalist = new ArrayList<>();

    /**
     * Total item count from the last successful response. Only FinishRefresh reads it, to decide
     * whether more pages exist.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodegz_live);
        bind = ButterKnife.bind(this);
        myRefreshlayout.setRefreshHeader(new MyClassHeadView(this));
        myRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        myRefreshlayout.setEnableRefresh(true);
        myRefreshlayout.setEnableLoadMore(true);
        // The activity is passed twice, once as context and once as listener, so the adapter's
        // follow buttons call AddLiveFollow and CancleLiveFollow.
        adapter = new LivewodeguanzhuAdapter(GzliveActivity.this,this);
        myrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myrecycleview.setAdapter(adapter);
        myRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_now = 1;
                loadtype = 1;
                // The animation end is scheduled before the request starts, so it stops after 1.5
                // s however long the request takes.
                FinishRefresh();
                get_mm_list_data();
            }
        });
        myRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError undoes this so that the same page
                // is asked for again.
                page_now++;
                loadtype = 2;
                FinishRefresh();
                get_mm_list_data();
            }
        });
        get_mm_list_data();
    }

    /**
     * 刷新的
     */
    private void FinishRefresh() {
        // The check runs when the timer fires and reads total and the list size at that moment, so
        // only a response already handled by then affects it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards the delayed run against a layout field that was cleared before the delay
                // ended.
                if (myRefreshlayout == null) {
                    return;
                }
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else {
                    if (adapter != null) {
                        if (adapter.getList() != null) {
                            // Example with total 23 and pages of 10: the list grows to 10, 20 and
                            // then 23. After the third load the sizes match, so the footer shows
                            // no more data and stops further load-more.
                            if (adapter.getList().size() == total) {
                                myRefreshlayout.finishLoadMoreWithNoMoreData();
                            } else {
                                myRefreshlayout.finishLoadMore();
                            }

                        } else {
                            myRefreshlayout.finishLoadMore();
                        }
                    } else {
                        myRefreshlayout.finishLoadMore();
                    }
                }
            }
        }, 1500);
    }

    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page_now);
        map.put("pageSize", 10);
        // createId comes from the "userid" preference, with an empty string when it is unset.
        map.put("createId", (SPUtils.get(this, "userid", "")).toString());
        Okhttp3net.getInstance().postJson("api-v/liveBroadcastRoom/getRoomListByUserId", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "我关注的直播间 ：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // Any other ret value is ignored, so the list and the empty view stay as they
                    // were.
                    if (obj.getInt("ret") == 200) {
                        Gson gson = new Gson();
                        FollowLiveRoomBean bean = gson.fromJson(data, FollowLiveRoomBean.class);
                        if (bean == null) {
                            return;
                        }
                        if (bean.getData() == null) {
                            return;
                        }
                        // Total is updated even when this page has no items.
                        total = bean.getData().getTotal();
                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                            List<FollowLiveRoomBean.DataBean.ListBean> list = bean.getData().getList();
                            // Refresh replaces the adapter items and load-more appends them. An
                            // empty page leaves the adapter untouched, but the empty-view check
                            // still runs.
                            if (loadtype == 1) {
                                adapter.setListAll(list);
                            } else if (loadtype == 2) {
                                adapter.addItemsToLast(list);
                            }
                        }
                        ShowNodataLayout();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "我关注的直播间 ：" + error);
                // The footer is finished first in every mode, and then the mode-specific finish
                // follows.
                myRefreshlayout.finishLoadMore();
                if (loadtype == 1) {
                    myRefreshlayout.finishRefresh();
                } else if (loadtype == 2) {
                    // Example: if page 3 fails, page_now goes back to 2 and the next load-more
                    // asks for 3 again. It never drops below 1.
                    if (page_now > 1) {
                        page_now--;
                    }
                    myRefreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Shows the empty view when the adapter list is null or empty, and the list otherwise. It does
     * nothing while the adapter is null.
     */
    public void ShowNodataLayout() {
        if (adapter != null) {
            if (adapter.getList() != null) {
                if (adapter.getList().size() > 0) {
                    myrecycleview.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    myrecycleview.setVisibility(View.GONE);
                }
            } else {
                no_data.setVisibility(View.VISIBLE);
                myrecycleview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 关注
     * @param liveRoomId
     */
    @Override
    public void AddLiveFollow(String liveRoomId) {
        mcguanzhu(liveRoomId,1);
    }

    /**
     * 取消关注
     * @param liveRoomId
     */
    @Override
    public void CancleLiveFollow(String liveRoomId) {
        ShowCancleLiveRoom(liveRoomId);
    }
    /**
     * Built on first use and reused afterwards.
     */
    private Dialog dialog;
    /**
     * Holds the most recently requested room, so the listeners of the reused dialog act on the
     * current room and not on the room that was set when the dialog was built.
     */
    private String cancelRoomId;
    /**
     * The first call inflates the layout, wires both buttons and shows the dialog; later calls
     * only update cancelRoomId and show it again.
     */
    public void ShowCancleLiveRoom(String roomID) {
        cancelRoomId = roomID;
        if (dialog == null) {
            dialog = new Dialog(this);
            View view = View.inflate(this, R.layout.my_cancle_dialog, null);
            TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
            TextView tv_delete = view.findViewById(R.id.tv_delete);
            dialog.setContentView(view);
            tv_quxiao.setOnClickListener(new View.OnClickListener() {   //取消弹框
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            tv_delete.setOnClickListener(new View.OnClickListener() {  //确认取消关注
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        // The dialog is dismissed before the unfollow request is sent with the
                        // stored room id.
                        mcguanzhu(cancelRoomId,2);
                    }
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * 取消关注  直播间  或  关注直播间
     * @param roomID
     * @param followType 1 关注  2 取消关注
     */
    public void  mcguanzhu(String roomID,int followType){
        // Sent with post, not postJson as the list request is, and carries only followType and
        // roomId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("followType", followType);
        map.put("roomId",roomID);
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/updateCancelAttentionRoom", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "关注直播间 ：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // On success it shows a toast chosen by followType and then reloads from page
                    // 1. A failure is only logged.
                    if (obj.getInt("ret") == 200) {
                        if(followType==1){
                            ToastUtils.showInfo(GzliveActivity.this,"关注成功~");
                        }else{
                            ToastUtils.showInfo(GzliveActivity.this,"取关成功~");
                        }
                        refureshFun();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG, "关注直播间 ：" + error);

            }
        });
    }

    private void refureshFun() {
        if (adapter != null) {
            // The adapter is cleared first, so if page 1 comes back empty (for example after the
            // last room is unfollowed) the list stays empty and the empty view is shown.
            adapter.clear();
        }
        page_now = 1;
        loadtype = 1;
        get_mm_list_data();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
