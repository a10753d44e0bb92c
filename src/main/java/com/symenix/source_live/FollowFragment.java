/*
 * Shows the live rooms the user follows in a nested list inside an XRecyclerView header, with
 * recommended rooms as that view's main rows. Followed rooms load page by page, and once the
 * followed adapter holds as many rooms as the server's total, recommendations are queried and
 * load-more pages through them instead. The counters pagelive, pagelastlive, loadlivetype, total
 * and sorcelive_size are shared by the listeners and network callbacks and decide which request
 * runs and whether results replace or append. Follow and unfollow taps from both adapters go
 * through mcguanzhu, unfollow only after a confirm dialog, and a success reloads from page 1.
 */
package com.symenix.source_live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ccBaseFragment;
import com.rendador.FollowLiveRoomBean;
import com.google.gson.Gson;
import com.symenix.source_live.adapter.FollowLiveAdapter;
import com.symenix.source_live.adapter.NoFollowLiveAdapter;
import com.news.zhibo_details.MyClassHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.MyLog;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * Implements both adapters' listener interfaces, so the follow and unfollow buttons on each row
 * call back into this fragment.
 */
public class FollowFragment extends ccBaseFragment implements FollowLiveAdapter.OnFollowActionListener,
        NoFollowLiveAdapter.OnNoFollowActionListener{


    private String TAG = "FollowFragment";
    /**
     * Inflated root kept between onCreateView calls, so the lists and their data survive when the
     * fragment's view is recreated.
     */
    private View view;
    private Context mContext;
    private Unbinder bind;

    /**
     * Nested list of followed rooms; it is found inside the inflated header instead of being bound
     * by ButterKnife.
     */
    private MyRecyclerView sorecRecycleview;

    /**
     * 1-based page of followed rooms sent as page; refresh resets it, and load-more advances it
     * while followed rooms remain.
     */
    private int pagelive = 1; //直播间 已关注
    /**
     * 1-based page of recommended rooms; Tuijian_LiveRoom replaces the recommendation list when
     * this is 1 and appends otherwise.
     */
    private int pagelastlive = 1; //最后一页 精彩推荐
    /**
     * 1 replaces the followed list and 2 appends to it; the followed-room callback reads it when
     * the response arrives.
     */
    private int loadlivetype = 1;

    @BindView(R.id.myRecycleview)
    XRecyclerView myRecycleview;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private String userid;
    /**
     * Bound to the Looper of the thread that creates the fragment; FinishSmartRefresh posts the
     * delayed end of each animation on it.
     */
    private Handler handler = new Handler();

    @BindView(R.id.top_bar)
    ImageView topBar;

    /**
     * Number of followed rooms the followed adapter currently holds, updated after each successful
     * followed-room response.
     */
    private int sorcelive_size = 0;
    /**
     * Server-reported total of followed rooms, 0 until the first response; when sorcelive_size
     * equals it, all followed rooms are loaded and recommendations take over.
     */
    private int total = 0;

    private FollowLiveAdapter followLiveAdapter;
    private NoFollowLiveAdapter noFollowLiveAdapter;
    private List<FollowLiveRoomBean.DataBean.ListBean> list1;
    private List<FollowLiveRoomBean.DataBean.ListBean> list2;

    @BindView(R.id.no_datacc)
    LinearLayout noDatacc;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeated call the cached view is detached from its old parent before reuse, because
        // a View can have only one parent; binding and initView are not repeated.
        if (view!=null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.follow_live_fragment, container, false);
        // Binding must come before initView, which uses every bound field.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //用户ID
        userid = SPUtils.get(mContext,"userid","0").toString();

        mSmartRefresh.setRefreshHeader(new MyClassHeadView(mContext));
        //上拉 footer
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        //设置 Header、 Footer 是否可以拉出更多 true
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);

        //直播间头部
        View header = View.inflate(mContext,R.layout.follow_live_header,null);
        // The header holds the followed-room list, so it scrolls together with the recommendation
        // rows as one list.
        myRecycleview.addHeaderView(header);
        sorecRecycleview = header.findViewById(R.id.sorecRecycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        sorecRecycleview.setLayoutManager(linearLayoutManager);
        //设置适配器
        followLiveAdapter = new FollowLiveAdapter(mContext,this);
        sorecRecycleview.setAdapter(followLiveAdapter);

        //直播间适配器
        myRecycleview.setPullRefreshEnabled(false);
        //设置布局管理器 竖向显示
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        myRecycleview.setLayoutManager(linearLayoutManager1);
        //设置适配器
        noFollowLiveAdapter = new NoFollowLiveAdapter(mContext,this);
        myRecycleview.setAdapter(noFollowLiveAdapter);


        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //开始刷新之前 要重置页码
                pagelive = 1;
                // Restarts both paginations and puts the followed list back in replace mode; the
                // followed callback then reloads recommendations once the followed count reaches
                // the total.
                pagelastlive = 1;
                loadlivetype = 1;
                //结束刷新动画
                FinishSmartRefresh(1);
                // The request is asynchronous; the timer started just above closes the animation,
                // not the response.
                get_okhttp3_data_follow();
            }
        });

        // 上拉加载时先加载已关注数据，已关注数据全部加载后再加载精彩推荐数据
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //判断是否有已关注数据
                if(total > 0 && sorcelive_size > 0){
                    //判断是否全部加载 已关注数据
                    if(total == sorcelive_size){
                        // All followed rooms are loaded, so load-more now pages through
                        // recommendations: a null or empty recommendation list restarts at page 1,
                        // otherwise the page advances, for example from 1 to 2 so that
                        // Tuijian_LiveRoom appends page 2.
                        if(noFollowLiveAdapter!=null){
                            if(noFollowLiveAdapter.getList()!=null){
                                if(noFollowLiveAdapter.getList().size()==0){
                                    pagelastlive = 1;
                                }else{
                                    pagelastlive += 1;
                                }
                            }else{
                                pagelastlive = 1;
                            }
                        }
                        //结束刷新
                        FinishSmartRefresh(2);
                        Tuijian_LiveRoom();
                    }else{
                        // Followed rooms remain, so the next followed page is requested in append
                        // mode; for example, with a total of 25 and 20 loaded, pagelive moves from
                        // 2 to 3.
                        pagelive+=1;
                        loadlivetype = 2;
                        FinishSmartRefresh(2);
                        get_okhttp3_data_follow();
                    }
                }else{
                    // Reached when the total or the loaded followed count is 0; the followed page
                    // still advances in append mode.
                    pagelive+=1;
                    loadlivetype = 2;
                    // With a total of 0 and recommendations already shown, pagelastlive advances.
                    // The followed callback calls Tuijian_LiveRoom when the loaded count equals
                    // the total of 0, so the next recommendation page is appended, for example
                    // page 2 after page 1.
                    if(total == 0 && noFollowLiveAdapter.getList()!=null && noFollowLiveAdapter.getList().size()>0){
                        pagelastlive += 1;
                    }
                    FinishSmartRefresh(2);
                    get_okhttp3_data_follow();
                }
            }
        });


        myRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of negated dy values; its negation is how far the list has moved down
            // since tracking began.
            private int totalDy = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy大于0时为手指向上滑动，小于0时为手指向下滑动
                totalDy -= dy;
                // The back-to-top button appears once the list is more than 2000 px down; for
                // example, three scrolls of dy 800 give totalDy -2400, so -totalDy is 2400 and the
                // button shows.
                if(-totalDy>2000){
                    topBar.setVisibility(View.VISIBLE);
                }else{
                    view.findViewById(R.id.top_bar).setVisibility(View.GONE);
                }
            }
        });

        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Smooth-scrolls to adapter position 0; the negative dy values on the way back
                // shrink the offset, and the button hides again at 2000 px or less.
                myRecycleview.smoothScrollToPosition(0);
            }
        });

        // First load: followed page 1 in replace mode; recommendations follow from the callback.
        pagelive = 1;
        loadlivetype = 1;
        //立即加载数据
        get_okhttp3_data_follow();
    }


    //*****   结束刷新 *****//
    public void FinishSmartRefresh(final int type){
        // Nothing is scheduled when the view is unbound; the runnable checks again because
        // unbinding can happen during the 1500 ms delay.
        if(mSmartRefresh==null){
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mSmartRefresh==null){
                    return;
                }
                // 1 ends the refresh header and 2 ends the load-more footer; any other value does
                // nothing.
                if(type==1){
                    //结束刷新
                    mSmartRefresh.finishRefresh();
                }else if(type==2){
                    mSmartRefresh.finishLoadMore();
                }
            }
        },1500);
    }


    /**
     * 获取数据
     */
    public void get_okhttp3_data_follow(){
        // Followed-room query with the page from pagelive, a page size of 10 and createId set to
        // the current user id, sent as JSON.
        Map<String,Object> map_live_room = new HashMap<>();
        map_live_room.put("page",pagelive);
        map_live_room.put("pageSize",10);
        map_live_room.put("createId",userid);
        Okhttp3net.getInstance().postJsonNow("api-v/liveBroadcastRoom/getRoomListByUserId",map_live_room,new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"我关注直播间信息："+data);
                try {
                    JSONObject oj = new JSONObject(data);
                    // A non-200 response is ignored and every counter stays as it was; a JSON
                    // parse failure is only printed.
                    if(oj.getInt("ret")== 200) {
                        FollowLiveRoomBean followLiveRoomBean = new Gson().fromJson(data, FollowLiveRoomBean.class);
                        if(followLiveRoomBean==null){return;}
                        if(followLiveRoomBean.getData()==null){return;}

                        list1 = followLiveRoomBean.getData().getList();
                        // An empty page adds nothing, but total and sorcelive_size are still
                        // updated below.
                        if(followLiveRoomBean.getData().getList()!=null && followLiveRoomBean.getData().getList().size()>0){
                            List<FollowLiveRoomBean.DataBean.ListBean> list = followLiveRoomBean.getData().getList();
                            if(loadlivetype==1){
                                followLiveAdapter.setListAll(list);
                            }else if(loadlivetype==2){
                                followLiveAdapter.addItemsToLast(list);
                            }
                        }
                        //总的数据
                        total = followLiveRoomBean.getData().getTotal();
                        // A null adapter list means no followed room was ever added, so
                        // recommendations load at once and sorcelive_size keeps its old value.
                        if(followLiveAdapter.getList()!=null){
                            sorcelive_size = followLiveAdapter.getList().size();
                            MyLog.e(TAG,"total :"+total);
                            MyLog.e(TAG,"sorcelive_size :"+sorcelive_size);
                            if(sorcelive_size==total){
                                //加载精彩推荐
                                Tuijian_LiveRoom();
                            }
                        }else{
                            //加载精彩推荐
                            Tuijian_LiveRoom();
                        }
                        // Runs after each successful followed response, before any recommendation
                        // response returns.
                        IsNoDataCC();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"error :"+error);
            }
        });
    }

    //是否显示缺省
    private void IsNoDataCC(){
        MyLog.e(TAG,"是否显示缺省！");
        // A late response can arrive after onDestroy's unbind has cleared the bound views, so both
        // are checked before use.
        if(noDatacc==null || myRecycleview==null){
            return;
        }
        if(followLiveAdapter!=null&& noFollowLiveAdapter!=null){
            // The empty-state layout shows only when both adapters return null lists; empty but
            // non-null lists still show the list view.
            if(followLiveAdapter.getList()==null && noFollowLiveAdapter.getList()==null){
                noDatacc.setVisibility(View.VISIBLE);
                myRecycleview.setVisibility(View.GONE);
            }else{
                myRecycleview.setVisibility(View.VISIBLE);
                noDatacc.setVisibility(View.GONE);
            }
        }
    }

    //加载精彩推荐
    public void Tuijian_LiveRoom(){
        Map<String,Object> map_live_room = new HashMap<>();
        // Recommendation query by pagelastlive and userId; page 1 replaces the recommendation
        // list, and later pages append.
        map_live_room.put("page",pagelastlive);
        map_live_room.put("pageSize",10);
        map_live_room.put("userId",userid);
        Okhttp3net.getInstance().postJsonNow("api-v/liveBroadcastRoom/queryLiveRecommendList",map_live_room,new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"关注-精彩推荐："+data);
                try {
                    JSONObject oj = new JSONObject(data);
                    // A non-200 response skips the list update, but IsNoDataCC below still runs.
                    if(oj.getInt("ret")== 200) {
                        FollowLiveRoomBean followLiveRoomBean = new  Gson().fromJson(data, FollowLiveRoomBean.class);
                        if(followLiveRoomBean==null){return;}
                        if(followLiveRoomBean.getData()==null){return;}
                        list2 = followLiveRoomBean.getData().getList();
                        if(followLiveRoomBean.getData().getList()!=null && followLiveRoomBean.getData().getList().size()>0){
                            List<FollowLiveRoomBean.DataBean.ListBean> lastList = followLiveRoomBean.getData().getList();
                            if (pagelastlive == 1) {
                                noFollowLiveAdapter.setListAll(lastList);
                            }else {
                                noFollowLiveAdapter.addItemsToLast(lastList);
                            }
                        }
                    }
                    IsNoDataCC();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"关注-精彩推荐："+error);
            }
        });
    }


    @Override
    public void AddLiveFollow(String liveid) {
        mcguanzhu(liveid,"0");
    }

    /**
     * Created on first use and reused afterward; its buttons read cancleMainId, which each
     * ShowCancleLiveRoom call overwrites, so confirming acts on the room tapped most recently.
     */
    private Dialog dialog;
    //当前待取消关注的直播间
    private String cancleMainId;
    //确定取消关注直播间
    @Override
    public void CancleLiveFollow(String liveid) {
        ShowCancleLiveRoom(liveid);
    }


    @Override
    public void NoFollowAddLiveFollow(String livei) {
        mcguanzhu(livei,"0");
    }

    //确定取消关注直播间
    @Override
    public void NoFollowCancleLiveFollow(String livei) {
        ShowCancleLiveRoom(livei);
    }

    public void ShowCancleLiveRoom(final String mainId) {
        // Stored in a field before the dialog shows, because the button listeners were created on
        // the first call and read the field, not this parameter.
        cancleMainId = mainId;
        if(dialog==null) {
            dialog = new Dialog(mContext);
            View dialog_ss = View.inflate(mContext, R.layout.my_cancle_dialog, null);
            TextView tvQuxiao = dialog_ss.findViewById(R.id.tv_quxiao);
            TextView tvDelete = dialog_ss.findViewById(R.id.tv_delete);
            dialog.setContentView(dialog_ss);
            tvQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        // Confirm closes the dialog and sends followType "1" for the stored room
                        // id.
                        mcguanzhu(cancleMainId, "1");
                    }
                }
            });
            dialog.show();
        }else{
            dialog.show();
        }
    }

    /**** 分类关注 followType ***/
    public void mcguanzhu(String userid, final String followType){
        Map<String,Object> map_follow = new HashMap<>();
        // "0" follows and "1" unfollows; mainId is the id passed in, and fansId uses this.userid
        // because the parameter named userid hides the field.
        map_follow.put("followType",followType);//关注类型0 关注，1 取消关注
        map_follow.put("mainId",userid);
        map_follow.put("fansId",this.userid);

        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", map_follow, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"关注直播间 ："+data);
                try {
                    JSONObject oj = new JSONObject(data);
                    if(oj.getInt("ret")== 200) {
                        // The toast wording depends on followType; a non-200 response shows no
                        // toast and does not reload.
                        if(followType.equals("0")){
                            ToastUtils.showInfo(getContext(),"关注成功~");
                        }else{
                            ToastUtils.showInfo(getContext(),"取关成功~");
                        }
                        //刷新 数据
                        refureshFun();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                MyLog.e("----onError----",error);
            }
        });
    }

    /**
     * Clears the followed adapter and restarts both paginations in replace mode, so the lists
     * match the new follow state; recommendations reload when the followed callback requests them.
     */
    private void refureshFun(){
        //首先 清空数据
        if(followLiveAdapter!=null){
            followLiveAdapter.clear();
        }
        //重置页码
        pagelive = 1;
        pagelastlive = 1;
        loadlivetype = 1;
        //结束刷新动画
        FinishSmartRefresh(1);
        //刷新数据
        get_okhttp3_data_follow();
    }


    @Override
    public void onDestroy() {
        // Unbinding sets the bound views to null; the null checks in FinishSmartRefresh and
        // IsNoDataCC cover callbacks that arrive after this.
        if(bind!=null) {
            bind.unbind();
        }
        super.onDestroy();
    }


}
