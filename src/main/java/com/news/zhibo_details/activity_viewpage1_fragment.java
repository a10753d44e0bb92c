/*
 * Runs one live-room screen. It binds the room layout and reads the room ID and tab bean from its
 * arguments. It fetches room, anchor, fan-level, footprint and product data over HTTP, and joins
 * the room's V2TIM group so chat arrives as custom JSON messages. lazyLoad is the hub: it starts
 * the requests, then either logs in through getTxSig and loginTIM or joins the group directly;
 * JoinGroup then loads history and announces this viewer. Popups for products, chat input, gifts,
 * top-up and following are built on demand and kept in fields. Likes, shares, follows and watch
 * counts are reported to the server and may echo typed chat messages, and onDestroyView and
 * onDestroy leave the room, quit the group and cancel the follow timer.
 */
package com.news.zhibo_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.model.Conversation;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.adapter.PlayProductList;
import com.adapter.chat_qunliao_listAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.BaoBean;
import com.rendador.ChatRoomBean;
import com.rendador.ChongzhiData;
import com.rendador.GiftBean;
import com.rendador.Keywordbean;
import com.rendador.dengji__bean;
import com.rendador.mmTablayout_bean;
import com.rendador.share_zhibojian_bean;
import com.rendador.switch_video_bean;
import com.rendador.zbj_pro_bean;
import com.rendador.zhibo_details_beann;
import com.rendador.zhibo_detailsss_beann;
import com.rendador.zhiboinfo_bean;
import com.rendador.zhibojian_info_bean;
import com.rendador.zhibojian_zuji_bean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.NewKefuActivity;
import com.symenix.OnVideoViewUIListener;
import com.news.adapter.MyKeyWordAdapter;
import com.news.adapter.zhibojian_zuji_Adapter;
import com.news.common_share;
import com.news.product_details;
import com.news.zhibo_details.gift_adapter.BaoguoGridViewAdapter;
import com.news.zhibo_details.gift_adapter.GridViewAdapter;
import com.news.zhibo_details.gift_adapter.ViewPagerAdapter;
import com.news.zhibo_details.liwu_detial.ChongzhiAdapter;
import com.news.zhibo_details.liwu_detial.LivePayActivity;
import com.obtanix.common_webview;
import com.obtanix.wode_fensi;
import com.obtanix.zhibojian_pinglun;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.util.AppPreferences;
import com.util.IsBottomBarExitsUtil;
import com.util.KeyboardUtil;
import com.util.MyLazyFragment;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.SharedPreferencesUtils;
import com.util.StringUtils;
import com.view.ScrollSpeedLinearLayoutManger;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Besides being a lazy-loading fragment, this class receives the callbacks of the helpers it
 * registers with: keyboard show and hide from KeyboardUtil, VideoPlayerUi from zhibo_play_video,
 * keyword picks from MyKeyWordAdapter, top-up item taps from ChongzhiAdapter, and clicks on the
 * gift, placeholder and close views.
 */
public class activity_viewpage1_fragment extends MyLazyFragment implements KeyboardUtil.OnKeyboardListener, OnVideoViewUIListener, MyKeyWordAdapter.GetKeywordslistener, ChongzhiAdapter.OnitemClickListener, View.OnClickListener {
    private String TAG = "activity_viewpage1_fragmentssssss";
    /**
     * Written only by mmBusDataSticky, which also updates the rating and watch-count views from
     * it.
     */
    zhibo_details_beann my_zhibo_details_beann;
    /**
     * Assigned from get_zhibo_iinfo on a ret 200 response with data. The follow button, mcguanzhu,
     * newmc_guanzhu and showFollowWindow all read it, so they depend on that response having
     * arrived.
     */
    private zhibojian_info_bean myall_data_bean;
    private ImageView play_product, shoarec, closeimgv;
    private TextView switche, edit_content, btn_topsend, edit_zhanwei;
    private Button btn_gz;
    private TextView mbtnsend, tv_title;
    private mmTablayout_bean data_bean;
    private LinearLayout liner_bottom, dibulayout, linear_gift, line_bottom, liner_keycodeview, linear_sousuo;
    private String anchorId;
    /**
     * Room ID from the arguments. It doubles as the V2TIM group ID and as the roomId, liveId or
     * liveRoomId value in almost every request below.
     */
    String roomID = "";
    private RelativeLayout mmtommon_ceng, dianzanccc, top_viewpage;
    private RoundedImageView head_image;
    /**
     * Set by SetUi from the room's followState.
     */
    private Boolean is_guanzhu;
    private RecyclerView myrecycleview;
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once and later calls
     * rebind the same views.
     */
    private View mmView;
    private View contentView;
    private LinearLayout linear_welcome_notice;
    private MyKeyWordAdapter myKeyWordAdapter;
    private String mykey, userid, token;
    private Conversation mConv;
    /**
     * Each popup is created once by its show method and then reused, except myFollowpopupWindow,
     * which showFollowWindow replaces on every call.
     */
    private PopupWindow popupWindow, popupWindowSoft, popupWindowgift, popupWindowPay, myFollowpopupWindow;
    private TranslateAnimation translateAnimation;
    private List<zbj_pro_bean.DataBean> popupList;
    private PlayProductList adapter;
    private RecyclerView recyclerView;
    private JZVideoPlayerStandard myJzvideo;
    private EditText edit_top;
    private TextView tv_notice;
    private RecyclerView mRecyclerView;
    private chat_qunliao_listAdapter mAdapter;
    private RoundedImageView userimg;
    private TextView username;
    /**
     * Becomes true at the end of onCreateView; lazyLoad returns immediately until then.
     */
    private boolean isPrepared;
    private String messageString;
    /**
     * Scratch field that HistoryListMessage overwrites for each fetched message.
     */
    private V2TIMCustomElem customElem;
    /**
     * The single message listener this fragment keeps registered with V2TIMManager. It is held
     * here so lazyLoad can swap it and onDestroy can remove it.
     */
    private V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * Assigned in onAttach and again from getActivity() in onCreateView. The soft-input helpers
     * cast it to Activity, so it must be the hosting activity.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the room UI. Arguments must carry "data_bean" and "roomID". The two popups are built
     * before lazyLoad runs, and lazyLoad is started directly at the end because the view is now
     * ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse the cached tree and just re-run the
        // bindings below.
        if (mmView == null) {
            mmView = View.inflate(getActivity(), R.layout.activity_viewpage1_fragment, null);
        }
        // The cached view may still sit in the container of an earlier view creation. Detaching it
        // lets the framework attach it again instead of throwing because the child already has a
        // parent.
        ViewGroup parent = (ViewGroup) mmView.getParent();
        if (parent != null) {
            parent.removeView(mmView);
        }
        top_viewpage = mmView.findViewById(R.id.top_vipage);
        // Static registration, so keyword picks go to the fragment whose view was created most
        // recently.
        MyKeyWordAdapter.SetGetKeywordslistener(this);
        ButterKnife.bind(this, mmView);
        line_bottom = mmView.findViewById(R.id.line_bottom);
        linear_gift = mmView.findViewById(R.id.linear_gift);
        closeimgv = mmView.findViewById(R.id.close_imgv);
        linear_sousuo = mmView.findViewById(R.id.linear_sousuo);
        liner_keycodeview = mmView.findViewById(R.id.liner_keycodeview);
        dibulayout = mmView.findViewById(R.id.dibu);
        liner_bottom = mmView.findViewById(R.id.liner_bottom);
        tv_title = mmView.findViewById(R.id.roomnames);
        linear_welcome_notice = mmView.findViewById(R.id.notttccccc);

