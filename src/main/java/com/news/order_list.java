/*
 * Shows the user's orders as a tab strip over a pager, with one list fragment per order status.
 * onCreate binds views, sets the title, reads optional intent extras and then builds the tabs. The
 * five tab beans live in mm_array_data and are shared with the pager adapter, which hands each
 * fragment its bean and the shop marker. A payment-success event received on the main thread jumps
 * the pager to the third tab.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.rendador.PayEventBus;
import com.rendador.mmTablayout_bean;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class order_list extends myBaseActivity {
    private Context context = this;
    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;
    private ArrayList<mmTablayout_bean> mm_array_data = new ArrayList<mmTablayout_bean>();
    /**
     * Stays empty unless the launching intent carries "mmdianpu"; every fragment created by the
     * adapter receives this value.
     */
    String mmdianpu = "";
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    /**
     * Passed as the unit to setTextSize; 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel
     * size is applied as raw pixels rather than scaled again.
     */
    private int UNIT = 0;
    private String TAG = order_list.class.getSimpleName();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);
        // Must follow setContentView, because the bound views are looked up in the window's
        // content, and must precede IShowkefuview, which receives two of the bound fields.
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.WHITE);
        //类似于注册QQ的监听事件一样
        register_event_bus();
        myfunction.setView(context, R.id.show_title, "我的订单");
        ConstantUtil.IShowkefuview(this, mmtommonCeng, ivExclusiveCustomerService);
        // Read before get_mm_cat_data so the adapter already sees the final value when it builds
        // the fragments.
        if (getIntent().hasExtra("mmdianpu")) {
            mmdianpu = getIntent().getStringExtra("mmdianpu");
            print.string("来自我的店铺，，我的转售订单::::::   mmdianpu=" + mmdianpu);
        }

        get_mm_cat_data();
    }

    //支付消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PayEventBuss(PayEventBus bus) {
        if (bus == null) {
            return;
        }

        // Only the exact string "OK" counts as a success; any other value leaves the current page
        // unchanged.
        if (bus.getIsPay().equals("OK")) {
            Log.e(TAG, "支付成功...");
            if (viewpage_vp != null) {
                // Index 2 is the "待发货" tab in the list built by get_mm_cat_data.
                viewpage_vp.setCurrentItem(2);
            }
        }
    }

    /**
     * Appends to mm_array_data on every call, so it is meant to run once; a second call would
     * duplicate all five tabs.
     */
    void get_mm_cat_data() {
        // The second argument is the status code each fragment receives, from "-1" for all orders
        // through "0" to "3" for the four stages, in the same order as the tabs.
        mm_array_data.add(new mmTablayout_bean("全部", "-1"));
        mm_array_data.add(new mmTablayout_bean("待付款", "0"));
        mm_array_data.add(new mmTablayout_bean("待发货", "1"));
        mm_array_data.add(new mmTablayout_bean("待收货", "2"));
        mm_array_data.add(new mmTablayout_bean("待评价", "3"));
        /*查找ID*/
        tablayout_tl = findViewById(R.id.tablayout_tl);
        viewpage_vp = findViewById(R.id.viewpage_vp);
        /*设置Adapter数据*/
        MymmccAdapter mymmccAdapter = new MymmccAdapter(getSupportFragmentManager());
        /*设置适配器*/
        viewpage_vp.setAdapter(mymmccAdapter);
        /*将TabLayout与ViewPager关联起来(一定要在ViewPager里面设置完适配器后连接)*/
        tablayout_tl.setupWithViewPager(viewpage_vp);
        // Gives the selected tab a green, centered custom text view.
        tablayout_tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置显示的大小和颜色
                TextView txt = new TextView(order_list.this);
                txt.setGravity(Gravity.CENTER);
                txt.setTextSize(UNIT, getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_16));
                //设置字体的颜色
                txt.setTextColor(Color.parseColor("#00C37B"));
                //给txt.setText一个值
                txt.setText(tab.getText().toString());
                tab.setCustomView(txt);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view returns the tab to its default rendering from the pager
                // title.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The extra is a string position: for example "3" selects the "待收货" tab. A non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        if (getIntent().hasExtra("default_postion")) {
            String default_postion = getIntent().getStringExtra("default_postion");
            viewpage_vp.setCurrentItem(Integer.valueOf(default_postion));
        } else {
            viewpage_vp.setCurrentItem(0);
        }
    }

    /**
     * Serves one page per entry in mm_array_data, so the tab count, the titles and the fragments
     * all come from that one list.
     */
    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment with fresh arguments each time the pager asks for a page.
            Bundle bundle = new Bundle();
            // The cast requires mmTablayout_bean to be Serializable; otherwise it throws
            // ClassCastException when the page is created.
            bundle.putSerializable("data_bean", (Serializable) mm_array_data.get(position));
            bundle.putString("mmdianpu", mmdianpu);
            order_list_fragment fragment = new order_list_fragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
