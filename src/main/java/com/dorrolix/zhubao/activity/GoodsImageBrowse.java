/*
 * Shows one product, passed in as the "goodsbean" extra, as a swipeable image banner with its
 * price, name, collection state and buy button, and optionally plays its video, whose cover image
 * is added as the last banner page. initView reads the bean and fills the banner list. It must run
 * before initDate and initLitener, which read that list and the views it finds. goodsBean and the
 * shared map_regist are reused across requests, and collection changes are written back into the
 * bean and returned to the caller. The resale dialog's confirm button routes back through onClick
 * to download the product images with the entered title.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.bean.MenuItem;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.customview.TopRightMenu;
import com.dorrolix.zhubao.net.GoodsNet;
import com.dorrolix.zhubao.utils.BannerImageLoader;
import com.dorrolix.zhubao.utils.ImgDonwload;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.SystemUtil;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageBrowse extends BaseActivity implements
        View.OnClickListener, OnBannerListener {
    private ImageView clickMore;
    private ImageView cancalBt;
    private ImageView resaleBt;
    private ImageView addCollection;
    private TextView callCustomServer;
    private TextView buyRightNow;
    private TopRightMenu mTopRightMenu;
    private TextView imageCount;
    private TextView imagePosition;
    private TextView goodsPrice;
    private TextView goodsName;
    private ImageView destroyVideo;
    /**
     * Product being shown. It is read from the intent in initView, changed in place when the
     * collection state flips, and then sent back as the activity result.
     */
    private GoodsBean goodsBean;
    private JZVideoPlayerStandard jzVideoPlayer;
    /**
     * Banner page sources: each comma-separated image URL, plus the video cover URL as the final
     * entry when a video exists. Its size is also the number shown in imageCount.
     */
    private List<String> stringList = new ArrayList<>();
    private Banner bannerView;
    private GoodsNet goodsNet = new GoodsNet();
    private ImageView videoStatus;
    private RelativeLayout videoContentView;
    /**
     * Resale title, read from the dialog's title field at the moment the confirm button is pressed
     * and then handed to the image download.
     */
    private String des="";
    /**
     * "1" when the product has a non-empty video URL, otherwise "0". It is set in initBanner and
     * controls the play button.
     */
    private String isHaveVideo="0";


    @Override
    protected void initView() {
        // The activity must be started with a "goodsbean" extra. Without one, goodsBean is null
        // and the first getter call below throws.
        goodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsbean");
        jzVideoPlayer= findViewById(R.id.videoplayer);
        videoContentView = findViewById(R.id.video_content_view);
        videoStatus = findViewById(R.id.video_status);
        destroyVideo = findViewById(R.id.destroy_video);
        goodsPrice=findViewById(R.id.goods_price);
        /**
         * 设置点击更多那个按钮
         */
        clickMore = findViewById(R.id.click_more_bt);//更多按钮
        //返回按钮
        cancalBt = findViewById(R.id.cancel_bt);
        //我要转卖那个按钮
        resaleBt = findViewById(R.id.resale_bt);
        addCollection = findViewById(R.id.add_collection_bt);
        //联系客服的按钮
        callCustomServer = findViewById(R.id.call_custom_server);
        //立即购买
        buyRightNow = findViewById(R.id.buy_right_now);
        //图片总数
        imageCount = findViewById(R.id.image_count);
        imagePosition = findViewById(R.id.image_position);

        goodsPrice=findViewById(R.id.goods_price);
        goodsName=findViewById(R.id.goods_name);
        //设置商品价格
        goodsPrice.setText("¥"+goodsBean.getGoodsPrice());
        goodsName.setText(goodsBean.getGoodsName());
        // A status of "1" relabels the buy button and disables it, so GenerateOrder cannot be
        // opened for this product.
        if ("1".equals(goodsBean.getGoodsStatus())){
            buyRightNow.setText("已结缘");
            buyRightNow.setEnabled(false);
        }
        //初始化轮播图

        initBanner();
        /**
         * 设置是否收藏
         */
        if ("1".equals(goodsBean.getIsCollection())) {
            // Only "1" shows the collected icon; any other value, null included, shows the
            // not-collected one.
            addCollection.setBackgroundResource(R.mipmap.iscollection_true);
        } else {
            addCollection.setBackgroundResource(R.mipmap.iscollection_false);
        }
        //如果是展示视频，则加高轮播图和视频区域
        if ("0".equals(goodsBean.getIsimg())){
            // The casts assume the banner's parent is a RelativeLayout and the video container's
            // parent is a FrameLayout. Any other parent throws ClassCastException. The height is
            // converted from 400dp to pixels for the current screen density.
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) layoutParams;
            layoutParams1.height= SystemUtil.dp2px(mcontext,400);
            bannerView.setLayoutParams(layoutParams1);


            ViewGroup.LayoutParams layoutParams2 = videoContentView.getLayoutParams();
            FrameLayout.LayoutParams layoutParams3= (FrameLayout.LayoutParams) layoutParams2;
            layoutParams3.height= SystemUtil.dp2px(mcontext,400);
            videoContentView.setLayoutParams(layoutParams3);
        }

    }

    private void initBanner() {
        //轮播图
        String[] beanAllImgs = goodsBean.getGoodsAllImgUrl().split(",");
        for (String beanAllImg : beanAllImgs) {
            stringList.add(beanAllImg);
        }
        // A null video URL counts as having a video, since "".equals(null) is false.
        if ("".equals(goodsBean.getGoodsVideoUrl())){
            isHaveVideo="0";
        }else{
            isHaveVideo="1";
            stringList.add(goodsBean.getGoodsViedoImgUrl());
        }
        bannerView = findViewById(R.id.goods_banner);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.isAutoPlay(false);
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.setImages(stringList);
        bannerView.start();
        //===========点击监听======================
        bannerView.setOnBannerListener(this);
    }

    /**
     * 初始化更多我的那个框框
     */
    private void initMenu() {
        // A new popup is built on every tap of the more button and dropped below it, shifted 225
        // px to the left. The switch positions 0 to 2 follow the order in which the items are
        // added.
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
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(GoodsImageBrowse.this, MessageNotice.class);
                                startActivity(intent);
                                break;
                            case 1:
                                // The home option only finishes this activity through
                                // activityManager; it does not start another screen.
                                activityManager.finishActivity();
                                break;
                            case 2:
                                OnekeyShare oks = new OnekeyShare();
                                //关闭sso授权
                                oks.disableSSOWhenAuthorize();

// title标题
                                oks.setTitle(goodsBean.getGoodsName());
// titleUrl是标题的网络链接
                                oks.setTitleUrl(goodsBean.getUrl()+"?page=1&rows=0&id="+goodsBean.getGoodsId());
// text是分享文本
                                oks.setText(goodsBean.getGoodsIntroduce());
// imageUrl是图片的网络路径
                                oks.setImageUrl(goodsBean.getGoodsImgUrl());
// url是分享的链接
                                oks.setUrl(goodsBean.getUrl()+"?page=1&rows=0&id="+goodsBean.getGoodsId());
// comment是我对这条分享的评论
                                oks.setComment(goodsBean.getGoodsIntroduce());
// site是分享此内容的网站名称
                                oks.setSite("玩转翡翠");
// siteUrl是分享此内容的网站地址
                                oks.setSiteUrl(goodsBean.getUrl()+"?page=1&rows=0&id="+goodsBean.getGoodsId());

// 启动分享GUI
                                oks.show(GoodsImageBrowse.this);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(clickMore, -225, 0);
    }

    @Override
    protected void initDate() {
        // The user id defaults to "" when none is stored, and the footprint request is still sent
        // with that empty id.
        String userId = (String) SPUtils.get(mcontext, "userid", "");
        String goodsId = goodsBean.getGoodsId();
        // The count includes the video cover page when a video exists.
        imageCount.setText(stringList.size() + "");
        // map_regist is shared with the collection requests, so it is cleared first to keep keys
        // from an earlier request out of this one.
        map_regist.clear();
        map_regist.put("userid", userId);
        map_regist.put("goodsid", goodsId);
        //添加用户足迹
        goodsNet.addWalkGoodsList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initLitener() {
        clickMore.setOnClickListener(this);
        cancalBt.setOnClickListener(this);
        resaleBt.setOnClickListener(this);
        addCollection.setOnClickListener(this);
        callCustomServer.setOnClickListener(this);
        buyRightNow.setOnClickListener(this);
        videoStatus.setOnClickListener(this);
        destroyVideo.setOnClickListener(this);
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With a video, the play button is shown only on the last page, index size-1.
                // Without one, the button keeps whatever visibility the layout gave it.
                if ("1".equals(isHaveVideo)){
                    if (i==(stringList.size()-1)){
                        videoStatus.setVisibility(View.VISIBLE);
                    }else{
                        videoStatus.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        /**
         * 网络请求的数据回调
         */
        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {
            }

            @Override
            public void netSuccess(int code, Object object) {
                // Code 2 is the add-collection result and code 3 is the cancel result, matching
                // the requests sent in onClick. Each updates the icon and the bean, then sets
                // result 2000 with the updated bean. Other codes are ignored.
                Intent intent;
                switch (code) {
                    case 2:
                        addCollection.setBackgroundResource(R.mipmap.iscollection_true);
                        goodsBean.setIsCollection("1");
                        intent=new Intent();
                        intent.putExtra("goodsbean",goodsBean);
                        setResult(2000,intent);
                        ToastUtils.showInfo(mcontext, "添加收藏成功");
                        break;
                    case 3:
                        addCollection.setBackgroundResource(R.mipmap.iscollection_false);
                        goodsBean.setIsCollection("0");
                        intent=new Intent();
                        intent.putExtra("goodsbean",goodsBean);
                        setResult(2000,intent);
                        ToastUtils.showInfo(mcontext, "取消收藏成功");
                        break;
                }

            }

            @Override
            public void netFailed(int code) {
                // On failure, the icon and the bean stay as they were, so a later tap retries the
                // same request.
                switch (code) {
                    case 2:
                        ToastUtils.showInfo(mcontext, "添加收藏失败");
                        break;
                    case 3:
                        ToastUtils.showInfo(mcontext, "取消收藏失败");
                        break;
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_goods_image_browse;
    }

    @Override
    public void OnBannerClick(int position) {

    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // This handles both this activity's buttons and the dialog's confirm button. The confirm
        // button reaches this method through its own listener, and its id selects the
        // make_sure_resale case.
        switch (view.getId()) {
            case R.id.click_more_bt:
                initMenu();
                break;
            case R.id.destroy_video:
                jzVideoPlayer.releaseAllVideos();
                // INVISIBLE hides the player but keeps its space in the layout, unlike GONE.
                videoContentView.setVisibility(View.INVISIBLE);
                break;
            case R.id.cancel_bt:
                //需要在activity销毁的的时候销毁
                goodsNet.unregistCallBack();
                // Unregistering before finishing matches onKeyDown, so both ways of leaving detach
                // the network callback in the same order.
                activityManager.finishActivity();
                break;
            case R.id.resale_bt:
                // A fresh dialog view is inflated on each tap. Its fields are filled from the
                // bean, so earlier edits are not kept.
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                View inflate = View.inflate(this, R.layout.resale_custom_dialog, null);
                builder.setView(inflate);
                ImageView resaleGoodsImg= inflate.findViewById(R.id.resale_goods_img);//转卖商品的图片
                EditText resalePrice= inflate.findViewById(R.id.resale_price);//转卖的价格
                EditText titleEdit= inflate.findViewById(R.id.resale_title);//转卖的标题
                final TextView resalePriceText= inflate.findViewById(R.id.resale_price_text);//转卖的价格
                final TextView oldPriceText= inflate.findViewById(R.id.old_price_text);//商品原价
                final TextView gainPieceText= inflate.findViewById(R.id.gain_price_text);//赚了多少元


                //给转卖的内容赋值
                des = titleEdit.getText().toString();
                oldPriceText.setText(goodsBean.getGoodsPrice());
                resalePrice.setText(goodsBean.getGoodsPrice());
                //给价格添加监听（价格改变的时候则改变其他）
                resalePrice.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // This mirrors the entered price into the preview and shows the gain as
                        // entered minus original. For example, an original of 100 and an entry of
                        // 150 show "50.0". An empty field is reset to "0", which fires this
                        // watcher again. Non-numeric text clears the gain.
                        resalePriceText.setText(resalePrice.getText().toString());
                        if ("".equals(resalePrice.getText().toString())){
                            resalePrice.setText("0");
                        }
                        try {
                            gainPieceText.setText((Double.parseDouble(resalePrice.getText().toString())-Double.parseDouble(goodsBean.getGoodsPrice()))+"");
                        } catch (NumberFormatException e) {
                            gainPieceText.setText("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                Glide.with(mcontext).load(goodsBean.getGoodsImgUrl()).into(resaleGoodsImg);
                TextView viewById = inflate.findViewById(R.id.make_sure_resale);
                // The title is read when confirm is pressed, not when the dialog opens. Then the
                // activity's onClick runs with this button as the view.
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        des = titleEdit.getText().toString();
                        GoodsImageBrowse.this.onClick(v);
                    }
                });

                resalePrice.setText(goodsBean.getGoodsPrice());
                titleEdit.setText(goodsBean.getGoodsName());


                builder.create().show();

                break;
            case R.id.make_sure_resale:
                //保存下载图片分享
                if ("".endsWith(goodsBean.getGoodsAllImgUrl())) {
                    ToastUtils.showInfo(mcontext, "没有要分享的图片");
                    return;
                } else {
                    // The list is rebuilt from image URLs only, so the video cover is left out. It
                    // is then passed with des to ImgDonwload.
                    List<String> stringList = new ArrayList<>();
                    String[] allImgs = goodsBean.getGoodsAllImgUrl().split(",");
                    for (String allImg : allImgs) {
                        stringList.add(allImg);
                    }
                    if (stringList.size()!=0){
                        ImgDonwload.donwloadImg(this, stringList,des);
                    }else{
                        ToastUtils.showInfo(mcontext, "没有要分享的图片");
                        return;
                    }
                }
                break;
            case R.id.add_collection_bt:
                // A login flag of "0" opens Login and "1" sends the request. Any other value,
                // including the "" default, does nothing.
                if ("0".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    Intent intent1 = new Intent(this, Login.class);
                    startActivity(intent1);
                } else if ("1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    String userId = (String) SPUtils.get(mcontext, "userid", "");
                    String goodsId1 = goodsBean.getGoodsId();
                    // The current bean state decides whether to add or cancel. The reply comes
                    // back through netSuccess or netFailed with code 2 or 3.
                    if ("0".equals(goodsBean.getIsCollection())) {
                        map_regist.clear();
                        map_regist.put("goodsid", goodsId1);
                        map_regist.put("userid", userId);
                        goodsNet.addGoodsLove(httpUtils, map_regist, mcontext);
                    } else {
                        map_regist.clear();
                        map_regist.put("goodsid", goodsId1);
                        map_regist.put("userid", userId);
                        goodsNet.cancalGoodsLove(httpUtils, map_regist, mcontext);
                    }
                }
                break;
            case R.id.call_custom_server:
                // This uses the same login gate as collection. A logged-in user gets the chat
                // screen with the bean as "goodsdetail".
                if ("0".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    Intent intent1 = new Intent(this, Login.class);
                    startActivity(intent1);
                } else if ("1".equals(SPUtils.get(mcontext, "islogin", ""))) {
                    Intent intent1=new Intent(this, MyImContainer.class);
                    intent1.putExtra("goodsdetail", goodsBean);
                    startActivity(intent1);
                }
                break;
            case R.id.buy_right_now:
                // Buying has no login check here; the bean is passed on as "goodsdetail".
                intent = new Intent(this, GenerateOrder.class);
                intent.putExtra("goodsdetail", goodsBean);
                startActivity(intent);
                break;
            case R.id.video_status:
                // The player is loaded only after its container is shown, using the video URL with
                // the product name as title. The check guards against a tap when no video exists.
                if ("1".equals(isHaveVideo)){
                    videoContentView.setVisibility(View.VISIBLE);
                    jzVideoPlayer.setUp(goodsBean.getGoodsVideoUrl(),0,goodsBean.getGoodsName());
                }else{
                    ToastUtils.showInfo(mcontext,"视频播放错误");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback whenever this screen leaves the
        // foreground.
        jzVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the cancel button. Returning true consumes the key, so the default
        // back handling does not also run.
        if(keyCode==KeyEvent.KEYCODE_BACK ){
            //需要在activity销毁的的时候销毁
            goodsNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
