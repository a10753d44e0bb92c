/*
 * Shows the goods returned by PersonNet.getLoveGoodsBeanList in a pull-to-refresh list with a
 * swipe delete item, paged ten rows at a time. initView builds the status layout, refresh layout
 * and swipe menu, and initDate requests page one and binds the adapter. initLitener then wires the
 * callbacks, so it must run after initDate has created the adapter. PersonNet results of type 10
 * advance the page counter and end whichever spinner pullDown names. GoodsNet results of type 3
 * drop the row at tempPosition after a swipe delete. Every request reads the user id from SPUtils
 * under "userid".
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.CollectionAndWalkAdapter;
import com.dorrolix.zhubao.application.MyApplication;
import com.dorrolix.zhubao.bean.GoodsBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.customview.MyStatusView;
import com.dorrolix.zhubao.customview.StatusLayout;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.net.GoodsNet;
import com.dorrolix.zhubao.net.personnet.PersonNet;
import com.dorrolix.zhubao.utils.SPUtils;
import com.dorrolix.zhubao.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class PersonLike extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout loveGoodsBGARefresh;
    private SwipeMenuRecyclerView loveGoodsRecyclerView;
    private TopBar topBar;
    private CollectionAndWalkAdapter loveGoodsadapter;
    //分页
    private int pagerNumber = 1;
    /**
     * 上拉加载
     */
    private int pullDown = 0;
    /**
     * Set from the first getLoveGoodsBeanList call, and the adapter is built over this same
     * object. A refresh clears it and ignores the next call's return value, so the screen relies
     * on PersonNet filling this list in place.
     */
    private List<GoodsBean> goodsBeanList;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    /**
     * Loads the list (success type 10). goodsNet below cancels a like (success type 3). Each has
     * its own callback, set in initLitener.
     */
    private PersonNet personNet = new PersonNet();
    private GoodsNet goodsNet=new GoodsNet();
    /**
     * Row index shared by item clicks and swipe deletes; the type 3 success removes whichever row
     * was stored here last.
     */
    private int tempPosition = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_like_news;
    }

    @Override
    protected void initView() {
        ll_content = findViewById(R.id.ll_content);
        // Retry reruns both initDate and initLitener, so every callback is registered again and
        // the adapter is reattached.
        statusView = MyStatusView.getInstance(this, "喜欢的商品空空如也！", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });
        // Switches between ll_content and the status view for the loading, empty, retry and
        // content states.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();
        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("喜欢");


        loveGoodsBGARefresh = findViewById(R.id.like_news_bgarefresh);
        loveGoodsBGARefresh.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        loveGoodsBGARefresh.setRefreshViewHolder(viewHolder);
        loveGoodsRecyclerView = findViewById(R.id.like_news_recyclerview);
        loveGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row gets a single red item on the right, so menu position 0 is always the delete
        // item.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem mDeleteItem = new SwipeMenuItem(mcontext);
                // 各种文字和图标属性设置。
                mDeleteItem.setText("      删除      ");
                mDeleteItem.setTextColor(android.graphics.Color.WHITE);
                mDeleteItem.setBackgroundColor(Color.RED);
                mDeleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // 在Item右侧添加一个菜单。
                rightMenu.addMenuItem(mDeleteItem);

            }
        };
        // 设置菜单创建器。
        loveGoodsRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
