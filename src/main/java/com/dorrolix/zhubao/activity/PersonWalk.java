/*
 * Shows the goods returned by PersonNet.getWalkGoodsBeanList in a pull-to-refresh list, ten rows
 * per page, with a swipe item that calls deleteWalk. One PersonNet serves both requests: its
 * callback treats type 8 as the list result and type 14 as the delete result, for success and
 * failure alike. initDate loads page one and binds the adapter, and initLitener then registers the
 * callbacks. pullDown records whether a refresh or a load-more is running, so each result ends the
 * matching spinner. initGoods builds every list request, reading the user id from SPUtils under
 * "userid".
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

public class PersonWalk extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout collectionAndWalkBGARefresh;
    private SwipeMenuRecyclerView collectionAndWalkRecyclerView;
    private TopBar topBar;
    private CollectionAndWalkAdapter collectionAndWalkAdapter;
    //分页
    private int pagerNumber = 1;
    /**
     * 上拉加载
     */
    private int pullDown = 0;
    /**
     * Set from the first getWalkGoodsBeanList call and shared with the adapter. Later loads ignore
     * the return value, so the screen relies on PersonNet filling this same list.
     */
    private List<GoodsBean> goodsBeanList;
    private MyStatusView statusView;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    /**
     * Handles both the list load and deleteWalk, so the one callback in initLitener must tell them
     * apart by type.
     */
    private PersonNet personNet =new PersonNet();
    /**
     * Row index written by item clicks and swipe deletes; the type 14 success removes whatever row
     * was stored here last.
     */
    private int tempPosition=0;
    @Override
    public int getContentView() {
        return R.layout.activity_collection_and_walk;
    }

    @Override
    protected void initView() {
        topBar=findViewById(R.id.topBar);
        topBar.setmTitleView("足迹");
        ll_content=findViewById(R.id.ll_content);
        // Retry reruns initDate and initLitener, which registers both callbacks again.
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
        collectionAndWalkBGARefresh = findViewById(R.id.collection_and_walk_bgarefresh);
        collectionAndWalkBGARefresh.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mcontext, true);
        collectionAndWalkBGARefresh.setRefreshViewHolder(viewHolder);
        collectionAndWalkRecyclerView = findViewById(R.id.collection_and_walk_recyclerview);
        collectionAndWalkRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only one right-side item is added, so menu position 0 is the delete item.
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
        collectionAndWalkRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
// 设置菜单Item点击监听。
        collectionAndWalkRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

    }
    /**
     * Shared by the first load, refresh and load-more. It clears map_regist first so the goodsid
     * key from a delete does not reach the list request, then sends the current pagerNumber.
     */
    private void initGoods(){
        String userid=(String)SPUtils.get(mcontext,"userid","");
        map_regist.clear();
        map_regist.put("page",""+pagerNumber);
        map_regist.put("rows","10");
        map_regist.put("userid",userid);
        // Only the first call's result is kept for the adapter; after refresh and load-more this
        // reassigns the field, which the adapter keeps pointing at its original list.
        goodsBeanList=personNet.getWalkGoodsBeanList(httpUtils,map_regist,mcontext);

    }
    @Override
    protected void initDate() {
        // Loading stays until a type 8 result or failure changes the state.
        statusLayout.showLoading();
        initGoods();
        // Built only once; a retry through the status view reuses it.
        if (collectionAndWalkAdapter==null){
            collectionAndWalkAdapter=new CollectionAndWalkAdapter(mcontext,goodsBeanList);
        }
        collectionAndWalkRecyclerView.setAdapter(collectionAndWalkAdapter);
    }

    @Override
    protected void initLitener() {
        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int type, Object obj) {
                switch (type){
                    // Type 8 is the list result. Trace: page 1 succeeds and pagerNumber becomes 2;
                    // a load-more then requests page 2 and leaves 3. The first load keeps pullDown
                    // 0, so it takes the endRefreshing branch.
                    case 8:
                        pagerNumber = pagerNumber + 1;
                        if (1 == pullDown) {//在加载更多
                            collectionAndWalkBGARefresh.endLoadingMore();
                        } else if (pullDown == 0) {//在下拉刷新
                            collectionAndWalkBGARefresh.endRefreshing();
                        }
                        if (goodsBeanList.size() == 0) {
                            statusLayout.showEmpty();
                        } else {
                            statusLayout.showContent();
                        }
                        collectionAndWalkAdapter.notifyDataSetChanged();
                        break;
                    // Type 14 follows deleteWalk: the row at tempPosition is removed with an item
                    // animation, and the empty view appears once the last row goes.
                    case 14:
                        goodsBeanList.remove(tempPosition);
                        collectionAndWalkAdapter.notifyItemRemoved(tempPosition);
                        if (goodsBeanList.size()==0){
                            statusLayout.showEmpty();
                        }
                        ToastUtils.showInfo(mcontext,"删除成功");
                        break;
                }
            }

            @Override
            public void netFailed(int type) {
                // Failures are split by type too, so a failed delete leaves the list and spinners
                // alone.
                switch (type) {
                    case 8:
                        if (1 == pullDown) {
                            collectionAndWalkBGARefresh.endLoadingMore();
                        } else if (pullDown == 0) {
                            collectionAndWalkBGARefresh.endRefreshing();
                        }
                        // Retry appears only if nothing is loaded; otherwise the rows already
                        // shown stay.
                        if (goodsBeanList.size() == 0)
                            statusLayout.showRetry();
                        break;
                    case 14:
                        ToastUtils.showInfo(mcontext,"删除失败");
                        break;
                }
            }
        });
        collectionAndWalkAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(View view, int position) {
                tempPosition=position;
                Intent intent = new Intent(PersonWalk.this, GoodsDetail.class);
                // Passes the list's own bean to GoodsDetail with no flag changes.
                GoodsBean goodsBean = goodsBeanList.get(position);
                intent.putExtra("goodsdetail", goodsBean);
                startActivity(intent);
            }

            @Override
            public void onItemClick() {

            }
        });
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Detaches the callback before closing, the same steps as the back key.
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

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Offline, the spinner stops and nothing is sent, so pagerNumber and the list stay
        // unchanged.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            collectionAndWalkBGARefresh.endRefreshing();
            return;
        }
        // Refresh restarts at page 1 and empties the list first, so the type 8 success shows only
        // the new first page.
        pullDown=0;
        pagerNumber=1;
        goodsBeanList.clear();
        initGoods();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Offline, the load-more footer stops and no request goes out, keeping pagerNumber for the
        // next try.
        if (!MyApplication.isConnected) {
            ToastUtils.showInfo(mcontext, "无网络连接");
            collectionAndWalkBGARefresh.endLoadingMore();
            return false;
        }
        // pagerNumber already names the next page, since the last type 8 success advanced it;
        // initGoods sends it as is.
        pullDown = 1;
        //请求网络
        initGoods();
        return true;
    }
    @Override
    protected void delHandler(Message msg) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same exit steps as the top bar's left button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            personNet.unregistCallBack();
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Closes the menu, stores the row in tempPosition and sends deleteWalk. The row is removed
     * only when the type 14 success arrives, and a type 14 failure just shows a toast.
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
                map_regist.clear();
                // The bridge's adapter position indexes goodsBeanList directly, because the
                // adapter is built over that list.
                map_regist.put("goodsid",goodsBeanList.get(tempPosition).getGoodsId());
                map_regist.put("userid",(String)SPUtils.get(mcontext,"userid",""));
                personNet.deleteWalk(httpUtils,map_regist,mcontext);
            }
        }
    };
}
