/*
 * Shows one post in detail: a header with the poster, the text, an optional topic, and an image
 * banner or a video, with a paged comment list below it and a bottom bar for commenting, emoji
 * input, liking, collecting and sharing. onCreate reads the launching Intent, fills what it can at
 * once, and starts two requests. findByIdAndContent(plid) loads the post into the shared field
 * data, and SetUi then redraws the counts and states. findByComment(mtzid) fills the list using
 * the shared page and loadtype fields. Like, follow and collect actions post to the server, then
 * either reload the post or update data and the views in place, while the keyboard callbacks and
 * SelectView switch the bottom bar between its idle and typing looks.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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

import cn.jzvd.JZVideoPlayerStandard;

import com.adapter.NineImagelayout.CustomImageView;
import com.adapter.NineImagelayout.NineGridlayout;
import com.base.mmApplication;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rendador.RefreshEvent;
import com.rendador.TeaPinLunBean;
import com.rendador.TieziContextBean;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.ImageActivity;
import com.symenix.faxian.chashi.adapter.TieziItemAdapter;
import com.symenix.faxian.chashi.adapter.mmemojiji_newAdapter;
import com.news.common_share;
import com.news.zhibo_details.MyClassHeadView;
import com.obtanix.data_bean.emoji_my_bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.util.DateUtil;
import com.util.EmojiKeyboard;
import com.util.KeyboardUtil;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.view.NoAutoLoadFooter;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.listener.OnBannerListener;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.geeklub.smartkeyboardmanager.SmartKeyboardManager;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rennevia.okhttp3net.Okhttp3net;

//帖子详情
public class TieziDetialActivity extends myBaseActivity implements KeyboardUtil.OnKeyboardListener ,OnBannerListener,
        View.OnClickListener, mmemojiji_newAdapter.OnemojeClicklistener {
    @BindView(R.id.linear_left)
    RelativeLayout linearLeft;
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    @BindView(R.id.mrecycleview)
    XRecyclerView myRecycleview;
    @BindView(R.id.myRefreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.lienr_head_top)
    LinearLayout lienrHeadTop;

    @BindView(R.id.right_img)
    ImageView rightImg;//分享图标
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.headtopbarimg)
    RoundedImageView headtopbarimg;//发布者头像
    @BindView(R.id.headtopbarname)
    TextView headtopbarname;//发布者名称
    @BindView(R.id.add_follow)
    ImageView addFollow;//加关注
    @BindView(R.id.real_headview)
    RelativeLayout realHeadview;
    /**
     * These header views are not bound by ButterKnife, because the header layout is inflated after
     * ButterKnife.bind runs. onCreate looks each one up on that inflated header view instead.
     */
    private RoundedImageView logimg;//帖子头像
    private TextView titlename;//帖子名称
    private TextView creatTime;//帖子创建时间
    private Button btnGuanzhu;//关注按钮
    private LinearLayout linear_yiguanzhu;


    @BindView(R.id.liner_bottom_item)
    LinearLayout linerBottomItem;
    @BindView(R.id.send_mseeage)
    Button sendMseeage;
    @BindView(R.id.edit_content)
    EditText editContent;//编辑框

    @BindView(R.id.zanimg)
    ImageView zanimg;
    @BindView(R.id.lienr_zan)
    LinearLayout lienrZan;//点赞按钮

    private LinearLayout liner_huati;
    private TextView topic_context;//话题内容
    private JZVideoPlayerStandard jzVideoPlayer;//视频
    private TextView mcountex;
    private RelativeLayout imgrelaview;
    private CustomImageView ivOne;
    private NineGridlayout ivMore;
    private ArrayList<String> arryimglist=new ArrayList<>();
    private XBanner myBanner;
    private TieziItemAdapter adapter;
    /**
     * Page number sent to findByComment. It is reset to 1 on pull-to-refresh and after a comment
     * is posted, and incremented before each load-more request.
     */
    int page = 1;
    private String TAG = "TieziDetialActivity";
    /**
     * Set to 1, 2 or 3 in onCreate for text, image or video posts. It stays 0 when the types extra
     * matches none of them.
     */
    private int stype;
    /**
     * Post id from the "id" extra. findByIdAndContent and refuresh use it to load the post body,
     * while mtzid keys the comment list instead.
     */
    private int plid;
    private String sendtype = "回复他";
    /**
     * Becomes true only when onCreate gets past the Intent block without the tzid == 0 early
     * return. onResume re-registers the keyboard and emoji listeners only when it is true.
     */
    private boolean flag = false;
    private TextView pingluntv;
    private TextView hf_tv;
    private RelativeLayout real_tea_page;
    /**
     * Comment-list key copied from the "tzid" extra. The refresh and load-more listeners and the
     * post-comment callback all reload with it.
     */
    private int mtzid;
    /**
     * 1 makes the current findByComment call replace the list and end a refresh; 2 makes it append
     * and end a load-more. It is set just before each request and read again inside the async
     * callbacks, so a second request started before the first answers changes how the first is
     * applied.
     */
    private int loadtype = 1;
    /**
     * Value of the "isjump" extra, replaced by "" when absent so the equals check in onClick never
     * runs on null. "noIntent" makes a tap on the top bar header close the page.
     */
    private String isjump;
    /**
     * Image URLs from the "imglists" extra. They feed both XBannerAdapter and the full-screen
     * ImageActivity launched from a banner tap.
     */
    private ArrayList<String> imglists;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;//表情包布局
    @BindView(R.id.mm_recyclerview_mmcc125)
    RecyclerView mmRecyclerviewMmcc125;//emojj
    @BindView(R.id.line_send)
    LinearLayout lineSend;
    @BindView(R.id.liner_share)
    LinearLayout linerShare;
    @BindView(R.id.linear_dianzan)
    LinearLayout linearDianzan;
    @BindView(R.id.my_emjoy)
    ImageView my_emjoy;//emojj按钮
    @BindView(R.id.myviewgroup)
    LinearLayout myviewgroup;
    @BindView(R.id.share_num)
    TextView shareNum;//转发数
    @BindView(R.id.like_num)
    TextView likeNum;//点赞数
    @BindView(R.id.lienr_collection)
    LinearLayout lienrCollection;
    @BindView(R.id.Imagecollection)
    ImageView Imagecollection;//收藏图标
    @BindView(R.id.collectionnum)
    TextView collectionnum;//收藏数量
    private EmojiKeyboard emojiKeyboard;
    private InputMethodManager mInputManager;
    private PromptDialog promptDialog;
    private String userid;
    private String mtopNickName;
    private int mpid;
    /**
     * Post id copied from data when the collect button is tapped; AddCollection sends it as
     * dynamicId.
     */
    private int tieziid;
    /**
     * Post id taken from the loaded data in SetUi. It stays 0 until findByIdAndContent succeeds,
     * and addCircleComment refuses to send while it is 0.
     */
    private int mcid;
    private SmartKeyboardManager smartKeyboardManager;
    /**
     * Collect state copied from data at the moment the collect button is tapped. AddCollection's
     * callback reads this copy, not data's live value, to decide whether the toggle added or
     * removed the collection.
     */
    private String collectState;//收藏状态
    /**
     * Loaded post, set only by a successful findByIdAndContent. Share, collect, like and the
     * header tap all return early while it is null.
     */
    private TieziContextBean.DataBean data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiezi_detial);
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        // share and addFollow get this activity as listener here, but onClick has no case for
        // them. The share listener is replaced further down, and addFollow's is replaced in SetUi
        // once the post loads, so a follow tap before then does nothing.
        linearLeft.setOnClickListener(this);
        linearShare.setOnClickListener(this);
        addFollow.setOnClickListener(this);
        realHeadview.setOnClickListener(this);
        lienrZan.setOnClickListener(this);
        sendMseeage.setOnClickListener(this);
        lienrCollection.setOnClickListener(this);

        // Routes keyboard show and hide events to onKeyboardShow and onKeyboardHide.
        KeyboardUtil.setListener(this,this);

        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //禁用刷新
        myRecycleview.setPullRefreshEnabled(false);
        myRecycleview.setLoadingMoreEnabled(false);
        // The post body is inflated as a recycler header with no parent, so it scrolls together
        // with the comments instead of sitting above them.
        View view= View.inflate(this, R.layout.tiezi_detial_header,null);
        myRecycleview.addHeaderView(view);
        //设置下拉刷新样式
        refreshLayout.setRefreshHeader(new MyClassHeadView(this));
        refreshLayout.setRefreshFooter(new NoAutoLoadFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        //把头部控件先声明
        logimg= view.findViewById(R.id.logimg);
        titlename= view.findViewById(R.id.titlename);
        creatTime= view.findViewById(R.id.creatTime);
        btnGuanzhu= view.findViewById(R.id.btn_guanzhu);
        linear_yiguanzhu= view.findViewById(R.id.linear_yiguanzhu);
        mcountex= (TextView) view.findViewById(R.id.countex);
        liner_huati= view.findViewById(R.id.liner_huati);
        topic_context= view.findViewById(R.id.topic_context);
        jzVideoPlayer= view.findViewById(R.id.myJzvideo);
        hf_tv= view.findViewById(R.id.hf_tv);
        real_tea_page= view.findViewById(R.id.real_tea_page);
        pingluntv= view.findViewById(R.id.pingluntv);
        myBanner = view.findViewById(R.id.mm_cc_banner);
        imgrelaview= view.findViewById(R.id.imgrela_view);
        ivOne= view.findViewById(R.id.ivOne);
        ivMore= view.findViewById(R.id.ivMore);

        // Ties the emoji grid, the edit box and the my_emjoy trigger to myviewgroup so the library
        // can switch between the soft keyboard and the emoji panel.
        smartKeyboardManager = new SmartKeyboardManager.Builder(this).
                setContentView(myviewgroup).
                setEmotionKeyboard(mmRecyclerviewMmcc125).
                setEditText(editContent).
                setFaceTextEmotionTrigger(my_emjoy).

                create();
        //初始化emoji布局
        List<emoji_my_bean> list = new ArrayList<>();
        //初始化emoji表情数据
        for (int i = 1; i <= 141; i++) {
            if (i <= 9) {
                emoji_my_bean homeemoji = new emoji_my_bean("" + i, "[emoji_00" + i + "]", "emoji/emoji_00" + i + "@2x.png");
                list.add(homeemoji);
            } else if (i <= 99 && i >= 10) {
                emoji_my_bean homeemoji = new emoji_my_bean("" + i, "[emoji_0" + i + "]", "emoji/emoji_0" + i + "@2x.png");
                list.add(homeemoji);
            } else {
                emoji_my_bean homeemoji = new emoji_my_bean("" + i, "[emoji_" + i + "]", "emoji/emoji_" + i + "@2x.png");
                list.add(homeemoji);
            }
        }
        // Ten emoji per row. The adapter is attached before setListAll so the data lands in the
        // adapter the grid already shows.
        mmRecyclerviewMmcc125.setLayoutManager(new GridLayoutManager(this, 10));
        mmemojiji_newAdapter cc125 = new mmemojiji_newAdapter(this);
        mmRecyclerviewMmcc125.setAdapter(cc125);
        cc125.setListAll(list);
        // The emoji grid is sized to the keyboard height measured at this moment, so the panel
        // takes the space the keyboard would.
        int softKeyboardHeight = getSoftKeyboardHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mmRecyclerviewMmcc125.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = softKeyboardHeight;
        mmRecyclerviewMmcc125.setLayoutParams(layoutParams);
        // Opening the panel also swaps the like/share group for the send button. A tap while the
        // panel is already visible changes nothing here.
        my_emjoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeEmoji.getVisibility() == View.GONE) {
                    homeEmoji.setVisibility(View.VISIBLE);
                    linearDianzan.setVisibility(View.GONE);
                    lineSend.setVisibility(View.VISIBLE);
                }
            }
        });
        myRecycleview.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new TieziItemAdapter(this);
        myRecycleview.setAdapter(adapter);
        //初始化提示框
        promptDialog = new PromptDialog(this);
        // An empty userid means no login. The share, follow, collect-gated and comment paths check
        // for "" and stop with a toast.
        userid = SPUtils.get(this, "userid", "").toString();
        Intent intent = getIntent();
        if (intent != null) {
            // An absent "types" extra gives 101, which matches no branch below: no media view is
            // configured, the post body is never loaded, and only the comment list is requested.
            int types = intent.getIntExtra("types", 101);//0,表示文字  1.图片  2.视频
            int tzid = intent.getIntExtra("tzid", 0);
            plid = intent.getIntExtra("id", 0);
            String headimg = intent.getStringExtra("headimg");
            String nickname = intent.getStringExtra("nickname");
            String countex = intent.getStringExtra("countex");
            String topic = intent.getStringExtra("topic");
            // Normalized to "" so the later isjump.equals call in onClick cannot hit null.
            isjump = intent.getStringExtra("isjump");
            if (StringUtils.isEmpty(isjump)) {
                isjump = "";
            }
            if (!TextUtils.isEmpty(headimg)) {
                Glide.with(this).load(headimg).asBitmap().error(R.mipmap.head_img).into(headtopbarimg);
            }
            if (!TextUtils.isEmpty(nickname)) {
                headtopbarname.setText("" + nickname);
            }
            // The body is prefixed with two full-width spaces plus one per topic character. A
            // topic of 4 characters therefore puts 6 full-width spaces before the countex text,
            // indenting its first line next to the topic label.
            if (!StringUtils.isEmpty(topic)) {
                String mcountex = "　　";
                for (int i = 0; i < topic.length(); i++) {
                    mcountex += "　";
                }
                topic_context.setText("" + topic);//话题内容
                this.mcountex.setText("" + mcountex + countex);//文章内容
                liner_huati.setVisibility(View.VISIBLE);
            } else {
                liner_huati.setVisibility(View.GONE);
                this.mcountex.setText("" + countex);//文章内容
            }
            // A zero tzid stops onCreate here, so the refresh, load-more, share and editor
            // listeners are never attached and flag stays false.
            if (tzid == 0) {
                ToastUtils.showInfo(this, "该帖评论不存在或已被删除");
                return;
            }
            // Each type branch hides the media views it doesn't use and loads the post body only
            // when plid is non-zero; otherwise it just toasts.
            if (types == 0) {//文本
                imgrelaview.setVisibility(View.GONE);
                jzVideoPlayer.setVisibility(View.GONE);
                stype = 1;
                if (plid != 0) {
                    findByIdAndContent(plid);
                }else {
                    ToastUtils.showInfo(this,"该贴评论不存在或已删除！");
                }
            } else if (types == 1) {//图片
                imgrelaview.setVisibility(View.VISIBLE);
                jzVideoPlayer.setVisibility(View.GONE);
                stype = 2;
                if (plid != 0) {
                    findByIdAndContent(plid);
                }else {
                    ToastUtils.showInfo(this,"该贴评论不存在或已删除！");
                }
                // The banner is filled only for a non-empty list. Tapping a page opens
                // ImageActivity with the whole list and the tapped index.
                if (intent.getStringArrayListExtra("imglists") != null) {
                    if (intent.getStringArrayListExtra("imglists").size() > 0) {//显示图片
                        imglists = getIntent().getStringArrayListExtra("imglists");
                        MyLog.e(TAG, "图片地址集合 :" + imglists);
                        myBanner.setBannerData(imglists);
                        myBanner.loadImage(new XBannerAdapter());
                        myBanner.setPageTransformer(Transformer.Default);
                        myBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                            @Override
                            public void onItemClick(XBanner banner, Object model, View view, int position) {
                                // The tap proceeds only when ScreenUtils.isFastClick() returns
                                // true.
                                if (!ScreenUtils.isFastClick())
                                    return;
                                startActivity(new Intent(TieziDetialActivity.this, ImageActivity.class)
                                        .putExtra("imglists", imglists).putExtra("index", position));
                            }
                        });


                    }
                }
            } else if (types == 2) {//视频
                jzVideoPlayer.setVisibility(View.VISIBLE);
                imgrelaview.setVisibility(View.GONE);
                stype = 3;
                if (plid != 0) {
                    findByIdAndContent(plid);
                }else {
                    ToastUtils.showInfo(this,"该贴评论不存在或已删除！");
                }
                // The player gets the raw URL. The thumbnail is fetched separately from the same
                // URL with a processing query appended, and the decoded bitmap becomes the
                // player's cover image.
                if (intent.getStringExtra("videourl") != null) {
                    String videurl = intent.getStringExtra("videourl");
                    jzVideoPlayer.setUp(videurl, 0, "");
                    String videourl_two = videurl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
                    Glide.with(this).load(videourl_two).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The Glide result arrives asynchronously, so both the bitmap and the
                            // player are checked before use.
                            if (resource != null && jzVideoPlayer != null) {
                                jzVideoPlayer.thumbImageView.setImageBitmap(resource);
                            }
                        }
                    });
                }
            }
            // Stored first, so the refresh, load-more and post-comment paths reload the same
            // comment list.
            mtzid = tzid;
            findByComment(tzid);//查询贴子评论
        }
        if (!flag) {
            flag = true;

        }
        // Pull-to-refresh restarts from page 1 in replace mode.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadtype = 1;
                findByComment(mtzid);
            }
        });
        // Load-more advances the page before requesting and switches to append mode.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                loadtype = 2;
                findByComment(mtzid);
            }
        });
        // Replaces the listener set at the top of onCreate. It opens common_share with a link
        // built from userid and the loaded post id, using the poster's avatar as the share image
        // or a fixed logo when the avatar is empty.
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ScreenUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(userid) || userid.equals("")) {
                    ToastUtils.showInfo(TieziDetialActivity.this, "请登录后分享！");
                    return;
                }
                if (data==null){
                    return;
                }
                Intent intent = new Intent(TieziDetialActivity.this, common_share.class);
                intent.putExtra("share_url", "http://h5.share.example/Topic/#/details?userId=" + userid + "&id=" +
                        data.getId());
                intent.putExtra("share_title", "好友向你推荐了一条精彩内容！");
                intent.putExtra("share_info", "我想把精彩的世界都分享给你！");
                if (!StringUtils.isEmpty(data.getHeadImgUrl())) {
                    intent.putExtra("share_imglogo", "" + data.getHeadImgUrl());
                } else {
                    intent.putExtra("share_imglogo", "https://assets.example/alternate/APP/logo108.png");
                }
                intent.putExtra("use_bitmap", "true");

                startActivity(intent);
            }
        });
        // Without a login the edit box is made unfocusable and onCreate stops here. Everything
        // above, including paging and sharing, is already attached, but the keyboard send action
        // below is not.
        if (TextUtils.isEmpty(userid) || userid.equals("")) {
            editContent.setFocusable(false);//可否获得焦点
            editContent.setFocusableInTouchMode(false);//触摸模式下可否获得焦点
            editContent.setClickable(false);//可否点击
            ToastUtils.showInfo(TieziDetialActivity.this, "请登录后发消息！");
            return;
        }
        // Only the IME send action is consumed. Other editor actions return false so the system
        // handles them.
        editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {//键盘发送按钮点击
                    //点击发送
                    if (v == null) {
                        return true;
                    }
                    if (StringUtils.isEmpty(v.getText().toString())) {
                        ToastUtils.showInfo(TieziDetialActivity.this, "回复内容不能为空！");
                        return true;
                    }
                    addCircleComment(v);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the keyboard 500 ms later through a Handler on the calling thread, using the view's
     * window token at that time. A null view returns at once.
     */
    public void WindowFinishSofe(final View view) {
        if (view == null)
            return;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInput(view.getWindowToken());
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers only when flag is set, so a page that stopped at the tzid check never takes
        // over the keyboard or emoji callbacks. SetemojeClicklistener is called on the adapter
        // class itself, so this activity claims the emoji callback again each time it resumes.
        MyLog.e(TAG, "onResume");

        if (flag == true) {
            KeyboardUtil.setListener(this,this);
            mmemojiji_newAdapter.SetemojeClicklistener(this);
        }
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        // Null checks guard against a callback arriving after the views are gone. SelectView(1)
        // then applies the typing look.
        if (linearDianzan != null && lineSend != null) {
            linearDianzan.setVisibility(View.GONE);
            lineSend.setVisibility(View.VISIBLE);
        }
        SelectView(1);

    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        // Keeps the send button while the emoji panel is open and shows the like group otherwise.
        // SelectView(0) runs last and sets the same two groups again, so its settings are the ones
        // left showing.
        if (homeEmoji != null && lineSend != null && linearDianzan != null) {
            if (homeEmoji.getVisibility() == View.VISIBLE) {
                lineSend.setVisibility(View.VISIBLE);
                linearDianzan.setVisibility(View.GONE);
            } else if (homeEmoji.getVisibility() == View.GONE) {
                lineSend.setVisibility(View.GONE);
                linearDianzan.setVisibility(View.VISIBLE);
            }
        }
        SelectView(0);
    }

    //查询贴子评论
    public void findByComment(int id) {
        // Requests one page of 10 comments for id, using the shared page and loadtype fields.
        // Every callback path ends the refresh or load-more indicator that loadtype names, so the
        // spinner is closed on network errors, non-200 replies, empty pages and parse failures
        // alike.
        MyLog.e(TAG, "id :" + id);
        // The server gets userId 0 when no one is logged in; otherwise the stored id is parsed as
        // an int.
        int mInt = 0;
        if (TextUtils.isEmpty(userid) && userid.equals("")) {
            mInt = 0;
        } else {
            mInt = Integer.parseInt(userid);
        }
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByComment").addParams("id", String.valueOf(id))
                .addParams("page", String.valueOf(page)).addParams("pageSize", "10")
                .addParams("userId", String.valueOf(mInt)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "查询帖子评论 :" + e.getMessage());
                        if (loadtype == 1) {
                            refreshLayout.finishRefresh();
                        } else if (loadtype == 2) {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "查询帖子评论 :" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only ret == 200 is parsed into TeaPinLunBean. Any other code just
                            // closes the indicator and leaves the list unchanged.
                            if (jsonObject.getInt("ret") == 200) {
                                TeaPinLunBean jauqnci = new Gson().fromJson(response, TeaPinLunBean.class);
                                if (jauqnci.getData().getList() != null) {
                                    if (jauqnci.getData().getList().size() > 0) {
                                        List<TeaPinLunBean.DataBean.ListBean> commentList = jauqnci.getData().getList();
                                        // loadtype 1 replaces the whole list, for example after a
                                        // refresh on page 1; loadtype 2 appends, for example page
                                        // 3 after a load-more.
                                        if (loadtype == 1) {
                                            adapter.setListAll(commentList);
                                            refreshLayout.finishRefresh();
                                        } else if (loadtype == 2) {
                                            adapter.addItemsToLast(commentList);
                                            refreshLayout.finishLoadMore();
                                        }
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page leaves the current items as they are, so a
                                        // load-more past the last page shows no change.
                                        if (loadtype == 1) {
                                            refreshLayout.finishRefresh();
                                        } else if (loadtype == 2) {
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                } else {
                                    if (loadtype == 1) {
                                        refreshLayout.finishRefresh();
                                    } else if (loadtype == 2) {
                                        refreshLayout.finishLoadMore();
                                    }
                                }
                            } else {
                                if (loadtype == 1) {
                                    refreshLayout.finishRefresh();
                                } else if (loadtype == 2) {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loadtype == 1) {
                                refreshLayout.finishRefresh();
                            } else if (loadtype == 2) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    //查询贴子内容
    public void findByIdAndContent(int id) {
        // Loads the post body for id and, on ret == 200 with non-null data, stores it in the data
        // field and redraws through SetUi. Failures only log, so data stays as it was, or null on
        // first load.
        int mInt = 0;
        if (TextUtils.isEmpty(userid) && userid.equals("")) {
            mInt = 0;
        } else {
            mInt = Integer.parseInt(userid);
        }
        OkHttpUtils.post().url("http://203.0.113.10:8080/external/findByOnePost")
                .addParams("id", String.valueOf(id))
                .addParams("userId", String.valueOf(mInt)).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLog.e(TAG, "帖子详情用户信息 :" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyLog.e(TAG, "帖子详情用户信息 :" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("ret") == 200) {
                                TieziContextBean tiezi = new Gson().fromJson(response, TieziContextBean.class);
                                if (tiezi.getData() != null) {
                                    // data is replaced with the freshly parsed object each time,
                                    // so counts patched locally by the collect path are
                                    // overwritten by the server's values on the next reload.
                                    data=tiezi.getData();
                                    SetUi(data);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void SetUi(TieziContextBean.DataBean data) {
        // mcid becomes the post id that addCircleComment sends as cId.
        mcid=data.getId();
        // A browse or comment count of 0 hides its label instead of showing "0".
        if (data.getBrowseNumber() == 0) {
            hf_tv.setVisibility(View.GONE);
        } else {
            hf_tv.setVisibility(View.VISIBLE);
            hf_tv.setText("" + (data.getBrowseNumber()) + "浏览");
        }
        shareNum.setText(""+data.getTranspondNumber());
        likeNum.setText(""+data.getPraisNumber());
        if (data.getCommentNumber() == 0) {
            pingluntv.setVisibility(View.GONE);
        } else {
            pingluntv.setVisibility(View.VISIBLE);
            pingluntv.setText("评论(" + data.getCommentNumber() + ")");
        }
        // "0" shows the not-collected icon and "1" the collected one. Any other value leaves the
        // icon unchanged.
        String collectState = data.getCollectState();
        if (collectState.equals("0")) {
            Imagecollection.setImageResource(R.drawable.noaddcollection);
        } else if (collectState.equals("1")) {
            Imagecollection.setImageResource(R.drawable.addcollection);
        }
        collectionnum.setText(""+data.getCollectNum());
        // A zero timestamp leaves creatTime untouched. Otherwise the stamp is formatted by
        // DateUtil.stampToDate and shown as a relative difference from DateUtil.datenewDiff.
        if (data.getTimestamp() == 0) {
            MyLog.e(TAG, "data.getTimestamp() : return");
        } else {
            String sjc = DateUtil.stampToDate(data.getTimestamp());
            MyLog.e(TAG, "发布时间：" + sjc);
            String newtime = DateUtil.datenewDiff(sjc);
            MyLog.e(TAG, "发布时差：" + newtime);
            creatTime.setText("" + newtime);
        }
        // attention 1 shows the "already following" group, 2 shows both follow buttons, and 3
        // hides all three. Other values change nothing.
        if (data.getAttention() == 1) {
            linear_yiguanzhu.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.GONE);
            addFollow.setVisibility(View.GONE);
        } else if (data.getAttention() == 2) {
            linear_yiguanzhu.setVisibility(View.GONE);
            addFollow.setVisibility(View.VISIBLE);
            btnGuanzhu.setVisibility(View.VISIBLE);
        } else if (data.getAttention() == 3) {
            linear_yiguanzhu.setVisibility(View.GONE);
            btnGuanzhu.setVisibility(View.GONE);
            addFollow.setVisibility(View.GONE);
        }
        // like 2 shows the plain icon and like 1 the selected icon. The same two values decide in
        // onClick whether a tap likes or unlikes.
        if (data.getLike() == 2) {
            zanimg.setImageResource(R.mipmap.find_shaichashi_icon_like);
        } else if (data.getLike() == 1) {
            zanimg.setImageResource(R.mipmap.find_shaichashi_icon_like_s);
        }
        // Tapping "already following" needs a login and then asks for confirmation in a dialog.
        // Only the tv_delete choice calls cancelWatchful, and only when the poster's userId is
        // non-zero.
        linear_yiguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userid) || userid.equals("")) {
                    ToastUtils.showInfo(TieziDetialActivity.this, "请登录后关注！");
                    return;
                }

                final Dialog dialog = new Dialog(TieziDetialActivity.this);

                View view = View.inflate(TieziDetialActivity.this, R.layout.my_cancle_dialog, null);

                TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
                TextView tv_delete = view.findViewById(R.id.tv_delete);

                dialog.setContentView(view);
                dialog.show();
                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                            if (data.getUserId() == 0) {
                                ToastUtils.showInfo(TieziDetialActivity.this, "未找到该用户");
                                return;
                            }
                            cancelWatchful(data.getUserId());
                        }
                    }
                });
            }
        });
        // Replaces the listener from onCreate. Each SetUi call sets both listeners again with the
        // newest data captured in the closure.
        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userid) || userid.equals("")) {
                    ToastUtils.showInfo(TieziDetialActivity.this, "请登录后关注！");
                    return;
                }
                if (data.getUserId() == 0) {
                    ToastUtils.showInfo(TieziDetialActivity.this, "未找到该用户");
                    return;
                }
                alterWatchful(data.getUserId());
            }
        });

    }

    //关注
    public void alterWatchful(int id) {
        // followType "0" follows and "1" unfollows the post's author (mainId) on behalf of userid
        // (fansId).
        HashMap map = new HashMap();
        map.put("fansId", userid);
        map.put("mainId", id);
        map.put("followType", "0");
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String o) {
                MyLog.e(TAG, "添加关注 :" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // On success the follow buttons are hidden and a RefreshEvent(true) is posted
                    // on the default EventBus for other subscribers. The view change is local,
                    // with no post reload.
                    if (jsonObject.getInt("ret") == 200) {
                        ToastUtils.showInfo(TieziDetialActivity.this, "关注成功");
                        linear_yiguanzhu.setVisibility(View.VISIBLE);
                        btnGuanzhu.setVisibility(View.GONE);
                        addFollow.setVisibility(View.GONE);
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String o) {
                MyLog.e(TAG, "添加关注 :" + o);
            }
        });
    }

    //取消关注
    public void cancelWatchful(int id) {
        // Same request as alterWatchful with followType "1".
        HashMap map = new HashMap();
        map.put("fansId", userid);
        map.put("mainId", id);
        map.put("followType", "1");
        Okhttp3net.getInstance().postNow("api-v/BaskMarket/followOrUnfollowALL", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String o) {
                MyLog.e(TAG, "取消关注 :" + o);
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // On success only linear_yiguanzhu is hidden and btnGuanzhu shown again, and a
                    // RefreshEvent(true) goes out on the EventBus.
                    if (jsonObject.getInt("ret") == 200) {
                        ToastUtils.showInfo(TieziDetialActivity.this, "已取消关注");
                        linear_yiguanzhu.setVisibility(View.GONE);
                        btnGuanzhu.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new RefreshEvent(true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String o) {
                MyLog.e(TAG, "取消关注 :" + o);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the ids listed in the cases. share and add_follow use their own listeners
        // set elsewhere.
        switch (v.getId())
        {
            case R.id.linear_left:
                // Hides the keyboard from the edit box's window before finishing, so it is not
                // left open over the previous screen.
                if (editContent != null) {
                    if (mInputManager != null) {
                        mInputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
                    }
                }
                finish();

                break;
            case R.id.real_headview:
                if(this.data==null){
                    return;
                }
                // "noIntent" closes the page instead of opening a profile.
                if (!isjump.equals("noIntent")) {
                    GotoMinePage(data);
                } else {
                    finish();
                }
                break;
            case R.id.lienr_collection://收藏
                if(this.data==null){
                    return;
                }
                // Copies the collect state and post id before the request, because AddCollection
                // and its callback read these fields rather than data.
                collectState = data.getCollectState();
                tieziid = data.getId();
                Imagecollection.startAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.anim_like));
                AddCollection();
                break;
            case R.id.send_mseeage://发送按钮
                addCircleComment(sendMseeage);
                break;
            // The animation starts before the data null check, so it plays even while the post has
            // not loaded. Both like calls send the post id as topuserId with types "2".
            case R.id.lienr_zan://点赞
                zanimg.startAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.anim_like));
                if(this.data==null){
                    return;
                }
                if (this.data.getLike() == 2) {
                    PostLike(data.getId(), "2");
                } else if (this.data.getLike() == 1) {
                    CanclePostLike(data.getId(), "2");
                }
                break;
        }
    }

    private void GotoMinePage(TieziContextBean.DataBean bean) {
        // A poster id of 0 opens nothing.
        int userId = bean.getUserId();
        bean.getRole();
        if (userId != 0) {
            MyLog.e(TAG, "他人...." + userId);
            // The stored login id defaults to "0" here. A match with the poster opens
            // TeaPengyouQuan; any other id opens MineMeActivity with NomuserId.
            String mUserid = SPUtils.get(TieziDetialActivity.this, "userid", "0").toString();
            int mymUserid=0;
            if (TextUtils.isEmpty(mUserid) && mUserid.equals("")) {
                mymUserid = 0;
            } else {
                mymUserid = Integer.parseInt(mUserid);
            }
            if (mymUserid == userId) {
                MyLog.e(TAG, "我...." + mUserid);
                startActivity(new Intent(TieziDetialActivity.this, TeaPengyouQuan.class));
            } else {
                MyLog.e(TAG, "他人...." + userId);
                startActivity(new Intent(this, MineMeActivity.class).putExtra("NomuserId", bean.getUserId()));
            }
        }
    }

    //添加评论
    public void addCircleComment(TextView v) {
        // Rejects empty text, then a zero mcid, which means the post body has not loaded yet. Only
        // then does it schedule the keyboard hide and send the comment.
        if (StringUtils.isEmpty(editContent.getText().toString())) {
            ToastUtils.showInfo(TieziDetialActivity.this, "回复内容不能为空！");
            return;
        }
        if (editContent.getText().toString().equals("")) {
            ToastUtils.showInfo(TieziDetialActivity.this, "回复内容不能为空！");
            return;

        }
        if (mcid == 0) {

            ToastUtils.showInfo(TieziDetialActivity.this, "参数不全");
            MyLog.e(TAG, "cid :" + mcid);
            return;
        }
        WindowFinishSofe(v);
        // Sent as JSON with tiers 1 and an empty pId and topNickName, making it a top-level
        // comment on post mcid.
        HashMap map = new HashMap();
        map.put("cId", mcid);
        map.put("contents", editContent.getText().toString());
        map.put("pId", "");
        map.put("tiers", 1);
        map.put("userId", userid);
        map.put("topNickName", "");
        Okhttp3net.getInstance().postDefaultJson("api-v/BaskMarket/addCircleComment", map, new Okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                MyLog.e(TAG, "添加评论 :" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // On success the input is cleared and the list reloads from page 1 in replace
                    // mode, except when mtzid is 102, where it stops after clearing.
                    if (jsonObject.getInt("ret") == 200) {
                        editContent.getText().clear();
                        if (mtzid == 102) {
                            return;
                        }
                        loadtype = 1;
                        page = 1;
                        findByComment(mtzid);//查询贴子评论
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String data) {
                MyLog.e(TAG, "添加评论 :" + data);
            }
        });
    }

    //点赞
    public void PostLike(final int topuserId, String types) {
        // Sends userid, the post id as topuserId, siteId "1" and types. A 200 reply reloads the
        // whole post through refuresh, which redraws the like icon and count from the server.
        MyLog.e(TAG, "topuserId :" + topuserId);
        MyLog.e(TAG, "types :" + types);
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/postLike").addParams("userId", userid)
                .addParams("topuserId", String.valueOf(topuserId)).addParams("siteId", "1")
                .addParams("types", types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "添加点赞 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "添加点赞 ：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 200) {
                        refuresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //取消点赞
    public void CanclePostLike(int topuserId, String types) {
        // Same parameters as PostLike against the cancel endpoint. A 200 reply reloads the post
        // through refuresh.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/liveBroadcastEvaluate/cancelPostFabulous").addParams("userId", userid)
                .addParams("topuserId", String.valueOf(topuserId)).addParams("siteId", "1")
                .addParams("types", types)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "取消点赞" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "取消点赞" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 200) {
                        refuresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refuresh() {
        // Reloads the post body with plid, not mtzid, then redraws through SetUi.
        findByIdAndContent(plid);
    }

    @Override
    public void SetEmoje(bus_bean dpb) {
        // Appends the tapped emoji token to the current text and re-renders everything, so earlier
        // tokens keep their images.
        String text = editContent.getText().toString();
        MyLog.e(TAG, "文本内容 :" + text);
        MyLog.e(TAG, "emoje :" + dpb.getMessage());
        ChangeFacePic2TextView(text + dpb.getMessage(), editContent);
        // setText leaves the cursor at the start, so it is moved back to the end for further
        // typing.
        editContent.setSelection(editContent.getText().length());
    }

    public static void ChangeFacePic2TextView(String textString, EditText editContent) {
        // Null or empty text clears the box. Otherwise each "[...]" pair containing "emoji" is
        // covered with a 40x40 image span decoded from the assets, and any other bracketed text
        // stays as plain text.
        if (textString == null || textString.isEmpty()) {
            editContent.setText("");
            return;
        }
        try {
            SpannableString spannableString = new SpannableString(textString);
            // star is the search start for "[" and, after a match, the position of the matching
            // "]"; end is one past that "]". index only tracks progress for the loop condition.
            int star = 0, end = 0, index = 0;
            Bitmap mBitmap = null;
            //循环遍历整个字符串
            while (index < textString.length()) {
                //判断起始下标是否为 " [ "  并动态计算出图片名字
                if (textString.indexOf("[", star) != -1 && textString.indexOf("]", end) != -1) {
                    // Trace for "hi[emoji_005]": "[" is found at 2 and "]" at 12, so start = 2,
                    // star = 12 and end = 13, giving name "[emoji_005]".
                    int start = textString.indexOf("[", star);
                    star = textString.indexOf("]", end);
                    end = star + 1;

                    String name = textString.substring(start, end);
                    // Bracketed text without "emoji" gets no span; the next search starts from its
                    // closing bracket.
                    if (name.indexOf("emoji") == -1) {
                        index = star;
                        continue;
                    }

                    name = name.substring(name.indexOf("emoji"), name.length() - 1);
                    String names = "emoji/" + name + "@2x.png";

                    try {
                        mBitmap = BitmapFactory.decodeStream(mmApplication.getInstance().getAssets().open(names));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Drawable drawable = new BitmapDrawable(mBitmap);

                    try {
                        drawable.setBounds(0, 0, 40, 40);//设置图片的宽高
                        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } catch (SecurityException s) {
                        s.printStackTrace();
                    }
                    // Continuing from the "]" position lets the next "[" search find the following
                    // token. In the trace, the next pass finds no "[" after 12 and falls through.
                    index = star;
                    continue;
                }
                // With no further bracket pair, star, end and index all move on by one. In the
                // trace index becomes 14, past the length of 13, and the loop ends.
                star += 1;
                end += 1;
                index = end;
            }
            // The whole spanned string replaces the box content in one setText. Any exception
            // while building it leaves the box untouched.
            editContent.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSoftKeyboardHeight() {
        // Keyboard height is the available screen height minus the visible frame height minus the
        // status bar. For example, 2200 available, 1300 visible and 80 status bar give 820.
        Rect r = new Rect();
        /**
         * decorView是window中的最顶层view，可以从window中通过getDecorView获取到decorView。
         * 通过decorView获取到程序显示的区域。
         */
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //当前显示高度
        int displayHeight = r.bottom - r.top;
        //可用屏幕高度
        int screenHeights = ScreenUtils.getAvailableScreenHeight(this);
        //计算软件盘高度(总高度 - 当前显示高度 - 状态栏高度)
        int softKeyboardHeight = screenHeights - displayHeight - ScreenUtils.getStatusBarHeight(this);
        MyLog.e("TAG-di", "" + displayHeight);

        MyLog.e("TAG-av", "" + screenHeights);
        MyLog.e("TAG-so", "" + softKeyboardHeight);
        return softKeyboardHeight;
    }

    private void hideSoftInput(IBinder token) {
        // A null token, such as from a detached view, is ignored. HIDE_NOT_ALWAYS leaves a
        // keyboard the user opened explicitly on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInput() {
        if (editContent != null) {
            if (mInputManager != null) {
                // Focus is requested first and showSoftInput is posted to the edit box's queue, so
                // it runs after the focus change is processed.
                editContent.requestFocus();
                editContent.post(new Runnable() {
                    @Override
                    public void run() {
                        mInputManager.showSoftInput(editContent, 0);
                    }
                });

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and releases every player through the static JZVideoPlayerStandard
        // call. Any exception from the release is swallowed so teardown continues.
        if (editContent != null) {
            if (mInputManager != null) {
                mInputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
            }
        }
        try {
            JZVideoPlayerStandard.releaseAllVideos();
        } catch (Exception e) {

        }

    }

    public void SelectView(int type) {
        // 0 is the idle look: a white bar, a grey rounded input, the like group shown and send
        // hidden. Any other value gives the typing look with the opposite visibility.
        if (type == 0) {//键盘收起
            linerBottomItem.setBackgroundColor(Color.parseColor("#FFFFFF"));//点赞、评论、转发根布局
            editContent.setBackgroundResource(R.drawable.drawable_hui_round);//编辑框
            linearDianzan.setVisibility(View.VISIBLE);
            lineSend.setVisibility(View.GONE);
        } else {
            linerBottomItem.setBackgroundColor(Color.parseColor("#ECECEC"));
            editContent.setBackgroundResource(R.drawable.drawable_white_round);
            linearDianzan.setVisibility(View.GONE);
            lineSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by OnBannerListener. The banner here reports taps through the XBanner item listener
     * set in onCreate instead.
     */
    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Loads each banner page from imglists by position, cropping the image to fill the page.
     */
    class XBannerAdapter implements XBanner.XBannerAdapter {

        @Override
        public void loadBanner(XBanner banner, Object model, View view, int position) {
            if (imglists != null) {
                if (imglists.size() > 0) {
                    String path = imglists.get(position);
                    // Double-quote characters are stripped from each path before it is handed to
                    // Glide.
                    path = path.replace("\"", "");
                    ImageView mimgview = (ImageView) view;
                    mimgview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(TieziDetialActivity.this).load(path).into(mimgview);
                }
            }
        }
    }

    public void AddCollection() {
        // Collect and uncollect both go to this one endpoint with userId and dynamicId = tieziid.
        // The reply only confirms the toggle, and the direction is inferred from the collectState
        // copy taken at click time.
        OkHttpUtils.post().url("http://203.0.113.10:8080/api-v/BaskMarket/saveCollectDynamic")
                .addParams("userId", userid)
                .addParams("dynamicId", "" + tieziid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyLog.e(TAG, "添加取消收藏 :" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MyLog.e(TAG, "添加取消收藏：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ret") == 200) {
                        String toast;
                        // A copied state of "0" means the tap added the collection: the icon
                        // switches, data's state becomes "1" and the count goes up. Any other
                        // state is treated as a removal.
                        if (collectState.equals("0")) {
                            toast = "已添加添加到我的收藏";
                            Imagecollection.setImageResource(R.drawable.addcollection);
                            data.setCollectState("1");
                            adjustCollectNumText("jia");
                        } else {
                            Imagecollection.setImageResource(R.drawable.noaddcollection);
                            data.setCollectState("0");
                            adjustCollectNumText("jian");
                            toast = "已取消收藏";
                        }
                        ToastUtils.showInfo(TieziDetialActivity.this, "" + toast);
                    } else {
                        // A non-200 reply leaves the icon, data and count unchanged and only
                        // reports which direction failed.
                        String toast;
                        if (collectState.equals("0")) {
                            toast = "添加收藏失败";
                        } else {
                            toast = "取消收藏失败";
                        }
                        ToastUtils.showInfo(TieziDetialActivity.this, "" + toast);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void adjustCollectNumText(String type) {
        // Works from data's stored count rather than the label text, so repeated toggles stay in
        // step with data.
        if (collectionnum == null) {
            return;
        }
        if (data == null) {
            return;
        }
        String collectNum = data.getCollectNum();

        int num = 0;

        // A count that doesn't parse as an int is treated as 0.
        try {
            num = Integer.parseInt(collectNum);
        } catch (Exception e) {
        }

        // "jia" adds one. Anything else subtracts one but never goes below 0: "5" with "jia" gives
        // 6, and "0" with "jian" stays 0.
        if (type.equals("jia")) {
            num = num + 1;
        } else {
            if (num > 0) {
                num = num - 1;
            }
        }
        // data is updated before the label, so the next toggle starts from the value now shown.
        CollectionUpdata(num);
        collectionnum.setText("" + num);
    }

    public void CollectionUpdata(int num) {
        // Stores the count back into data as a string. It does nothing before the post has loaded.
        if (data == null) {
            return;
        }
        data.setCollectNum("" + num);
    }
}
