/*
 * Shows one goods item passed in through the intent and handles the actions around it:
 * favouriting, resale sharing, buying, customer service, video playback and a top-right menu. The
 * view setup reads the item into text views, tabbed fragments and an image banner, and the data
 * step requests recommended goods. The listener step wires every button to the one onClick switch
 * and attaches network callbacks that update the favourite icon and the recommendation grid. The
 * listener step uses the banner built by the view setup and the adapter built by the data step, so
 * it must run after both. The flags isHaveVideo and adding and the shared map_regist carry state
 * between these steps and the callbacks.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsListAdapter;
import com.dorrolix.zhubao.adapter.ViewPagerAdapter;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.bean.MenuItem;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.TopRightMenu;
import com.dorrolix.zhubao.fragmentgoodsdetail.GoodsAssessFragment;
import com.dorrolix.zhubao.fragmentgoodsdetail.GoodsDetailFragment;
import com.dorrolix.zhubao.fragmentgoodsdetail.GoodsEnsureFragment;
import com.dorrolix.zhubao.fragmentgoodsdetail.GoodsFormatFragment;
import com.dorrolix.zhubao.net.GoodsNet;
import com.dorrolix.zhubao.net.homenet.HomeNet;
import com.dorrolix.zhubao.utils.BannerImageLoader;
import com.dorrolix.zhubao.utils.ImgDonwload;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.SystemUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays three roles: the activity itself, the click listener for every button in the layout, and
 * the banner's click listener. Most state is held in string flags compared against "0" and "1"
 * rather than in booleans.
 */
public class GoodsDetail extends BaseActivity implements View.OnClickListener, OnBannerListener {
    private TabLayout goodsDetailTab;
    private ViewPager noScrollViewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Tab titles; their order must match the fragments added to fragmentList so that each title
     * sits at the same index as its page.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private Fragment goodsDetailFragment;
    private Fragment goodsFormatFragment;
    private Fragment goodsEnsureFragment;
    private Fragment goodsAssessFragment;
    private TextView goodsPriceTv;
    private TextView goodsNameTv;
    private TextView goodsNumberTv;
    private TextView goodsDiscountPriceTv;
    private RecyclerView recommendGoodsRecyclerView;
    private Banner bannerView;
    private JZVideoPlayerStandard jzVideoPlayer;
    private TextView goodsSerialNumberTv;
    private Button buyRightNow;
    private GoodsListAdapter goodsListAdapter;
    private List<GoodsBean> recommendGoodsList = new ArrayList<>();
    private Button callCustomServer;
    private GoodsNet goodsNet;
    private ImageView addCollectionBt;
    private GoodsBean goodsBean;
    /**
     * Banner sources: every image URL from the goods record, plus the video cover as the last
     * entry when the item has a video, so the last index is the video slide.
     */
    private List<String> stringList = new ArrayList<>();
    private HomeNet homeNet = new HomeNet();
    private ImageView videoStatus;
    private ImageView destroyVideo;
    private RelativeLayout videoContentView;
    private ImageView resaleBt;
    private LinearLayout backiBt;
    private LinearLayout clickMoreBt;
    private TopRightMenu mTopRightMenu;
    private FragmentTransaction mmtransaction;
    /**
     * Set to "1" by initBanner when the video URL is non-empty; both the page listener and the
     * video button check it before touching the player.
     */
    private String isHaveVideo = "0";
    private String goodsId = "";
    /**
     * Resale title typed in the dialog, captured on confirm and passed to the image download.
     */
    private String des = "";
    /**
     * Set to "1" while a favourite add or remove request is in flight; the click handler refuses a
     * second tap until a network callback resets it to "0".
     */
    private String adding = "0";

    /**
     * Exposes the id read from the intent extra; it stays empty until initView has run.
     */
    public String getGoodsId() {
        return goodsId;
    }
    @Override
    public int getContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // The "goodsdetail" extra is required; everything below dereferences goodsBean and goodsId
        // without a null check.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsdetail");
        goodsId = goodsBean.getGoodsId();
        callCustomServer = findViewById(R.id.call_custom_server);