        linear_gift.setOnClickListener(this);
        closeimgv.setOnClickListener(this);
        context = getActivity();
        // register_event_bus checks isRegistered first, so repeated view creation does not
        // register twice. Any exception is only printed.
        try {
            register_event_bus();
        } catch (Exception e) {
            print.object(e);
        }
        exclusiveCustomerServiceIconIsHide(mmView);
        SharedPreferencesUtils.setParam(getContext(), "isCreate", "");
        ((zhibo_page) getActivity()).registerFragmentTouchListener(fragmentTouchListener);
        setKefu_face(mmView);
        tv_notice = mmView.findViewById(R.id.tv_notice);
        // A fresh main-thread Handler hides the notice 30 seconds after the view is created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_notice.setVisibility(View.GONE);
            }
        }, 30000);
        //消费点击事件，避免穿透到下层
        mmView.findViewById(R.id.test_heiping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //-----------隐藏软键盘事件------------
        top_viewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInput();
                // Returning false lets the touch carry on to the views underneath, so hiding the
                // keyboard does not swallow taps.
                return false;
            }
        });
        //获取前面传递的数据
        Bundle mType = getArguments();
        // If the arguments or data_bean are missing, data_bean stays null and the getTitle call
        // below throws.
        if (mType != null) {
            data_bean = (mmTablayout_bean) mType.getSerializable("data_bean");
        }
        MyLog.e("----", data_bean.getTitle());
        roomID = getArguments().getString("roomID");
        // Publishes the current group ID in preferences; onDestroy resets it to an empty string.
        AppPreferences.setParam(getContext(), "GroupId", roomID + "");
        print.all("roomID=" + roomID);

        ((TextView) mmView.findViewById(R.id.zhibo_id)).setText("ID:" + roomID);

        //专属客服
        mmView.findViewById(R.id.iv_exclusiveCustomerService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler proceeds only when isFastClick returns true and returns early
                // otherwise.
                if(!ScreenUtils.isFastClick()){
                    return;
                }
                String userid = SPUtils.get(getContext(), "userid", "").toString();
                // Login is judged only by a non-empty stored userid.
                if (!TextUtils.isEmpty(userid)&&!userid.equals("")){
                    Intent intent = new Intent(context, NewKefuActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showInfo(getContext(),"请登录后查看！");
                }
            }
        });

        //分享
        mmView.findViewById(R.id.shoarec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.e(TAG, "点击分享直播间.....");
                // This checks the field userid, which lazyLoad assigns. Before that it is null,
                // TextUtils.isEmpty treats null as empty, and the login toast shows.
                if (!TextUtils.isEmpty(userid) && !userid.equals("")) {
                    get_okhttp3_data_shareee();
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看！");
                }
            }
        });

        //投诉建议
        mmView.findViewById(R.id.tousu_jianyia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                // Both the stored userid and the token must be non-empty before the web view
                // opens.
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
                    go_common_webview("投诉建议");
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看");
                }
            }
        });

        //我的粉丝
        mmView.findViewById(R.id.wode_fensi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(context, wode_fensi.class);
                    intent.putExtra("roomID", roomID);
                    startActivity(intent);
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看");
                }
            }
        });

        //展示/隐藏 商品列表
        mmView.findViewById(R.id.show_hide_pro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show_proooo and mmmproducta are shown alternately: this collapses the product
                // strip, and the next handler expands it again.
                mmView.findViewById(R.id.show_proooo).setVisibility(View.VISIBLE);
                mmView.findViewById(R.id.mmmproducta).setVisibility(View.GONE);
            }
        });
        //点击展开商品列表
        mmView.findViewById(R.id.show_proooo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmView.findViewById(R.id.show_proooo).setVisibility(View.GONE);
                mmView.findViewById(R.id.mmmproducta).setVisibility(View.VISIBLE);
            }
        });


        // Chat list backed by chatMessageList, which holds each message's raw JSON string. Later
        // code only mutates that list and calls notifyDataSetChanged.
        mRecyclerView = (RecyclerView) mmView.findViewById(R.id.mm_recyclerview);
        ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new chat_qunliao_listAdapter(context, chatMessageList);
        mRecyclerView.setAdapter(mAdapter);

        String groupId = roomID + "";
        final String myFace = SPUtils.get(context, "face", "").toString();
        final String myNickName = SPUtils.get(context, "nickname", "").toString();
        String myId = SPUtils.get(context, "userid", "").toString();

        //聊天键盘
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        edit_content = mmView.findViewById(R.id.edit_content);
        edit_zhanwei = mmView.findViewById(R.id.edit_zhanwei);
        play_product = mmView.findViewById(R.id.play_product);
        shoarec = mmView.findViewById(R.id.shoarec);
        switche = mmView.findViewById(R.id.switche);
        mmtommon_ceng = mmView.findViewById(R.id.mmtommon_ceng);
        dianzanccc = mmView.findViewById(R.id.dianzanccc);
        mbtnsend = mmView.findViewById(R.id.btn_send);
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        String token = SPUtils.get(getContext(), "token", "").toString();
        // Logged-in users see the real input field; others see a placeholder whose click only
        // shows a login toast.
        if (!TextUtils.isEmpty(userid)&&!TextUtils.isEmpty(token)){
            edit_zhanwei.setVisibility(View.GONE);
            edit_content.setVisibility(View.VISIBLE);
        }else{
            edit_zhanwei.setVisibility(View.VISIBLE);
            edit_content.setVisibility(View.GONE);
        }
        edit_zhanwei.setOnClickListener(this);
        // TYPE_NULL keeps edit_content from raising a keyboard itself. A tap instead opens
        // popupWindowSoft, where edit_top takes the typing.
        edit_content.setInputType(InputType.TYPE_NULL);
        edit_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindowSoft is created by showpopupWindowSoft later in this method, so taps
                // only work once onCreateView has finished.
                if (popupWindowSoft != null && !popupWindowSoft.isShowing()) {
                    popupWindowSoft.showAtLocation(line_bottom, Gravity.CENTER, 0, 0);
                    if (mInputManager != null && edit_top != null) {
                        // The focus and keyboard request is posted 20 ms later, after
                        // showAtLocation has put the popup on screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                edit_top.requestFocus();
                                mInputManager.showSoftInput(edit_top, 0);
                            }
                        }, 20);
                    }
                }
            }
        });
        //评论事件
        mmView.findViewById(R.id.zhibojian_pl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = SPUtils.get(getContext(), "userid", "").toString();
                String token = SPUtils.get(getContext(), "token", "").toString();
                if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(context, zhibojian_pinglun.class);
                    intent.putExtra("liveId", roomID);
                    startActivity(intent);
                } else {
                    ToastUtils.showInfo(getContext(), "请登录后查看");
                }
            }
        });
        //点赞Gif
        ImageView button = mmView.findViewById(R.id.show_gif);
        // Loads the like button's animated image with Glide.
        Glide.with(context).load(R.mipmap.zanc).asGif().into(button);

        mmView.findViewById(R.id.dianzanccc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index_click_num counts taps for the life of the fragment. Taps one and two only
                // like. From the third tap on, every tap also reports task type 4 to both task
                // endpoints.
                index_click_num++;
                if (index_click_num >= 3) {
                    try {
                        post_okhttp3_data_save_task(4);
                        post_okhttp3_data_user_ok_task(4);
                    } catch (Exception e) {

                    }
                }
                // The shown count must parse as a decimal integer or Integer.valueOf throws; SetUi
                // writes it from getFabulousNum. For example, "41" becomes "42" at once, before
                // true_zannnnn tells the server.
                int index_dian = Integer.valueOf(((TextView) mmView.findViewById(R.id.zan_nummm)).getText().toString()).intValue();
                index_dian = index_dian + 1;
                ((TextView) mmView.findViewById(R.id.zan_nummm)).setText("" + index_dian);
                true_zannnnn();
            }
        });

        //切换视频源
        //流畅
        mmView.findViewById(R.id.video1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quality codes "1" to "4" go with the labels set in these four handlers. The
                // label changes immediately, without waiting for swihtch_video's response.
                swihtch_video("1");
                ((TextView) mmView.findViewById(R.id.switche)).setText("流畅");
            }
        });
        //标清
        mmView.findViewById(R.id.video2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swihtch_video("2");
                ((TextView) mmView.findViewById(R.id.switche)).setText("标清");
            }
        });
        //高清
        mmView.findViewById(R.id.video3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swihtch_video("3");
                ((TextView) mmView.findViewById(R.id.switche)).setText("高清");
            }
        });
        //超清
        mmView.findViewById(R.id.video4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swihtch_video("4");
                ((TextView) mmView.findViewById(R.id.switche)).setText("超清");
            }
        });

        //商品列表
        mmView.findViewById(R.id.play_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取数据再显示
                if (popupWindow != null) {
                    // A fresh list is requested and the popup opens at once. Its rows fill in when
                    // post_goods_product's response arrives. The y offset is the navigation bar
                    // height.
                    post_goods_product();
                    popupWindow.showAtLocation(mmView, Gravity.TOP, 0, IsBottomBarExitsUtil.getNavigationBarHeight(context));
                }
            }
        });

        //关注
        mmView.findViewById(R.id.mmguanzhu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is made until get_zhibo_iinfo has stored room data. A followState of
                // 1 (already following, as SetUi treats it) also does nothing; any other value
                // follows with type "0".
                if (myall_data_bean == null)
                    return;
                if (myall_data_bean.getData() == null)
                    return;
                if (myall_data_bean.getData().getFollowState() != 1)
                    mcguanzhu("0");
            }
        });

        // Routes keyboard visibility changes to onKeyboardShow and onKeyboardHide.
        KeyboardUtil.setListener((Activity) getContext(), this);

        // Both popups are built here, after the click handlers that open them. Those handlers
        // check for null, so taps before this point are ignored.
        showpopupWindowSoft();

        showPopupWindow();

        // Static registration through which VideoPlayerUi switches the screen between replay and
        // live modes.
        zhibo_play_video.SetOnVideoViewUIListener(this);

        // isPrepared must be set before lazyLoad, whose first check would otherwise return.
        isPrepared = true;
        lazyLoad();
        return mmView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //分享直播间
    public void get_okhttp3_data_shareee() {
        // Asks the server for share data for this room. On ret 200 it opens common_share with the
        // URL, title, text and image from the response.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("roomId", roomID);
        Okhttp3net.getInstance().get("api-v/liveBroadcastRoom/shareRoom", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                MyLog.e(TAG, "分享直播间 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        share_zhibojian_bean share_zhibojian_bean = new Gson().fromJson(response, share_zhibojian_bean.class);
                        Intent intent = new Intent(context, common_share.class);
                        intent.putExtra("share_url", "http://" + share_zhibojian_bean.getData().getShareUrl());
                        intent.putExtra("share_title", share_zhibojian_bean.getData().getTitle());
                        intent.putExtra("share_info", share_zhibojian_bean.getData().getContent());
                        intent.putExtra("share_imglogo", share_zhibojian_bean.getData().getGoodsUrl());
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //在这添加友值任务
                try {
                    // This block sits after the try/catch, so tasks are reported and
                    // public-welfare points added whether or not ret was 200 or the JSON parsed.
                    post_okhttp3_data_save_task(3);
                    post_okhttp3_data_user_ok_task(3);
                    post_okhttp3_data_gongyibi_add(4);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Loads all room data once the fragment is both prepared and visible; isVisible comes from
     * MyLazyFragment. Each call restarts every request and replaces the message listener.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

        // The default is "0", not empty. JoinGroup treats "0" as no signed-in user and skips the
        // group.
        userid = SPUtils.get(getContext(), "userid", "0").toString();
        nameName = SPUtils.get(getContext(), "user_name", "").toString();
        //等级
        post_okhttp3_data_dengji();
        //足迹
        post_okhttp3_data_zuji();

        // Also decides whether the product popup opens by itself two seconds after data arrives.
        post_okhttp3_data_product();

        //主播信息
        get_zhibo_iinfo();
        //请求数据
        cc_mm_okhttp3_request_data();

        get_zhibojian_details();

        // Login status 3 goes through getTxSig to a fresh login, which ends in JoinGroup. Status 1
        // joins directly. Any other status does neither, so no chat is loaded.
        if (V2TIMManager.getInstance().getLoginStatus() == 3) {
            getTxSig();
        } else if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            JoinGroup();
        }

        // Removes the previous listener before adding a new one, so repeated lazyLoad calls never
        // leave two listeners appending the same messages.
        if (simpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        }
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                MyLog.e(TAG, "onRecvGroupTextMessage...msgID..." + msgID);
                MyLog.e(TAG, "onRecvGroupTextMessage....text.." + text);
                MyLog.e(TAG, "onRecvGroupTextMessage....groupID.." + groupID);
                MyLog.e(TAG, "onRecvGroupTextMessage...sendergetFaceUrl...." + sender.getFaceUrl());
                MyLog.e(TAG, "onRecvGroupTextMessage....getNickName.." + sender.getNickName());
                MyLog.e(TAG, "onRecvGroupTextMessage...getUserID..." + sender.getUserID());
                MyLog.e(TAG, "onRecvGroupTextMessage...getUserID..." + sender.getUserID());
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                MyLog.e(TAG, "onRecvGroupCustomMessage....text.." + new String(customData));
                // The payload is decoded with the platform default charset and kept in
                // messageString before parsing.
                messageString = new String(customData);
                if (!StringUtils.isEmpty(messageString)) {
                    // Each payload is parsed as ChatRoomBean, and messageType chooses the
                    // handling. A payload that is not valid JSON makes Gson throw here.
                    ChatRoomBean chatRoomBean = new Gson().fromJson(messageString, ChatRoomBean.class);
                    if (chatRoomBean != null) {
                        int messageType = chatRoomBean.getMessageType();
                        // Type 6 announces an entry. nameName takes the sender's nickname and the
                        // welcome banner replays. removeCallbacks drops any queued run, so only
                        // one banner start is pending.
                        if (messageType == 6) {
                            nameName = chatRoomBean.getNickName();
                            handler.removeCallbacks(animtionrun);
                            handler.post(animtionrun);
                        } else if (messageType == 13) {

                        } else if (messageType == 10) {
                            //主播禁言
                            MyLog.e(TAG, "禁言 ShutupID :" + chatRoomBean.getShutupID());
                            // Type 10 mutes and type 11 unmutes. Only the viewer whose userid
                            // equals shutupID sees the toast, and a missing context skips it.
                            if (userid.equals(chatRoomBean.getShutupID())) {
                                if (getContext() != null) {
                                    ToastUtils.showInfo(getContext(), "你已被主播禁言！");
                                }
                            }
                        } else if (messageType == 11) {
                            //主播解除禁言
                            MyLog.e(TAG, "解除禁言 ShutupID :" + chatRoomBean.getShutupID());
                            if (userid.equals(chatRoomBean.getShutupID())) {
                                if (getContext() != null) {
                                    ToastUtils.showInfo(getContext(), "主播解除了对您的禁言，请注意您的言行！");
                                }
                            }
                        } else {
                            // Every other type becomes a chat row: the raw JSON is appended and
                            // the list jumps to the end through ScrollLastItem(1).
                            if (mAdapter != null) {
                                chatMessageList.add(messageString);
                                mAdapter.notifyDataSetChanged();
                                ScrollLastItem(1);
                            }
                        }
                    }
                }
                MyLog.e(TAG, "onRecvGroupCustomMessage...msgID..." + msgID);
                MyLog.e(TAG, "onRecvGroupCustomMessage....text.." + new String(customData));
                MyLog.e(TAG, "onRecvGroupCustomMessage....groupID.." + groupID);
                MyLog.e(TAG, "onRecvGroupCustomMessage...sendergetFaceUrl...." + sender.getFaceUrl());
                MyLog.e(TAG, "onRecvGroupCustomMessage....getNickName.." + sender.getNickName());
                MyLog.e(TAG, "onRecvGroupCustomMessage...getUserID..." + sender.getUserID());
                MyLog.e(TAG, "onRecvGroupCustomMessage...getUserID..." + sender.getUserID());
            }


        };
        // The listener is global to the SDK, so it must be removed in onDestroy, as shown there.
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }

    /**
     * Joins the room group and loads history once joined. It returns when userid is "0",
     * lazyLoad's value for no stored user.
     */
    private void JoinGroup() {
        if (userid.equals("0")) {
            return;
        }
        // nameName is passed as the join message argument of joinGroup.
        V2TIMManager.getInstance().joinGroup(roomID, nameName, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // Error 10013 is treated like success (the log text reads "already joined"), so
                // history still loads. All other errors stop here silently.
                if (code == 10013){
                    MyLog.e(TAG, "已经加入群组");
                    HistoryListMessage();
                }

            }

            @Override
            public void onSuccess() {
                MyLog.e(TAG, "进入聊天室");
                HistoryListMessage();
            }
        });
    }

    public void HistoryListMessage() {
        // Fetches up to 20 recent messages of the room group, passing null as the starting
        // message.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(roomID, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                MyLog.e(TAG, "获取聊天室历史消息成功");
                if (v2TIMMessages != null) {
                    // The list is cleared first, so history replaces any rows that arrived live
                    // before this response.
                    chatMessageList.clear();
                    for (int i = 0; i < v2TIMMessages.size(); i++) {
                        customElem = v2TIMMessages.get(i).getCustomElem();
                        if (customElem != null) {
                            ChatRoomBean chatRoomBean = new Gson().fromJson(new String(customElem.getData()), ChatRoomBean.class);
                            // Entry announcements (type 6) and type 13 are left out; every other
                            // custom payload becomes a chat row.
                            if (chatRoomBean != null && chatRoomBean.getMessageType() != 6 && chatRoomBean.getMessageType() != 13)
                                chatMessageList.add(new String(customElem.getData()));
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                        ScrollLastItem(0);
                    }
                    // Both branches announce this viewer with a type 6 message. A failed history
                    // request announces nothing.
                    SendGroupCustomMessage(0);
                } else {
                    SendGroupCustomMessage(0);
                }
            }

            @Override
            public void onError(int code, String desc) {
                MyLog.e(TAG, "获取聊天室历史消息失败:" + "code :" + code + "message :" + desc);
            }
        });
    }

    /**
     * Display name sent with outgoing messages and shown in the welcome banner. It is re-read from
     * preferences before each send, but an incoming type 6 message overwrites it with the sender's
     * nickname.
     */
    private String nameName;


    /**
     * Sends this viewer's entry announcement. Every map value is a String, so messageType goes out
     * as the JSON string "6", while SendMessage sends a number. The argument is not read.
     */
    public void SendGroupCustomMessage(int what) {
        try {
            // Any exception while reading preferences leaves nameName as it was.
            nameName = SPUtils.get(getContext(), "user_name", "").toString();
        } catch (Exception e) {

        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", userid);
        hashMap.put("nickName", nameName);
        hashMap.put("messageType", "6");
        hashMap.put("chatContent", "");
        // fansGrade stays "" until post_okhttp3_data_dengji answers. sysGrade and anchorId hold
        // whatever SendMessage last loaded, or null before that.
        hashMap.put("fansGrade", myFastType);
        hashMap.put("sysGrade", sysGrade);
        hashMap.put("anchorId", anchorId);
        hashMap.put("shutupID", userid);
        String json = new Gson().toJson(hashMap);
        MyLog.e(TAG, "发送消息json :" + json);
        byte[] customData = json.getBytes();
        // The first entry of V2TIMMessageAction is passed as the priority argument.
        V2TIMManager.getInstance().sendGroupCustomMessage(customData, roomID, V2TIMMessageAction[0], new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                MyLog.e(TAG, "进入直播间消息发送成功!");
                // On success the sender plays its own welcome banner with the nameName just sent.
                handler.removeCallbacks(animtionrun);
                handler.post(animtionrun);
            }

            @Override
            public void onError(int code, String desc) {
                MyLog.e(TAG, "消息发送失败！ ：code :" + code + "message :" + desc);
            }
        });
    }

    /**
     * Hides the welcome strip three seconds after each banner start. Every start queues its own
     * hide on a new Handler.
     */
    public void stopRun() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                linear_welcome_notice.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Shows the welcome strip and slides it in from 400 px to the left to its resting place over
     * 1000 ms. The text reads "欢迎" + nameName + "进入直播间". The hide is then scheduled through
     * stopRun.
     */
    Runnable animtionrun = new Runnable() {
        @Override
        public void run() {
            linear_welcome_notice.setVisibility(View.VISIBLE);
            translateAnimation = new TranslateAnimation(-400,
                    0, 0, 0);
            translateAnimation.setDuration(1000);
            linear_welcome_notice.setAnimation(translateAnimation);
            ((TextView) mmView.findViewById(R.id.shangxian_cc)).setText("欢迎" + nameName + "进入直播间");
            translateAnimation.start();
            stopRun();
        }
    };
    private Handler handler = new Handler();
    /**
     * Index reached by the stepwise scroll in Scrollrunn. It keeps its value between runs.
     */
    int SelsctPosition = 0;
    /**
     * Advances one row every 300 ms until the index equals the list size. For example, with 3
     * messages from 0 it scrolls to 1, then 2, and stops on reaching 3.
     */
    Runnable Scrollrunn = new Runnable() {
        @Override
        public void run() {
            SelsctPosition++;
            if (SelsctPosition == chatMessageList.size()) {
                return;
            }
            mRecyclerView.smoothScrollToPosition(SelsctPosition);
            handler.postDelayed(Scrollrunn, 300);
        }
    };

    /**
     * what 0 (used after history loads) starts the stepwise scroll 500 ms later. Any other value
     * scrolls straight to the end. An empty list or a missing RecyclerView does nothing.
     */
    public void ScrollLastItem(int what) {
        if (what == 0) {
            if (mRecyclerView != null && chatMessageList.size() > 0) {
                Log.e(TAG, "滑动");
                handler.postDelayed(Scrollrunn, 500);
            }
        } else {
            if (mRecyclerView != null && chatMessageList.size() > 0) {
                Log.e(TAG, "滑动置底...");
                mRecyclerView.smoothScrollToPosition(chatMessageList.size());
            }
        }
    }

    /**
     * Raw JSON strings of every shown chat row; the chat adapter renders from this list.
     */
    private List<String> chatMessageList = new ArrayList<>();
    private int page_now = 1;

    /**
     * Sends a typed custom message: type 1 is typed chat text, 7, 8 and 12 are sent by the like,
     * follow and share tasks. Name, sysGrade and anchorId are reloaded from preferences first, and
     * "liveid" is written by get_zhibojian_details.
     */
    public void SendMessage(String message, int type) {
        try {
            nameName = SPUtils.get(getContext(), "user_name", "").toString();
            sysGrade = AppPreferences.getParam(getContext(), "sysGrade", "").toString();
            anchorId = AppPreferences.getParam(getContext(), "liveid", "").toString();
        } catch (Exception e) {

        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", userid);
        hashMap.put("nickName", nameName);
        // type is boxed as an Integer, so it serialises as a JSON number.
        hashMap.put("messageType", type);
        hashMap.put("chatContent", message);
        hashMap.put("fansGrade", myFastType);
        hashMap.put("sysGrade", sysGrade);
        hashMap.put("anchorId", anchorId);
        hashMap.put("shutupID", userid);
        String json = new Gson().toJson(hashMap);
        byte[] customData = json.getBytes();
        V2TIMManager.getInstance().sendGroupCustomMessage(customData, roomID, V2TIMMessageAction[0], new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e(TAG, "消息发送成功!");
                // The row added is the payload taken back from the sent message, decoded like
                // incoming ones.
                byte[] customData = v2TIMMessage.getCustomElem().getData();
                chatMessageList.add("" + new String(customData));
                mAdapter.notifyDataSetChanged();
                // The input field is cleared after every successful send, including the task
                // echoes with empty text.
                edit_top.setText("");
                ScrollLastItem(1);
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "消息发送失败！ ：code :" + code + "message :" + desc);
                // Error 10017 gets the muted-for-a-day toast; every other failure gets a generic
                // one.
                if (code == 10017) {
                    ToastUtils.showInfo(getContext(), "您已被主播禁言一天,请注意您的言行！");
                } else {
                    ToastUtils.showInfo(getContext(), "消息发送失败！");
                }
            }
        });
    }


    /**
     * Shows or hides the product, share, overlay and like controls together.
     */
    private void setvisibile(int type) {
        play_product.setVisibility(type);
        shoarec.setVisibility(type);
        mmtommon_ceng.setVisibility(type);
        dianzanccc.setVisibility(type);
    }

    //调用直播间详情
    public void get_zhibojian_details() {
        // Room details request. An empty userid is sent as 0; otherwise it must parse as an int or
        // Integer.parseInt throws before any request goes out.
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        int myuserid;
        if (StringUtils.isEmpty(userid))
            myuserid = 0;
        else
            myuserid = Integer.parseInt(userid);
        Log.e(TAG, "myuserid :" + myuserid);
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("roomId", roomID);
        stringHashMap.put("format", "1");
        stringHashMap.put("userId", myuserid);
        stringHashMap.put("siteId", 1);
        // postlive is the Okhttp3net variant used only for this room-detail request.
        Okhttp3net.getInstance().postlive("api-v/liveBroadcastRoom/selectRoomInfoByUserId", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "主播信息 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        zhibo_detailsss_beann details_begean = new Gson().fromJson(response, zhibo_detailsss_beann.class);
                        if (details_begean == null)
                            return;
                        if (details_begean.getData() == null)
                            return;

                        // Missing data or a non-200 ret returns without touching the title or
                        // counters.
                        tv_title.setText("" + details_begean.getData().getRoomName());

                        try {
                            ((TextView) mmView.findViewById(R.id.plll_num)).setText(details_begean.getData().getNumOfRatings());
                        } catch (Exception e) {

                        }
                        //设置信息
                        try {
                            // Stores the current anchor ID under "liveid", where SendMessage reads
                            // it as anchorId.
                            AppPreferences.setParam(getContext(), "liveid", details_begean.getData().getCurrentAnchorId() + "");
                            //头像
                            head_image = mmView.findViewById(R.id.head_image);
                            // A head image URL that isReal accepts is loaded; otherwise the avatar
                            // view is hidden.
                            if (com.dorrolix.zhubao.utils.StringUtils.isReal(details_begean.getData().getHeadImgUrl()))
                                Glide.with(context).load(details_begean.getData().getHeadImgUrl()).crossFade().into(head_image);
                            else
                                head_image.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                        //修改观看人数
                        if (!StringUtils.isEmpty(details_begean.getData().getWatchNumber())) {
                            // The server count is bumped by one for this viewer and posted back.
                            // For example, "57" becomes 58, the server is sent 58 and the label
                            // reads "58观看". An empty count skips both and shows the raw value.
                            int watchNum = Integer.valueOf(details_begean.getData().getWatchNumber()).intValue();
                            watchNum = watchNum + 1;
                            details_begean.getData().setWatchNumber(watchNum + "");
                            post_okhttp3_data_setWatchNummm(watchNum);
                        }
                        ((TextView) mmView.findViewById(R.id.NumberOfVisitors)).setText(details_begean.getData().getWatchNumber() + "观看");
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

    /**
     * Builds the full-screen product popup once; later calls return at once. Without a context
     * nothing is built, and the play_product handler then ignores taps.
     */
    private void showPopupWindow() {
        if (context == null)
            return;
        if (popupWindow == null) {
            //获取自定义布局文件的视图
            contentView = LayoutInflater.from(context).inflate(R.layout.zhibo_product_list, null);
            // 创建全屏的PopupWindow实例
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            // A non-null background, together with focusable true, lets a tap outside the content
            // or the Back key dismiss the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            //设置动画
            popupWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            // With clipping off, the popup may extend past the screen edges, for example under the
            // status bar.
            popupWindow.setClippingEnabled(false);
            ((TextView) contentView.findViewById(R.id.title_product_number)).setText("");
            ((TextView) contentView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            adapter = new PlayProductList(context);
            recyclerView = contentView.findViewById(R.id.product_list);
            //设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            //设置adapter
            recyclerView.setAdapter(adapter);
            adapter.setCommitListener(new PlayProductList.CommitListener() {
                @Override
                public void onCommit(int isOpen, String gid) {
                    // isOpen 0 opens customer service, but only if the field userid is non-empty.
                    // isOpen 1 opens the product page for gid.
                    if (isOpen == 0) {
                        if (TextUtils.isEmpty(userid) || userid.equals("")) {
                            ToastUtils.showInfo(getContext(), "请登录后查看！");
                            return;
                        }
                        Intent intent = new Intent(context, NewKefuActivity.class);
                        context.startActivity(intent);
                    } else if (isOpen == 1) {
                        Intent intent = new Intent(context, product_details.class);
                        intent.putExtra("gid", gid);
                        context.startActivity(intent);
                    }
                    // The popup closes for every isOpen value except the one that returns early
                    // with the login toast.
                    popupWindow.dismiss();
                }
            });
        }
    }

    //增加公益币
    public void post_okhttp3_data_gongyibi_add(int type) {
        // Adds a fixed 10 public-welfare points, with the way code passed in (share uses 4). The
        // response is ignored.
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("newestMoney", 10);
        stringHashMap.put("way", type);
        Okhttp3net.getInstance().postJson("api-u/newVolunteer/add", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Reports a finished member task. On ret 200 it may echo a chat message, unless the response
     * data contains the "already at today's limit" text.
     */
    public void post_okhttp3_data_user_ok_task(int type) {
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("endTime", myfunction.getTime4());
        stringHashMap.put("taskType", type);
        Okhttp3net.getInstance().postJson("api-m/membersTask/endTask", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        //判断今日任务
                        String data = jsonObject.getString("data");
                        if (!data.contains("今日此任务次数已到上限")) {
                            //发弹幕
                            if (type == 3) {
                                SendMessage("", 12);
                            } else if (type == 4) {
                                SendMessage("", 7);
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

    /**
     * Reports a finished room task with the current time and room ID. Success and failure are only
     * logged.
     */
    public void post_okhttp3_data_save_task(int taskType) {
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("endTime", myfunction.getTime4());
        stringHashMap.put("liveId", roomID);
        stringHashMap.put("taskType", taskType);
        Okhttp3net.getInstance().postJson("api-m/task/endTask", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {

            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    private List<View> mPagerList;
    private List<View> mPagerList1;
    private LayoutInflater mInflater;
    private LayoutInflater mInflater1;
    /**
     * Only index 0 is read, as the priority argument of both group sends.
     */
    private int[] V2TIMMessageAction = {1, 2};
    /**
     * Gift pages for viewPager, computed in findByListGift; pageCount1 is the package page count
     * set in showGiftWindow.
     */
    private int pageCount;
    private int pageCount1;

    //服务器端直播聊天室足记录
    public void post_okhttp3_data_zuji() {
        // Loads the room footprint list, fixed to page 1 and 10 items. The title is sent as the
        // literal value below.
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("page", 1);
        stringHashMap.put("pageSize", 10);
        stringHashMap.put("title", "111111");
        Okhttp3net.getInstance().postJson("api-v/roomFootprint/backendSelectBy", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {

                        zhibojian_zuji_bean zhibojian_zuji_bean = new Gson().fromJson(response, zhibojian_zuji_bean.class);
                        // A missing body, data or list, or an empty list, returns with the
                        // footprint view untouched.
                        if (zhibojian_zuji_bean == null)
                            return;
                        if (zhibojian_zuji_bean.getData() == null)
                            return;
                        if (zhibojian_zuji_bean.getData().getList() == null)
                            return;
                        if (zhibojian_zuji_bean.getData().getList().size() == 0)
                            return;
                        XRecyclerView mRecyclerView = mmView.findViewById(R.id.mm_recyclerview_mmccx555);
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mRecyclerView.setFocusable(false);
                        // The span count equals the item count, so all entries share one row. For
                        // example, 6 footprints give 6 columns of equal width.
                        mRecyclerView.setLayoutManager(new GridLayoutManager(context, zhibojian_zuji_bean.getData().getList().size()));
                        mRecyclerView.setPullRefreshEnabled(false);
                        mRecyclerView.setLoadingMoreEnabled(false);
                        zhibojian_zuji_Adapter zhibojian_zuji_Adapter = new zhibojian_zuji_Adapter(context);
                        mRecyclerView.setAdapter(zhibojian_zuji_Adapter);
                        zhibojian_zuji_Adapter.setListAll(zhibojian_zuji_bean.getData().getList());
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

    //----关键词搜索
    private List<Keywordbean.DataBean> list = new ArrayList<>();

    /**
     * Fills the keyword list shared by reference with myKeyWordAdapter from showpopupWindowSoft.
     * Contents are replaced, not appended, and the adapter is notified if it exists.
     */
    public void post_okhttp3_guanjianzi() {
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        Okhttp3net.getInstance().postJson("api-v/liveBroadcastRoom/findBywords", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "关键词 :" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        Keywordbean keywordbean = new Gson().fromJson(response, Keywordbean.class);
                        if (keywordbean != null) {
                            if (list.size() > 0) {
                                list.clear();
                            }
                            list.addAll(keywordbean.getData());
                        }

                        if (myKeyWordAdapter != null) {
                            myKeyWordAdapter.notifyDataSetChanged();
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

    /**
     * 判断软键盘是否可见
     *
     * @return （true为打开）
     */
    public boolean isSoftInputShown() {
        // The keyboard counts as shown whenever getSupportSoftInputHeight reports a non-zero
        // height.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideSoftInput() {
        // Works only once showpopupWindowSoft has created edit_top, whose window token is used.
        if (mInputManager != null && null != edit_top) {
            mInputManager.hideSoftInputFromWindow(edit_top.getWindowToken(), 0);
        }
    }

    /**
     * 获取软件盘的高度
     *
     * @return 软件盘的高度
     */
    private int getSupportSoftInputHeight() {
        // The visible frame's bottom is the top edge of whatever covers the lower screen. The root
        // height minus that bottom gives the covered height.
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域。
         */
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度
        int screenHeight = ((Activity) context).getWindow().getDecorView().getRootView().getHeight();
        //计算软件盘的高度
        int softInputHeight = screenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= 20) {
            // When SDK Level >= 20, the softInputHeight will contain the height of softButtonsBar (if has)
            softInputHeight = softInputHeight - getSoftButtonsBarHeight();
        }
        // Example: root height 2340, visible bottom 1500 gives 840; on API 20 or higher, minus a
        // 120 px button bar, that is 720.
        return softInputHeight;
    }

    /**
     * 底部虚拟按键栏的高度
     *
     * @return 虚拟按键栏高度，没有时为0
     */
    private int getSoftButtonsBarHeight() {
        // Real screen height minus usable height gives the on-screen button bar. For example, 2340
        // real and 2220 usable gives 120, and equal heights give 0.
        DisplayMetrics metrics = new DisplayMetrics();
        int usableHeight = 0;
        //这个方法获取可能不是真实屏幕的高度
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //可用高度
        usableHeight = metrics.heightPixels;
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        //获取当前实际屏幕的高度
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    //判断滑动方向
    /**
     * 根据x轴和y轴坐标相对距离判断当前滑动方向
     *
     * @param dx X轴当前触摸点距离按下触摸点的距离
     * @param dy Y轴当前触摸点距离按下触摸点的距离
     * @return 方向字符码：'r'、'l'、'b'、't'
     */
    private int getOrientation(float dx, float dy) {
        // The axis with the larger absolute travel decides. For example, dx -30 and dy 10 is
        // horizontal and negative, so it returns 108; a tie goes to the vertical branch.
        Log.e("Tag", "------=X轴距离差：" + dx);
        Log.e("Tag", "------=Y轴距离差：" + dy);
        if (Math.abs(dx) > Math.abs(dy)) {
            //X轴移动
            return dx > 0 ? 114 : 108;
        } else {
            //Y轴移动
            return dy > 0 ? 98 : 116;
        }
    }

    //座驾等级  sysGrade  myFastType
    private String myFastType = "";
    /**
     * Filled from preferences in SendMessage and sent as sysGrade; SendGroupCustomMessage sends
     * whatever value it holds.
     */
    private String sysGrade;
    /**
     * Overwritten with the server's fansType in post_okhttp3_data_dengji.
     */
    int fansType = 1;

    //网路获取粉丝等级
    public void post_okhttp3_data_dengji() {
        // Fetches this viewer's fan level for the room. The response is parsed without checking
        // ret, and each part is read in its own try block, so one missing field skips only that
        // part.
        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("roomId", roomID);
        Okhttp3net.getInstance().post("api-m/userFansLiveInfo/getUserFansByUserId", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                dengji__bean dengji_bean = new Gson().fromJson(response, dengji__bean.class);
                if (dengji_bean == null)
                    return;
                try {
                    // This block writes myFastType, which outgoing messages send as fansGrade. The
                    // local variable shadows the field, so the next block sets the field.
                    int fansType = dengji_bean.getData().getFansType();
                    myFastType = String.valueOf(fansType);
                } catch (Exception e) {

                }
                try {
                    fansType = dengji_bean.getData().getFansType();
                } catch (Exception e) {

                }
                try {
                    ((TextView) mmView.findViewById(R.id.youzhicc)).setText("友值" + dengji_bean.getData().getFriendValue());
                    ImageView facce = mmView.findViewById(R.id.mmdengjif);
                    Glide.with(context).load(dengji_bean.getData().getIcon()).override(200, 200).crossFade().into(facce);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Opens the shared web page screen, passing only the title.
     */
    public void go_common_webview(String title) {
        Intent intent = new Intent(context, common_webview.class);
        intent.putExtra("ctitle", title);
        startActivity(intent);
    }

    /**
     * Applies room data handed in from outside: it returns if getData throws, then updates the
     * rating count, watch number and label just as get_zhibojian_details does.
     */
    public void mmBusDataSticky(zhibo_details_beann my_zhibo_details_beann) {
        this.my_zhibo_details_beann = my_zhibo_details_beann;

        print.string("直播获取数据------------------------------------------------------------");
        print.object(this.my_zhibo_details_beann);
        try {
            print.string("roomID : " + this.my_zhibo_details_beann.getData().getId());
        } catch (Exception e) {
            return;
        }
        try {
            ((TextView) mmView.findViewById(R.id.plll_num)).setText(this.my_zhibo_details_beann.getData().getNumOfRatings());
        } catch (Exception e) {

        }
        //修改观看人数
        if (!TextUtils.isEmpty(my_zhibo_details_beann.getData().getWatchNumber()) &&
                !my_zhibo_details_beann.getData().getWatchNumber().equals("")) {
            // Same increment as in get_zhibojian_details: for example, "9" becomes 10, is posted
            // and shown as "10观看".
            int watchNum = Integer.valueOf(this.my_zhibo_details_beann.getData().getWatchNumber()).intValue();
            watchNum = watchNum + 1;
            this.my_zhibo_details_beann.getData().setWatchNumber(watchNum + "");
            post_okhttp3_data_setWatchNummm(watchNum);
        }
        ((TextView) mmView.findViewById(R.id.NumberOfVisitors)).setText(this.my_zhibo_details_beann.getData().getWatchNumber() + "观看");

    }

    /**
     * Posts the already incremented watch number for the room; the response is ignored.
     */
    public void post_okhttp3_data_setWatchNummm(int num) {
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("watchNumber", num);
        stringHashMap.put("roomId", roomID);
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/addWatchNumber", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }

    //商品列表
    public void post_goods_product() {
        // Loads the room's products into the product popup's adapter. roomID goes both in the
        // query string and in the body.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("liveRoomId", roomID);
        Okhttp3net.getInstance().postJsonNo("api-p/product/getCurrentRoomGoodsList?liveRoomId=" + roomID, stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "直播间商品列表 ：" + response);
                //请求到的数据
                zbj_pro_bean zbj_pro_bean = new Gson().fromJson(response, zbj_pro_bean.class);
                // The inline product strip is hidden whenever a response arrives, even an empty
                // one.
                mmView.findViewById(R.id.mmmproducta).setVisibility(View.GONE);
                try {
                    // Only a non-empty list reaches the adapter. Any exception, such as a missing
                    // data array, is swallowed, and the popup keeps its previous rows.
                    if (zbj_pro_bean.getData().size() > 0) {
                        List<zbj_pro_bean.DataBean> data = zbj_pro_bean.getData();
                        if (data == null) {
                            contentView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            contentView.findViewById(R.id.no_data).setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            adapter.setListAll(data);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    //获取商品列表，按需自动弹出
    public void post_okhttp3_data_product() {
        // Same request as post_goods_product, but it only records the list and decides whether to
        // open the popup by itself.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("liveRoomId", roomID);
        Okhttp3net.getInstance().postJsonNo("api-p/product/getCurrentRoomGoodsList?liveRoomId=" + roomID, stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "直播间商品列表 ：" + response);
                //请求到的数据
                zbj_pro_bean zbj_pro_bean = new Gson().fromJson(response, zbj_pro_bean.class);
                mmView.findViewById(R.id.mmmproducta).setVisibility(View.GONE);
                try {
                    if (zbj_pro_bean.getData().size() > 0) {
                        popupList = zbj_pro_bean.getData();
                        // Two seconds after a non-empty list, the popup opens if the "isOpenGoods"
                        // argument equals "OpenGoods" and the activity is still alive. Opening
                        // goes through post_goods_product.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String isOpenGoods = getArguments().getString("isOpenGoods");
                                if (isOpenGoods.equals("OpenGoods")) {
                                    //获取数据再显示
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if(popupWindow != null) {
                                            post_goods_product();
                                            popupWindow.showAtLocation(mmView, Gravity.TOP, 0, IsBottomBarExitsUtil.getNavigationBarHeight(context));
                                        }
                                    }
                                }
                            }
                        }, 2000);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    //切换视频源
    public void swihtch_video(final String format) {
        // Requests the stream for the chosen quality. The parsed response is posted on EventBus,
        // for whichever subscriber plays the video, even if the body reports failure.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("roomId", roomID);
        stringHashMap.put("format", "1");
        stringHashMap.put("qualityFormat", format);
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/videoSwitching", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                switch_video_bean switch_video_bean = new Gson().fromJson(response, switch_video_bean.class);
                mmView.findViewById(R.id.show_qingxidu).setVisibility(View.GONE);
                // Closes the quality picker and resets its visibility flag.
                isshow_qingxidu = false;
                EventBus.getDefault().post(switch_video_bean);
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    //关注
    public void mcguanzhu(String followType) {
        // Follows the current anchor as this viewer. myall_data_bean must be set, or getData
        // throws before the request. On ret 200 the button hides, a toast shows and a type 8
        // message is broadcast.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("followType", followType);//关注类型
        stringHashMap.put("mainId", myall_data_bean.getData().getCurrentAnchorId());//主播ID
        stringHashMap.put("fansId", userid);//用户ID
        // postNow is the Okhttp3net variant used by both follow requests.
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ((TextView) mmView.findViewById(R.id.mmguanzhu)).setVisibility(View.GONE);
                        ToastUtils.showInfo(getContext(), "关注成功");
                        //发送关注消息--类型 8
                        SendMessage("", 8);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    //弹框关注
    public void newmc_guanzhu(String followType) {
        // Variant used by the follow popup: any non-200 ret is reported as already following, and
        // the popup closes whenever the JSON parses.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("followType", followType);//关注类型
        stringHashMap.put("mainId", myall_data_bean.getData().getCurrentAnchorId());//主播ID
        stringHashMap.put("fansId", userid);//用户ID
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        ((TextView) mmView.findViewById(R.id.mmguanzhu)).setVisibility(View.GONE);
                        ToastUtils.showInfo(getContext(), "关注成功");
                        //发送关注消息--类型 8
                        SendMessage("", 8);
                    } else {
                        ToastUtils.showInfo(getContext(), "已关注该主播");
                    }
                    if (myFollowpopupWindow != null && myFollowpopupWindow.isShowing()) {
                        myFollowpopupWindow.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    //点赞
    public void true_zannnnn() {
        // Tells the server about one like. The shown count was already bumped locally.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("roomId", roomID);
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/updateByIdFabulous", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    //获取主播相关信息
    public void get_zhibo_iinfo() {
        // Loads the room info that drives the follow state. Unlike get_zhibojian_details, it sends
        // no userId.
        HashMap<String, Object> stringHashMap;
        stringHashMap = new HashMap<>();
        stringHashMap.put("roomId", roomID);
        stringHashMap.put("format", "1");
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/selectRoomInfoByUserId", stringHashMap, new Okhttp3net.HttpCallBack() {
            private int beforeid;

            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "用户进入直播间 :" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        // Stored for the follow actions. showFollowWindow must run before SetUi,
                        // so the popup exists when SetUi's 10 s timer fires.
                        myall_data_bean = new Gson().fromJson(response, zhibojian_info_bean.class);
                        if (myall_data_bean == null || myall_data_bean.getData() == null)
                            return;
                        showFollowWindow();
                        SetUi();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });

    }

    /**
     * Writes the like count and follow button. When the viewer is not following, it queues the
     * follow popup 10 seconds later on handler1, which onDestroyView cancels.
     */
    private void SetUi() {
        //点赞
        ((TextView) mmView.findViewById(R.id.zan_nummm)).setText("" + myall_data_bean.getData().getFabulousNum());
        //关注与否
        if (myall_data_bean.getData().getFollowState() == 1) {
            //已经关注
            ((TextView) mmView.findViewById(R.id.mmguanzhu)).setVisibility(View.GONE);
            is_guanzhu = true;
        } else {
            //未关注
            ((TextView) mmView.findViewById(R.id.mmguanzhu)).setVisibility(View.VISIBLE);
            ((TextView) mmView.findViewById(R.id.mmguanzhu)).setText("关注");
            is_guanzhu = false;
            //10s后弹出关注框
            handler1.postDelayed(runnable, 10000);
        }
    }

    /**
     * Loads the anchor name and avatar for the header. Each part sits in its own try block, so a
     * missing field skips only that view.
     */
    public void cc_mm_okhttp3_request_data() {

        HashMap<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("roomId", roomID);
        Okhttp3net.getInstance().get("api-v/liveBroadcastRoom/getAnchorAndRoomInfo", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                zhiboinfo_bean zhiboinfo_bean = new Gson().fromJson(response, zhiboinfo_bean.class);
                //房间名
                try {
                    ((TextView) mmView.findViewById(R.id.xingming)).setText(zhiboinfo_bean.getData().getRoomName());
                } catch (Exception e) {

                }
                //头像
                try {
                    ImageView head_img = mmView.findViewById(R.id.headImgUrl);
                    // Center-cropped, then rounded with a 200 px radius on a 200 px image, which
                    // gives a round avatar. The face image is used while loading and on error.
                    Glide.with(context).load(zhiboinfo_bean.getData().getHeadImgUrl()).override(200, 200).bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 200, 0, RoundedCornersTransformation.CornerType.ALL))
                            .crossFade().placeholder(R.mipmap.face).error(R.mipmap.face).into(head_img);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }

    /**
     * Hides the keyboard for the given window token with HIDE_NOT_ALWAYS; a null token does
     * nothing.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //-------------共用变量----------------------------------------------------------------
    private InputMethodManager mInputManager; // 软键盘管理类
    private int softnum = 1;

    /**
     * Tears down room membership: clears the stored group ID, removes the message listener, quits
     * the group and reports leaving. super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        ((zhibo_page) Objects.requireNonNull(getActivity())).registerFragmentTouchListener(fragmentTouchListener);
        AppPreferences.setParam(getContext(), "GroupId", "");
        if (simpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
            simpleMsgListener = null;
        }
        // Quitting uses roomID as the group ID; success and failure are only logged.
        V2TIMManager.getInstance().quitGroup(roomID, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "退出聊天室失败:" + "code :" + code + "message :" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "退出聊天室成功:");
            }
        });
        //退出直播间
        gooutLiveRoome();
        super.onDestroy();
    }

    /**
     * Reports leaving through Okhttp3net, even when userid is "0". logoutLive in onDestroyView
     * calls the same path with its own client.
     */
    private void gooutLiveRoome() {
        Map<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("userId", userid);
        stringHashMap.put("roomId", roomID);
        Okhttp3net.getInstance().getNo2("api-v/roomFootprint/delUserWatchInfo", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "退出直播间成功:");
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "退出直播间失败:");
            }
        });
    }

    /**
     * Toggles the keyboard: shows it if hidden, hides it if shown.
     */
    private void showOrHideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //选中关键词
    @Override
    public void GetKewods(String key, View view) {
        // Puts the picked keyword into edit_top and moves the cursor to its end. Nothing is sent
        // until the user confirms, and an empty key is ignored.
        Log.e(TAG, "选中关键字: " + key);
        if (TextUtils.isEmpty(key))
            return;
        mykey = key;
        edit_top.setText("" + key);
        edit_top.setSelection(key.length());
    }

    //-------------------直播间顶部的触摸监听实现--------------------------------------
    //按下XY坐标，抬起XY坐标
    private float downX, downY;
    //回调参数
    zhibo_page.FragmentTouchListener fragmentTouchListener = new zhibo_page.FragmentTouchListener() {
        // Returns false for every event, so the activity's touch handling is never consumed here.
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (y >= 1200 && x <= 750) {
            }
            return false;
        }
    };
    /**
     * Like-tap counter read by the like handler in onCreateView.
     */
    int index_click_num = 0;
    private LinearLayout idotLayout;
    private ViewPager viewPager;
    private LinearLayout baoidotLayout;
    private ViewPager baoviewPager;
    /**
     * Visibility flag of the quality picker; swihtch_video resets it to false.
     */
    private Boolean isshow_qingxidu = false;
    /**
     * A separate Handler for the follow timer, so onDestroyView can cancel just that runnable.
     */
    private Handler handler1 = new Handler();

    //礼物选择
    private void showGiftWindow() {

        // The package list is rebuilt on every call: 18 entries with the same image and names
        // taken by index from proName, so proName needs at least 18 entries.
        mDataList1 = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            BaoBean baoBean = new BaoBean();
            baoBean.setImage("http://img5.imgtn.bdimg.com/it/u=2926153022,1392619669&fm=26&gp=0.jpg");
            baoBean.setMoney(proName[i]);
            mDataList1.add(baoBean);
        }

        if (popupWindowgift == null) {
            //获取自定义布局文件的视图
            View popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.zhibo_giftlayout, null);
            // 创建全屏的PopupWindow实例
            popupWindowgift = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindowgift.setTouchable(true);
            popupWindowgift.setBackgroundDrawable(new ColorDrawable());
            //设置动画
            popupWindowgift.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            popupWindowgift.setClippingEnabled(false);

            TextView giftv = popupView.findViewById(R.id.giftv);
            TextView baoguo = popupView.findViewById(R.id.baoguo);
            TextView yue_price = popupView.findViewById(R.id.yue_price);
            Button btn_sendgift = popupView.findViewById(R.id.btn_sendgift);
            viewPager = popupView.findViewById(R.id.mygiftVp);
            idotLayout = popupView.findViewById(R.id.ll_dot);
            baoviewPager = popupView.findViewById(R.id.mybaoguoVp);
            baoidotLayout = popupView.findViewById(R.id.baoll_dot1);
            // Starts the gift request, which fills viewPager and its dots when it returns.
            // viewPager and idotLayout are assigned just above, so the callback finds them.
            findByListGift();
            mInflater1 = LayoutInflater.from(getContext());
            // Eight items per page: 18 entries give ceil(18 / 8.0) = 3 pages, which fill arr1's
            // three slots.
            pageCount1 = (int) Math.ceil(mDataList1.size() * 1.0 / pageSize);
            mPagerList1 = new ArrayList<View>();
            //包裹的分页页面
            for (int i = 0; i < pageCount1; i++) {
                GridView gridView = (GridView) mInflater1.inflate(R.layout.bottom_vp_gradview, baoviewPager, false);
                BaoguoGridViewAdapter gridViewAdapter = new BaoguoGridViewAdapter(
                        getContext(), mDataList1, i);
                gridView.setAdapter(gridViewAdapter);
                arr1[i] = gridViewAdapter;
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //更新状态的改变
                        for (int i = 0; i < mDataList1.size(); i++) {
                            BaoBean baoBean = mDataList1.get(i);
                            // Tapping an entry toggles it and clears all others, so at most one
                            // package item is selected.
                            if (i == id) {
                                if (baoBean.isSelected()) {
                                    baoBean.setSelected(false);
                                } else {
                                    baoBean.setSelected(true);
                                }
                                Log.i("tag", "==点击位置：" + i + "..id:" + id);
                            } else {
                                baoBean.setSelected(false);
                            }
                        }
                        Log.i("tag", "状态：" + mDataList.toString());
                        //通知刷新改变状态
                        gridViewAdapter.notifyDataSetChanged();
                    }

                });
                mPagerList1.add(gridView);
            }
            baoviewPager.setAdapter(new ViewPagerAdapter(mPagerList1));
            // The package dot row is added only when mDataList (the gifts) holds more than 8 items
            // at this moment.
            if (mDataList.size() > 8) {
                setOvalLayout1();
            }
            ((TextView) popupView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowgift.dismiss();
                }
            });
            //切换礼物界面
            giftv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The active tab is drawn green and the other grey. Each tab shows its own
                    // pager and dot row and hides the other pair.
                    giftv.setTextColor(Color.parseColor("#00C37B"));
                    baoguo.setTextColor(Color.parseColor("#333333"));
                    viewPager.setVisibility(View.VISIBLE);
                    idotLayout.setVisibility(View.VISIBLE);
                    baoviewPager.setVisibility(View.GONE);
                    baoidotLayout.setVisibility(View.GONE);
                }
            });
            //切换礼物包裹界面
            baoguo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baoguo.setTextColor(Color.parseColor("#00C37B"));
                    giftv.setTextColor(Color.parseColor("#333333"));
                    baoviewPager.setVisibility(View.VISIBLE);
                    baoidotLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    idotLayout.setVisibility(View.GONE);
                }
            });
            //赠送礼物
            btn_sendgift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 余额不足
                    boolean isjudge = false;
                    if (!isjudge) {
                        final Dialog dialog = new Dialog(getContext());
                        View view = View.inflate(getContext(), R.layout.zhibo_price_yu_e, null);
                        dialog.setContentView(view);
                        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
                        TextView tv_pay = view.findViewById(R.id.tv_pay);
                        dialog.show();
                        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //调起充值窗口
                                dialog.dismiss();
                                // The gift popup closes before the top-up popup opens, so only one
                                // full-screen popup is on screen.
                                popupWindowgift.dismiss();
                                showpopupWindowPay();
                            }
                        });
                    }
                }
            });

            yue_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //充值页面
                    getContext().startActivity(new Intent(getContext(), LivePayActivity.class));
                }
            });
            popupWindowgift.showAtLocation(mmView, Gravity.TOP, 0, 0);
        } else {
            popupWindowgift.showAtLocation(mmView, Gravity.TOP, 0, 0);
        }
    }

    //----------------------------------使用礼物部分
    private List<GiftBean.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * Package entries, rebuilt on each showGiftWindow call.
     */
    private List<BaoBean> mDataList1;
    /**
     * Items per grid page for both pagers; findByListGift maps a tap to a gift index with it.
     */
    private int pageSize = 8;
    private int curIndex = 0;
    private int curIndex1 = 0;
    /**
     * Gift page adapters, refreshed on page change. Three slots, so at most three pages can be
     * stored.
     */
    private GridViewAdapter[] arr = new GridViewAdapter[3];
    private BaoguoGridViewAdapter[] arr1 = new BaoguoGridViewAdapter[3];
    /**
     * Package item names, read by index in showGiftWindow.
     */
    private String proName[] = {"气球", "鲜花", "小飞碟", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球", "气球"};
    /**
     * Top-up options shown by showpopupWindowPay; itemClickListener edits their selection.
     */
    private List<ChongzhiData> chongzhilist = new ArrayList<>();
    private ChongzhiAdapter chongzhiAdapter;

    /**
     * Builds the top-up popup on first use with six fixed options in three columns, then shows it.
     * Later calls only show it again.
     */
    private void showpopupWindowPay() {

        if (popupWindowPay == null) {
            //获取自定义布局文件的视图
            View popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.zhibo_chongzhi, null);
            // 创建全屏的PopupWindow实例
            popupWindowPay = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindowPay.setTouchable(true);
            popupWindowPay.setBackgroundDrawable(new ColorDrawable());
            //设置动画
            popupWindowPay.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            popupWindowPay.setClippingEnabled(false);
            chongzhilist.clear();
            chongzhilist.add(new ChongzhiData(60, 6));
            chongzhilist.add(new ChongzhiData(120, 12));
            chongzhilist.add(new ChongzhiData(300, 30));
            chongzhilist.add(new ChongzhiData(500, 50));
            chongzhilist.add(new ChongzhiData(1000, 100));
            chongzhilist.add(new ChongzhiData(2000, 200));
            RecyclerView czrecycleview = popupView.findViewById(R.id.czrecycleview);
            //设置布局管理器
            czrecycleview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            chongzhiAdapter = new ChongzhiAdapter(getContext(), chongzhilist);
            // A static hook on ChongzhiAdapter: taps reach this fragment's itemClickListener,
            // whichever instance set it last.
            ChongzhiAdapter.itemClickListener = this;
            czrecycleview.setAdapter(chongzhiAdapter);
            ((TextView) popupView.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowPay.dismiss();
                }
            });
            popupWindowPay.showAtLocation(mmView, Gravity.TOP, 0, 0);
        } else {
            popupWindowPay.showAtLocation(mmView, Gravity.TOP, 0, 0);
        }
    }

    //设置指示圆点
    public void setOvalLayout() {
        // Adds one dot per gift page and highlights the first. On each page change, every stored
        // adapter is refreshed and the highlight moves from curIndex to the new page.
        for (int i = 0; i < pageCount; i++) {
            idotLayout.addView(mInflater.inflate(R.layout.dot, null));
        }
        idotLayout.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.origin_select_true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (GridViewAdapter a : arr) {
                    if (a != null) a.notifyDataSetChanged();
                }
                idotLayout.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(
                        R.drawable.origin_select_false);
                idotLayout.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(
                        R.drawable.origin_select_true);
                curIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    //设置包裹指示圆点
    public void setOvalLayout1() {
        // Dot row for the package pager. It works like setOvalLayout and tracks the highlighted
        // dot in curIndex1.
        for (int i = 0; i < pageCount; i++) {
            baoidotLayout.addView(mInflater.inflate(R.layout.dot, null));
        }
        baoidotLayout.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.origin_select_true);
        baoviewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                arr1[0].notifyDataSetChanged();
                arr1[1].notifyDataSetChanged();
                arr1[2].notifyDataSetChanged();
                baoidotLayout.getChildAt(curIndex1).findViewById(R.id.v_dot).setBackgroundResource(
                        R.drawable.origin_select_false);
                baoidotLayout.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(
                        R.drawable.origin_select_true);
                curIndex1 = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
        });
    }

    /**
     * Single-choice toggle over the top-up options. Tapping option 2 selects it and clears the
     * rest; tapping it again leaves none selected. An empty list is ignored.
     */
    @Override
    public void itemClickListener(int position) {
        if (chongzhilist.size() == 0) {
            return;
        }
        for (int i = 0; i < chongzhilist.size(); i++) {
            ChongzhiData mDataList = chongzhilist.get(i);
            if (i == position) {
                if (mDataList.isSelect()) {
                    mDataList.setSelect(false);
                } else {
                    mDataList.setSelect(true);
                }
            } else {
                mDataList.setSelect(false);
            }
        }
        if (chongzhiAdapter != null)
            chongzhiAdapter.notifyDataSetChanged();
    }

    //注册事件
    @Override
    public void register_event_bus() {
        // EventBus throws if one subscriber registers twice, so registration is guarded by
        // isRegistered.
        print.string("----register_event_bus----");
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    //注销事件
    public void unregister_event_bus() {
        print.string("----register_event_bus----");
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Handles the placeholder input, the gift entry and the close icon.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_zhanwei) {
            String userid = SPUtils.get(getContext(), "userid", "").toString();
            String token = SPUtils.get(getContext(), "token", "").toString();
            if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(token)){
            }else{
                ToastUtils.showInfo(getContext(), "请登录后查看");
            }
        } else if (id == R.id.linear_gift) {
            showGiftWindow();
        } else if (id == R.id.close_imgv) {
            // Needs a listener set through SetOnShowFloatWindowListener first; otherwise this call
            // throws.
            listener.FloatWindow();
        }
    }

    //获取礼物列表
    public void findByListGift() {
        // Fetches page 1 of up to 10 gifts with OkHttpUtils directly, not Okhttp3net. On ret 200
        // with a non-empty list it rebuilds the gift pages.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveRoomGift/findByListGift").addParams("page", "1").addParams
                ("pageSize", "10").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "礼物列表：" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "礼物列表：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        GiftBean giftBean = new Gson().fromJson(response, GiftBean.class);
                        if (giftBean.getData().getList() != null && giftBean.getData().getList().size() > 0) {
                            List<GiftBean.DataBean.ListBean> list = giftBean.getData().getList();
                            if (mDataList.size() > 0) {
                                mDataList.clear();
                            }
                            mDataList.addAll(list);
                            mInflater = LayoutInflater.from(getContext());
                            // For example, 10 gifts give ceil(10 / 8.0) = 2 pages.
                            pageCount = (int) Math.ceil(mDataList.size() * 1.0 / pageSize);
                            mPagerList = new ArrayList<>();
                            for (int i = 0; i < pageCount; i++) {
                                GridView gridView = (GridView) mInflater.inflate(R.layout.bottom_vp_gradview, viewPager, false);
                                final GridViewAdapter gridViewAdapter = new GridViewAdapter(
                                        getContext(), mDataList, i);
                                gridView.setAdapter(gridViewAdapter);
                                arr[i] = gridViewAdapter;
                                final int pageIndex = i;
                                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        //更新状态的改变
                                        for (int i = 0; i < mDataList.size(); i++) {
                                            // A grid position is mapped to a list index by adding
                                            // earlier pages. Page 1, position 2 gives 2 + 1 * 8 =
                                            // 10. Exactly one gift stays selected.
                                            if (i == position + pageIndex * pageSize) {
                                                mDataList.get(i).setSelected(true);
                                            } else {
                                                mDataList.get(i).setSelected(false);
                                            }
                                        }
                                        Log.i("tag", "状态：" + mDataList.toString());
                                        //通知刷新改变状态
                                        gridViewAdapter.notifyDataSetChanged();
                                    }
                                });
                                mPagerList.add(gridView);
                            }
                            viewPager.setAdapter(new ViewPagerAdapter(mPagerList));
                            // The dot row appears only with more than one page of gifts.
                            if (mDataList.size() > 8) {
                                setOvalLayout();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onInvisible() {
    }

    //以下是实现KeyboardUtil.OnKeyboardListener接口的方法
    @Override
    public void onKeyboardShow(int keyboardHeight) {
    }

    /**
     * Closing the keyboard also closes the input popup, so the composer never stays open without a
     * keyboard.
     */
    @Override
    public void onKeyboardHide(int keyboardHeight) {
        if (popupWindowSoft != null && popupWindowSoft.isShowing())
            popupWindowSoft.dismiss();
    }

    //进入直播间10秒后弹出关注框
    Runnable runnable = new Runnable() {
        // Fires 10 s after SetUi finds the viewer not following. It shows the follow popup only if
        // showFollowWindow built it and it is not already showing.
        @Override
        public void run() {
            Log.e(TAG, "开始10s弹出关注");
            if (myFollowpopupWindow != null && !myFollowpopupWindow.isShowing()) {
                myFollowpopupWindow.showAtLocation(mview, Gravity.CENTER, 0, IsBottomBarExitsUtil.getNavigationBarHeight(context));
            }
        }
    };
    /**
     * Content view of the follow popup, replaced by each showFollowWindow call.
     */
    private View mview;

    //关注弹框
    public void showFollowWindow() {
        // Builds a new follow popup from myall_data_bean (avatar and room name). It is not shown
        // here; runnable shows it later.
        mview = View.inflate(getContext(), R.layout.layout_guanzhu_popowindow, null);
        myFollowpopupWindow = new PopupWindow(mview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        myFollowpopupWindow.setContentView(mview);
        myFollowpopupWindow.setClippingEnabled(false);
        Log.e(TAG, "初始化10s弹出关注");
        View view = mview.findViewById(R.id.close);
        userimg = mview.findViewById(R.id.userimg);
        username = mview.findViewById(R.id.username);
        btn_gz = mview.findViewById(R.id.btn_gz);
        Glide.with(getContext()).load(myall_data_bean.getData().getHeadImgUrl()).asBitmap().error(R.mipmap.face).into(userimg);
        username.setText("" + myall_data_bean.getData().getRoomName());
        btn_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses followType "0", the same value as the header follow button.
                newmc_guanzhu("0");
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myFollowpopupWindow != null && myFollowpopupWindow.isShowing()) {
                    myFollowpopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Static, so one listener serves all instances and the last call wins.
     */
    public static void SetOnShowFloatWindowListener(OnShowFloatWindowListener mlistener) {
        listener = mlistener;
    }

    private static OnShowFloatWindowListener listener;

    /**
     * Called when the close icon is tapped.
     */
    public interface OnShowFloatWindowListener {//回调接口
        void FloatWindow();
    }

    /**
     * type 1 plays a replay from uri in the inline player and hides the live bottom bars. type 2
     * hides the player and shows the bars. Other values change nothing.
     */
    @Override
    public void VideoPlayerUi(int type, String uri, String imgUrl) {
        if (type == 1) {
            //回放
            Log.e(TAG, "播历史回放");
            dibulayout.setVisibility(View.GONE);
            liner_bottom.setVisibility(View.GONE);
            myJzvideo = mmView.findViewById(R.id.myJzvideo);
            myJzvideo.setVisibility(View.VISIBLE);
            JZVideoPlayer.setVideoImageDisplayType(2);
            myJzvideo.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail from imgUrl is loaded before startVideo, and only when imgUrl is
            // non-empty.
            myJzvideo.setUp(uri, 0, "");
            if (!StringUtils.isEmpty(imgUrl))
                Glide.with(getContext()).load(imgUrl).into(myJzvideo.thumbImageView);
            myJzvideo.startVideo();
        } else if (type == 2) {
            //直播
            Log.e(TAG, "播直播");
            mmView.findViewById(R.id.myJzvideo).setVisibility(View.GONE);
            dibulayout.setVisibility(View.VISIBLE);
            liner_bottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the pending follow popup and closes it if showing, reports leaving, and hides the
     * keyboard before the view goes away.
     */
    @Override
    public void onDestroyView() {
        handler1.removeCallbacks(runnable);
        if (myFollowpopupWindow != null && myFollowpopupWindow.isShowing())
            myFollowpopupWindow.dismiss();
        logoutLive();
        Log.e(TAG, "onDestroyView");
        hideSoftKeyboard(getActivity());
        super.onDestroyView();
    }

    /**
     * Reports leaving with OkHttpUtils, skipped when userid is empty or "0".
     */
    private void logoutLive() {
        if (StringUtils.isEmpty(userid) || userid.equals("0"))
            return;
        Log.e(TAG, "用户准备离开直播间...");
        OkHttpUtils.get().url("http://203.0.113.10:8080/api-v/roomFootprint/delUserWatchInfo").addParams("userId", userid).addParams
                ("roomId", roomID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "用户离开直播间..." + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "用户离开直播间..." + response);
            }
        });
    }

    /**
     * Hides the keyboard only when the activity has a focused view whose window token can be used.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the IM signature for the stored userid from the response's "msg" field. On ret 200
     * it logs in with it. An empty userid sends nothing, and request errors are ignored.
     */
    private void getTxSig() {
        final String userid = SPUtils.get(getContext(), "userid", "").toString();
        if (StringUtils.isEmpty(userid))
            return;
        Map<String, Object> stringHashMap = new HashMap<String, Object>();
        stringHashMap.put("userId", userid);
        Okhttp3net.getInstance().getNo2("api-m/multiuser-anon/getUserSign", stringHashMap, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String response) {
                Log.e(TAG, "登录聊天室im...");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == 200) {
                        String sign = jsonObject.getString("msg");
                        loginTIM(userid, sign);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Logs in with the fetched signature. Success continues straight into JoinGroup; failure is
     * only logged.
     */
    private void loginTIM(final String userid, String txvideoSign) {
        V2TIMManager.getInstance().login(userid, txvideoSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "用户登录腾讯im成功");
                JoinGroup();
            }

            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "用户登录腾讯im失败 :" + "code :" + code + "message :" + desc);
            }
        });
    }

    /**
     * Builds the chat input popup once: a keyword row above edit_top and a send button. Keywords
     * load only when the shared list is still empty.
     */
    public void showpopupWindowSoft() {
        if (popupWindowSoft == null) {
            //获取自定义布局文件的视图
            View popupView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_soft_window, null);
            // 创建全屏的PopupWindow实例
            popupWindowSoft = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindowSoft.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            popupWindowSoft.setFocusable(true);
            myrecycleview = popupView.findViewById(R.id.myrecycleview);
            myrecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            myKeyWordAdapter = new MyKeyWordAdapter(getContext(), list);
            myrecycleview.setAdapter(myKeyWordAdapter);
            if (list.size() == 0) {
                post_okhttp3_guanjianzi();
            }

            btn_topsend = popupView.findViewById(R.id.btn_topsend);
            edit_top = popupView.findViewById(R.id.edit_top);
            // Any touch on the backdrop closes the popup. Returning false lets the touch carry on.
            popupView.findViewById(R.id.linersoftview).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindowSoft != null && popupWindowSoft.isShowing()) {
                        popupWindowSoft.dismiss();
                    }
                    return false;
                }
            });
            btn_topsend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard hides 500 ms after the tap, even when the text is empty and
                    // nothing is sent.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSoftInput(v.getWindowToken());
                        }
                    }, 500);
                    Log.e(TAG, "fasong1");
                    if (StringUtils.isEmpty(edit_top.getText().toString())) {
                        ToastUtils.showInfo(getContext(), "请输入要发送的内容");
                        return;
                    }
                    // Type 1 marks typed chat text; SendMessage clears the field once the send
                    // succeeds.
                    SendMessage(edit_top.getText().toString(), 1);
                }
            });

            edit_top.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, int keyCode, KeyEvent event) {
                    // The parameter carries the editor action id. Only 4, the value of
                    // EditorInfo.IME_ACTION_SEND, sends; other actions return false for default
                    // handling.
                    if (keyCode == 4) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideSoftInput(v.getWindowToken());
                            }
                        }, 500);
                        Log.e(TAG, "fasong2");
                        if (StringUtils.isEmpty(edit_top.getText().toString())) {
                            ToastUtils.showInfo(getContext(), "请输入要发送的消息内容！");
                            return true;
                        }
                        SendMessage(edit_top.getText().toString(), 1);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Focuses the given field and asks for the keyboard with flag 1, if mInputManager was set in
     * onCreateView.
     */
    public void showInput(EditText edittext) {
        edittext.requestFocus();
        if (mInputManager != null) {
            mInputManager.showSoftInput(edittext, 1);
        }
    }
}
