/*
 * Plays a live stream in an NEVideoView and shows a chat panel, a like counter, sharing and
 * customer-service entry points around it. initView reads the intent extras and configures the
 * player. initDate requests the like count and the chat history. initLitener registers the single
 * LiveNet callback, which routes each result by its partern code. Chat publishing, likes and a
 * background polling thread all fill the shared request map `map_regist`, and three of these paths
 * lock it. Playback is stopped and restored around phone calls, screen-off and going to the
 * background, coordinated through the flags mBackPressed, isScreenOff and isBackground.
 */
package com.dorrolix.zhubao.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.netease.neliveplayer.sdk.NELivePlayer;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.CommunicationAdapter;
import com.dorrolix.zhubao.bean.CommunicationBean;
import com.dorrolix.zhubao.custominterface.CallbackRefush;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.CreateUserPopWin;
import com.dorrolix.zhubao.customview.NEMediaController;
import com.dorrolix.zhubao.customview.NEVideoView;
import com.dorrolix.zhubao.net.livenet.LiveNet;
import com.dorrolix.zhubao.reciver.NEPhoneCallStateObserver;
import com.dorrolix.zhubao.reciver.NEScreenStateObserver;
import com.dorrolix.zhubao.reciver.Observer;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.yifeiyuan.library.PeriscopeLayout;

public class LiveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for every log line written by this activity.
     */
    public static final String TAG = LiveActivity.class.getSimpleName();

    /**
     * Set when the user leaves through back or the exit button. Once it is set, onStop no longer
     * stops playback for the background and onResume no longer restores it.
     */
    private boolean mBackPressed;
    private View mBuffer;
    public NEVideoView mVideoView;
    private NEMediaController mMediaController;
    private TextView mFileName;
    private ImageButton mPlayBack;
    private RelativeLayout mPlayToolbar;

    private String mTitle;
    /**
     * Taken from the decode_type extra. Only "hardware" or "software" changes mHardware; any other
     * value keeps the hardware default.
     */
    private String mDecodeType;
    /**
     * Taken from the media_type extra. "livestream" selects buffer strategy 1 and any other value
     * selects 3. "localaudio" also forces software decoding.
     */
    private String mMediaType;
    private String mVideoPath;
    private Uri mUri;
    // 默认用硬解
    private boolean mHardware = true;

    /**
     * 是否在后台播放
     */
    private boolean mEnableBackgroundPlay = true;
    /**
     * Registered in initView, then unregistered and set to null in onDestroy.
     */
    private NEScreenStateObserver mScreenStateObserver;
    private RecyclerView communcateRecyclerView;
    private TextView publishCommuncate;
    private CreateUserPopWin createUserPopWin;
    private Button publishBt;
    private EditText publishEt;
    private TextView liveShare;
    private LinearLayout liveService;
    /**
     * Holds the list returned by LiveNet for the chat history. Case 3 of the callback appends
     * newly published records to it, and the poll thread reassigns this field after each request.
     */
    private List<CommunicationBean> communicationBeanList;
    // The time the chat history was asked for; the poll starts from it while the list is empty.
    private String historyTime;
    private CommunicationAdapter communicationAdapter;
    private ProgressDialog progressDialog;
    private String liveName = "";
    private String url;
    private String imageurl;
    /**
     * Created the first time a chat-list result (partern 2) arrives. onDestroy sets its endThread
     * flag.
     */
    private MyThread timeThread;

    /**
     * Issues every request on this screen and reports results through the NetSuccessCallBack set
     * in initLitener.
     */
    private LiveNet liveNet = new LiveNet();
    private String liveId = "";
    private TextView livePraiseNumber;
    private PeriscopeLayout periscopeLayout;
    private ImageView livePraise;
    private TextView liveTitle;
    /**
     * Set from the server value in callback case 4, then incremented locally on each like tap.
     */
    private int praiseNumber = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_live;
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    protected void initView() {
        // Keeps the screen on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置电话监听
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, true);
        // The popup inflates live_publish_message. Its button and text field are only reached
        // through the callback wired in onClick.
        createUserPopWin = new CreateUserPopWin(this, R.layout.live_publish_message);
        liveShare = findViewById(R.id.live_share);
        liveService = findViewById(R.id.live_service);
        livePraiseNumber = findViewById(R.id.live_praise_number);
        periscopeLayout = findViewById(R.id.periscope);
        livePraise = findViewById(R.id.live_praise);
        liveTitle = findViewById(R.id.live_title);

        //设置屏幕相关监听
        mScreenStateObserver = new NEScreenStateObserver(this);
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, true);
        communcateRecyclerView = findViewById(R.id.communicate_recyclerview);
        communcateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        publishCommuncate = findViewById(R.id.publish_communicate);
        // All playback and live details come from intent extras.
        mMediaType = getIntent().getStringExtra("media_type");
        mDecodeType = getIntent().getStringExtra("decode_type");
        mVideoPath = getIntent().getStringExtra("videoPath");
        liveName = getIntent().getStringExtra("livename");
        liveId = getIntent().getStringExtra("liveid");
        url = getIntent().getStringExtra("url");
        imageurl = getIntent().getStringExtra("imageurl");
        liveTitle.setText(liveName);
