/*
 * Plays one live room inside a fragment, with a three-tab pager below the video, and can hand
 * playback to a draggable system overlay when the user leaves the screen. When the fragment is
 * created or becomes visible, lazyLoad fetches the room details, and mmBusDataSticky either starts
 * the live stream through play_video and play_zhibo_video or requests a replay list and passes the
 * first replay URL to the static UI listeners through SwitchVideoView. On back press or the
 * float-window callback, the "live_switch" preference and the overlay permission decide between
 * finishing the activity and calling showindow. showindow builds a second TXLivePlayer in an
 * overlay, sets isFloatwindow to 1 so the next details response plays there, and finishes the
 * activity. The preferences "froomId", "indexp" and "hostliststaute" carry the room id, pager
 * position and replay state between these paths, and two countdown clocks report task ends to the
 * server.
 */
package com.news.zhibo_details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;

import com.aliyun.player.AliPlayer;
import com.base.mmApplication;
import com.bumptech.glide.Glide;
import com.rendador.getback_bean;
import com.rendador.mmTablayout_bean;
import com.rendador.zhibo_details_beann;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.symenix.OnVideoViewBG2UIListener;
import com.symenix.OnVideoViewBGUIListener;
import com.symenix.OnVideoViewUIListener;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.util.AppPreferences;
import com.util.MyLazyFragment;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;
import com.dorrolix.zhubao.utils.SPUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.my_view.CustomDigitalClock;
import rennevia.okhttp3net.Okhttp3net;

/**
 * Receives back presses from zhibo_page and float-window requests from
 * activity_viewpage1_fragment, both registered in onCreateView. The SuperPlayerView callbacks only
 * log.
 */