// 设置菜单Item点击监听。
        loveGoodsRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

    }

    @Override
    protected void initDate() {
        // Loading stays up until a type 10 result shows content or empty, or a failure shows retry
        // on an empty list.
        statusLayout.showLoading();
        String userid = (String) SPUtils.get(mcontext, "userid", "");
        // map_regist is shared by every request on this screen, so it is cleared first to drop
        // keys such as goodsid left by a swipe delete.
        map_regist.clear();
        map_regist.put("userid", userid);
        // On first load pagerNumber is 1; each type 10 success adds one, so the next load-more
        // asks for page 2.
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        goodsBeanList = personNet.getLoveGoodsBeanList(httpUtils, map_regist, mcontext);
        // Created only on the first call; a retry through the status view reuses it and just sets
        // it on the list again.
        if (loveGoodsadapter == null) {
            loveGoodsadapter = new CollectionAndWalkAdapter(mcontext, goodsBeanList);
        }
        loveGoodsRecyclerView.setAdapter(loveGoodsadapter);
    }

    @Override
    protected void initLitener() {
        loveGoodsadapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                tempPosition=position;
                Intent intent = new Intent(PersonLike.this, GoodsDetail.class);
                GoodsBean goodsBean = goodsBeanList.get(position);
                // Flags the bean with "1" before passing it to GoodsDetail, since every row here
                // comes from the getLoveGoodsBeanList list. The bean is the list's own object, so
                // the flag also stays on the row.
                goodsBean.setIsCollection("1");
                intent.putExtra("goodsdetail", goodsBean);
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });

        goodsNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int type, Object obj) {
                switch (type){
                    // Type 3 follows cancalGoodsLove from the swipe menu. It removes the row at
                    // tempPosition with an item animation instead of a full redraw, and shows the
                    // empty view once the last row is gone.
                    case 3:
                        goodsBeanList.remove(tempPosition);
                        loveGoodsadapter.notifyItemRemoved(tempPosition);
                        if (goodsBeanList.size()==0){
                            statusLayout.showEmpty();
                        }
                        break;
                }
            }

            @Override
            public void netFailed(int type) {

            }
        });

        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int type, Object obj) {
                switch (type) {
                    // Trace: the first load with pagerNumber 1 succeeds and pagerNumber becomes 2;
                    // a load-more then sends page 2 and, on success, leaves 3. The initial load
                    // keeps pullDown 0, so its result takes the endRefreshing branch.
                    case 10:
                            pagerNumber = pagerNumber + 1;
                            if (1 == pullDown) {//在加载更多
                                loveGoodsBGARefresh.endLoadingMore();
                            } else if (pullDown == 0) {//在下拉刷新
                                loveGoodsBGARefresh.endRefreshing();
                            }
                            if (goodsBeanList.size() == 0) {
                                statusLayout.showEmpty();
                            } else {
                                statusLayout.showContent();
                            }
                            // A full redraw, since one page may add many rows to the shared list.
                            loveGoodsadapter.notifyDataSetChanged();

                        break;
                }
            }

            // Every failure type is handled alike: the spinner named by pullDown is stopped.
            @Override
            public void netFailed(int type) {
                //失败的情况下
                if (1 == pullDown) {//在加载更多
                    loveGoodsBGARefresh.endLoadingMore();
                } else if (pullDown == 0) {//在下拉刷新
                    loveGoodsBGARefresh.endRefreshing();
                }
                // Retry replaces the screen only when nothing is loaded; with rows already shown,
                // a failed page keeps them and just stops the spinner.
                if (goodsBeanList.size() == 0)
                    statusLayout.showRetry();
            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Detaches both net callbacks before closing, the same steps as the back key.
                goodsNet.unregistCallBack();
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Offline, the spinner stops at once and nothing is sent, so pagerNumber and the list stay
        // as they were.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            loveGoodsBGARefresh.endRefreshing();
            return;
        }
        // Restarts paging at page 1 and empties the list before the request, so the type 10
        // success shows only the fresh first page.
        pullDown = 0;
        pagerNumber = 1;
        String userid = (String) SPUtils.get(mcontext, "userid", "");
        goodsBeanList.clear();
        //请求网络
        map_regist.clear();
        map_regist.put("userid", userid);
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        // Return value ignored; the rows arrive through the type 10 callback into goodsBeanList.
        personNet.getLoveGoodsBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Offline, the load-more footer stops and no request goes out, leaving pagerNumber for the
        // next try.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            loveGoodsBGARefresh.endLoadingMore();
            return false;
        }
        pullDown = 1;
        //请求网络
        String userid = (String) SPUtils.get(mcontext, "userid", "");
        map_regist.clear();
        map_regist.put("userid", userid);
        // pagerNumber already points at the next page, because the last type 10 success advanced
        // it.
        map_regist.put("page", "" + pagerNumber);
        map_regist.put("rows", "10");
        personNet.getLoveGoodsBeanList(httpUtils, map_regist, mcontext);

        return true;
    }

    @Override
    protected void delHandler(Message msg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit steps as the top bar's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goodsNet.unregistCallBack();
            personNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the menu, stores the row in tempPosition and asks GoodsNet to cancel the like. The
     * row leaves the list only in the type 3 success callback.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            tempPosition = adapterPosition;
            if (menuPosition == 0) {
                // The adapter position from the bridge indexes goodsBeanList directly, since the
                // adapter is built over that list.
                String goodid=goodsBeanList.get(tempPosition).getGoodsId();
                String userid=(String)SPUtils.get(mcontext,"userid","");
                map_regist.clear();
                map_regist.put("goodsid",goodid);
                map_regist.put("userid",userid);
                goodsNet.cancalGoodsLove(httpUtils,map_regist,mcontext);
            }
        }
    };
}