//        处理本地音频类型播放的情况
        if ("localaudio".equals(mMediaType)) {
            mDecodeType = "software";
        }
//        处理外部跳转播放的情况
        Intent intent = getIntent();
        String action = intent.getAction();
        // When the activity is opened with ACTION_VIEW, the intent's data string replaces the
        // videoPath extra as the playback source.
        if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {
            mVideoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + mVideoPath);
        }

        // mDecodeType must be non-null here because equals is called on it. The localaudio branch
        // above is the only place that sets it directly.
        if (mDecodeType.equals("hardware")) {
            mHardware = true;
        } else if (mDecodeType.equals("software")) {
            mHardware = false;
        }
        //如果想设置返回键图标，把按钮的background去掉，然后设置src就可以。
        mPlayBack = findViewById(R.id.player_exit);
        // Alpha 0 makes the exit button's background fully transparent.
        mPlayBack.getBackground().setAlpha(0);
        mFileName = findViewById(R.id.file_name);
        mUri = Uri.parse(mVideoPath);
        // The title shown comes from liveName, not from the URI's path.
        if (mUri != null) {

            mUri.getPathSegments();
            setFileName(liveName);
        }

        mPlayToolbar = findViewById(R.id.play_toolbar);
        // The toolbar stays hidden until the media controller reports that it is shown.
        mPlayToolbar.setVisibility(View.INVISIBLE);
        mBuffer = findViewById(R.id.buffering_prompt);
        mMediaController = new NEMediaController(this);
        mVideoView = findViewById(R.id.video_view);

        if ("livestream".equals(mMediaType)) {
            mVideoView.setBufferStrategy(1);
        } else {
            mVideoView.setBufferStrategy(3);
        }

        mVideoView.setMediaController(mMediaController);
        mVideoView.setBufferingIndicator(mBuffer);
        mVideoView.setMediaType(mMediaType);
        mVideoView.setHardwareDecoder(mHardware);
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.requestFocus();
        // The loading dialog stays up until onPrepared or onError hides it.
        showProgressDialog("正在加载直播......");
        mPlayBack.setOnClickListener(mOnClickEvent);
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);
    }

    @Override
    protected void initDate() {
        // The shared map is cleared before each request, so keys left over from an earlier request
        // are not sent again.
        map_regist.clear();
        map_regist.put("id", liveId);
        //  请求直播点赞数量
        liveNet.getLivePraiseNumber(httpUtils, map_regist, mcontext);
        // The current time, in "yyyy-MM-dd HH:mm:ss" form, is sent as the history cutoff. It is
        // also kept in historyTime for the poll thread.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = System.currentTimeMillis();
        String date = sdf.format(new Date(timestamp));
        map_regist.clear();
        //请求聊天记录
        map_regist.put("page", "1");
        map_regist.put("rows", "0");
        map_regist.put("liveid", liveId);
        map_regist.put("time", date);
        historyTime = date;
        // The returned list is handed straight to the adapter. Callback case 2 refreshes the
        // adapter and scrolls to the newest record.
        communicationBeanList = liveNet.getCommunicationBeanList(httpUtils, map_regist, mcontext);
        communicationAdapter = new CommunicationAdapter(mcontext, communicationBeanList);
        communcateRecyclerView.setAdapter(communicationAdapter);
    }

    @Override
    protected void initLitener() {
        liveShare.setOnClickListener(this);
        liveService.setOnClickListener(this);
        periscopeLayout.setOnClickListener(this);
        livePraise.setOnClickListener(this);
        liveNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int partern, Object data) {
                // The partern code selects the result type. Case 2 is a chat-list load, case 3 is
                // one published record (a CommunicationBean), and case 4 is the like count as a
                // String.
                switch (partern) {
                    case 2:
                        communicationAdapter.notifyDataSetChanged();
                        // This scrolls to the last record. With an empty list the position is -1.
                        communcateRecyclerView.scrollToPosition(communicationBeanList.size() - 1);
                        // Case 2 can arrive more than once. The null check makes sure only the
                        // first arrival starts the poll thread.
                        if (timeThread == null) {
                            timeThread = new MyThread();
                            new Thread(timeThread).start();
                        }
                        break;
                    case 3:
                        CommunicationBean communicationBean = (CommunicationBean) data;
                        communicationBeanList.add(communicationBean);
                        communicationAdapter.notifyDataSetChanged();
                        // publishEt is only set once the popup callback has run, so case 3 relies
                        // on the publish popup having been opened.
                        publishEt.setText("");
                        communcateRecyclerView.scrollToPosition(communicationBeanList.size() - 1);
                        break;
                    case 4:
                        // The count must be numeric text. For example, "57" shows 57, while
                        // non-numeric text makes parseInt throw NumberFormatException.
                        praiseNumber = Integer.parseInt((String) data);
                        livePraiseNumber.setText("" + praiseNumber);
                        break;
                }
            }

            @Override
            public void netFailed(int partern) {

            }
        });
        publishCommuncate.setOnClickListener(this);
        // 设置prepare监听器
        mVideoView.setOnPreparedListener(new NELivePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NELivePlayer nelp) {
                // Playback starts only once the player reports it is prepared, and then the
                // loading dialog is closed.
                mVideoView.start();
                hideProgressDialog();
            }
        });

        // 设置completion监听器
        mVideoView.setOnCompletionListener(new NELivePlayer.OnCompletionListener() {
            @Override
            public void onCompletion(NELivePlayer nelp) {
                ToastUtils.showInfo(mcontext, "直播已结束，谢谢观看");
            }
        });

        // 设置错误监听器
        mVideoView.setOnErrorListener(new NELivePlayer.OnErrorListener() {
            @Override
            public boolean onError(NELivePlayer nelp, int what, int extra) {
                // On error the loading dialog is closed so it does not stay up. Returning false
                // leaves the error unhandled by this listener.
                hideProgressDialog();
                return false;
            }
        });

        // 设置消息监听器
        mVideoView.setOnInfoListener(new NELivePlayer.OnInfoListener() {
            @Override
            public boolean onInfo(NELivePlayer nelp, int what, int extra) {
                // Info events are not consumed here.
                return false;
            }
        });

    }

    /**
     * Stores the title and centres it. The null check covers calls made before the title view is
     * found.
     */
    public void setFileName(String fileName) {
        mTitle = fileName;
        if (mFileName != null) {
            mFileName.setText(mTitle);
            mFileName.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener handles every button by view id. The popup's publish button joins it once
        // the popup callback binds it.
        switch (v.getId()) {
            case R.id.publish_communicate:
                // Login counts only when the islogin preference is the string "1". A missing or
                // other value is treated as logged out.
                if (!"1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    ToastUtils.showInfo(mcontext, "登录之后才能参与");
                    return;
                }
                setisPopdDissColor();
                // The callback receives the popup's root view. It binds the field and button and
                // routes the button back to this onClick as the publish_communicate_bt case.
                createUserPopWin.setCallbackRefush(new CallbackRefush() {
                    @Override
                    public void callBackListener() {

                    }

                    @Override
                    public void callBackListener(Object o) {
                        View view = (View) o;
                        publishBt = view.findViewById(R.id.publish_communicate_bt);
                        publishEt = view.findViewById(R.id.publish_communicate_et);
                        publishBt.setOnClickListener(LiveActivity.this);
                    }
                });
                createUserPopWin.setCallBack();
                break;
            case R.id.publish_communicate_bt:
                // Only empty text is rejected. Text made only of spaces is still sent.
                if (publishEt.getText().toString().equals("")) {
                    ToastUtils.showInfo(mcontext, "请输入您要发表的内容");
                    return;
                }
                String user_id = (String) SPUtils.get(mcontext, "userid", "");
                String user_name = (String) SPUtils.get(mcontext, "username", "");
                String communicateData = publishEt.getText().toString();
                //生成信息记录
                synchronized (map_regist) {
                    map_regist.clear();
                    map_regist.put("userid", user_id);
                    map_regist.put("username", user_name);
                    map_regist.put("record", communicateData);
                    map_regist.put("liveid", liveId);
                    // A successful publish comes back as callback case 3, which appends the
                    // record.
                    liveNet.publishCommunicate(httpUtils, map_regist, mcontext);
                }
                // The popup is showing at this point, so the toggle dismisses it.
                setisPopdDissColor();
                break;
            case R.id.live_share:
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题
                oks.setTitle(liveName);
                // titleUrl是标题的网络链接
                oks.setTitleUrl(url + "?id=" + liveId);
                // text是分享文本
                oks.setText(liveName);
                //分享网络图片
                oks.setImageUrl(imageurl);
                oks.setUrl(url + "?id=" + liveId);
                // comment是我对这条分享的评论
                oks.setComment(liveName);
                // site是分享此内容的网站名称
                oks.setSite("玩转翡翠");
                // siteUrl是分享此内容的网站地址
                oks.setSiteUrl(url + "?id=" + liveId);
                // 启动分享GUI
                oks.show(this);
                break;
            case R.id.live_service:
                // Customer service is also gated on the islogin preference being "1".
                if (!"1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    ToastUtils.showInfo(mcontext, "请先登录");
                    return;
                }
                MainActivity.consultService(mcontext, "", "客服咨询", null, null);
                break;
            case R.id.live_praise:
                // A like plays the heart animation and bumps the shown count immediately, then
                // tells the server. The server count is only fetched once, in initDate.
                periscopeLayout.addHeart();
                praiseNumber++;
                livePraiseNumber.setText("" + praiseNumber);
                synchronized (map_regist) {
                    map_regist.clear();
                    map_regist.put("id", liveId);
                    liveNet.livePraise(httpUtils, map_regist, mcontext);
                }
                break;

        }
    }

    /**
     * Toggles the publish popup. If it is showing, it is dismissed. Otherwise it is shown at the
     * bottom of live_fragment and the soft keyboard state is toggled.
     */
    private void setisPopdDissColor() {
        if (createUserPopWin.isShowing()) {
            createUserPopWin.dismiss();
        } else {
            createUserPopWin.showAtLocation((View) findViewById(R.id.live_fragment), Gravity.BOTTOM, 0, 0);
            InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 每3秒按最后一条记录的时间拉取新的聊天记录
    class MyThread implements Runnable {
        /**
         * Set by onDestroy. The loop checks it only between cycles, so a cycle already in progress
         * still sends its request.
         */
        boolean endThread;

        @Override
        public void run() {
            while (!endThread) {
                try {
                    // Each cycle waits first, so the first poll happens three seconds after the
                    // thread starts.
                    Thread.sleep(3000);
                    // The time of the newest record in the list is the cursor, so each poll asks
                    // only for records after it. While the list is empty, the time the history
                    // was asked for is the cursor.
                    String time = communicationBeanList.isEmpty() ? historyTime : communicationBeanList.get(communicationBeanList.size() - 1).getTime();
                    // This holds the same lock as publish and like, so the poll's map contents are
                    // not mixed with theirs.
                    synchronized (map_regist) {
                        map_regist.clear();
                        map_regist.put("page", "1");
                        map_regist.put("rows", "0");
                        map_regist.put("liveid", liveId);
                        map_regist.put("time", time);
                        communicationBeanList = liveNet.getCommunicationBeanList(httpUtils, map_regist, mcontext);
                    }
                } catch (Exception ex) {

                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the keyboard and dismisses the publish popup, then continues with the
        // default key handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (createUserPopWin != null) {
                if (publishEt != null) {
                    InputMethodManager imm = (InputMethodManager) mcontext.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(publishEt.getWindowToken(), 0); // to hide
                }
                // Focus is turned off before dismissing the popup.
                createUserPopWin.setFocusable(false);
                createUserPopWin.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    View.OnClickListener mOnClickEvent = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The exit button marks a deliberate exit before finishing, so onStop does not treat
            // it as going to the background.
            if (v.getId() == R.id.player_exit) {
                Log.i(TAG, "player_exit");
                mBackPressed = true;
                finish();
            }
        }
    };

    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        @Override
        public void onShown() {
            // Shows the toolbar together with the controller and forces a relayout and redraw so
            // it appears at once.
            mPlayToolbar.setVisibility(View.VISIBLE);
            mPlayToolbar.requestLayout();
            mVideoView.invalidate();
            mPlayToolbar.postInvalidate();
        }
    };

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        @Override
        public void onHidden() {
            mPlayToolbar.setVisibility(View.INVISIBLE);
        }
    };


    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // The flag must be set before finishing so the onStop that follows skips the background
        // stop.
        mBackPressed = true;
        activityManager.finishActivity();
        super.onBackPressed();
    }

    @Override
    public void showProgressDialog(String msg) {
        // Each call creates a new dialog. hideProgressDialog only dismisses the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        // The user can dismiss the loading dialog with back.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    Observer<Integer> localPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer state) {
            // Idle restores playback and ringing stops it. Any other state, such as off-hook, is
            // only logged.
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                mVideoView.restorePlayWithCall();
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                mVideoView.stopPlayWithCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + state);
            }
        }
    };

    /**
     * True between a SCREEN_OFF and the next SCREEN_ON event. While it is true, onStop and
     * onResume leave playback alone.
     */
    private boolean isScreenOff;
    Observer<NEScreenStateObserver.ScreenStateEnum> screenStateObserver = new Observer<NEScreenStateObserver.ScreenStateEnum>() {
        @Override
        public void onEvent(NEScreenStateObserver.ScreenStateEnum state) {
            if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                // Playback is restored only after a prior SCREEN_OFF event, so a repeated
                // SCREEN_ON does nothing.
                if (isScreenOff) {
                    mVideoView.restorePlayWithForeground();
                }
                isScreenOff = false;
            } else if (state == NEScreenStateObserver.ScreenStateEnum.SCREEN_OFF) {
                Log.i(TAG, "onScreenOff ");
                isScreenOff = true;
                // If onStop has already stopped playback for the background, it is not stopped a
                // second time.
                if (!isBackground) {
                    mVideoView.stopPlayWithBackground();
                }
            } else {
                Log.i(TAG, "onUserPresent ");
            }
        }
    };

    @Override
    protected void onPause() {
        Log.i(TAG, "NEVideoPlayerActivity onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        // Tells the poll thread to stop after its current cycle.
        if (timeThread != null) {
            timeThread.endThread = true;
        }
        mMediaController.destroy();
        mVideoView.destroy();
        super.onDestroy();
        // The phone and screen observers are unregistered so they no longer call into this
        // activity after it is destroyed.
        NEPhoneCallStateObserver.getInstance().observeLocalPhoneObserver(localPhoneObserver, false);
        mScreenStateObserver.observeScreenStateObserver(screenStateObserver, false);
        mScreenStateObserver = null;
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "NEVideoPlayerActivity onStart");
        super.onStart();
    }

    private boolean isBackground;

    @Override
    protected void onResume() {
        Log.i(TAG, "NEVideoPlayerActivity onResume");
        super.onResume();
        // This restarts playback and clears the flag. The flag stays set if the
        // screen is still off or the user pressed back.
        if (!mBackPressed && !isScreenOff && isBackground) {
            mVideoView.restorePlayWithForeground();
            isBackground = false;
        }
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "NEVideoPlayerActivity onStop");
        super.onStop();
        // Playback is stopped only for a real trip to the background, not when the user is leaving
        // or the screen is off. isBackground then lets onResume restore it.
        if (!mBackPressed && !isScreenOff) {
            mVideoView.stopPlayWithBackground();
            isBackground = true;
        }
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "NEVideoPlayerActivity onRestart");
        super.onRestart();
    }
}
