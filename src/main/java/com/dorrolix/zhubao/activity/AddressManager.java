/*
 * Lists the user's saved addresses and lets them add, edit, delete or pick a default one. initView
 * builds the views and a swipe menu, initDate requests the list and attaches an adapter, and
 * initLitener wires the network callback, item clicks and top bar. Requests go through personNet
 * and are answered in one callback keyed by a where code. tempPosition carries the index of the
 * item being acted on from the click to that response or to onActivityResult.
 */
package com.dorrolix.zhubao.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.AddressAdapter;
import com.dorrolix.zhubao.bean.AddressBean;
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

import java.io.Serializable;
import java.util.List;

public class AddressManager extends BaseActivity implements View.OnClickListener {

    private TopBar topBar;
    private LinearLayout ll_content;
    private StatusLayout statusLayout;
    private MyStatusView statusView;

    private SwipeMenuRecyclerView addressRecyclerView;
    private AddressAdapter addressAdapter;
    private List<AddressBean> addressBeanList;
    private PersonNet personNet;
    /**
     * Index of the address last clicked or swiped. The network callback and onActivityResult read
     * it later, so it must still point at the same item when they run.
     */
    private int tempPosition=0;
    @Override
    protected void initView() {
        personNet = new PersonNet();
        ll_content = findViewById(R.id.ll_content);
        // Retry reruns initDate, which builds a new adapter, so initLitener must also run again to
        // attach the item click callback to that adapter.
        statusView = MyStatusView.getInstance(this, "您还没有添加过地址", new MyStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                initDate();
                initLitener();
            }
        });

        // StatusLayout switches ll_content between loading, empty, retry and content states.
        statusLayout = new StatusLayout.Builder().setContentView(ll_content).setStatusView(statusView).build();

        topBar = findViewById(R.id.topBar);
        topBar.setmTitleView("");
        topBar.setRightButtonText("");
        topBar.setButtonVisable(1, true);

        addressRecyclerView = findViewById(R.id.address_recyclerview);
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets one right-side item and no left items, so menu position 0 in
        // mMenuItemClickListener is this delete item.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mcontext);
                deleteItem.setText("");
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setBackgroundColor(Color.RED);
                deleteItem.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        addressRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        addressRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

    }

    private void initAddress() {
        String userId = (String) SPUtils.get(mcontext, "userid", "");
        // map_regist is shared by every request here, so it is cleared before each one to drop
        // keys left over from the previous call.
        map_regist.clear();
        map_regist.put("userid", userId);
        map_regist.put("page", "1");
        map_regist.put("rows", "0");
        // The returned list is kept and handed to the adapter in initDate. The callback's case 0
        // refreshes the view without reassigning the list, so the adapter must hold this same
        // reference.
        addressBeanList = personNet.getAddressList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initDate() {
        // Loading is shown before the request, and netSuccess or netFailed later replaces it.
        statusLayout.showLoading();
        initAddress();
        addressAdapter = new AddressAdapter(mcontext, addressBeanList);
        addressRecyclerView.setAdapter(addressAdapter);

    }

    @Override
    protected void initLitener() {

        personNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {

            }

            @Override
            public void netSuccess(int where, Object result) {
                // where says which request answered: 0 is the list load, 3 is a delete and 4 is a
                // set-default; other codes are ignored.
                switch (where) {
                    case 0:
                        // An empty result shows the empty view with its message instead of a blank
                        // list.
                        if (addressBeanList.size() == 0) {
                            statusLayout.showEmpty();
                        } else {
                            statusLayout.showContent();
                        }
                        addressAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        // The row leaves the list only after the delete succeeds, at the index
                        // saved when the menu was tapped. Removing the last row shows the empty
                        // view.
                        addressBeanList.remove(tempPosition);
                        addressAdapter.notifyItemRemoved(tempPosition);
                        if (addressBeanList.size() == 0) {
                            statusLayout.showEmpty();
                        }
                        break;
                    case 4:
                        // Setting a default also returns that address to the caller with result
                        // code 2001 and closes this screen.
                        Intent intent = new Intent();
                        intent.putExtra("addressbean", (Serializable)addressBeanList.get(tempPosition));
                        setResult(2001, intent);
                        activityManager.finishActivity();
                        ToastUtils.showInfo(mcontext, "设置默认地址成功");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void netFailed(int where) {
                // Any failed request, not just the first load, switches to the retry view.
                statusLayout.showRetry();
            }
        });

        addressAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {

            @Override
            public void onItemClick() {

            }

            @Override
            public void onItemClick(View v, int p) {
                tempPosition = p;
                switch (v.getId()) {
                    // Tapping the row body asks for this address to become the default, and the
                    // reply arrives as case 4.
                    case R.id.address_view_rl:
                        String userId = (String) SPUtils.get(mcontext, "userid", "");
                        String id = addressBeanList.get(p).getId();
                        map_regist.clear();
                        map_regist.put("", id);
                        map_regist.put("userid", userId);
                        personNet.setDefaultAddress(httpUtils, map_regist, mcontext);
                        break;
                    case R.id.updata_address:
                        // Edit opens NewAddress with the current bean and request code 1001, which
                        // onActivityResult handles.
                        Intent intent = new Intent(AddressManager.this, NewAddress.class);
                        intent.putExtra("addressbean", (Serializable) addressBeanList.get(p));
                        startActivityForResult(intent,1001);
                        break;
                    default:
                        break;
                }
            }
        });

        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // The network callback is unregistered before the screen finishes, in the same
                // order as the back key in onKeyDown.
                personNet.unregistCallBack();
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {
                // With more than 10 addresses the hint only suggests deleting by swipe. The
                // new-address screen still opens, with request code 1002.
                if (addressBeanList.size() > 10){
                    ToastUtils.showInfo(mcontext,"温馨提示，您可以将不用的地址左右滑动进行删除以方便地址管理");
                }
                Intent intent = new Intent(AddressManager.this, NewAddress.class);
                startActivityForResult(intent,1002);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int httpRequestCode, int httpResultCode, Intent intent) {
        super.onActivityResult(httpRequestCode, httpResultCode, intent);
        // Only result code 1000 is handled; any other result leaves the list as it is.
        if (httpResultCode == 1000){
            switch (httpRequestCode){
                case 1001://更新地址后，修改视图
                    // Edit result: the name, phone and two address fields are copied into the item
                    // at tempPosition rather than replacing the object, so the item keeps its id.
                    AddressBean addressbean = (AddressBean) intent.getSerializableExtra("addressbean");
                    addressBeanList.get(tempPosition).setUserName(addressbean.getUserName());
                    addressBeanList.get(tempPosition).setUserPhone(addressbean.getUserPhone());
                    addressBeanList.get(tempPosition).setDetailAddress(addressbean.getDetailAddress());
                    addressBeanList.get(tempPosition).setUserAddress(addressbean.getUserAddress());
                    addressAdapter.notifyDataSetChanged();
                    break;
                case 1002:
                    // New-address result: the address is appended to the end of the list.
                    AddressBean addressbean1 = (AddressBean) intent.getSerializableExtra("addressbean");
                    addressBeanList.add(addressbean1);
                    addressAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // After the edit or add case the list holds at least one item, so content replaces any
            // empty view.
            statusLayout.showContent();

        }
    }

    /**
     * 设置左边的菜单或右边的菜单
     * 点击第几个选项
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back whichever option was tapped.
            menuBridge.closeMenu();
            //左侧还是右侧菜单
            int direction = menuBridge.getDirection();
            //是哪个item 菜单
            int adapterPosition = menuBridge.getAdapterPosition();
            //菜单的哪个选项
            int menuposition = menuBridge.getPosition();
            tempPosition = adapterPosition;
            // Position 0 is the only menu item, the delete. The row is removed later, in the
            // callback's case 3.
            if (menuposition == 0){
                String userId = (String) SPUtils.get(mcontext, "userid", "");
                String id = addressBeanList.get(tempPosition).getId();
                map_regist.clear();
                map_regist.put("userid", userId);
                map_regist.put("", id);
                personNet.deleteAddress(httpUtils,map_regist,mcontext);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: the callback is unregistered and the screen finished. Other keys
        // fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                personNet.unregistCallBack();
                activityManager.finishActivity();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
