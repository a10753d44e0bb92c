/*
 * Shows one comment post with its reply thread, and lets the user reply, like the post and follow
 * its author. On start it reads the post id from the launching intent and fires two requests at
 * once: one for the header (author, content, like and follow state), which fills the inflated
 * header view, and one for the reply list, which fills the ExpandableListAdapter. The fields
 * sendtype, tzcid/tzpid and cid/pid decide where a reply goes: top-level replies use ids from the
 * header response, while taps on nested replies switch sendtype and store that reply's ids. Like,
 * follow and send requests update the screen on ret 200 by fetching again or by toggling views.
 * The bottom area switches between a like bar and a send bar as the keyboard and emoji panel open
 * and close.
 */
package com.symenix.faxian.chashi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JZVideoPlayerStandard;

import com.base.mmApplication;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.PinglunContextBean;
import com.rendador.RefreshEvent;
import com.rendador.TeaPinLunBean;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.chashi.adapter.ChildItemAdapter;
import com.symenix.faxian.chashi.adapter.ExpandableListAdapter;
import com.symenix.faxian.chashi.adapter.mmemojiji_newAdapter;
import com.obtanix.data_bean.emoji_my_bean;
import com.util.DateUtil;
import com.util.KeyboardUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.geeklub.smartkeyboardmanager.SmartKeyboardManager;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

/**
 * The adapters' click callbacks reach this activity through static setters called in onCreate, so
 * nested-reply taps land in OnChilditemClickListener and OnChildSanjiMessageitemlistener, and
 * emoji picks land in SetEmoje.
 */
