/*
 * Builds a scrolling home tab with a goods banner, a limited-goods ad banner and four goods grids:
 * new goods, limited goods, recommended goods and guess-you-like. initView finds the views and
 * sets up the banners. initDate shows the loading page, sends the banner request and four list
 * requests through HomeNet, and binds adapters to the returned lists. initListener attaches the
 * network callback and click handlers, and needs the adapters that initDate creates. Responses
 * reach netSuccess keyed by a state code, and goods opened for detail or image browsing come back
 * through onActivityResult, replacing the row at tempPosition in the list chosen by the request
 * code.
 */
package com.dorrolix.zhubao.fragmenthome;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.GoodsDetail;
import com.dorrolix.zhubao.activity.GoodsImageBrowse;
import com.dorrolix.zhubao.adapter.GoodsListAdapter;
import com.dorrolix.zhubao.adapter.GoodsListAdapterTypeTwo;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.BannerBean;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.FatherScrollView;
import com.dorrolix.zhubao.customview.GridSpacingItemDecoration;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.fragment.BaseViewPagerFragment;
import com.dorrolix.zhubao.fragment.HomeFragment;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;
import com.dorrolix.zhubao.net.homenet.HomeNet;
import com.dorrolix.zhubao.utils.BannerImageLoader;
import com.dorrolix.zhubao.utils.ImgDonwload;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 今日上新
 */