        goodsNet = new GoodsNet();
        goodsDiscountPriceTv = findViewById(R.id.goods_discount_price);
        addCollectionBt = findViewById(R.id.add_collection_bt);
        goodsPriceTv = findViewById(R.id.goods_price);
        goodsSerialNumberTv = findViewById(R.id.goods_serial_number);
        goodsNumberTv = findViewById(R.id.goods_number);
        goodsNameTv = findViewById(R.id.goods_name);
        videoStatus = findViewById(R.id.video_status);
        destroyVideo = findViewById(R.id.destroy_video);
        resaleBt = findViewById(R.id.resale_bt);
        backiBt = findViewById(R.id.back_bt);
        clickMoreBt = findViewById(R.id.click_more_bt);
        buyRightNow = findViewById(R.id.buy_right_now);
        recommendGoodsRecyclerView = findViewById(R.id.recommend_goods_recyclerview);
        // Two-column grid for the recommended goods; the decoration uses the same column count, 2,
        // so spacing lines up with the columns.
        recommendGoodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recommendGoodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        goodsDetailTab = findViewById(R.id.goods_detail_tablayout);
        noScrollViewPager = findViewById(R.id.goods_detail_view_pager);
        // Titles and fragments are built before the adapter, which receives both lists and pairs
        // them by index.
        initTabList();
        initFragment();
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabList);
        noScrollViewPager.setAdapter(viewPagerAdapter);
        goodsDetailTab.setupWithViewPager(noScrollViewPager);

        jzVideoPlayer = findViewById(R.id.videoplayer);
        videoContentView = findViewById(R.id.video_content_view);
        initBanner();

        // A special value of "0" marks a discounted item: the discount price is shown and the
        // original price is struck through and drawn in half-transparent black (alpha 0x7f).
        if ("0".equals(goodsBean.getGoodsSpecial())) {
            goodsDiscountPriceTv.setVisibility(View.VISIBLE);
            goodsDiscountPriceTv.setText("¥" + goodsBean.getGoodsDiscountPrice());
            goodsPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//给TextView加删除线
            goodsPriceTv.setTextColor(Color.parseColor("#7f000000"));
        }

        goodsPriceTv.setText("¥" + goodsBean.getGoodsPrice());
        goodsSerialNumberTv.setText(goodsBean.getGoodsMark());
        goodsNumberTv.setText(goodsBean.getGoodsNumber());
        goodsNameTv.setText(goodsBean.getGoodsName());
        // A status of "1" turns the buy button into a grey, disabled label, so onClick never
        // reaches the buy_right_now case for such items.
        if ("1".equals(goodsBean.getGoodsStatus())) {
            buyRightNow.setText("已结缘");
            buyRightNow.setBackgroundColor(Color.parseColor("#9E9E9E"));
            buyRightNow.setEnabled(false);
        }
        if ("1".equals(goodsBean.getIsCollection())) {
            addCollectionBt.setBackgroundResource(R.mipmap.iscollection_true);
        } else {
            addCollectionBt.setBackgroundResource(R.mipmap.iscollection_false);
        }
        // When isimg is "0", the banner and the video container both get a 400 dp height. The
        // casts require the banner's parent to be a RelativeLayout and the container's parent to
        // be a FrameLayout, or they throw ClassCastException.
        if ("0".equals(goodsBean.getIsimg())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
            layoutParams.height = SystemUtil.dp2px(mcontext,400);
            bannerView.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) videoContentView.getLayoutParams();
            layoutParams1.height = SystemUtil.dp2px(mcontext,400);
            videoContentView.setLayoutParams(layoutParams1);
        }

    }

    /**
     * Builds a fresh menu and shows it on every tap of the more button. The menu is 450 px tall
     * and shown 225 px to the left of the button. Items are matched by position, so reordering the
     * add calls changes which action each row runs.
     */
    private void initMenu() {
        mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.message_notice, "消息通知"));
        menuItems.add(new MenuItem(R.mipmap.home_page_bg, "首页"));
        menuItems.add(new MenuItem(R.mipmap.share_bg, "分享"));
        mTopRightMenu
                .setHeight(450)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(GoodsDetail.this, MessageNotice.class);
                                startActivity(intent);
                                break;
                            case 1:
                                // Passes this class to activityManager.finishActivity and does not
                                // start any home screen here.
                                activityManager.finishActivity(GoodsDetail.class);
                                break;
                            case 2:
                                OnekeyShare oks = new OnekeyShare();
                                //关闭sso授权
                                oks.disableSSOWhenAuthorize();
                                // title标题
                                oks.setTitle(goodsBean.getGoodsName());
                                // titleUrl跳转链接
                                oks.setTitleUrl(goodsBean.getUrl() + "?page=1&rows=0&id=" + goodsBean.getGoodsId());
                                // text是分享文本
                                oks.setText(goodsBean.getGoodsIntroduce());
                                // imageUrl网络图片地址
                                oks.setImageUrl(goodsBean.getGoodsImgUrl());
                                // url分享链接
                                oks.setUrl(goodsBean.getUrl() + "?page=1&rows=0&id=" + goodsBean.getGoodsId());
                                // comment是我对这条分享的评论
                                oks.setComment(goodsBean.getGoodsIntroduce());
                                // site是分享此内容的网站名称
                                oks.setSite("玩转翡翠");
                                // siteUrl是分享此内容的网站地址
                                oks.setSiteUrl(goodsBean.getUrl() + "?page=1&rows=0&id=" + goodsBean.getGoodsId());
                                // 启动分享GUI
                                oks.show(GoodsDetail.this);
                                break;
                            default:
                                break;
                        }
                    }
                }).showAsDropDown(clickMoreBt, -225, 0);
    }

    /**
     * Asks for page 1 with 4 rows of state 5 and tags the request with code 5, which the homeNet
     * callback matches to refresh the grid. The field is replaced by whatever list
     * getPoopGoodsList returns. initDate builds the adapter on that list afterwards, so the
     * adapter only ever sees this returned list.
     */
    private void initRecommendGoods() {
        // map_regist is shared by every request in this activity, so it is cleared before each one
        // to keep keys from an earlier call out of this one.
        map_regist.clear();
        String userID = (String) SPUtils.get(mcontext, "userid", "");
        map_regist.put("userid", userID);
        map_regist.put("page", "1");
        map_regist.put("rows", "4");
        map_regist.put("state", "5");
        recommendGoodsList = homeNet.getPoopGoodsList(httpUtils, map_regist, mcontext, 5);
    }

    private void initTabList() {
        tabList.clear();
        tabList.add("商品描述");
        tabList.add("尺寸规格");
        tabList.add("购物保障");
        tabList.add("用户评价");
    }

    /**
     * Each null check makes the fragment be created and added to fragmentList at most once, so
     * calling this again adds no duplicate pages. The four add calls follow the same order as the
     * titles in initTabList.
     */
    private void initFragment() {
        if (goodsDetailFragment == null) {
            goodsDetailFragment = new GoodsDetailFragment(goodsBean);
            fragmentList.add(goodsDetailFragment);
        }
        if (goodsFormatFragment == null) {
            goodsFormatFragment = new GoodsFormatFragment(goodsBean);
            fragmentList.add(goodsFormatFragment);
        }
        if (goodsEnsureFragment == null) {
            goodsEnsureFragment = new GoodsEnsureFragment();
            fragmentList.add(goodsEnsureFragment);
        }
        if (goodsAssessFragment == null) {
            goodsAssessFragment = new GoodsAssessFragment();
            fragmentList.add(goodsAssessFragment);
        }
    }

    private void initBanner() {
        // Splits the comma-separated URL list. For "a.jpg,b.jpg" plus a video, stringList becomes
        // [a.jpg, b.jpg, cover], so the video slide is index 2, which is size - 1.
        String[] strings = goodsBean.getGoodsAllImgUrl().split(",");
        for (String string : strings) {
            stringList.add(string);
        }
        if ("".equals(goodsBean.getGoodsVideoUrl())) {
            isHaveVideo = "0";
        } else {
            isHaveVideo = "1";
            stringList.add(goodsBean.getGoodsViedoImgUrl());
        }
        bannerView = findViewById(R.id.goods_banner);
        bannerView.setImageLoader(new BannerImageLoader());
        // Autoplay is off, so the 3000 ms delay only matters if autoplay is turned on again.
        bannerView.isAutoPlay(false);
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.setImages(stringList);
        bannerView.start();
        bannerView.setOnBannerListener(this);
    }

    @Override
    protected void initDate() {
        // Runs the recommendation request first, because it clears and refills map_regist; the
        // walk request below then clears the map again and sends its own user and goods ids.
        initRecommendGoods();
        String userID = (String) SPUtils.get(mcontext, "userid", "");
        map_regist.clear();
        map_regist.put("userid", userID);
        map_regist.put("goodsid",goodsId);
        goodsNet.addWalkGoodsList(httpUtils,map_regist,mcontext);

        // The adapter wraps the list assigned in initRecommendGoods. The request-5 callback only
        // calls notifyDataSetChanged and never replaces the list, so new rows show only if they
        // land in this same list object.
        goodsListAdapter = new GoodsListAdapter(mcontext, recommendGoodsList, "nomal");
        recommendGoodsRecyclerView.setAdapter(goodsListAdapter);
    }

    @Override
    protected void initLitener() {
        callCustomServer.setOnClickListener(this);
        addCollectionBt.setOnClickListener(this);
        destroyVideo.setOnClickListener(this);
        resaleBt.setOnClickListener(this);
        backiBt.setOnClickListener(this);
        clickMoreBt.setOnClickListener(this);
        buyRightNow.setOnClickListener(this);
        videoStatus.setOnClickListener(this);
        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int request, Object object) {
                switch (request) {
                    case 5:
                        // Request code 5 is the recommendation call from initRecommendGoods; every
                        // other code is ignored here.
                        goodsListAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void netFailed(int request) {

            }
        });
        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int request, Object object) {
                // Resets the in-flight flag before the switch, so any reply, whatever its code,
                // unlocks the favourite button again.
                adding = "0";
                switch (request) {
                    case 2://添加收藏
                        addCollectionBt.setBackgroundResource(R.mipmap.iscollection_true);
                        // Updates the bean as well as the icon, because the next tap on the
                        // favourite button reads getIsCollection to choose between adding and
                        // removing. Result code 2000 hands the updated bean back to the caller.
                        goodsBean.setIsCollection("1");
                        Intent intent = new Intent();
                        intent.putExtra("goodsbean", goodsBean);
                        setResult(2000, intent);
                        ToastUtils.showInfo(mcontext, "添加收藏成功");
                        break;
                    case 3://取消收藏
                        addCollectionBt.setBackgroundResource(R.mipmap.iscollection_false);
                        goodsBean.setIsCollection("0");
                        Intent intent3 = new Intent();
                        intent3.putExtra("goodsbean", goodsBean);
                        setResult(2000, intent3);
                        ToastUtils.showInfo(mcontext, "取消收藏成功");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void netFailed(int request) {
                // Failures also clear the flag so the user can retry. The icon and the bean are
                // left unchanged, so the next tap repeats the same action.
                adding = "0";
                switch (request){
                    case 2:
                        ToastUtils.showInfo(mcontext, "添加收藏失败");
                        break;
                    case 3:
                        ToastUtils.showInfo(mcontext, "取消收藏失败");
                        break;
                    default:
                        break;
                }
            }
        });
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only items with a video toggle the play button: it shows on the last slide (the
                // cover added by initBanner) and hides on every other slide. Without a video, its
                // visibility is never changed here.
                if ("1".equals(isHaveVideo)) {
                    if (position == stringList.size() - 1) {
                        videoStatus.setVisibility(View.VISIBLE);
                    } else {
                        videoStatus.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GoodsDetail.this, GoodsDetail.class);
                // The local goodsBean shadows the field; the tapped recommendation is opened in a
                // new GoodsDetail under the same "goodsdetail" key that initView reads.
                GoodsBean goodsBean = recommendGoodsList.get(position);
                intent.putExtra("goodsdetail", goodsBean);
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_custom_server:
                // Login state is read as the strings "0" and "1". Any other stored value,
                // including the "" default when the key is absent, makes this tap do nothing. The
                // same pattern applies to the favourite and buy cases.
                if ("0".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    startActivity(new Intent(GoodsDetail.this, Login.class));
                } else if ("1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    Intent intent = new Intent(GoodsDetail.this, MyImContainer.class);
                    intent.putExtra("goodsdetail", goodsBean);
                    startActivity(intent);
                }
                break;
            case R.id.add_collection_bt:
                String isLogin = (String) SPUtils.get(mcontext, "islogin", "");
                // Checked before the login check, so while a request is pending even a logged-out
                // tap only shows the wait message.
                if ("1".equals(adding)) {
                    ToastUtils.showInfo(mcontext, "正在添加收藏，请勿重复添加");
                    return;
                }
                if ("0".equals(isLogin)) {
                    startActivity(new Intent(GoodsDetail.this, Login.class));
                } else if ("1".equals(isLogin)) {
                    adding = "1";
                    String userID = (String) SPUtils.get(mcontext, "userid", "");
                    // Chooses the request from the bean's current flag: "0" adds the item as a
                    // favourite; anything else removes it. The goodsNet callback later tells the
                    // two apart by request codes 2 and 3.
                    if ("0".equals(goodsBean.getIsCollection())) {
                        map_regist.clear();
                        map_regist.put("goodsid", goodsId);
                        map_regist.put("userid", userID);
                        goodsNet.addGoodsLove(httpUtils, map_regist, mcontext);
                    } else {
                        map_regist.clear();
                        map_regist.put("goodsid", goodsId);
                        map_regist.put("userid", userID);
                        goodsNet.cancalGoodsLove(httpUtils, map_regist, mcontext);
                    }
                }
                break;
            case R.id.destroy_video:
                // Stops every player instance before hiding the container, so closing the video
                // also stops its sound.
                JZVideoPlayerStandard.releaseAllVideos();
                videoContentView.setVisibility(View.INVISIBLE);
                break;
            case R.id.resale_bt:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.resale_custom_dialog, null);
                builder.setView(view);
                ImageView goodsImg = view.findViewById(R.id.resale_goods_img);
                EditText resalePrice = view.findViewById(R.id.resale_price);
                EditText titleEdit = view.findViewById(R.id.resale_title);
                TextView resalePriceText = view.findViewById(R.id.resale_price_text);
                TextView oldPriceText = view.findViewById(R.id.old_price_text);
                TextView gainPieceText = view.findViewById(R.id.gain_price_text);
                oldPriceText.setText(goodsBean.getGoodsPrice());
                // This first setText runs before the watcher is attached, so it does not compute
                // the gain; the matching call after the watcher is attached does.
                resalePrice.setText(goodsBean.getGoodsPrice());
                des = titleEdit.getText().toString();
                resalePrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Mirrors the typed price into the preview text. An emptied field is
                        // replaced by "0", and that replacement runs this method again with "0".
                        // With an original price of 1000 the gain then shows -1000.0.
                        resalePriceText.setText(resalePrice.getText().toString());
                        if ("".equals(resalePrice.getText().toString())) {
                            resalePrice.setText("0");
                        }
                        try {
                            // The gain is resale price minus original price as doubles. For 1200
                            // against 1000 the text shows 200.0.
                            gainPieceText.setText((Double.parseDouble(resalePrice.getText().toString()) - Double.parseDouble(goodsBean.getGoodsPrice())) + "");
                        } catch (NumberFormatException e) {
                            // Partial input such as "." or "-" is not a number yet; keep the last gain.
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                Glide.with(mcontext).load(goodsBean.getGoodsImgUrl()).into(goodsImg);
                TextView makeSureResale = view.findViewById(R.id.make_sure_resale);
                makeSureResale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // Reads the title at confirm time, then forwards the dialog view to the
                        // outer onClick. Its id is make_sure_resale, so the share case below runs
                        // with this title.
                        des = titleEdit.getText().toString();
                        GoodsDetail.this.onClick(v1);
                    }
                });
                // Runs after the watcher is attached, so the preview and the gain fill in as soon
                // as the dialog opens; with matching prices the gain reads 0.0.
                resalePrice.setText(goodsBean.getGoodsPrice());
                titleEdit.setText(goodsBean.getGoodsName());
                builder.create().show();
                break;
            case R.id.make_sure_resale:
                // An empty string ends only with another empty string, so this is true only when
                // the image list is empty.
                if ("".endsWith(goodsBean.getGoodsAllImgUrl())) {
                    ToastUtils.showInfo(mcontext, "没有要分享的图片");
                    return;
                }
                List<String> goodsImgList = new ArrayList<>();
                String[] strings = goodsBean.getGoodsAllImgUrl().split(",");
                for (String string : strings) {
                    goodsImgList.add(string);
                }
                // split always returns at least one element, so for a non-empty list this branch
                // is taken and the else branch below is not reached.
                if (goodsImgList.size() != 0) {
                    ImgDonwload.donwloadImg(this, goodsImgList, des);
                } else {
                    ToastUtils.showInfo(mcontext, "没有要分享的图片");
                }
                break;
            case R.id.back_bt:
                // Drops the fragment references and the list before finishing. This follows the
                // same order as the back-key path in onKeyDown, except that no transaction is
                // built here.
                if (goodsDetailFragment != null) {
                    goodsDetailFragment = null;
                }
                if (goodsFormatFragment != null) {
                    goodsFormatFragment = null;
                }
                if (goodsEnsureFragment != null) {
                    goodsEnsureFragment = null;
                }
                if (goodsAssessFragment != null) {
                    goodsAssessFragment = null;
                }
                if (fragmentList != null) {
                    fragmentList.clear();
                    fragmentList = null;
                }
                activityManager.finishActivity();
                break;
            case R.id.click_more_bt:
                initMenu();
                break;
            case R.id.buy_right_now:
                if ("0".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    startActivity(new Intent(GoodsDetail.this, Login.class));
                } else if ("1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    Intent intent2 = new Intent(GoodsDetail.this, GenerateOrder.class);
                    intent2.putExtra("goodsdetail", goodsBean);
                    startActivity(intent2);
                }
                break;
            case R.id.video_status:
                // The play button only loads the video when initBanner found a video URL;
                // otherwise it shows an error toast. The goods name is passed as the player title.
                if ("1".equals(isHaveVideo)) {
                    videoContentView.setVisibility(View.VISIBLE);
                    jzVideoPlayer.setUp(goodsBean.getGoodsVideoUrl(), 0, goodsBean.getGoodsName());
                } else {
                    ToastUtils.showInfo(mcontext, "视频播放错误");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Banner taps do nothing; only page changes, handled in initLitener, react to the banner.
     */
    @Override
    public void OnBannerClick(int position) {
    }


    @Override
    public void onBackPressed() {
        // Gives the video player the first chance at the back press, for example to leave full
        // screen, before normal back handling.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback whenever the activity leaves the foreground, so a video never keeps
        // playing behind another screen.
        JZVideoPlayerStandard.releaseAllVideos();
    }
    @Override
    protected void delHandler(Message message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A new transaction is started on every key press, even when the key is not back.
        mmtransaction = getSupportFragmentManager().beginTransaction();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // As in onBackPressed, the player consumes the back key first; returning true here
            // stops the activity from closing while the player handles it.
            if (JZVideoPlayerStandard.backPress()) {
                return true;
            }
            // Each fragment is queued for removal and its reference dropped, and then the list is
            // cleared and nulled. After this, initFragment would recreate all four fragments, but
            // the adapter would no longer hold this list.
            if (goodsDetailFragment != null) {
                mmtransaction.remove(goodsDetailFragment);
                goodsDetailFragment = null;
            }
            if (goodsFormatFragment != null) {
                mmtransaction.remove(goodsFormatFragment);
                goodsFormatFragment = null;
            }
            if (goodsEnsureFragment != null) {
                mmtransaction.remove(goodsEnsureFragment);
                goodsEnsureFragment = null;
            }
            if (goodsAssessFragment != null) {
                mmtransaction.remove(goodsAssessFragment);
                goodsAssessFragment = null;
            }
            if (fragmentList != null) {
                fragmentList.clear();
                fragmentList = null;
            }
            activityManager.finishActivity();
            // Returning true marks the back key as handled, so the default back handling does not
            // run after the activity is finished through activityManager.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