public class PinglunDetialActivity extends myBaseActivity implements
        ExpandableListAdapter.OnChildMessageClicklistener,
        ChildItemAdapter.OnChildSanjiMessageClicklistener,
        KeyboardUtil.OnKeyboardListener,
        mmemojiji_newAdapter.OnemojeClicklistener,
        View.OnClickListener {


    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.mrecycleview)
    XRecyclerView myRecycleview;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.lienr_collection)
    LinearLayout lienrCollection;
    @BindView(R.id.liner_share)
    LinearLayout liner_share;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(com.sch.share.R.id.top)
    RelativeLayout top;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.my_emjoy)
    ImageView my_emjoy;
    @BindView(R.id.send_mseeage)
    Button sendMseeage;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;

    @BindView(R.id.mm_recyclerview_mmcc125)
    RecyclerView mmRecyclerviewMmcc125;
    @BindView(R.id.line_send)
    LinearLayout lineSend;

    @BindView(R.id.linear_dianzan)
    LinearLayout linearDianzan;
    @BindView(R.id.lienr_zan)
    LinearLayout lienrZan;
    @BindView(R.id.like_num)
    TextView like_num;

    @BindView(R.id.zanimg)
    ImageView zanimg;
    /**
     * These header widgets live in the view inflated in initView, not in the activity layout, so
     * they are looked up from that header rather than bound by ButterKnife.
     */
    private RoundedImageView logimg;
    private TextView titlename,hf_tv,pingluntv,mcountex;
    private TextView creatTime;
    private Button btnGuanzhu;
    private LinearLayout btnyiguanzhu;
    private JZVideoPlayerStandard jzVideoPlayer;
    private Banner myBanner;

    /**
     * Logged-in user id read from SPUtils in onCreate; it is an empty string when nothing is
     * stored.
     */
    private String userid;
    private SmartKeyboardManager smartKeyboardManager;
    private InputMethodManager mInputManager;

    /**
     * Post id from the intent; every re-fetch (after a reply, like or unlike) reuses it.
     */
    private int plid;

    /**
     * Only page 1 is ever requested, because pull-to-refresh and load-more are turned off; it is
     * set back to 1 before the list is reloaded after a reply.
     */
    private int page = 1;

    private ExpandableListAdapter adapter;
    private String TAG = "PinglunDetialActivity";
    private Unbinder bind;

    /**
     * Target ids for a nested reply, set only by the two child-click callbacks; they stay 0 until
     * a nested reply has been tapped.
     */
    private int cid,pid;
    /**
     * Last header data from findByIdAndContent; null until that response arrives, which is why the
     * like click checks it first.
     */
    private PinglunContextBean.DataBean data;
    /**
     * Target ids for a top-level reply, copied from the header response in SetUi; both stay 0
     * until that response arrives.
     */
    private int tzcid,tzpid;

    //回复状态
    private String sendtype = "回复";
    /**
     * Nickname sent with each new comment; the header sets it first, then child taps overwrite it.
     */
    private String topNickName;
    private String countext = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pldetial);
        // Binding must happen before any bound view is used below; bind is kept so the binding can
        // later be released.
        bind = ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);

        editContent.setHint("回复该贴评论...");
        backimg.setOnClickListener(this);
        userid = SPUtils.get(this, "userid", "").toString();
        // Registers for keyboard show and hide events, which drive the switch between the like bar
        // and the send bar.
        KeyboardUtil.setListener(this,this);      //键盘管理
        mmemojiji_newAdapter.SetemojeClicklistener(this);     //表情
        ExpandableListAdapter.SetOnChildMessageClicklistener(this);  //二级回复他
        ChildItemAdapter.SetOnChildSanjiMessageClicklistener(this);  //三级回复
        lienrZan.setOnClickListener(this);                   //点赞

        //获取输入管理器
        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Everything else, including both network requests, starts in initView, so the bound views
        // and listeners above are ready before any response arrives.
        initView();
        
    }

    private void initView() {
        lienrCollection.setVisibility(View.GONE);
        liner_share.setVisibility(View.GONE);
        share.setVisibility(View.GONE);
        // With refresh and load-more off, the list holds only the first page of replies returned
        // by findByDetails.
        myRecycleview.setPullRefreshEnabled(false);
        myRecycleview.setLoadingMoreEnabled(false);

        // The post header scrolls as the first row of the reply list; its child views are looked
        // up once here and filled later by SetUi.
        View headview = View.inflate(this,R.layout.pinglun_detial_header,null);
        myRecycleview.addHeaderView(headview);
        logimg = headview.findViewById(R.id.logimg);
        titlename = headview.findViewById(R.id.titlename);
        creatTime = headview.findViewById(R.id.creatTime);
        btnGuanzhu = headview.findViewById(R.id.btn_guanzhu);
        btnyiguanzhu = headview.findViewById(R.id.linear_yiguanzhu);
        mcountex = headview.findViewById(R.id.countex);
        jzVideoPlayer = headview.findViewById(R.id.myJzvideo);
        myBanner = headview.findViewById(R.id.myBanner);
        hf_tv =headview.findViewById(R.id.hf_tv);
        pingluntv = headview.findViewById(R.id.pingluntv);

        sendMseeage.setOnClickListener(this);

        //加载回复列表视图
        myRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ExpandableListAdapter(this);
        myRecycleview.setAdapter(adapter);


        // Ties the emoji panel, the input field and the emoji button together, so the panel and
        // the soft keyboard take turns over the reply list.
        smartKeyboardManager = new SmartKeyboardManager.Builder(this)
                .setContentView(myRecycleview)
                .setEmotionKeyboard(homeEmoji)
                .setEditText(editContent)
                .setFaceTextEmotionTrigger(my_emjoy)
                .create();

        ArrayList all_emoji = new ArrayList<>();
        for (int i = 1; i <= 141; i++) {
            if (i<=9){
                all_emoji.add(new emoji_my_bean(""+i,"[emoji_00" + i + "]","emoji/emoji_00" + i + "@2x.png"));
            }else if (i<=99 && i>=10){
                all_emoji.add(new emoji_my_bean(""+i,"[emoji_0" + i + "]","emoji/emoji_0" + i + "@2x.png"));
            }else {
                all_emoji.add(new emoji_my_bean(""+i,"[emoji_" + i + "]","emoji/emoji_" + i + "@2x.png"));
            }

        }
        mmRecyclerviewMmcc125.setNestedScrollingEnabled(false);
        mmRecyclerviewMmcc125.setFocusable(false);
        // Ten emoji per row.
        mmRecyclerviewMmcc125.setLayoutManager(new GridLayoutManager(this,10));
        mmemojiji_newAdapter emojiji_newAdapter = new mmemojiji_newAdapter(this);
        mmRecyclerviewMmcc125.setAdapter(emojiji_newAdapter);
        emojiji_newAdapter.setListAll(all_emoji);
        // The panel height becomes whatever getSoftKeyboardHeight measures at this moment, so the
        // panel takes the space the keyboard would take when that value is non-zero.
        int softKeyboardHeight = getSoftKeyboardHeight();
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) mmRecyclerviewMmcc125.getLayoutParams(); //取表情列表当前的布局参数
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = softKeyboardHeight;// 高度设成软键盘的高度

        mmRecyclerviewMmcc125.setLayoutParams(linearParams); //使设置好的布局参数应用到表情列表


        my_emjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the panel is hidden: it opens the panel and shows the send bar in
                // place of the like bar, the same swap onKeyboardShow makes.
                if (homeEmoji.getVisibility() == View.GONE){
                    homeEmoji.setVisibility(View.VISIBLE);
                    linearDianzan.setVisibility(View.GONE);
                    lineSend.setVisibility(View.VISIBLE);
                }

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // 101 is the default when the extra is missing, and any value equal to 101 leads to
            // the not-found toast with no request made.
            plid = intent.getIntExtra("id", 101);
            if (plid != 101) {
                MyLog.e(TAG, "id ==:" + plid);
                // The header and list requests are independent and may finish in either order; the
                // reply ids needed for sending arrive only with the header.
                findByIdAndContent(plid);
                findByDetails(plid);


            } else {
                ToastUtils.showInfo(this,"该贴评论不存在或已删除！");
            }
        }

        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's send key; returning true consumes the action on every
                // path inside, so the IME does nothing more with it.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    if (v==null){
                        return true;
                    }
                    if (StringUtils.isEmpty(v.getText().toString())){
                        ToastUtils.showInfo(PinglunDetialActivity.this, "回复内容不能为空！");

                        return true;
                    }
                    WindowFinishSofe(v);
                    // A top-level reply needs tzcid and tzpid from the header, and a nested reply
                    // needs cid and pid from a tap; a 0 in either pair means the data is not there
                    // yet, so the user is asked to wait.
                    if (sendtype.equals("回复") ? (tzcid == 0 || tzpid == 0) : (cid == 0 || pid == 0)){
                        ToastUtils.showInfo(PinglunDetialActivity.this, "正在请求数据请稍后~");
                        return true;
                    }
                    if (sendtype.equals("回复")){                           //判断是什么内容
                        addCircleComment23(2);
                    }else if (sendtype.equals("回复子条目")){                 //判断是什么内容
                        addCircleComment23(3);
                    }

                    return true;
                }
                return false;
            }
        });


    }

    //延时关闭软键盘
    private void WindowFinishSofe(TextView v) {
        // Hides the keyboard 500 ms later through the view's window token; a null view does
        // nothing.
        if (v==null){
            return;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideSoftInput(v.getWindowToken());
            }
        },500);
    }

    /**
     * Loads page `page` of replies, 10 per page, for post `id`; it also sends the user id.
     */
    public void findByDetails(int id){
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/BaskMarket/findByDetails")
                .addParams("id", String.valueOf(id))
                .addParams("page", String.valueOf(page))
                .addParams("pageSize",String.valueOf(10))
                .addParams("userId",userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"回复详情列表 :" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"回复详情列表 :" + response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200){
                                TeaPinLunBean teaPinLunBeans = new Gson().fromJson(response, TeaPinLunBean.class);
                                // A null or empty list leaves the adapter's current rows in place;
                                // otherwise the whole list is replaced, not appended.
                                if (teaPinLunBeans.getData().getList()!= null && teaPinLunBeans.getData().getList().size()> 0) {

                                    List<TeaPinLunBean.DataBean.ListBean> list = teaPinLunBeans.getData().getList();
                                    adapter.setListAll(list);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Loads the post header; it is also what refuresh calls after a like or unlike, to update the
     * count and icon.
     */
    public void findByIdAndContent(int id){
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/BaskMarket/findByIdAndContent")
                .addParams("id", String.valueOf(id))
                .addParams("userId", SPUtils.get(this,"userid","").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"评论详情用户信息 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"评论详情用户信息 :" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200){

                                PinglunContextBean pinglunContextBean = new Gson().fromJson(response, PinglunContextBean.class);
                                // SetUi runs only on ret 200 with a non-null data object;
                                // otherwise data keeps its last value or stays null.
                                if (pinglunContextBean.getData() != null){
                                    data = pinglunContextBean.getData();
                                    SetUi(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void SetUi(PinglunContextBean.DataBean data) {
        // Loads the avatar as a bitmap and shows the face image if loading fails.
        Glide.with(this)
                .load(data.getUserHead())
                .asBitmap()
                .error(R.mipmap.face) // 报错时候显示的图片
                .into(logimg);
        // Renders the content with emoji tokens drawn as images.
        KeyboardUtil.ChangeFacePic2TextView(data.getContents(), mcountex);//内容
        titlename.setText(""+data.getUserNickName());
        // A count of 0 hides the label; 5 shows "5条回复".
        if (data.getReplyNumber() == 0){  // 回复数量
            hf_tv.setVisibility(View.GONE);
        }else {
            hf_tv.setVisibility(View.VISIBLE);
            hf_tv.setText(data.getReplyNumber()+"条回复");
        }
        
        like_num.setText(""+data.getLikeNumber()); //点赞的数量
        if (data.getLike() == 2){   //未点赞
            zanimg.setImageResource(R.mipmap.find_shaichashi_icon_like);
        }else if (data.getLike() == 1){   //已点赞
            zanimg.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        }

        // From here on a top-level reply can be sent, since tzcid and tzpid are no longer 0.
        tzcid = data.getcId();                    //话题的id
        tzpid = data.getId(); //话题的pid
        topNickName = data.getTopNickName();
        long timestamp = data.getTimestamp();
        // A zero timestamp returns at once, so the time, the follow buttons and their click
        // listeners are all left unset on that path.
        if (timestamp==0){
            return;
        }
        String stampToDate = DateUtil.stampToDate(timestamp);
        MyLog.e(TAG,"发布时间："+stampToDate);
        // The timestamp is formatted as a date string and then turned into a relative age for
        // display.
        String datenewDiff = DateUtil.datenewDiff(stampToDate);
        creatTime.setText("" + datenewDiff);

        // An attention value of 0 also returns early, before the listeners below are attached.
        if (data.getAttention() == 0){                                          //关注状态
            return;
        }else if (data.getAttention() == 1){
            //关注
            btnyiguanzhu.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.GONE);
        }else if (data.getAttention() == 2){
            //未关注
            btnGuanzhu.setVisibility(View.VISIBLE);
            btnyiguanzhu.setVisibility(View.GONE);
        }else if (data.getAttention() == 3){
            //自己
            btnGuanzhu.setVisibility(View.GONE);
            btnyiguanzhu.setVisibility(View.GONE);
        }

        // Listeners are set again on every SetUi call, so each refresh replaces them and they
        // refer to the newest data object.
        btnGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getUserId()==0){
                    ToastUtils.showInfo(PinglunDetialActivity.this,"未找到该用户");
                }else {
                    alterWatchful(data.getUserId());
                }
            }
        });

        btnyiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unfollowing asks for confirmation first; only the delete choice sends the
                // request.
                final Dialog dialog = new Dialog(PinglunDetialActivity.this);
                final View CancleView = View.inflate(PinglunDetialActivity.this, R.layout.my_cancle_dialog, null);
                TextView quxiao = CancleView.findViewById(R.id.tv_quxiao);
                TextView delete = CancleView.findViewById(R.id.tv_delete);
                dialog.setContentView(CancleView);
                dialog.show();
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            //取消关注
                            if (data.getUserId()==0){
                                ToastUtils.showInfo(PinglunDetialActivity.this,"未找到该用户");
                            }else {
                                cancelWatchful(data.getUserId());
                            }
                        }
                    }
                });
            }
        });

    }


    //取消关注
    public void cancelWatchful(int userid){
        // fansId is the current user from SPUtils; mainId is the author shown; followType "1" asks
        // to unfollow.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId",SPUtils.get(this,"userid","").toString()); //粉丝id 当前用户的id
        params.put("mainId",userid);   //被关注用户的id
        params.put("followType","1");   //关注类型 1取关，0关注

        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"取消关注 :" + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret==200){
                        ToastUtils.showInfo(PinglunDetialActivity.this,"已取消关注");

                        // On success the buttons are switched here rather than by fetching the
                        // header again, and a RefreshEvent tells other EventBus subscribers to
                        // reload.
                        btnyiguanzhu.setVisibility(View.GONE);
                        btnGuanzhu.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshEvent(true));


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"取消关注 :" + error);
            }

        });
    }



    /**
     * Same endpoint as cancelWatchful, but followType "0" asks to follow; success shows the
     * followed state and posts the same RefreshEvent.
     */
    public void alterWatchful(int userId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("fansId",SPUtils.get(this,"userid","").toString()); //粉丝id 当前用户的id
        params.put("mainId",userId);   //被关注用户的id
        params.put("followType","0");   //关注类型 1取关，0关注

        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", params, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"添加关注 :" + data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret==200){
                        ToastUtils.showInfo(PinglunDetialActivity.this,"关注成功");
                        btnyiguanzhu.setVisibility(View.VISIBLE);
                        btnGuanzhu.setVisibility(View.GONE);
                        EventBus.getDefault().post(new RefreshEvent(true));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"添加关注 :" + error);
            }

        });
    }

    
    //软键盘弹出时显示发送栏
    @Override
    public void onKeyboardShow(int keyboardHeight) {

        // The null checks skip the swap when the views are not bound.
        if (linearDianzan != null && lineSend != null){
            linearDianzan.setVisibility(View.GONE);
            lineSend.setVisibility(View.VISIBLE);
        }
    }
    
    //软键盘收起时根据表情面板切换发送栏和点赞栏
    @Override
    public void onKeyboardHide(int height) {
        if (homeEmoji != null && lineSend != null && linearDianzan != null){
            // If the emoji panel is still open the user is still writing, so the send bar stays;
            // only when the panel is gone does the like bar come back.
            if (homeEmoji.getVisibility() == View.VISIBLE){
                lineSend.setVisibility(View.VISIBLE);
                linearDianzan.setVisibility(View.GONE);
            }else if (homeEmoji.getVisibility() == View.GONE){
                lineSend.setVisibility(View.GONE);
                linearDianzan.setVisibility(View.VISIBLE);
            }
        }
    }

    //表情选择回调
    @Override
    public void SetEmoje(bus_bean eventbus) {
       if (editContent== null){
           return;
       }
        // The picked token is always added to the end of the whole text, wherever the cursor was,
        // and the full string is rendered again so earlier emoji keep their images.
        String oldtext = editContent.getText().toString();
        MyLog.e("--------1",oldtext);
        ChangeFacePic2TextView(oldtext + eventbus.getMessage(),editContent);
        // Rebuilding the text moves the cursor, so it is put back at the end.
        editContent.setSelection(editContent.getText().length());
    }
    //文字表情处理
    public static void ChangeFacePic2TextView(String info, EditText tv0) {

        // Null or empty input just clears the field.
        if (info == null || info.isEmpty()) {
            tv0.setText("");
            return;
        }
        try {
            SpannableString spannableString = new SpannableString(info);

            Bitmap bitmap = null;
            int begin;
            int startPan = 0;
            int endPan   = 0;
            int start    = 0;
            String str = "";
            String path = "";

            // Scans for each '[' to ']' pair and covers pairs that contain "emoji" with an image
            // span. For "hi[emoji_003]" (length 13): begin = 2, the ']' is at 12, endPan = 13, str
            // = "[emoji_003]", and the span covers 2 to 13. The next search finds no '[', so the
            // counters step past the end and the loop stops.
            while (start < info.length()) {
                if ((info.indexOf("[", startPan) != -1) && (info.indexOf("]", endPan) != -1)) {
                    begin = info.indexOf("[", startPan);
                    startPan = info.indexOf("]", endPan);
                    endPan = startPan + 1;
                    str = info.substring(begin, endPan);
                    // A bracket pair without "emoji" is left as plain text, and the next search
                    // starts from its ']'.
                    if (str.indexOf("emoji") == -1) {
                        start = startPan;
                        continue;
                    }
                    path = "emoji/" + str.substring(str.indexOf("emoji"), str.length() - 1) + "@2x.png";
                    InputStream bitmapp = null;
                    try {
                        bitmapp = mmApplication.getInstance().getAssets().open(path);
                        bitmap = BitmapFactory.decodeStream(bitmapp);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Drawable drawable = new BitmapDrawable(bitmap);

                    try {
                        // 设置表情图片大小
                        drawable.setBounds(0, 0, 40, 40);
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        // The span only covers the token, so getText() still returns the
                        // "[emoji_NNN]" text; that plain text is what addCircleComment23 sends as
                        // contents.
                        spannableString.setSpan(imageSpan, begin, endPan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }catch (SecurityException e){
                        e.printStackTrace();
                    }
                    start = startPan;
                    continue;
                }
                startPan++;
                endPan++;
                start = endPan;
            }
            tv0.setText(spannableString);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.backimg:
                // Hides the keyboard before closing the screen.
                if (editContent != null && mInputManager!=null){
                    mInputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                }
                finish();
                break;
                //点赞
            case R.id.lienr_zan:
                // Ignored until the header has loaded, since the like state comes from it.
                if (data == null){
                    return;
                }
                // The state is not changed locally: after a like or unlike succeeds, refuresh
                // fetches the header again, and that updates the icon and the count.
                if (data.getLike() == 2){                 //点赞
                    PostLike(data.getId(),"2");     //添加点赞
                }else if (data.getLike() == 1){
                    CanclePostLike(data.getId(),"2");   //取消点赞
                }
                break;

            case R.id.send_mseeage:                   //发送
                // A reply with empty content is refused.
                if (StringUtils.isEmpty(editContent.getText().toString())){
                    ToastUtils.showInfo(this, "回复内容不能为空");
                    return;
                }
                if (editContent.getText().toString().equals("")){
                    ToastUtils.showInfo(this, "回复内容不能为空！");
                    return;
                }
                MyLog.e(TAG,"评论状态 ："+sendtype);

                // Starts the delayed keyboard hide, then sends by the current reply mode; unlike
                // the send-key path, this one has no check for zero ids.
                WindowFinishSofe(sendMseeage);

                if (sendtype.equals("回复")){                           //判断是什么内容
                    addCircleComment23(2);
                }else if (sendtype.equals("回复子条目")){
                    addCircleComment23(3);
                }

                break;



        }
    }

    // 添加评论
    public void addCircleComment23(int tiers){
        MyLog.e(TAG,"userId :"+userid);
        HashMap map = new HashMap();
        // Tier 2 targets the post with the header ids, and tier 3 targets a reply with the ids
        // from the last child tap; any other value sends no cId or pId.
        if (tiers==2){              //表示回复话题
            map.put("cId",tzcid);
            map.put("pId",tzpid);
        }else if (tiers==3){           //表示回复评论
            map.put("cId",cid);
            map.put("pId",pid);
        }

        map.put("contents",editContent.getText().toString());
        map.put("tiers",tiers);           //2表示回复话题 //3表示回复评论
        map.put("userId",userid);           //添加评论用户的id
        map.put("topNickName",topNickName);   //回复人的昵称

        // This JSONObject is only built for the log; the map itself is posted as the JSON body.
        JSONObject jsonObject = new JSONObject(map);
        MyLog.e(TAG,"添加评论参数 ："+jsonObject);

        Okhttp3net.getInstance().postDefaultJson("api-v/BaskMarket/addCircleComment", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG,"添加评论 :" +data);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int ret = jsonObject.getInt("ret");
                    if (ret==200){

                        // On success the mode goes back to top-level replies, the input and its
                        // hint are cleared, and page 1 of the list is reloaded. On failure the
                        // text stays so it can be sent again.
                        sendtype = "回复";
                        editContent.getText().clear();
                        editContent.setHint("");
                        page = 1;
                        findByDetails(plid);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }

            @Override
            public void onError(String error) {
                MyLog.e(TAG,"添加评论 :" +error);

            }

        });
    }

    //添加点赞
    public void PostLike(int topuserId,String types){
        // Sends a like for the post; siteId "1" and the types argument go along as form values.
        MyLog.e(TAG,"topuserId :" + topuserId);
        MyLog.e(TAG,"types :" + types);

        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike")
                .addParams("userId",userid)
                .addParams("topuserId",String.valueOf(topuserId))
                .addParams("siteId","1")
                .addParams("types",types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"添加点赞 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"添加点赞 ："+ response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            // On ret 200 only the header is fetched again, which redraws the like
                            // icon and count.
                            if (ret == 200){
                                refuresh();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    }
                });






    }

    //取消点赞
    public void CanclePostLike(int topuserId,String types){
        // Mirror of PostLike on the unlike endpoint, with the same parameters and the same header
        // refresh on success.
        OkHttpUtils.post()
                .url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous")
                .addParams("userId",userid)
                .addParams("topuserId",String.valueOf(topuserId))
                .addParams("siteId","1")
                .addParams("types",types)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG,"取消点赞" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG,"取消点赞"+ response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int ret = jsonObject.getInt("ret");
                            if (ret == 200){
                                refuresh();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    }
                });






    }

    //刷新界面数据
    private void refuresh() {

        // Reloads only the header; the reply list is left alone.
        findByIdAndContent(plid);
    }

    @Override
    public void OnChilditemClickListener(TeaPinLunBean.DataBean.ListBean item) {
        MyLog.e(TAG,"回复他..." + item.toString());

        // Reply to a second-level item: cid is the item's cId and pid is its own id, so the new
        // comment is placed under this item. The keyboard opens and the hint names the person
        // being answered.
        if (item!=null){
            showSoftInput();
            sendtype = "回复子条目";
            MyLog.e(TAG,"回复他赋值...");

            cid = item.getcId(); //一级parent_id
            pid = item.getId();
            topNickName = item.getUserNickName();//回复人的昵称
            editContent.setHint("回复" + item.getUserNickName());

        }


    }

    @Override
    public void OnChildSanjiMessageitemlistener(TeaPinLunBean.DataBean.ListBean.CircleCommentBean item) {
        MyLog.e(TAG,"回复他..." + item.toString());
        // Reply to a third-level item: pid is the item's pId rather than its own id, so the new
        // comment joins the same parent. A null topNickName is sent as an empty string.
        if (item!=null){
            showSoftInput();
            sendtype = "回复子条目";
            MyLog.e(TAG,"回复他赋值...");

            cid = item.getcId(); //一级parent_id
            pid = item.getpId();
            if (item.getTopNickName()==null){         //回复人的昵称
                topNickName = "";
            }else {
                topNickName = (String) item.getTopNickName();
            }

            editContent.setHint("回复" + item.getUserNickName());

        }
    }

    //隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // A null token does nothing; HIDE_NOT_ALWAYS leaves a keyboard up if it was shown with
        // SHOW_FORCED.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //显示软键盘
    public void showSoftInput() {
        // Focus is requested first, and the show call is posted so that it runs after the focus
        // change has taken effect.
        if (editContent != null && mInputManager != null) {
            editContent.requestFocus();
            editContent.post(new Runnable() {
                @Override
                public void run() {
                    mInputManager.showSoftInput(editContent, 0);
                }
            });
        }
    }

    public int getSoftKeyboardHeight() {
        //应用区域
        Rect r = new Rect();
        // The visible frame is the window area not hidden by the keyboard or system bars.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int visibleBottom = r.bottom - r.top;         //应用区域高度

        //屏幕实际大小 ,这个区域包含了应用区域
        int screenHeight = ScreenUtils.getAvailableScreenHeight(this);//包括虚拟键盘等

        int softkeyboardHeight;                    // 去掉应用区域，剩下的就是软键盘的区域

        // With the keyboard up: if ScreenUtils reports 2160, the frame runs from 72 to 1392
        // (height 1320) and the status bar is 72, the result is 2160 - 1320 - 72 = 768. With the
        // keyboard hidden the frame runs from 72 to 2160 (height 2088), and the same sum gives 0.
        softkeyboardHeight = screenHeight - visibleBottom - ScreenUtils.getStatusBarHeight(this);

        MyLog.e("TAG-di",visibleBottom+"");
        MyLog.e("TAG-av",screenHeight+"");
        MyLog.e("TAG-so",softkeyboardHeight+"");
        return softkeyboardHeight;
    }
}