public class DayOfNewFragment extends BaseViewPagerFragment implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate{
    private FloatingActionButton floatingActionButton;
    private FatherScrollView fatherScrollView;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recommendGoodsRecyclerView,dayOfNewRecyclerView,limitRecyclerView,guessYouLikeRecyclerView;
    private GoodsListAdapterTypeTwo goodsListAdapterTypeTwo,guessYouLikeGoodsListAdapter;
    private GoodsListAdapter goodsListAdapter,limitGoodsListAdapter;
    private LinearLayout loadAllLayout;
    private List<GoodsBean> goodsBeanList,recommendGoodsList,guessYouLikeGoodsList,limitGoodsList,bannerGoodsList;
    /**
     * Banner records from the last banner response; the retry path clears it before reloading.
     */
    private List<BannerBean> bannerBeanList=new ArrayList<>();
    /**
     * Banner image URLs; the banner success case appends to this list rather than replacing it,
     * which is why the retry path empties it first.
     */
    private List<String> urlList=new ArrayList<>();
    private HomeNet homeNet;
    private Banner bannerView,adBanner,liveAdBanner;
    private MyStatusView statusView;
    private StatusLayout statusLayout;
    private LinearLayout ll_content ;
    /**
     * requestCount counts list responses (states 2, 4, 5 and 6) and is compared with 3 to leave
     * the loading page; tempPosition is the row last opened or resold; pagerNumber is the next
     * guess-you-like page, starting at 1; pullDown is 0 for a refresh and 1 for load-more and
     * picks which indicator to stop.
     */
    private int requestCount =0,tempPosition=0,pagerNumber=1,pullDown=0;
    /**
     * Goods read from the "goodsbean" extra of the last activity result.
     */
    private GoodsBean tempGoodsBean;
    /**
     * Resale title, kept current by the dialog's title watcher and sent with the images when a
     * resale is confirmed.
     */
    private String des="";
    /**
     * Used only to fetch the goods behind the banner images; initListener gives it callbacks that
     * do nothing.
     */
    private ClassifyNet classifyNet=new ClassifyNet();
    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup group) {
        // With false, group only supplies layout parameters and the view is not attached to it
        // here.
        return inflater.inflate(R.layout.fragment_day_of_new,group,false);
    }
    @Override
    protected void initView() {
        // initDate and initListener both use homeNet, so initView must run before them.
        homeNet=new HomeNet();
        ll_content = view.findViewById(R.id.ll_content);
        // The error page shown by showRetry; its retry button empties every cached list before
        // reloading.
        statusView = MyStatusView.getInstance(getActivity(), "首页数据获取失败！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                //刷新
                if(goodsBeanList!=null){goodsBeanList.clear();}
                // The lists are cleared in place, so any adapter still holding them shows no rows
                // until new data arrive.
                if(recommendGoodsList!=null){recommendGoodsList.clear();}
                if(guessYouLikeGoodsList!=null){guessYouLikeGoodsList.clear();}
                if(limitGoodsList!=null){limitGoodsList.clear();}
                if(bannerBeanList!=null){bannerBeanList.clear();}
                // Without this a retry would append every banner URL a second time, because the
                // banner success case adds to urlList.
                if(urlList!=null){urlList.clear();}
                // initDate builds new adapters, so initListener has to run after it to attach
                // click callbacks to them and to register the network callbacks again.
                initDate();
                initListener();
            }
        });
        // Wraps ll_content so initDate, netSuccess and netFailed can switch between the loading,
        // content and retry states.
        statusLayout= new StatusLayout.Builder()
                .setContentView(ll_content)
                .setStatusView(statusView)
                .build();
        fatherScrollView =view.findViewById(R.id.day_of_new_scrollview);
        floatingActionButton=view.findViewById(R.id.back_top_bt);
        floatingActionButton.setUseCompatPadding(true);
        bgaRefreshLayout =view.findViewById(R.id.guess_you_like_bgarefresh);
        // This fragment handles the refresh and load-more callbacks defined further down.
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder=new BGANormalRefreshViewHolder(mcontext,true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Shows the footer that stays visible while the next guess-you-like page is being fetched.
        bgaRefreshLayout.setIsShowLoadingMoreView(true);
        limitRecyclerView=view.findViewById(R.id.limit_recyclerview);
        // Limited goods use three columns with spacing 20; each grid's decoration uses the same
        // column count as its layout manager.
        limitRecyclerView.setLayoutManager(new GridLayoutManager(mcontext,3));
        limitRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        loadAllLayout=view.findViewById(R.id.load_all_ll);
        guessYouLikeRecyclerView=view.findViewById(R.id.guess_you_like_recyclerview);
        guessYouLikeRecyclerView.setLayoutManager(new GridLayoutManager(mcontext,2));
        guessYouLikeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, true));
        dayOfNewRecyclerView=view.findViewById(R.id.new_goods_recycler_view);
        dayOfNewRecyclerView.setLayoutManager(new GridLayoutManager(mcontext,3));
        dayOfNewRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        recommendGoodsRecyclerView=view.findViewById(R.id.people_recommend_recycler_view);
        recommendGoodsRecyclerView.setLayoutManager(new GridLayoutManager(mcontext,2));
        // Recommended goods use two columns like guess-you-like, but pass false as the last
        // decoration argument where the other grids pass true.
        recommendGoodsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        // Banners start with no images; their images are set in the banner and limited-goods
        // success cases.
        initBanner();
    }
    /**
     * 轮播图
     */
    private void initBanner() {
        bannerView= view.findViewById(R.id.banner_view);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setBannerAnimation(Transformer.DepthPage);
        bannerView.isAutoPlay(true);
        // Both banners advance every 3000 ms once images are set and start is called again.
        bannerView.setDelayTime(3000);
        bannerView.setIndicatorGravity(6);
        bannerView.start();
        //广告banner
        adBanner= view.findViewById(R.id.ad_banner);
        // This ad banner is filled in the limited-goods success case with one image and one title
        // per limited item.
        adBanner.setBannerStyle(4);
        adBanner.setImageLoader(new BannerImageLoader());
        adBanner.setBannerAnimation(Transformer.DepthPage);
        adBanner.isAutoPlay(true);
        adBanner.setDelayTime(3000);
        adBanner.setIndicatorGravity(6);
        adBanner.start();
    }
    /**
     * 初始化推荐商品
     */
    private void initRecommendGoods() {
        // Page 1, four rows, state 5; the same state number goes to getPoopGoodsList, and case 5
        // of netSuccess notifies the recommended adapter.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        map_regist.put("page","1");
        map_regist.put("rows","4");
        map_regist.put("state","5");
        // The recommended adapter built in initDate holds this returned list, and the success case
        // only calls notifyDataSetChanged on it.
        recommendGoodsList=homeNet.getPoopGoodsList(httpUtils,map_regist,mcontext,5);
    }
    /**
     * 初始化猜你喜欢
     */
    private void initGuessYouLike() {
        // Ten rows of page pagerNumber; a refresh resets pagerNumber to 1, and each guess-you-like
        // success adds 1.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        map_regist.put("page",""+pagerNumber);
        map_regist.put("rows","10");
        map_regist.put("state","6");
        guessYouLikeGoodsList=homeNet.getPoopGoodsList(httpUtils,map_regist,mcontext,6);
    }
    /**
     * 初始化商品数据
     */
    private void initGoods() {
        // New goods are requested with rows "0", unlike the fixed row counts of the other
        // requests.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        map_regist.put("page","1");
        map_regist.put("rows","0");
        map_regist.put("state","2");
        goodsBeanList=homeNet.getPoopGoodsList(httpUtils,map_regist,mcontext,2);
    }
    /**
     * 初始化限量商品数据
     */
    private void initLimitGoods() {
        // Six rows with state 4; the same list also feeds the ad banner in case 4.
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        map_regist.put("page","1");
        map_regist.put("rows","6");
        map_regist.put("state","4");
        limitGoodsList=homeNet.getPoopGoodsList(httpUtils,map_regist,mcontext,4);
    }
    @Override
    protected void initDate() {

        // Without a connection only a toast is shown; the loading page and requests still go
        // ahead.
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接，请检查网络设置");
        }
        // The loading page stays until more than three list responses have been counted, or until
        // netFailed shows the retry page.
        statusLayout.showLoading();
        // map_regist is shared: every request clears and refills it, so the requests are issued
        // one at a time.
        map_regist.clear();
        map_regist.put("type","1");
        // The banner result is handled in case 1, which then requests the goods behind the
        // banners.
        homeNet.getBannerList(httpUtils,map_regist,mcontext);
        // Each of these four calls overwrites map_regist before its own request, in this order.
        initLimitGoods();
        initGoods();
        initRecommendGoods();
        initGuessYouLike();

        //今日上新
        goodsListAdapter=new GoodsListAdapter(mcontext,goodsBeanList,"small");
        // Adapters are recreated on every initDate, so click callbacks from an earlier
        // initListener do not carry over to them.
        dayOfNewRecyclerView.setAdapter(goodsListAdapter);
        //推荐商品
        goodsListAdapterTypeTwo=new GoodsListAdapterTypeTwo(mcontext,recommendGoodsList,"1");
        recommendGoodsRecyclerView.setAdapter(goodsListAdapterTypeTwo);
        //限量购
        limitGoodsListAdapter=new GoodsListAdapter(mcontext,limitGoodsList,"small");
        limitRecyclerView.setAdapter(limitGoodsListAdapter);

        //猜你喜欢
        guessYouLikeGoodsListAdapter=new GoodsListAdapterTypeTwo(mcontext,guessYouLikeGoodsList,"0");
        guessYouLikeRecyclerView.setAdapter(guessYouLikeGoodsListAdapter);
    }

    @Override
    protected void initListener() {
        // Both views route to this fragment's onClick, which switches on the view id.
        loadAllLayout.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
        fatherScrollView.setOnScollChangedListener(new FatherScrollView.OnScollChangedListener() {
            @Override
            public void onScrollChanged(FatherScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, scrollY 351 shows the back-to-top button and 350 hides it.
                if(scrollY>350){
                    floatingActionButton.show();
                }else {
                    floatingActionButton.hide();
                }
            }
        });
        // One callback serves all HomeNet responses; the state matches the one passed with the
        // request: 1 banners, 2 new goods, 4 limited, 5 recommended, 6 guess-you-like.
        homeNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int state,Object obj) {
                switch (state){
                    case 1:
                        // The response replaces bannerBeanList, but its URLs are appended to
                        // urlList.
                        bannerBeanList=(List<BannerBean>)obj;
                        for(BannerBean bb:bannerBeanList){
                            urlList.add(bb.getImgUrl());
                        }
                        bannerView.setImages(urlList);
                        bannerView.start();
                        // Joins the goods ids with commas and no trailing comma, so ids 12, 34 and
                        // 56 give "12,34,56"; an empty banner list gives an empty string.
                        int urlSize=bannerBeanList.size();
                        String gids="";
                        for(int i=0;i<urlSize;i++){
                            if(i==urlSize-1){
                                gids=gids+bannerBeanList.get(i).getGoodsId();
                            }else {
                                gids=gids+bannerBeanList.get(i).getGoodsId()+",";
                            }
                        }
                        // Asks ClassifyNet for the goods with those ids; its callbacks are empty,
                        // so the click handler reads whatever the returned list holds at click
                        // time.
                        map_regist.clear();
                        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
                        map_regist.put("page","1");
                        map_regist.put("rows","0");
                        map_regist.put("id",gids);
                        bannerGoodsList=classifyNet.getGoodsListByBigClassify(httpUtils,map_regist,mcontext);
                        bannerView.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The clicked banner index is used directly as an index into
                                // bannerGoodsList, so the two lists must be in the same order and
                                // length. A banner with no goods at its index does nothing.
                                if(bannerGoodsList.size()>position){
                                    Intent intent=new Intent(getActivity(), GoodsDetail.class);
                                    intent.putExtra("goodsdetail",(Serializable)bannerGoodsList.get(position));
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    case 2:
                        // The banner response in case 1 is not counted; only the four list cases
                        // raise requestCount.
                        requestCount++;
                        goodsListAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        // One image URL and one title per limited item; the title is the name,
                        // three spaces and the price.
                        List<String> imgurlList=new ArrayList<>();
                        List<String> goodsName=new ArrayList<>();
                        int size=limitGoodsList.size();
                        for(int i=0;i<size;i++){
                            imgurlList.add(limitGoodsList.get(i).getGoodsImgUrl());
                            goodsName.add(limitGoodsList.get(i).getGoodsName()+"   "+ limitGoodsList.get(i).getGoodsPrice());
                        }
                        adBanner.setImages(imgurlList);
                        adBanner.setBannerTitles(goodsName);
                        adBanner.start();
                        adBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Clicks are ignored while the limited list is empty; otherwise
                                // the banner position indexes limitGoodsList in the same order the
                                // images were added.
                                if(limitGoodsList.size()>0){
                                    Intent intent=new Intent(getActivity(), GoodsDetail.class);
                                    intent.putExtra("goodsdetail",(Serializable)limitGoodsList.get(position));
                                    startActivity(intent);
                                }
                            }
                        });
                        requestCount++;
                        limitGoodsListAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        requestCount++;
                        goodsListAdapterTypeTwo.notifyDataSetChanged();
                        break;
                    case 6:
                        requestCount++;
                        // A page 1 success makes pagerNumber 2, so the next load-more asks for
                        // page 2.
                        pagerNumber++;
                        // Stops whichever indicator started this request: 1 means load-more, 0
                        // means refresh.
                        if(1==pullDown){
                            bgaRefreshLayout.endLoadingMore();
                        }else if(pullDown==0){
                            bgaRefreshLayout.endRefreshing();
                        }
                        guessYouLikeGoodsListAdapter.notifyDataSetChanged();
                        break;
                }
                // One response each from new goods, limited, recommended and guess-you-like makes
                // requestCount 4 and shows the content; nothing here lowers the counter, so later
                // responses keep the content shown.
                if(requestCount >3){
                    statusLayout.showContent();
                }
            }

            @Override
            public void netFailed(int state) {
                // Failures with state 7 do nothing; any other state stops the active indicator.
                if(state==7){

                }else {
                    if(1==pullDown){
                        bgaRefreshLayout.endLoadingMore();
                    }else if(pullDown==0){
                        bgaRefreshLayout.endRefreshing();
                    }
                    // The retry page appears only when guess-you-like has no rows; if rows are
                    // already shown, a failure leaves them visible.
                    if(guessYouLikeGoodsList.size()==0){
                        statusLayout.showRetry();
                    }

                }
            }
        });
        // All ClassifyNet callbacks do nothing.
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int state, Object obj) {

            }

            @Override
            public void netFailed(int state) {

            }
        });
        // Opens new goods with request code 2001 and remembers the row so onActivityResult can
        // replace it.
        goodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), GoodsDetail.class);
                intent.putExtra("goodsdetail",(Serializable)goodsBeanList.get(position));
                tempPosition=position;
                startActivityForResult(intent,2001);
            }
        });
        // Same as new goods, but with request code 2002 for the limited list.
        limitGoodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(getActivity(), GoodsDetail.class);
                intent.putExtra("goodsdetail",(Serializable)limitGoodsList.get(position));
                tempPosition=position;
                startActivityForResult(intent,2002);
            }
        });
        // An image click opens the image browser and a name click opens the detail page; both use
        // 2003, so either result replaces the same guess-you-like row.
        guessYouLikeGoodsListAdapter.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                tempPosition=position;
                switch (view.getId()){
                    case R.id.goods_img:
                        Intent intent2=new Intent(getActivity(), GoodsImageBrowse.class);
                        intent2.putExtra("goodsbean",(Serializable)guessYouLikeGoodsList.get(position));
                        startActivityForResult(intent2,2003);
                        break;
                    case R.id.goods_name:
                        Intent intent=new Intent(getActivity(), GoodsDetail.class);
                        intent.putExtra("goodsdetail",(Serializable)guessYouLikeGoodsList.get(position));
                        startActivityForResult(intent,2003);
                        break;
                }
            }

        });
        // Recommended items use 2004 for image and detail, and the resale button opens a dialog
        // whose confirm is handled in onClick.
        goodsListAdapterTypeTwo.setMonItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()){
                    case R.id.goods_img:
                        Intent intent2=new Intent(getActivity(), GoodsImageBrowse.class);
                        intent2.putExtra("goodsbean",(Serializable)recommendGoodsList.get(position));
                        // The image browser for recommended goods returns with 2004, so its
                        // result is written into recommendGoodsList at tempPosition.
                        tempPosition=position;
                        startActivityForResult(intent2,2004);
                        break;
                    case R.id.goods_name:
                        Intent intent=new Intent(getActivity(), GoodsDetail.class);
                        intent.putExtra("goodsdetail",(Serializable)recommendGoodsList.get(position));
                        tempPosition=position;
                        startActivityForResult(intent,2004);
                        break;
                    case R.id.second_sell:
                        // the resale confirm button reads recommendGoodsList at tempPosition
                        tempPosition=position;
                        // gb is final so the watchers below can read its original price.
                        final GoodsBean gb=recommendGoodsList.get(position);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        View dialog = View.inflate(getActivity(), R.layout.resale_custom_dialog, null);
                        builder.setView(dialog);
                        ImageView resale_goods_img_iv=dialog.findViewById(R.id.resale_goods_img);
                        final EditText resale_price_et=dialog.findViewById(R.id.resale_price) ;
                        final EditText resale_title_et=dialog.findViewById(R.id.resale_title);
                        final TextView resale_last_price=dialog.findViewById(R.id.resale_price_text);
                        final TextView old_price_tv=dialog.findViewById(R.id.old_price_text);
                        final TextView gain_price_tv=dialog.findViewById(R.id.gain_price_text);
                        // The title field is still empty here; des takes the goods name once the
                        // title watcher is attached and setText runs below.
                        des=resale_title_et.getText().toString();
                        old_price_tv.setText(gb.getGoodsPrice());
                        resale_price_et.setText(gb.getGoodsPrice());
                        resale_price_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The typed price is copied into resale_last_price before the gain
                                // is worked out.
                                resale_last_price.setText(resale_price_et.getText().toString());
                                // An emptied field becomes "0", and that setText fires this
                                // watcher again, which then shows 0 minus the original price, e.g.
                                // -100.0 for an original price of 100.
                                if("".equals(resale_price_et.getText().toString())){
                                    resale_price_et.setText("0");
                                }
                                try {
                                    // Gain is the new price minus the original price as a double:
                                    // original "100" and typed "150" give "50.0"; a non-numeric
                                    // entry blanks the gain.
                                    gain_price_tv.setText((Double.parseDouble(resale_price_et.getText().toString())
                                            -Double.parseDouble(gb.getGoodsPrice()))+"");
                                } catch (NumberFormatException e) {
                                    gain_price_tv.setText("");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        // Shows the goods image in the dialog.
                        Glide.with(mcontext).load(gb.getGoodsImgUrl()).into(resale_goods_img_iv);
                        TextView make_sure_resale_tv=dialog.findViewById(R.id.make_sure_resale);
                        // The confirm goes to this fragment's onClick, which uses
                        // recommendGoodsList at tempPosition together with des.
                        make_sure_resale_tv.setOnClickListener(DayOfNewFragment.this);
                        // Setting the price again after the watcher is attached fills
                        // resale_last_price and shows a gain of 0.0 for a numeric price.
                        resale_price_et.setText(gb.getGoodsPrice());
                        resale_title_et.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                des=s.toString();
                            }
                        });
                        // Set after the title watcher is attached, so des becomes the goods name
                        // unless the user edits it.
                        resale_title_et.setText(gb.getGoodsName());
                        builder.create().show();
                        break;
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a connection the refresh indicator stops at once and no list is cleared.
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endRefreshing();
            return;
        }
        // In refresh mode the guess-you-like success ends refreshing rather than load-more, and
        // restarting at page 1 makes pagerNumber 2 after it.
        pullDown=0;
        pagerNumber=1;
        // Clearing in place empties the rows the adapters show before the new responses arrive;
        // banners are not requested again here.
        limitGoodsList.clear();
        goodsBeanList.clear();
        recommendGoodsList.clear();
        initLimitGoods();
        initGoods();
        initRecommendGoods();
        // Guess-you-like is cleared just before its own request.
        guessYouLikeGoodsList.clear();
        initGuessYouLike();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Without a connection the load-more footer is stopped and false is returned.
        if(!MyApplication.isConnected){
            ToastUtils.showInfo(mcontext,"无网络连接");
            bgaRefreshLayout.endLoadingMore();
            return false;
        }
        pullDown=1;
        map_regist.clear();
        map_regist.put("userid", (String) SPUtils.get(mcontext,"userid",""));
        // Load-more asks for 20 rows of page pagerNumber, against 10 in initGuessYouLike; the
        // returned list is not stored, and state 6 is the case that stops load-more when pullDown
        // is 1.
        map_regist.put("page",""+pagerNumber);
        map_regist.put("rows","20");
        map_regist.put("state","6");
        homeNet.getPoopGoodsList(httpUtils,map_regist,mcontext,6);
        return true;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without an Intent is ignored; the result code is not checked.
        if(data==null){
            return;
        }
        // The returned goods replace the row at tempPosition in the list chosen by request code:
        // 2001 new goods, 2002 limited, 2003 guess-you-like, 2004 recommended.
        tempGoodsBean=(GoodsBean) data.getSerializableExtra("goodsbean");
        switch (requestCode){
            case 2001:
                goodsBeanList.set(tempPosition,tempGoodsBean);
                goodsListAdapter.notifyDataSetChanged();
                break;
            case 2002:
                limitGoodsList.set(tempPosition,tempGoodsBean);
                limitGoodsListAdapter.notifyDataSetChanged();
                break;
            case 2003:
                guessYouLikeGoodsList.set(tempPosition,tempGoodsBean);
                guessYouLikeGoodsListAdapter.notifyDataSetChanged();
                break;
            case 2004:
                recommendGoodsList.set(tempPosition,tempGoodsBean);
                goodsListAdapterTypeTwo.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_top_bt:
                // Scrolls the outer scroll view back to the top.
                fatherScrollView.smoothScrollTo(0,0);
                break;
            // The parent fragment must be a HomeFragment, or the cast fails.
            case R.id.load_all_ll:
                ((HomeFragment)getParentFragment()).setViewPagerItem();
                break;
            case R.id.make_sure_resale:
                // "".endsWith(s) is true only when s is empty, so an empty image string stops here
                // with a toast.
                if("".endsWith(recommendGoodsList.get(tempPosition).getGoodsAllImgUrl())){
                    ToastUtils.showInfo(mcontext,"没有要分享的图片");
                    return;
                }
                List<String> urls=new ArrayList<>();
                // "a.jpg,b.jpg" gives two URLs, while a string of only commas such as "," splits
                // into no elements, which the size check below catches.
                String[] imgUrlList=recommendGoodsList.get(tempPosition).getGoodsAllImgUrl().split(",");
                for(String item:imgUrlList){
                    urls.add(item);
                }
                if(urls.size()==0){
                    ToastUtils.showInfo(mcontext,"没有要分享的图片");
                    return;
                }
                // Hands the image URLs and the current title des to ImgDonwload.donwloadImg.
                ImgDonwload.donwloadImg(mcontext,urls,des);
                break;
        }
    }

    /**
     * This fragment does not act on any handler message.
     */
    @Override
    protected void delHandler(Message msg) {

    }

    /**
     * Empty; the context is taken from mcontext elsewhere.
     */
    @Override
    public void getmContext() {

    }
}
