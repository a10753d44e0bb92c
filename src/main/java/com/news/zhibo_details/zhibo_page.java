/*
 * Activity that plays a list of live rooms in an endless vertical pager. onCreate, and onNewIntent
 * when the instance is reused, read the room list, start index and isOpenGoods flag from the
 * intent, set the player's global config and call initView. initView pads short lists, creates one
 * fragment per entry, and PlayVideoPagerAdapter wraps pager positions onto those fragments. A
 * static map filled by SetView holds a previous floating view and player, which initView tears
 * down before clearing the map. Touch events are forwarded to registered fragment listeners, and
 * back presses are also reported to a static listener.
 */
package com.news.zhibo_details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.base.myBaseActivity;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.util.MyLog;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zhibo_page extends myBaseActivity {
    private String TAG = zhibo_page.class.getSimpleName();
    private VerticalViewPager viewPager;
    private List<Fragment> fragments;
    private int index = 0; //选中的下标
    private ArrayList<zhibo_list_bean.DataBean.ListBean> all_data;
    /**
     * Static, so it outlives this activity; it is set by SetOnBackPressedlistener and called from
     * onBackPressed.
     */
    private static OnBackPressedlistener onBackPressedlistener;
    /**
     * Never null after setup, because a missing or empty extra becomes "".
     */
    private String isOpenGoods;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below return the new extras instead of the ones the
        // activity was first started with.
        setIntent(intent);
        setStatusBar_chen_cm(1);
        setStatusBar_view_cm();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        all_data = (ArrayList) getIntent().getSerializableExtra("data_bean");
        index = getIntent().getIntExtra("position", 0);

        isOpenGoods = getIntent().getStringExtra("isOpenGoods");
       if(StringUtils.isEmpty(isOpenGoods)){
            isOpenGoods = "";
        }
        if (all_data == null) {
            return;
        }
        initSettingSuppervideo();
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibo_page);
        setStatusBar_chen_cm(1);
        setStatusBar_view_cm();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        all_data = (ArrayList) getIntent().getSerializableExtra("data_bean");
        index = getIntent().getIntExtra("position", 0);

        isOpenGoods = getIntent().getStringExtra("isOpenGoods");
        if(StringUtils.isEmpty(isOpenGoods)){
            isOpenGoods = "";
        }
        // With no data_bean extra the pager is never set up and the screen stays empty.
        if (all_data == null) {
            return;
        }
        initSettingSuppervideo();
        initView();
    }

    private void initView() {
        viewPager = findViewById(R.id.play_box);

        fragments = new ArrayList<>();

        // Lists of two, three or four entries are padded from the front to reach five; for example
        // [a, b] becomes [a, b, a, b, a]. Lists of one entry, or of five or more, stay as they
        // are.
        if (this.all_data.size() == 2) {
            this.all_data.add(this.all_data.get(0));
            this.all_data.add(this.all_data.get(1));
            this.all_data.add(this.all_data.get(0));
        } else if (this.all_data.size() == 3) {
            this.all_data.add(this.all_data.get(0));
            this.all_data.add(this.all_data.get(1));
        } else if (this.all_data.size() == 4) {
            this.all_data.add(this.all_data.get(0));
        }

        // There is one fragment slot per padded entry, and the adapter reuses slots by position
        // modulo their count. With five or more slots, the current page and its neighbours land on
        // different fragments; two slots could not give this, since positions 1 and 3 would both
        // map to slot 1.
        for (int i = 0; i < this.all_data.size(); i++) {
            fragments.add(zhibo_play_video.zhibo_play_videogetIntance());
        }
        viewPager.setAdapter(new PlayVideoPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(index);
        //判断是否存在上次的悬浮窗view
        try {
            // Tears down what an earlier page left in the static map. It removes the floating
            // window view, stops the live player with true and destroys the video view, then
            // empties the map. Each step is skipped when its entry is missing or the activity is
            // finishing, and any exception is swallowed so the pager still shows.
            if (getView() != null) {
                if (getWindowManager() != null) {
                    if (!zhibo_page.this.isFinishing()){
                        MyLog.e(TAG,"获取到悬浮窗实例");
                        getWindowManager().removeViewImmediate(getView());
                    }
                }
            }
            //更新最新的播放器，把上次的播放器停掉,并销毁
            if (getView1() != null){
                if (!zhibo_page.this.isFinishing()){
                    MyLog.e(TAG,"获取到播放器控制器实例");
                    getView1().stopPlay(true);
                }
            }
            //更新最新的播放器，把上次的播放器停掉,并销毁
            if (getView2() != null){
                if (!zhibo_page.this.isFinishing()){
                    MyLog.e(TAG,"获取到播放器实例");
                    ((TXCloudVideoView) getView2()).onDestroy();
                }
            }
            ClearView();//清除view
        } catch (Exception e) {
        }
    }

    /**
     * Listeners receive every touch on this activity before normal dispatch, and their return
     * values are ignored.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    /**
     * 注册触摸事件监听器
     */
    public void registerFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.add(listener);
    }

    /**
     * 解除注册触摸事件监听器
     */
    public void unRegisterFragmentTouchListener(FragmentTouchListener listener) {
        mFragmentTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (FragmentTouchListener listener : mFragmentTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onStop() {
        super.onStop();
        MyLog.e(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLog.e(TAG, "onDestroy");
        // Pairs with the keep-screen-on flag added in onCreate and onNewIntent.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    class PlayVideoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * This is the same list initView filled, so its size is the slot count used for wrapping.
         */
        List<Fragment> fragments;
        private Fragment fragment;
        private Bundle bundle;
        private ArrayList<String> imgIds;

        public PlayVideoPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Single-entry case: getCount is 1, so position is always 0 and that fragment gets a
            // room id list holding only its own room.
            if (this.fragments.size() == 1) {
                imgIds = new ArrayList<>();
                bundle = new Bundle();
                bundle.putString("roomUrl", all_data.get(position).getRoomCoverUrl());
                bundle.putString("roomId", all_data.get(position).getId());
                imgIds.add(all_data.get(position).getId());
                bundle.putStringArrayList("roomIds", imgIds);
                bundle.putSerializable("data_bean", all_data);
                bundle.putInt("indexpostion", position);
                bundle.putString("isOpenGoods", isOpenGoods);
                fragment = fragments.get(position);
                fragment.setArguments(bundle);
                return fragments.get(position);
            }

            // Every other case maps the virtual position into the slot range; for example, with
            // five slots position 12 uses slot 2 and room 2, and the bundle carries every room id
            // in list order.
            fragment = fragments.get(position % fragments.size());

            int m_position = position % fragments.size();
            imgIds = new ArrayList<>();
            bundle = new Bundle();
            imgIds.clear();
            for (int i = 0; i < all_data.size(); i++) {
                imgIds.add(all_data.get(i).getId());
            }
            bundle.putInt("indexpostion", m_position);
            bundle.putString("roomUrl", all_data.get(m_position).getRoomCoverUrl());
            bundle.putString("roomId", all_data.get(m_position).getId());
            bundle.putStringArrayList("roomIds", imgIds);
            bundle.putSerializable("data_bean", all_data);
            bundle.putString("isOpenGoods", isOpenGoods);
            // The arguments are replaced each time the same slot is handed out again.
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            if (this.fragments.size() == 1) {
                return fragments.size();
            }
            // Integer.MAX_VALUE pages make the pager look endless, and getItem wraps each of them
            // back onto the real slots.
            return Integer.MAX_VALUE;
        }

        /**
         * Because nothing is saved or restored, no fragment state survives recreation of the
         * adapter.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    public interface FragmentTouchListener {
        /**
         * 接收触摸事件
         */
        boolean onTouchEvent(MotionEvent event);
    }

    /**
     * Sets global player settings shared by every player: the floating window is enabled with the
     * given rect, one item is cached, hardware acceleration is on, and render mode is 0.
     */
    private void initSettingSuppervideo() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = true;
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 400;
        rect.y = 200;
        rect.width = 380;
        rect.height = 840;
        prefs.floatViewRect = rect;
        prefs.maxCacheItem = 1;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 0;
    }


    /**
     * Replaces any earlier map, so only the latest floating view, player and video view are kept
     * for the next initView.
     */
    public static void SetView(View view, TXLivePlayer v, View v2) {
        map = new HashMap();
        map.put("view", view);
        map.put("view1", v);//播放器控制类
        map.put("view2", v2);//播放器
    }

    /**
     * Static, so its entries survive from one zhibo_page instance to the next.
     */
    private static Map map;

    /**
     * This getter and the two below return null until SetView has run, and also once ClearView has
     * emptied the map.
     */
    public View getView() {
        if (map != null) {
            View m = (View) map.get("view");
            MyLog.e(TAG, "获取到");
            return m;
        } else {
            MyLog.e(TAG, "获取空");
        }
        return null;
    }

    public TXLivePlayer getView1() {
        if (map != null) {
            TXLivePlayer m = (TXLivePlayer) map.get("view1");
            return m;
        }
        return null;
    }

    public View getView2() {
        if (map != null) {
            View m = (View) map.get("view2");
            return m;
        }
        return null;
    }

    public static void ClearView() {
        if (map.size() > 0) {
            map.clear();
        }
    }

    @Override
    public void onBackPressed() {//系统自带
        // The system back handling runs first, and then the static listener is told.
        super.onBackPressed();

        onBackPressedlistener.onBackPd();
    }

    public interface OnBackPressedlistener {//接口
        void onBackPd();
    }

    public static void SetOnBackPressedlistener(OnBackPressedlistener onBackPressedlistener2) {
        onBackPressedlistener = onBackPressedlistener2;
    }


}
