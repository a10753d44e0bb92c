/*
 * Shows another user's profile page: a header with name, avatar, counts, signature and follow
 * state, an optional live-room card, and a paged list of that user's posts below. The profile id
 * comes from the launching intent. findByBaskMarketMe posts it with the page number and the
 * signed-in id read from SPUtils. Its answer fills the header through SetUi and SetLiveRoom, and
 * replaces or extends the adapter list according to loadtype. Follow and unfollow requests toggle
 * the header buttons and post a RefreshEvent on EventBus, while scroll reports from PullScrollView
 * switch the top bar between a transparent and a white style.
 */
package com.symenix.faxian.chashi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.MineMeBean;
import com.rendador.RefreshEvent;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.adapter.TaRenTeaMarkertAdapter;
import com.news.common_share;
import com.news.zhibo_details.MyClassHeadView;
import com.news.zhibo_details.zhibo_page;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.util.AppPreferences;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.PullScrollView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 *  他的好茶
 */
public class MineMeActivity extends myBaseActivity implements PullScrollView.OnScrollviewChangeLintener, View.OnClickListener{

    @BindView(R.id.mrecycleview)
    XRecyclerView mrecycleview; //好茶实例
    @BindView(R.id.pullscrollview)
    PullScrollView pullscrollview;
    @BindView(R.id.background_img)
    ImageView backgroundimg;
    @BindView(R.id.real_headview)
    RelativeLayout realHeadview;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.headtopbarname)
    TextView headtopbarname;
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.headtopbarimg)
    RoundedImageView headtopbarimg;
    @BindView(R.id.lienr_head_top)
    LinearLayout lienrHeadTop;
    @BindView(R.id.add_follow)
    ImageView addFollow;
    @BindView(R.id.linear_left)
    RelativeLayout linearLeft; //布局 切换颜色
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * The views from here on live in the list header inflated in initView, not in the activity
     * layout, so initView looks them up there with findViewById.
     */
    private TextView username;//用户名称
    private TextView tvsignature;//签名
    private RoundedImageView user_img;//头像
    private LinearLayout linear_guanzhu; //关注ll
    private LinearLayout linear_fensi; //粉丝ll
    private TextView follow_num;//关注数
    private TextView fensi_num; //粉丝数
    private Button btn_guanzhu;
    private TextView like_num;
    private LinearLayout linear_yiguanzhu; //已关注ll
    private LinearLayout liner_yiguanzhu;

    /**
     * Live-room card views inside the same header; only SetLiveRoom fills the card and makes it
     * visible, and it runs only when the response carries a live room.
     */
    private RelativeLayout follow_liveitem;//关注直播间
    private RelativeLayout real_item;
    private RoundedImageView live_headimg; //头像
    private TextView live_headnickname;//名称
    private ImageView add_flower; //送花
    private RoundedImageView bg;
    private ImageView imageV;
    private TextView addres_name; //地址
    private TextView contentinfo;
    private TextView looknumber;
    private LottieAnimationView zhibostauteimg; //直播动画
    private LinearLayout lienr_goosimgs;
    private RoundedImageView goodsurl1;
    private RoundedImageView goodsurl2;

    /**
     * Id of the profile being viewed, copied from each response in SetUi. It stays 0 until the
     * first answer, and the fans and following taps do nothing while it is 0.
     */
    private int myuserid;
    /**
     * Profile id taken from the intent extra; every page request sends it as userId.
     */
    private int nomuserId; //被关注用户id

    private MineMeBean.DataBean userdata;
    /**
     * Page number sent with each request; it starts at 1 and each load-more raises it by one.
     */
    private int page=1;
    /**
     * 1 means the next non-empty page replaces the list, and 2 means it is appended; load-more
     * sets 2.
     */
    private int loadtype=1;//控制加载更多
    private TaRenTeaMarkertAdapter adapter;
    private Unbinder bind;
    private String TAG="MineMeActivity";
    /**
     * Index 0 is opaque white for the shown top bar, and index 1 is the same white with zero alpha
     * for the hidden one.
     */
    private String[] Colors = {"#FFFFFF","#00FFFFFF"};
    private LinearLayout liner_huozan;
    private RelativeLayout layout_zhibujian;
    private TextView tvzannum; //获赞数量
    /**
     * Total item count reported by the server; FinisLoadmore compares the list size with it.
     */
    private int total;
    /**
     * Built once in initPopupwindow and reused for every tap on the likes entry.
     */
    private PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_me);
        // Binding must come before initView, which reads the bound views; the Unbinder is kept so
        // onDestroy can release them.
        bind = ButterKnife.bind(this);
        //监听引用布局滑动
        PullScrollView.SetOnScrollviewChangeLintener(this);
        // Style 1 matches the one SelectView(0) uses, so the page starts in its transparent-bar
        // look.
        setStatusBar_chen_cm(1);
        // Besides building the views, initView also sends the first page request.
        initView();
    }

    private void initView() {
        // PullScrollView gets the background image as its header view.
        pullscrollview.setmHeaderView(backgroundimg);

        View headview = LayoutInflater.from(this).inflate(R.layout.teamark_head_view, null);//茶市头部
        // The header is added to XRecyclerView before the adapter is set, so it scrolls as the
        // first row above the posts.
        mrecycleview.addHeaderView(headview);
        user_img = headview.findViewById(R.id.user_img);
        username = headview.findViewById(R.id.username);
        tvsignature = headview.findViewById(R.id.tvsignature);
        linear_guanzhu = headview.findViewById(R.id.linear_guanzhu);
        linear_fensi = headview.findViewById(R.id.linear_fensi);
        liner_huozan = headview.findViewById(R.id.liner_huozan);

        follow_num = headview.findViewById(R.id.follow_num);
        fensi_num = headview.findViewById(R.id.fensi_num);
        like_num = headview.findViewById(R.id.like_num);
        btn_guanzhu = headview.findViewById(R.id.btn_guanzhu);
        linear_yiguanzhu = headview.findViewById(R.id.linear_yiguanzhu);


        follow_liveitem = headview.findViewById(R.id.follow_live_item);
        real_item = headview.findViewById(R.id.real_item);
        live_headimg = headview.findViewById(R.id.live_headimg);
        live_headnickname = headview.findViewById(R.id.live_headnickname);
        add_flower = headview.findViewById(R.id.add_flower);
        liner_yiguanzhu = headview.findViewById(R.id.liner_yiguanzhu);
        bg = headview.findViewById(R.id.bg);
        addres_name = headview.findViewById(R.id.addres_name);
        contentinfo = headview.findViewById(R.id.contentinfo);
        looknumber = headview.findViewById(R.id.looknumber);
        imageV = headview.findViewById(R.id.imageV);
        zhibostauteimg = headview.findViewById(R.id.zhibostauteimg);
        lienr_goosimgs = headview.findViewById(R.id.lienr_goosimgs);
        goodsurl1 = headview.findViewById(R.id.goodsurl1);
        goodsurl2 = headview.findViewById(R.id.goodsurl2);
        layout_zhibujian = headview.findViewById(R.id.layout_zhibujian);
        // Pulling and loading more are handled by SmartRefreshLayout, so XRecyclerView's own pull
        // refresh is switched off below.
        mSmartRefresh.setRefreshHeader(new MyClassHeadView(this));
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mrecycleview.setPullRefreshEnabled(false);
        adapter = new TaRenTeaMarkertAdapter(this);
        mrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mrecycleview.setAdapter(adapter);
        mrecycleview.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the outer PullScrollView, whose scroll
        // reports drive scrollListener.
        mrecycleview.setNestedScrollingEnabled(false);

        linearLeft.setOnClickListener(this);
        linearShare.setOnClickListener(this);
        liner_huozan.setOnClickListener(this);
        linear_guanzhu.setOnClickListener(this);
        linear_fensi.setOnClickListener(this);
        addFollow.setOnClickListener(this);

        // The popup is built before the first request, so SetUi can already write the likes count
        // into tvzannum.
        initPopupwindow();
        Intent intent = getIntent();
        if (intent!=null){
            // 101 is the default when the extra is missing; the check below treats that value,
            // whether defaulted or passed in, as no user.
            nomuserId = intent.getIntExtra("NomuserId",101);

            if (nomuserId==101){
                ToastUtils.showInfo(this,"该用户不存在");
                // The page closes 300 ms later. The early return also skips registering the
                // load-more listener below.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                return;
            }
            findByBaskMarketMe(nomuserId); //获取主播和圈子动态信息
        }
        //加载更多
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more asks for the next page and switches to append mode; page is not
                // reset afterwards.
                page= page+1;
                loadtype=2;
                findByBaskMarketMe(nomuserId);

                // The request is asynchronous, so this runs before the new page arrives and
                // compares the count the list already holds with total.
                FinisLoadmore();
            }
        });
    }
    //加载完成
    private void FinisLoadmore(){
        // Marks no more data only when the adapter holds a non-empty list exactly as long as
        // total, e.g. 25 of 25. With 20 of 25, an empty list or no adapter, it just ends the
        // loading state.
        if (adapter!=null){
            if (adapter.getList()!=null){
                int list_size = adapter.getList().size();
                if (list_size>0){
                    if (list_size==total){
                        mSmartRefresh.finishLoadMoreWithNoMoreData();
                        return;
                    }
                }

            }
        }

        mSmartRefresh.finishLoadMore();
    }
    /**
     * 点赞弹出
     */
    private void initPopupwindow() {
        View contentView = View.inflate(this, R.layout.toast_huozan, null);
        // The popup fills the window at full width and height, and the last argument makes it
        // focusable.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        // With clipping off, the popup may extend past the screen bounds and so covers the full
        // display.
        popupWindow.setClippingEnabled(false);

        // SetUi fills this count text later.
        tvzannum = contentView.findViewById(R.id.tvnum);

        contentView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //确定
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
    /**
     * 添加关注
     */
    public void alterWatchful(int userId) {
        //添加关注消息
        HashMap<String,Object> cc = new HashMap<>();
        // fansId is the signed-in user from SPUtils, sent as text and empty when nothing is
        // stored; followType 0 asks to follow.
        cc.put("fansId", SPUtils.get(MineMeActivity.this, "userid","").toString());
        cc.put("mainId", userId); //主播ID
        cc.put("followType","0"); //0关注 1取消
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", cc, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String str) {
                MyLog.e(TAG,"添加关注 :"+str);
                try {
                    JSONObject jso = new JSONObject(str);
                    // getInt throws JSONException when ret is missing, and the catch below logs
                    // it. Any ret other than 200 shows nothing.
                    int ret = jso.getInt("ret");
                    if (ret==200){
                        // On success, the toast and the RefreshEvent below go out whether or not
                        // the page still exists; only the view changes wait on isDestroyed.
                        ToastUtils.showInfo(MineMeActivity.this,"关注成功");
                        // A page closed before the answer came has its views unbound.
                        if (!isDestroyed()) {
                            linear_yiguanzhu.setVisibility(View.VISIBLE);
                            btn_guanzhu.setVisibility(View.GONE);
                            addFollow.setVisibility(View.GONE);
                        }
                        //关注成功
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(String str) {
                // A network failure is only logged, and the buttons keep their state.
                MyLog.e(TAG,"添加关注 :"+str);
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelWatchful(int userId) {
        // Same endpoint and fields as alterWatchful, with followType 1 to unfollow.
        HashMap<String,Object> cc = new HashMap<>();
        cc.put("fansId", SPUtils.get(MineMeActivity.this, "userid","").toString());
        cc.put("mainId", userId); //主播ID
        cc.put("followType","1"); //0关注 1取消
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", cc, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String str) {
                MyLog.e(TAG,"取消关注 :"+str);
                try {
                    JSONObject jso = new JSONObject(str);
                    int ret = jso.getInt("ret");
                    if (ret==200){
                        ToastUtils.showInfo(MineMeActivity.this,"已取消关注");
                        if (!isDestroyed()) {
                            linear_yiguanzhu.setVisibility(View.GONE);
                            btn_guanzhu.setVisibility(View.VISIBLE);
                        }
                        //取消关注
						EventBus.getDefault().post(new RefreshEvent(true));
                    }else {
                        // Any ret other than 200 reports failure and leaves the buttons unchanged.
                        ToastUtils.showInfo(MineMeActivity.this,"取消关注失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(String str) {
                MyLog.e(TAG,"取消关注 :"+str);
            }
        });
    }
    /**
     * 	获取论坛或视频列表List
     * 	@userId 用户id
     *  @MyuserId 我的userId
     * 	@page 第几页
     * 	@pageSize 每页条数
     */
    public void findByBaskMarketMe(int userId){
        // The viewer's own id is read as text and sent as MyuserId; an empty value becomes 0.
        String temp_userid = SPUtils.get(MineMeActivity.this, "userid","").toString();
        int mytemp_userid = 0;
        if (!TextUtils.isEmpty(temp_userid)&&!temp_userid.equals("")){
             mytemp_userid = Integer.parseInt(temp_userid);
        }

        // Each call posts userId, the current page, a fixed page size of 10 and MyuserId, and the
        // answer arrives on the callback below.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/external/findByBaskMarketMe")
                .addParams("userId", String.valueOf(userId))
                .addParams("page", String.valueOf(page))
                .addParams("pageSize", "10")
                .addParams("MyuserId", String.valueOf(mytemp_userid))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Failures are only logged, and the current list stays as it is.
                        MyLog.e(TAG,"获取他人页面信息 : "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        MyLog.e(TAG,"获取他人页面信息 : "+response);
                        // A page closed before the answer came changes nothing: its views are unbound.
                        if (isDestroyed()) return;
                        try {
                            JSONObject jso = new JSONObject(response);
                            int ret = jso.getInt("ret");
                            if (ret==200){
                                // Once ret is 200, Gson parses the whole answer again into
                                // MineMeBean.
                                MineMeBean mineMeBean = new Gson().fromJson(response, MineMeBean.class);
                                if (mineMeBean.getData()!=null){
                                    // Header, total and SetUi are refreshed from every page, not
                                    // just the first.
                                    userdata = mineMeBean.getData();
                                    total= userdata.getTotal(); //全部数量
                                    SetUi(userdata); //设置用户
                                }

                                if (mineMeBean.getData()!=null && mineMeBean.getData().getCircleDynamic()!=null){

                                    // An empty or missing post list leaves the adapter as it is,
                                    // in either mode.
                                    if (mineMeBean.getData().getCircleDynamic().size()>0){
                                        //展示茶市数据
                                        List<MineMeBean.DataBean.CircleDynamicBean> circleDynamic = mineMeBean.getData().getCircleDynamic();

                                        if(loadtype==1){
                                            // First load, or any load while loadtype is 1,
                                            // replaces the whole list.
                                            adapter.setListAll(circleDynamic);
                                        }else if (loadtype==2){
                                            // Later pages are appended; e.g. 10 items held plus 10
                                            // new gives 20.
                                            adapter.addItemsToLast(circleDynamic);

                                            if (adapter.getList()!=null){
                                                if (adapter.getList().size()>0){
                                                    adapter.notifyItemRangeChanged(adapter.getList().size()-1, circleDynamic.size());
                                                }

                                            }

                                        }

                                    }
                                }

                            }

                        } catch (JSONException e) {
                            // Malformed JSON or a missing ret lands here and is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the header from one response and rewires the follow controls. The listeners capture
     * this call's data, so each response replaces them.
     */
    private void SetUi(MineMeBean.DataBean userdata) {
        // The empty-string prefix turns each value, numbers included, into text for setText.
        username.setText(""+userdata.getNickName());
        headtopbarname.setText(""+userdata.getNickName());
        // Glide loads the same avatar into the header and the top bar, falling back to head_img
        // when loading fails.
        Glide.with(this).load(userdata.getHeadUrl()).asBitmap().error(R.mipmap.head_img).into(user_img);
        Glide.with(this).load(userdata.getHeadUrl()).asBitmap().error(R.mipmap.head_img).into(headtopbarimg);
        Glide.with(this).load(userdata.getBackground()).error(R.mipmap.chayouquan_img_bg2).into(backgroundimg);
        follow_num.setText(""+userdata.getMainMun());
        fensi_num.setText(""+userdata.getByFansMun());
        like_num.setText(""+userdata.getLikes());
        // This is the viewed profile's id; the fans and following lists receive it from onClick.
        myuserid= userdata.getUserId();
        // The signature row is made visible only when there is text, and nothing here hides it
        // again.
        if(!StringUtils.isEmpty(userdata.getSignature())){
            tvsignature.setVisibility(View.VISIBLE);
            tvsignature.setText(""+userdata.getSignature());
        }
        // tvzannum exists once initPopupwindow has run, so the popup shows the same likes count as
        // like_num.
        if (tvzannum!=null){
            tvzannum.setText("TA收到了"+userdata.getLikes()+"个赞");
        }

		// Following each other (0) shows the followed state as 1 does. Values other than 0 to 3
		// change no button visibility but still go on below.
		if(userdata.getAttention()==0||userdata.getAttention()==1){//互相已关注 / 已关注
			linear_yiguanzhu.setVisibility(View.VISIBLE);
			btn_guanzhu.setVisibility(View.GONE);
			addFollow.setVisibility(View.GONE);
		}else if(userdata.getAttention()==2){//未关注
			// Not following: both the large and the small follow buttons show.
			btn_guanzhu.setVisibility(View.VISIBLE);
			addFollow.setVisibility(View.VISIBLE);
			linear_yiguanzhu.setVisibility(View.GONE);
		}else if(userdata.getAttention()==3){//未登录
			// Not signed in: all three follow controls are hidden.
			addFollow.setVisibility(View.GONE);
			linear_yiguanzhu.setVisibility(View.GONE);
			btn_guanzhu.setVisibility(View.GONE);
		}

        // Without a live room, SetLiveRoom is skipped and the card keeps its current state.
        if (userdata.getLiveRoom()!=null){ //直播间
            SetLiveRoom(userdata.getLiveRoom());
        }

        btn_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注
                if (userdata.getUserId()==0){
                    ToastUtils.showInfo(MineMeActivity.this,"未找到该用户");
                    return;
                }
                alterWatchful(userdata.getUserId()); //添加关注

            }
        });
		// The top-bar follow button does the same as btn_guanzhu.
		addFollow.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        // 关注
		        if (userdata.getUserId()==0){
		            ToastUtils.showInfo(MineMeActivity.this,"未找到该用户");
		            return;
		        }
		        alterWatchful(userdata.getUserId()); //添加关注

		    }
		});
		// Tapping the followed state opens a confirm dialog, and only its confirm view unfollows.
		linear_yiguanzhu.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
				//已关注
		        Dialog dialog = new Dialog(MineMeActivity.this);
		        View view = View.inflate(MineMeActivity.this, R.layout.my_cancle_dialog, null);
		        // tvdelete only closes the dialog; tvsure closes it and then sends the unfollow.
		        TextView tvdelete = view.findViewById(R.id.tv_quxiao);
		        TextView tvsure = view.findViewById(R.id.tv_delete);
		        dialog.setContentView(view);
		        dialog.show();
		        tvdelete.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                if (dialog!=null){
		                    dialog.dismiss();
		                }
		            }
		        });
		        tvsure.setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                if (dialog!=null){
		                    dialog.dismiss();
		                    //取消关注
		                    if (userdata.getUserId()==0){
		                        ToastUtils.showInfo(MineMeActivity.this,"未找到该用户");
		                        return;
		                    }
		                    cancelWatchful(userdata.getUserId());
		                }
		            }
		        });

		    }
		});

    }

    @Override
    public void onClick(View v) {
        // Handles the entries registered in initView; the follow controls have their own listeners
        // from SetUi.
        switch (v.getId()){
            case R.id.linear_fensi: //粉丝
                // Nothing opens until a response has set myuserid.
                if (myuserid==0){
                    return;
                }
                Intent myfensiintent = new Intent(MineMeActivity.this, MyFensiActivity.class);
                // Both list pages get the viewed user's id and a title.
                myfensiintent.putExtra("myUserid",myuserid);
                myfensiintent.putExtra("titname","TA的粉丝");
                startActivity(myfensiintent);
                MyLog.e(TAG,"userid ："+myuserid);
                break;
            case R.id.linear_guanzhu: //关注
                if (myuserid==0){
                    return;
                }
                Intent myguanzhuintent = new Intent(MineMeActivity.this, GuanzhuActivity.class);
                myguanzhuintent.putExtra("myUserid",myuserid);
                myguanzhuintent.putExtra("titname","TA的关注");
                startActivity(myguanzhuintent);
                break;
            case R.id.linear_left: //返回
                finish();
                break;
            case R.id.linear_share: //分享
                // Goes on only when ScreenUtils.isFastClick() returns true; the likes entry below
                // uses the same gate.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                gotoShare();

                break;
            case R.id.liner_huozan: //获赞
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                if (popupWindow != null) {
                    // The popup is centred over the list and shows the count SetUi wrote.
                    popupWindow.showAtLocation(mrecycleview, Gravity.CENTER, 0, 0);
                }

                break;

        }

    }
    //分享
    private void gotoShare() {
        // Sharing needs a stored signed-in id and loaded profile data. With no id it shows a login
        // prompt; with no data it returns silently.
        String temp_userid = SPUtils.get(MineMeActivity.this, "userid","").toString();
        if (!TextUtils.isEmpty(temp_userid)&&!temp_userid.equals("")){
            if (userdata==null){
                return;
            }
            int userId = userdata.getUserId();
            Intent intent=new Intent(MineMeActivity.this, common_share.class);
            // The shared page gets the viewed user's id and a fixed 0 for the viewer; title, text
            // and avatar follow.
            intent.putExtra("share_url", "http://h5.share.example/Topic/#/business?userId="+userId+"&myuserId="+0);
            intent.putExtra("share_title","我发现了一个超厉害的品茶人~");
            intent.putExtra("share_info","快来看一下TA的精彩推荐");
            intent.putExtra("share_imglogo",""+userdata.getHeadUrl());
            intent.putExtra("use_bitmap", "true");
            startActivity(intent);

        }else {
            ToastUtils.showInfo(MineMeActivity.this,"请登录后分享！");
            return;
        }

    }

    @Override
    protected void onDestroy() {
        // After unbinding, the views are gone, which is why the network callbacks check
        // isDestroyed before touching them.
        super.onDestroy();
        bind.unbind();
    }
    @Override
    public void scrollListener(int scrollviewY) {
        // Above 450 the solid bar shows, e.g. at 451; at 450 or less it hides.
        if (scrollviewY>450){
            //显示 ..
            SelectView(1);
        }else {
            //隐藏
            SelectView(0);
        }
    }
    /**
     *  视图改变时调用
     */
    public void SelectView(int type){
        // Returns early when the bar is already in the requested state, so the steady stream of
        // scroll events restyles only on a crossing. Any type other than 0 means show.
        if (type==0){
            //隐藏
            if (lienrHeadTop.getVisibility()== View.GONE){
                return;
            }
            // Status bar style 1 goes with the transparent bar, as set in onCreate, and style 2
            // with the white one.
            setStatusBar_chen_cm(1);
            lienrHeadTop.setVisibility(View.GONE);
            realHeadview.setBackgroundColor(Color.parseColor(Colors[1]));

            // Over the picture, the back and share buttons get round dark backgrounds and white
            // icons.
            linearLeft.setBackgroundResource(R.drawable.shape_black_round);
            linearShare.setBackgroundResource(R.drawable.shape_black_round);
            leftImg.setImageResource(R.mipmap.left_back_white);
            rightImg.setImageResource(R.mipmap.goods_share);
            lineView.setVisibility(View.GONE);
        }else {
            //显示
            if (lienrHeadTop.getVisibility()== View.VISIBLE){
                return;
            }
            setStatusBar_chen_cm(2);
            lienrHeadTop.setVisibility(View.VISIBLE);
            realHeadview.setBackgroundColor(Color.parseColor(Colors[0]));

            // On the white bar the backgrounds are removed and the icons turn black.
            linearLeft.setBackground(null);
            linearShare.setBackground(null);
            leftImg.setImageResource(R.mipmap.left_back_black);
            rightImg.setImageResource(R.mipmap.goods_share_black);
            lineView.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Fills the live-room card, wires its two tap areas to open the live page, and makes the card
     * visible last.
     */
    private void SetLiveRoom(final MineMeBean.DataBean.LiveRoomBean oneData) {
        // Cover and host avatar load only when their URLs are non-empty; otherwise the views keep
        // whatever they showed.
        if (!StringUtils.isEmpty(oneData.getRoomCoverUrl())){ //直播画面
            Glide.with(this).load(oneData.getRoomCoverUrl()).asBitmap().into(bg);
        }
        if (!StringUtils.isEmpty(oneData.getHeadImgUrl())){ //头像
            Glide.with(this).load(oneData.getHeadImgUrl()).asBitmap().into(live_headimg);
        }
        live_headnickname.setText(""+oneData.getRoomName()); //昵称
        addres_name.setText(""+oneData.getRoomAddress()); //地址
        contentinfo.setText(""+oneData.getRoomIntroduction()); //内容
        looknumber.setText(oneData.getWatchNumber()+"观看"); //观众数量

        // Live state 2 shows the animation in place of the still image; any other value shows the
        // image.
        if (oneData.getLiveState().equals("2")){
            //在线直播
            imageV.setVisibility(View.GONE);
            zhibostauteimg.setVisibility(View.VISIBLE);
        }else {
            //未直播
            imageV.setVisibility(View.VISIBLE);
            zhibostauteimg.setVisibility(View.GONE);
        }
        List<String> goodPicUrl = oneData.getGoodPicUrl();
        if (goodPicUrl==null){
            lienr_goosimgs.setVisibility(View.GONE);
        }else if (goodPicUrl.size()==0){
            lienr_goosimgs.setVisibility(View.GONE);
        }else {
            // One picture fills both slots; two or more use the first two and ignore the rest.
            if (goodPicUrl.size()==1){
                // Each URL is stripped of the escaped quote fragments, then of any remaining
                // double quotes and of all spaces, before loading.
                String url = goodPicUrl.get(0).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                Glide.with(this).load(url).asBitmap().into(goodsurl1);
                Glide.with(this).load(url).asBitmap().into(goodsurl2);
            }else  if (goodPicUrl.size()>=2){
                String url1 = goodPicUrl.get(0).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                String url2 = goodPicUrl.get(1).replace("\"\\\"", "").replace("\\\"\"", "").replace("\"", "").replace("\"", "").replace(" ", "");
                Glide.with(this).load(url1).asBitmap().into(goodsurl1);
                Glide.with(this).load(url2).asBitmap().into(goodsurl2);
            }
            // The picture strip shows only when at least one picture exists.
            lienr_goosimgs.setVisibility(View.VISIBLE);
        }
        // In this card the flower and followed marks are always hidden.
        add_flower.setVisibility(View.GONE); //送花
        liner_yiguanzhu.setVisibility(View.GONE); //已关注
        //进入直播间
		layout_zhibujian.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        //直播间
		        if(!ScreenUtils.isFastClick()){
		            return;
		        }
		        // On the first tap ever, with isShow unset, this only shows the permission prompt
		        // and stores isShow as 1; the page opens from the next tap on.
		        String PERMISSION_INTERNET1 = AppPreferences.getParam(MineMeActivity.this, "isShow","").toString();

		        if (PERMISSION_INTERNET1.equals("")||PERMISSION_INTERNET1==null){
		            //获取权限
		            ScreenUtils.showPressmion(MineMeActivity.this);
		            //保存此次的操作，再次进来的时候就不再进入了
		            AppPreferences.setParam(MineMeActivity.this,"isShow","1");
		            return;
		        }

		        // Once, while isWitch is unset, live_switch is stored as on or off from the
		        // overlay permission on API 23 and above, and as on below 23. isWitch is then set,
		        // so this does not repeat.
		        String live_isWitch= AppPreferences.getParam(MineMeActivity.this, "isWitch","").toString();
		        if (live_isWitch.equals("")||live_isWitch==null){
		            //第一次进来的开关打开再关闭
		            if (Build.VERSION.SDK_INT >= 23) {
		                if (Settings.canDrawOverlays(MineMeActivity.this)) {
		                    //有悬浮窗权限开启服务绑定 绑定权限
		                    AppPreferences.setParam(MineMeActivity.this, "live_switch", "on"); //用这个值
		                } else {
		                    //没有悬浮窗权限,关闭悬浮窗,
		                    AppPreferences.setParam(MineMeActivity.this, "live_switch", "off");
		                }
		            } else {
		                //默认已经开启悬浮窗权限,开启服务绑定 绑定权限
		                AppPreferences.setParam(MineMeActivity.this, "live_switch", "on");
		            }
		            AppPreferences.setParam(MineMeActivity.this, "isWitch", "1");
		        }

		        // zhibo_page receives a one-item list and position 0.
		        ArrayList<zhibo_list_bean.DataBean.ListBean> dataBean = typeLiveAdapter(oneData);
		        MyLog.e(TAG,""+dataBean.size());
		        Intent intent_video = new Intent(MineMeActivity.this, zhibo_page.class);
		        intent_video.putExtra("data_bean", dataBean);
		        intent_video.putExtra("position", 0);
		        startActivity(intent_video);
		    }
		});
        //进入直播间 加车
		lienr_goosimgs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ScreenUtils.isFastClick()) {
					return;
				}
                // Same permission and switch steps as the card tap, then the live page opens with
                // isOpenGoods set.
                String PERMISSION_INTERNET = AppPreferences.getParam(MineMeActivity.this, "isShow","").toString();

                if (PERMISSION_INTERNET.equals("")||PERMISSION_INTERNET==null){
                    //获取权限
                    ScreenUtils.showPressmion(MineMeActivity.this);
                    //保存此次的操作，再次进来的时候就不再进入了
                    AppPreferences.setParam(MineMeActivity.this,"isShow","1");
                    return;
                }

                String live_isWitch= AppPreferences.getParam(MineMeActivity.this, "isWitch","").toString();
                if (live_isWitch.equals("")||live_isWitch==null){
                    //第一次进来的开关打开再关闭
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (Settings.canDrawOverlays(MineMeActivity.this)) {
                            //有悬浮窗权限开启服务绑定 绑定权限
                            AppPreferences.setParam(MineMeActivity.this, "live_switch", "on"); //用这个值
                        } else {
                            //没有悬浮窗权限,关闭悬浮窗,
                            AppPreferences.setParam(MineMeActivity.this, "live_switch", "off");
                        }
                    } else {
                        //默认已经开启悬浮窗权限,开启服务绑定 绑定权限
                        AppPreferences.setParam(MineMeActivity.this, "live_switch", "on");
                    }
                    AppPreferences.setParam(MineMeActivity.this, "isWitch", "1");
                }

                ArrayList<zhibo_list_bean.DataBean.ListBean> dataBean = typeLiveAdapter(oneData);

                Intent intent_video = new Intent(MineMeActivity.this, zhibo_page.class);
                intent_video.putExtra("data_bean", dataBean);
                intent_video.putExtra("position", 0);
                intent_video.putExtra("isOpenGoods", "OpenGoods");//展开购物车
                startActivity(intent_video);
			}
		});
        // The card stays hidden until a live room has been filled in.
        follow_liveitem.setVisibility(View.VISIBLE);
    }
    /**
     *  首页直播集合
     */
    public ArrayList<zhibo_list_bean.DataBean.ListBean> typeLiveAdapter(MineMeBean.DataBean.LiveRoomBean oneData){
        // Wraps the room into the list type zhibo_page takes, copying only the id, as text, and
        // the cover URL; a null room gives an empty list.
        ArrayList<zhibo_list_bean.DataBean.ListBean> dataBean = new ArrayList<>();
        if (oneData!=null){
            zhibo_list_bean.DataBean.ListBean listBean = new zhibo_list_bean.DataBean.ListBean();
            listBean.setId(oneData.getId()+"");
            listBean.setRoomCoverUrl(oneData.getRoomCoverUrl());
            dataBean.add(listBean);
        }
        return  dataBean;
    }
}