public class zhibo_play_video extends MyLazyFragment
        implements zhibo_page.OnBackPressedlistener, activity_viewpage1_fragment.OnShowFloatWindowListener,
        SuperPlayerView.OnSuperPlayerViewCallback {
    private static final String TAG = "zhibo_play_video";
    /**
     * These listeners are static, so one value is shared by every instance and is replaced by each
     * call to its setter. SwitchVideoView calls them without a null check, so they must be set
     * before it runs.
     */
    private static OnVideoViewUIListener onVideoViewUIListener;
    private static OnVideoViewBGUIListener onVideoBGUIListener;
    private static OnVideoViewBG2UIListener onVideoViewBG2UIListener;
    private ImageView coverImageView;
    /**
     * Filled from the "roomId" argument. It is the key for the details request and the task
     * reports, and it is the value stored as "froomId".
     */
    private String roomID = "";
    /**
     * Keeps "" when the "roomUrl" argument is absent, and in that case initLive loads no cover.
     * Each tab receives it as "roomimgurl".
     */
    private String imgurl = "";
    private TXCloudVideoView mView;
    /**
     * Bound to video_view for in-page playback; the overlay uses mLiveFloatPlayer, which is
     * created only in showindow.
     */
    private TXLivePlayer mLivePlayer;
    private TXLivePlayer mLiveFloatPlayer;
    private Context context;
    public PromptDialog mmdialog;
    private AliPlayer aliPlayer;
    private Bitmap bitmap;
    private Bundle arguments;
    private zhibo_details_beann all_data_bean;
    private getback_bean all_data_bean1;
    Boolean is_sharee = false;
    private String picUlrll;
    /**
     * The last URL chosen for playback: the live URL from mmBusDataSticky or the first replay from
     * post_okhttp3_data_getLishi. It is replayed when the foreground message arrives.
     */
    private String video_url = "";
    private JZVideoPlayerStandard videoplayer;
    private SuperPlayerView superVodPlayerView;
    private ViewPager viewpage_vp;
    private TabLayout tablayout_tl;
    private View rootView;
    private Context mContext;
    /**
     * Becomes true once onCreateView has found its views. lazyLoad, onBackPd and FloatWindow act
     * only after that.
     */
    private boolean isPrepared;
    /**
     * Selects the branch in play_zhibo_video: 0 drives mLivePlayer, 1 drives mLiveFloatPlayer.
     * lazyLoad resets it to 0 and showindow sets it to 1.
     */
    private int isFloatwindow = 0;
    private BroadcastReceiver mBatInfoReceiver;
    private IntentFilter filter;
    private boolean filter_flag;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    private int mStopX;
    private int mStopY;
    private int mStartX;
    private int mTouchStartX;
    private int mStartY;
    private int mTouchStartY;
    private boolean isMove;
    private WindowManager mWindowManager;
    private View mWindowsView;
    private WindowManager.LayoutParams mLayout;
    private TXCloudVideoView txvideo;
    private ImageView windowimg;
    private TXCloudVideoView backupVideoView;
    private RelativeLayout close_img;
    private RelativeLayout window_box;
    private int index = 0;
    private int indexpostion = 0;
    /**
     * Pager position passed back to zhibo_page when the overlay is tapped; it stays 0 unless
     * "indexp" holds another value.
     */
    private int roomPosition = 0;
    private ArrayList<zhibo_list_bean.DataBean.ListBean> all_data;
    /**
     * When false, get_xunhuan_is_xiaboooo returns without sending its status request.
     */
    Boolean is_xunhuan_bo = true;
    private String isOpenGoods;
    private PopupWindow popupoverWindow;
    private ArrayList<String> roomIds;
    private float x;
    private float y;

    /**
     * Returns a fragment without arguments. onAttach calls getArguments() and reads from the
     * result directly, so the caller must call setArguments before the fragment is attached.
     */
    public static zhibo_play_video zhibo_play_videogetIntance() {
        zhibo_play_video fragment = new zhibo_play_video();
        return fragment;
    }

    /**
     * Called when a fragment is first attached to its context. onCreate(Bundle) will be called after this.
     */
    @Override
    public void onAttach(Context context) {
        // Copies the launch arguments into fields. all_data is cast without a check and must hold
        // at least one item before the overlay is tapped, because window_box's click handler reads
        // its first element.
        super.onAttach(context);
        mContext = context;
        Bundle bundle = getArguments();
        imgurl = bundle.getString("roomUrl", imgurl);
        roomIds = bundle.getStringArrayList("roomIds");
        roomID = bundle.getString("roomId");
        indexpostion = bundle.getInt("indexpostion");
        isOpenGoods = bundle.getString("isOpenGoods");
        all_data = (ArrayList) bundle.getSerializable("data_bean");
    }

    /**
     * 初始化
     * 懒加载：只有该fragment可见时才加载。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers before the views exist, so String events posted from here on reach both
        // subscriber methods.
        register_event_bus();
        rootView = inflater.inflate(R.layout.zhibo_play_video, container, false);
        coverImageView = rootView.findViewById(R.id.showpiccccc);
        coverImageView.setVisibility(View.VISIBLE);
        tablayout_tl = rootView.findViewById(R.id.tablayout_tl);
        viewpage_vp = rootView.findViewById(R.id.viewpage_vp);
        videoplayer = rootView.findViewById(R.id.videoplayer);
        // Runs after coverImageView is found, because initLive may load the cover into it.
        // initTencenvideo then binds mLivePlayer to video_view.
        initLive();
        initTencenvideo();
        // Both setters are static, so the fragment created last receives the float-window and
        // back-press callbacks.
        activity_viewpage1_fragment.SetOnShowFloatWindowListener(this);
        zhibo_page.SetOnBackPressedlistener(this);
        // lazyLoad does anything only if isVisible, a MyLazyFragment flag, is already true at this
        // point.
        isPrepared = true;
        lazyLoad();
        MyLog.e(TAG, "OnCreate...");
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // The order matters. isFloatwindow is reset to 0 before the details request so that the
        // asynchronous response plays in-page. "froomId" and "indexp" are written right after,
        // before any response can arrive; "froomId" is what post_okhttp3_data_getLishi later
        // reads, and indexpostion 3 is stored as the string "3".
        if (isPrepared && isVisible) {
            initLive();
            get_mm_cat_data();
            MyLog.e(TAG, "lazyLoad...");
            TimeTask();
            isFloatwindow = 0;//正常播放状态
            get_zhibojian_details(roomID);
            AppPreferences.setParam(getContext(), "froomId", roomID);
            AppPreferences.setParam(getContext(), "indexp", indexpostion + "");
            MyLog.e(TAG, "lazyLoad :" + roomID);
        }
    }

    @Override
    protected void onInvisible() {
        MyLog.e(TAG, "onInvisible :" + roomID);
        // Stops playback with the last frame cleared and destroys the view whenever the fragment
        // becomes invisible. onResume resumes the same player.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.e(TAG, "onResume :" + roomID);
        if (mLivePlayer != null) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLog.e(TAG, "onStop :" + roomID);
    }

    private void initLive() {
        // Runs from both onCreateView and lazyLoad, and each run replaces mmdialog with a new
        // dialog that uses a 3000 ms loading duration.
        mmdialog = new PromptDialog(getActivity());
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
        if (!TextUtils.isEmpty(imgurl)) {
            Glide.with(getContext()).load(imgurl).crossFade().into(coverImageView);
        }
    }

    private void initTencenvideo() {
        mView = rootView.findViewById(R.id.video_view);
        //创建player对象
        mLivePlayer = new TXLivePlayer(getActivity());
        // 关键player对象与界面view
        mLivePlayer.setPlayerView(mView);
        // play_zhibo_video later calls setConfig with a new TXLivePlayConfig, replacing this one.
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setEnableMessage(true);
        mLivePlayer.setConfig(mPlayConfig);
    }

    /**
     * 判断状态是否还在直播
     */
    public void get_xunhuan_is_xiaboooo() {
        // Checks whether the room is still live. It posts format "3"; a null play URL shows an
        // error and calls myfunction.yanchi_finish. A response with null data throws inside the
        // try and is ignored.
        if (!is_xunhuan_bo) {
            MyLog.e(TAG, "停止循环");
            return;
        }
        HashMap params = new HashMap<>();
        params.put("roomId", roomID);
        params.put("format", "3");
        Okhttp3net.getInstance().post("api-v/liveBroadcastRoom/selectRoomInfoByUserId", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "进入直播间: " + data);
                zhibo_details_beann my_zhibo_details_beann = new Gson().fromJson(data, zhibo_details_beann.class);
                try {
                    if (my_zhibo_details_beann.getData().getPalyUrL() == null) {
                        //不在直播
                        mmdialog.showError("主播已下播！");
                        myfunction.yanchi_finish(context);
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

    /**
     * 上报任务结束
     */
    public void post_okhttp3_data_save_task(int type) {
        // Reports a task end for this room and ignores the response. TimeTask sends type 2 when
        // the 20-minute clock ends and type 1 when the 10-minute clock ends.
        HashMap params = new HashMap();
        params.put("endTime", myfunction.getTime4());
        params.put("liveId", roomID);
        params.put("taskType", type);
        Okhttp3net.getInstance().postJson("api-m/task/endTask", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onError(String error) {
                print.all(error);
            }

            @Override
            public void onSusscess(String data) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataMccc(String message) {
        //接收
        print.string("接收普通：" + message);
        // Reacts only to this exact string. play_video ignores an empty video_url, so the event
        // has no effect before a URL has been chosen.
        if (message.equals("手机切换到前台通知，播放直播视频...")) {
            play_video(video_url);
        }
    }

    private void play_video(String url) {
        // An empty URL is dropped here, so play_zhibo_video is reached only with a non-empty URL
        // on this path.
        if (!TextUtils.isEmpty(url)) {
            MyLog.e(TAG, "开始播放的url  :" + url);
            MyLog.e(TAG, "---TXCloudVideoView");
            play_zhibo_video(url);
        }
    }

    /**
     * Both branches of the emptiness check call SwitchVideoView(2, "", ""). So every call sets
     * "hostliststaute" to "0", shows mView and sends tag 2 to the video listener before playing.
     */
    public void play_zhibo_video(String url) {
        // 开始播放
        if (TextUtils.isEmpty(url)) {
            // TXCloudVideoView
            SwitchVideoView(2, "", "");
        } else {
            SwitchVideoView(2, "", "");
        }
        if (isFloatwindow == 0) {
            if (!TextUtils.isEmpty(url)) {
                if (mLivePlayer != null) {
                    // In-page cache time adjusts automatically between 1 and 5.
                    TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                    //自动模式
                    mPlayConfig.setAutoAdjustCacheTime(true);
                    mPlayConfig.setMinAutoAdjustCacheTime(1);
                    mPlayConfig.setMaxAutoAdjustCacheTime(5);
                    mLivePlayer.setConfig(mPlayConfig);
                    MyLog.e(TAG, "url不为空--" + url);
                    if (url.contains("rtmp")) {
                        try {
                            //1.rtmp
                            mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                        } catch (Exception e) {
                        }
                    } else if (url.contains("flv")) {
                        try {
                            mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                        } catch (Exception e) {
                        }
                    } else if (url.contains("mp4")) {
                        try {
                            mLivePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);//4点播
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Event 2004 hides the cover image; events 2006 and -2301 open the popup from
            // showOverWindow. All other events are only logged.
            try {
                mLivePlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle bundle) {
                        MyLog.e(TAG, "event===== " + event);
                        if (event == 2004) {
                            coverImageView.setVisibility(View.GONE);
                            MyLog.e(TAG, "隐藏封面图");
                        } else if (event == 2006 || event == -2301) {
                            //加入弹窗
                            showOverWindow();
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {
                    }
                });
            } catch (Exception e) {
            }
        } else if (isFloatwindow == 1) {//悬浮窗播放
            // mLiveFloatPlayer exists only after showindow, which sets isFloatwindow to 1 before
            // requesting the details that lead here.
            MyLog.e(TAG, "悬浮...");
            if (!TextUtils.isEmpty(url)) {
                if (mLiveFloatPlayer != null) {
                    TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();//自动模式
                    mPlayConfig.setAutoAdjustCacheTime(true);
                    mPlayConfig.setMinAutoAdjustCacheTime(1);
                    // Minimum and maximum are both 1, so the overlay's cache time stays fixed at
                    // 1.
                    mPlayConfig.setMaxAutoAdjustCacheTime(1);
                    mLiveFloatPlayer.setConfig(mPlayConfig);
                    MyLog.e(TAG, "url不为空--" + url);
                    if (url.contains("rtmp")) {//1.rtmp
                        mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    } else if (url.contains("flv")) {// flv
                        mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                    } else if (url.contains("mp4")) {
                        mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);//4点播
                    }
                }
            }
            // In the overlay, event 2004 hides the cover windowimg and any other event shows it
            // again. windowimg is null until showindow inflates the overlay.
            try {
                mLiveFloatPlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle bundle) {
                        if (event == 2004) {
                            if (windowimg != null) {
                                windowimg.setVisibility(View.GONE);// 隐藏封面图
                            }
                        } else {
                            if (windowimg != null) {
                                windowimg.setVisibility(View.VISIBLE);// 显示封面图
                            }
                        }
                    }

                    @Override
                    public void onNetStatus(Bundle bundle) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * 提示
     */
    private void showOverWindow() {
        // The popup is built on first use and reused afterwards. Each request shows it after 1000
        // ms, and only if it is not already showing, so repeated events do not stack popups. The
        // tvsure button dismisses it only when ScreenUtils.isFastClick() returns true.
        if (popupoverWindow == null) {
            View view = View.inflate(getContext(), R.layout.layouy_qmcs_overlive, null);
            popupoverWindow = new PopupWindow(viewpage_vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            popupoverWindow.setTouchable(true);
            popupoverWindow.setContentView(view);
            popupoverWindow.setAnimationStyle(com.kongzue.dialog.R.style.Animation_Design_BottomSheetDialog);
            view.findViewById(R.id.tvsure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ScreenUtils.isFastClick()) {
                        return;
                    }
                    popupoverWindow.dismiss();
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popupoverWindow != null) {
                        if (!popupoverWindow.isShowing()) {
                            popupoverWindow.showAtLocation(viewpage_vp, Gravity.CENTER, 0, 0);
                        }
                    }
                }
            }, 1000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!popupoverWindow.isShowing()) {
                        // In the reuse path, a pager that has gone away between the request and
                        // the delayed run prevents the popup from showing.
                        if (viewpage_vp == null) {
                            return;
                        }
                        popupoverWindow.showAtLocation(viewpage_vp, Gravity.CENTER, 0, 0);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 直播详情数据
     */
    zhibo_details_beann my_zhibo_details_beann;

    /**
     * Requests room details with siteId "1" and format "1". A stored user id is sent as a string;
     * without one, the integer 0 is sent.
     */
    public void get_zhibojian_details(String roomId) {
        String userid = SPUtils.get(getContext(), "userid", "").toString();
        HashMap params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("siteId", "1");
        params.put("format", "1");
        if (!TextUtils.isEmpty(userid)) {
            params.put("userId", userid);
        } else {
            params.put("userId", 0);
        }
        Okhttp3net.getInstance().postNows("api-v/liveBroadcastRoom/selectRoomInfoByUserId", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "直播间详情：" + data);
                try {
                    JSONObject jsonobj = new JSONObject(data);
                    // Only a "ret" of 200 is processed; other codes are dropped silently, and
                    // malformed JSON just prints a stack trace.
                    if (jsonobj.getInt("ret") == 200) {
                        all_data_bean = new Gson().fromJson(data, zhibo_details_beann.class);
                        try {
                            // A missing watch count becomes "0" before the bean is stored and
                            // passed on.
                            if (all_data_bean.getData().getWatchNumber() == null) {
                                //观看人数为空时置为0
                                all_data_bean.getData().setWatchNumber("0");
                            }
                        } catch (Exception e) {
                        }
                        // The cover goes to windowimg only when the overlay exists; coverImageView
                        // is handled elsewhere.
                        picUlrll = all_data_bean.getData().getRoomCoverUrl();
                        if (!TextUtils.isEmpty(picUlrll)) {
                            if (windowimg != null) {
                                Glide.with(mmApplication.getInstance().getApplicationContext()).load(picUlrll).into(windowimg);
                            }
                        }
                        try {
                            // getData() is dereferenced first, so a response without data throws
                            // into the empty catch and never reaches mmBusDataSticky.
                            all_data_bean.getData().getPalyUrL();
                            if (all_data_bean != null) {
                                mmBusDataSticky(all_data_bean);
                            }
                        } catch (Exception e) {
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

    private String play_url;
    private String swstate;
    private String hostListState;

    /**
     * Picks live or replay playback. A robot room (getIsRobot() == 1) always fetches replays. Any
     * other room plays live when getLiveState() is "2" and fetches replays otherwise; for example,
     * state "3" with a URL fetches replays. An empty play URL starts nothing on either path.
     */
    public void mmBusDataSticky(zhibo_details_beann my_zhibo_details_beann) {
        this.my_zhibo_details_beann = my_zhibo_details_beann;
        play_url = my_zhibo_details_beann.getData().getPalyUrL();
        print.string("获取到的播放url:" + play_url);
        video_url = play_url;
        if (my_zhibo_details_beann.getData().getIsRobot() == 1) {
            if (!TextUtils.isEmpty(play_url)) {
                post_okhttp3_data_getLishi();//获取历史直播视频
            }
        } else {
            if (!TextUtils.isEmpty(play_url)) {
                //2为直播中
                if (my_zhibo_details_beann.getData().getLiveState().equals("2")) {
                    play_video(play_url);
                } else {
                    post_okhttp3_data_getLishi();//获取历史直播视频
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String message) {
        //接收
        print.string("接收普通：" + message);
        // Both subscriber methods receive every posted String and each compares it to its own
        // text. This one only sets is_sharee.
        if (message.equals("分享了数据，开始分享...")) {
            is_sharee = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLog.e(TAG, "onDestroyView :" + roomID);
    }

    /**
     * Unregisters from EventBus first so no event reaches a destroyed fragment, then stops the
     * in-page player, clearing the last frame, and releases all JZ players.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.e(TAG, "onDestroy :" + roomID);
        unregister_event_bus();
        mLivePlayer.stopPlay(true);
        mView.onDestroy();
        try {
            JZVideoPlayerStandard.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    /**
     * 获取直播回放列表
     */
    public void post_okhttp3_data_getLishi() {
        // The local indexp holds the stored "froomId" value, defaulting to "0". The query window
        // runs from midnight three days back to 23:59:59 today: if today is day D, startTime is
        // D-3 00:00:00 and endTime is D 23:59:59. The time parts are literal text in the patterns.
        String indexp = AppPreferences.getParam(getContext(), "froomId", "0").toString();
        MyLog.e(TAG, "当前房间id：" + indexp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        // The trailing 24l makes the product a long: 1000*60*60 gives 3,600,000, times 24 gives
        // 86,400,000 ms, and times 3 gives 259,200,000.
        Long oneDay = 1000 * 60 * 60 * 24l;
        Long time = System.currentTimeMillis() - oneDay * 3;
        String startTime = sdf.format(new Date(time));
        Log.i("md", "当前时间：" + startTime);
        sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String endTime = sdf.format(new Date(System.currentTimeMillis()));
        Log.i("md", "当前时间：" + endTime);
        HashMap params = new HashMap();
        params.put("page", 1);
        params.put("liveRoomId", indexp);//直播房间id
        params.put("startTime", startTime);//"格式 yyyy-MM-dd HH:mm:ss";
        params.put("endTime", endTime);//直播回放  结束时间
        Okhttp3net.getInstance().postJson("api-v/liveBroadcast/getPlaybackList", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "回放  :" + data);
                all_data_bean1 = new Gson().fromJson(data, getback_bean.class);
                try {
                    // A response without a data list throws here and ends the callback without
                    // touching the UI.
                    all_data_bean1.getData().size();
                } catch (Exception e) {
                    return;
                }
                // With no replays, the cover stays visible and the room cover from
                // my_zhibo_details_beann is loaded into both image views. Otherwise the first list
                // entry becomes video_url and is handed to the listeners with SwitchVideoView(1).
                if (all_data_bean1.getData().size() == 0) {
                    print.all("无历史直播视频记录，，，无法播放......");
                    coverImageView.setVisibility(View.VISIBLE);
                    try {
                        picUlrll = my_zhibo_details_beann.getData().getRoomCoverUrl();
                        print.string("picUlrll=" + picUlrll);
                        if (!TextUtils.isEmpty(picUlrll)) {
                            Glide.with(context).load(picUlrll).crossFade().into(coverImageView);
                        }
                        if (windowimg != null) {
                            Glide.with(mmApplication.getInstance().getApplicationContext()).load(picUlrll).into(windowimg);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        if (all_data_bean1 == null) return;
                        if (all_data_bean1.getData() == null) return;
                        if (all_data_bean1.getData().size() == 0) return;
                        picUlrll = my_zhibo_details_beann.getData().getRoomCoverUrl();
                        video_url = all_data_bean1.getData().get(0);
                        SwitchVideoView(1, video_url, picUlrll);
                        MyLog.e(TAG, "历史直播回放url：" + video_url);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * tag 1历史播放    2正在播放的视频地址
     */
    public void SwitchVideoView(int tag, String url, String coverImg) {
        // Tag 1 (replay) stores "hostliststaute" as "1", which FloatWindow reads to finish instead
        // of opening the overlay. It also hides mView and the cover and sends the URL and cover to
        // all three listeners. Tag 2 stores "0", shows mView and notifies only the video listener.
        // Tag 0 and any other value do nothing.
        switch (tag) {
            case 0:
                break;
            case 1:
                AppPreferences.setParam(getContext(), "hostliststaute", "1");
                mView.setVisibility(View.GONE);
                coverImageView.setVisibility(View.GONE);
                onVideoViewUIListener.VideoPlayerUi(1, url, coverImg);
                onVideoBGUIListener.BGView(1, coverImg);
                onVideoViewBG2UIListener.BGView(1, coverImg);
                break;
            case 2:
                AppPreferences.setParam(mmApplication.getInstance().getApplicationContext(), "hostliststaute", "0");
                mView.setVisibility(View.VISIBLE);
                onVideoViewUIListener.VideoPlayerUi(2, "", "");
                break;
        }
    }

    /**
     * The tab models. The list is cleared and refilled on each lazyLoad, so it always ends with
     * three entries.
     */
    private ArrayList<mmTablayout_bean> mm_array_data = new ArrayList<>();

    /**
     * Each call installs a new adapter. The offscreen limit equals the tab count (3), so all tabs
     * stay alive, and the pager opens on index 1, the second tab.
     */
    void get_mm_cat_data() {
        MyLog.e(TAG, "直播详情");
        mm_array_data.clear();
        mm_array_data.add(new mmTablayout_bean("直播介绍", "doing"));
        mm_array_data.add(new mmTablayout_bean("聊天室", "dai"));
        mm_array_data.add(new mmTablayout_bean("清屏后效果", "yi"));
        MymmccAdapter mymmccAdapter = new MymmccAdapter(getChildFragmentManager());
        viewpage_vp.setAdapter(mymmccAdapter);
        tablayout_tl.setupWithViewPager(viewpage_vp);
        viewpage_vp.setOffscreenPageLimit(mm_array_data.size());
        viewpage_vp.setCurrentItem(1);
    }

    /**
     * Builds the tab fragments from mm_array_data and the room fields as they are when each page
     * is created.
     */
    class MymmccAdapter extends FragmentPagerAdapter {
        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // my_zhibo_details_beann is the value at page creation. Pages built before the details
            // response arrives get null for "play_bean".
            Bundle args = new Bundle();//传参
            args.putString("roomimgurl", imgurl);
            args.putSerializable("data_bean", (Serializable) mm_array_data.get(position));//传类
            args.putSerializable("play_bean", my_zhibo_details_beann);//传递直播详情
            args.putString("roomID", roomID);//传房间id
            args.putString("isOpenGoods", isOpenGoods);
            Fragment mFragment = new Fragment();
            // Positions 0, 1 and 2 map to the three tab fragments; any other position gets a plain
            // Fragment with the same arguments.
            if (position == 0) {
                mFragment = new activity_viewpage0_fragment();
            } else if (position == 1) {
                mFragment = new activity_viewpage1_fragment();
            } else if (position == 2) {
                mFragment = new activity_viewpage2_fragment();
            }
            mFragment.setArguments(args);
            return mFragment;
        }
    }

    /**
     * Acts only when both superVodPlayerView and play_url are non-null. A playing view is paused
     * and asked for mode 3; any other state resets the player. Exceptions are swallowed.
     */
    private void showFloatWindow() {
        try {
            if (superVodPlayerView != null && play_url != null) {
                // 1: 播放中
                if (superVodPlayerView.getPlayState() == 1) {
                    superVodPlayerView.onPause();
                    // 3: 悬浮窗模式
                    superVodPlayerView.requestPlayMode(3);
                } else {
                    superVodPlayerView.resetPlayer();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * This SuperPlayerView callback and the four after it only log.
     */
    @Override
    public void onStartFullScreenPlay() {
        //全屏播放
        MyLog.e(TAG, "onStartFullScreenPlay");
    }

    @Override
    public void onStopFullScreenPlay() {
        //窗口播放
        MyLog.e(TAG, "onStopFullScreenPlay");
    }

    @Override
    public void onClickFloatCloseBtn() {
        //点击悬浮窗关闭按钮
        MyLog.e(TAG, "onClickFloatCloseBtn");
    }

    @Override
    public void onClickSmallReturnBtn() {
        //小窗口点击返回按钮
        MyLog.e(TAG, "onClickSmallReturnBtn");
    }

    @Override
    public void onStartFloatWindowPlay() {
        //直接开始悬浮窗播放
        MyLog.e(TAG, "onStartFloatWindowPlay");
    }

    /**
     * 点击了返回键
     */
    @Override
    public void onBackPd() {
        // "on" opens the overlay and "off" finishes the activity; any other stored value does
        // nothing. Both actions also require isPrepared.
        MyLog.e(TAG, "点击了返回键");
        String swstate = AppPreferences.getParam(getContext(), "live_switch", "off").toString();
        if (swstate.equals("on")) {
            if (isPrepared) {
                showWindow();
            }
        } else if (swstate.equals("off")) {
            if (isPrepared) {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * A missing "live_switch" reads as "off". With "on", a replay in progress ("hostliststaute" is
     * "1") finishes the activity and clears the flag instead of opening the overlay. "off" or an
     * empty value finishes; any other non-empty value does nothing.
     */
    @Override
    public void FloatWindow() {
        try {
            swstate = AppPreferences.getParam(getContext(), "live_switch", "off").toString();
            hostListState = AppPreferences.getParam(getContext(), "hostliststaute", "").toString();
        } catch (Exception e) {
        }
        if (!StringUtils.isEmpty(swstate)) {
            if (swstate.equals("on")) {
                if (!StringUtils.isEmpty(hostListState) && hostListState.equals("1") && isPrepared) {
                    //历史视频回放中，直接关闭
                    ((Activity) mContext).finish();
                    AppPreferences.setParam(getContext(), "hostliststaute", "");
                    return;
                }
                if (isPrepared) {
                    showWindow();
                }
            } else if (swstate.equals("off") && isPrepared) {
                ((Activity) mContext).finish();
            }
        } else if (isPrepared) {
            ((Activity) mContext).finish();
        }
    }

    private void showWindow() {
        ShowFloatWindow();
    }

    /**
     * 显示悬浮窗
     */
    private void ShowFloatWindow() {
        // From API 23 the overlay needs the draw-over-apps permission; without it the activity
        // just finishes. Older versions skip the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断悬浮窗权限
            if (Settings.canDrawOverlays(mContext)) {
                showindow();
            } else {
                ((Activity) mContext).finish();
            }
        } else {
            showindow();
        }
    }

    private void showindow() {
        // Creates the overlay window. Its type depends on API 26, and FLAG_NOT_FOCUSABLE lets key
        // input go to whatever lies below. It is 380 by 620 pixels, placed at (400, 200) from the
        // top-left.
        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mLayout = new WindowManager.LayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayout.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayout.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayout.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayout.format = PixelFormat.RGBA_8888;
        mLayout.gravity = Gravity.LEFT | Gravity.TOP;
        mLayout.width = 380;
        mLayout.height = 620;
        mLayout.x = 400;
        mLayout.y = 200;
        mWindowsView = View.inflate(getContext(), R.layout.layout_window, null);
        window_box = mWindowsView.findViewById(R.id.window_box);//最外层布局
        txvideo = mWindowsView.findViewById(R.id.txvideo);
        close_img = mWindowsView.findViewById(R.id.close_img);
        windowimg = mWindowsView.findViewById(R.id.img_view);
        // A second player bound to the overlay's txvideo. zhibo_page.SetView receives it, the
        // window and the view.
        mLiveFloatPlayer = new TXLivePlayer(getActivity());
        mLiveFloatPlayer.setPlayerView(txvideo);
        zhibo_page.SetView(mWindowsView, mLiveFloatPlayer, txvideo);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button removes the overlay, stops its player with the last frame
                // cleared and destroys its view, leaving the zhibo_page references set.
                mWindowManager.removeView(mWindowsView);//remove移除当前窗口
                mLiveFloatPlayer.stopPlay(true); // true代表清除最后一帧画面
                txvideo.onDestroy();
            }
        });
        window_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // Tapping the overlay clears zhibo_page's references, tears the overlay down,
                // marks the first all_data item with flag 1 and reopens zhibo_page at
                // roomPosition. That is acted on only when ScreenUtils.isFastClick() returns true.
                zhibo_page.SetView(null, null, null);
                mWindowManager.removeView(mWindowsView);
                mLiveFloatPlayer.stopPlay(true); // true代表清除最后一帧画面
                txvideo.onDestroy();
                all_data.get(0).setIsflag(1);
                String position = AppPreferences.getParam(mmApplication.getInstance().getApplicationContext(), "indexp", "0").toString();
                // "indexp" is stored as a string by lazyLoad. "0" leaves roomPosition at its
                // current value.
                if (!position.equals("0")) {
                    // The stored value was written from an int in lazyLoad, so it parses; for
                    // example, "5" makes roomPosition 5.
                    roomPosition = Integer.parseInt(position);
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than an Activity.
                mmApplication.getInstance().getApplicationContext().startActivity(new Intent(mmApplication.getInstance().getApplicationContext(), zhibo_page.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("data_bean", all_data)
                        .putExtra("position", roomPosition));
            }
        });
        // 将布局添加到屏幕
        mWindowManager.addView(mWindowsView, mLayout);
        // Must be set before get_zhibojian_details so the response plays in mLiveFloatPlayer. The
        // activity is then finished while the overlay stays on screen.
        isFloatwindow = 1;//悬浮窗播放
        String indexp = AppPreferences.getParam(getContext(), "froomId", roomID).toString();
        MyLog.e(TAG, "当前房间id：" + indexp);
        get_zhibojian_details(indexp);
        ((Activity) mContext).finish();

        // The listener keeps its own float mTouchStartX and mTouchStartY, separate from the int
        // fields. ACTION_MOVE adds the raw finger delta to the window position; for example,
        // moving from raw (500, 800) to (530, 790) shifts x by +30 and y by -10. The method
        // returns isMove, which becomes true on ACTION_UP when the view-local position differs by
        // at least 1 pixel from where the touch began.
        mWindowsView.setOnTouchListener(new View.OnTouchListener() {
            float mTouchStartX;
            float mTouchStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        mStartX = (int) event.getX();
                        mStartY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mTouchCurrentX = (int) event.getRawX();
                        mTouchCurrentY = (int) event.getRawY();
                        mLayout.x += mTouchCurrentX - mTouchStartX;
                        mLayout.y += mTouchCurrentY - mTouchStartY;
                        mWindowManager.updateViewLayout(mWindowsView, mLayout);
                        mTouchStartX = mTouchCurrentX;
                        mTouchStartY = mTouchCurrentY;
                        break;
                    case MotionEvent.ACTION_UP:
                        mStopX = (int) event.getX();
                        mStopY = (int) event.getY();
                        if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                            isMove = true;
                        }
                        break;
                }
                return isMove;
            }
        });
    }

    /**
     * Starts a URL on the overlay player with the cache time fixed at 1, choosing the play type by
     * the same rtmp, flv, mp4 substring order, and attaches a listener that ignores every event.
     */
    private void play_float_zhibo_video(String url) {
        // 开始播放
        if (!TextUtils.isEmpty(url)) {
            if (mLivePlayer != null) {
                TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
                //自动模式
                mPlayConfig.setAutoAdjustCacheTime(true);
                mPlayConfig.setMinAutoAdjustCacheTime(1);
                mPlayConfig.setMaxAutoAdjustCacheTime(1);
                mLiveFloatPlayer.setConfig(mPlayConfig);
                MyLog.e(TAG, "url不为空--" + url);
                if (url.contains("rtmp")) {//1.rtmp
                    mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                } else if (url.contains("flv")) {// flv
                    mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
                } else if (url.contains("mp4")) {
                    mLiveFloatPlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);//4点播
                }
            }
        }
        try {
            mLiveFloatPlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle bundle) {
                }

                @Override
                public void onNetStatus(Bundle bundle) {

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 倒计时
     */
    private void TimeTask() {
        // Starts two countdowns from now: 20 × 60000 = 1,200,000 ms and 10 × 60000 = 600,000 ms.
        // Each lazyLoad restarts both.
        Long endTime = System.currentTimeMillis() + 20 * 60000;
        CustomDigitalClock timertv1 = rootView.findViewById(R.id.remainTime2___1);
        timertv1.setEndTime(endTime);
        timertv1.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {     //提示剩5分钟

            }

            @Override
            public void timeEnd() {  //时间到
                print.string("111倒计时，时间结束了.................");
                // If the activity is not a zhibo_page, the cast throws and the type-2 report in
                // the same try is skipped as well.
                try {
                    ((zhibo_page) getActivity()).post_okhttp3_data_user_ok_task(4);
                    post_okhttp3_data_save_task(2);
                } catch (Exception e) {

                }
            }
        });
        Long endTime2 = System.currentTimeMillis() + 10 * 60000;
        CustomDigitalClock timertv2 = rootView.findViewById(R.id.remainTime2___2);
        timertv2.setEndTime(endTime2);
        timertv2.setClockListener(new CustomDigitalClock.ClockListener() {
            @Override
            public void remainFiveMinutes() {     //提示剩5分钟

            }

            @Override
            public void timeEnd() {  //时间到
                print.string("222倒计时，时间结束了.................");
                try {
                    post_okhttp3_data_save_task(1);
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * EventBus rejects a second registration of the same subscriber, so the check keeps repeated
     * calls harmless; unregister_event_bus is guarded the same way.
     */
    @Override
    public void register_event_bus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unregister_event_bus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.e(TAG, "..........");
    }

    /**
     * Replaces the shared listener that SwitchVideoView calls with tags 1 and 2.
     */
    public static void SetOnVideoViewUIListener(OnVideoViewUIListener onVideoViewUIListener1) {
        onVideoViewUIListener = onVideoViewUIListener1;
    }

    /**
     * Replaces the shared background listener that SwitchVideoView calls only for replays (tag 1).
     */
    public static void SetOnVideoViewBGUIListener(OnVideoViewBGUIListener onVideoBGUIListener1) {
        onVideoBGUIListener = onVideoBGUIListener1;
    }

    /**
     * Replaces the second shared background listener, also called only for replays (tag 1).
     */
    public static void SetOnVideoViewBG2UIListener(OnVideoViewBG2UIListener onVideoViewBG2UIListener1) {
        onVideoViewBG2UIListener = onVideoViewBG2UIListener1;
    }
}
