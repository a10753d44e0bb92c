/*
 * Hosts six tab fragments beneath a horizontal strip of 11 entries. onCreate registers for bus
 * events and, after recreation, recovers the fragments the FragmentManager restored. It then
 * builds the strip in an XRecyclerView placed inside a HorizontalScrollView and opens the tab
 * given by the "select" intent extra, which defaults to 0. tab_gogo scrolls the strip, moves the
 * highlight and calls setSelect, which hides every fragment created so far and adds or shows the
 * chosen one in a single transaction. Tab changes also arrive from two bus subscribers: one takes
 * a hengban_bean carrying a scroll offset and a position, the other takes the fixed strings the
 * tab fragments post.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.HorizontalScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adapter.test_hengban_listAdapter;
import com.base.myBaseActivity;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_Hscrollview_fragment extends myBaseActivity {
    private Context context;

    /**
     * Each field stays null until setSelect first adds that fragment or onCreate finds a restored
     * instance, and both setSelect and hideFragment read null as "not yet added".
     */
    private Fragment tab0;
    private Fragment tab1;
    private Fragment tab2;
    private Fragment tab3;
    private Fragment tab4;
    private Fragment tab5;
    /**
     * Holds the number of strip entries, set by init_fragment_data; tab_gogo divides by it, so a
     * value of 0 would throw an ArithmeticException.
     */
    int item_numm = 0;
    test_hengban_listAdapter mmhengbanAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_hscollview_fragment);
        register_event_bus();
        context = this;
        myfunction.setView(context, R.id.show_title, "横版的scrollview + fragment");
        int setnum = getIntent().getIntExtra("select",0);
        // Without this rescan, restored fragments would stay in the container while the null
        // fields made setSelect add fresh copies on top of them.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof test_Hs_fragment_0) { tab0 = f; }
                else if (f instanceof test_Hs_fragment_1) { tab1 = f; }
                else if (f instanceof test_Hs_fragment_2) { tab2 = f; }
                else if (f instanceof test_Hs_fragment_3) { tab3 = f; }
                else if (f instanceof test_Hs_fragment_4) { tab4 = f; }
                else if (f instanceof test_Hs_fragment_5) { tab5 = f; }
            }
        }
        // This must run before tab_gogo, which reads item_numm and the adapter's list.
        init_fragment_data();
        tab_gogo(setnum);

    }

    public void  init_fragment_data(){
        ArrayList<hengban_bean> mmList = new ArrayList<>();
        // Builds 11 entries, indices 0 through 10, where entries 2 and 5 get their own title and
        // description text.
        for (int a = 0; a <=10; a++) { //  定义a  大于或等于0 且 小于或等于10
            if (a == 2){mmList.add(new hengban_bean("直播" + a, "直播" + a, false));}
            else if (a == 5){mmList.add(new hengban_bean("产品" + a, "产品" + a, false));}
            else {mmList.add(new hengban_bean("标题" + a, "描述" + a, false));}
        }
        // Entry 0 starts highlighted; onCreate's tab_gogo then marks the "select" entry instead.
        mmList.get(0).setState(true);
        item_numm = mmList.size();
        XRecyclerView cardViewList = findViewById(R.id.mm_recyclerview_mmcc);
        // Disables nested scrolling and focus on the list so that scrolling is handled by the
        // surrounding HorizontalScrollView.
        cardViewList.setNestedScrollingEnabled(false);
        cardViewList.setFocusable(false);
        // Setting the span count to the list size, 11, places every entry in a single row.
        cardViewList.setLayoutManager(new GridLayoutManager(context, mmList.size()));
        // Turns off pull-to-refresh and load-more, since the strip is a fixed list.
        cardViewList.setPullRefreshEnabled(false);
        cardViewList.setLoadingMoreEnabled(false);
         mmhengbanAdapter = new test_hengban_listAdapter(context);
        cardViewList.setAdapter(mmhengbanAdapter);
        mmhengbanAdapter.setListAll(mmList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        print.all(oneData);
        HorizontalScrollView mncmcmc = findViewById(R.id.ccmcmcmcmc);
        // The Handler uses the main looper because the subscriber runs on MAIN, so run executes
        // 200 ms later on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mncmcmc.smoothScrollTo(oneData.getItemleng(), 0);
                int index = oneData.getMmPosition();
                // Guards against the activity having been destroyed during the delay; this path
                // only scrolls and switches the fragment and leaves the strip highlight unchanged.
                if (!getSupportFragmentManager().isDestroyed()) {
                    setSelect(index);
                }
            }
            }, 200);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String data) {
         print.string("接收普通："+data);
        if (data.contains("cc选项卡，，去卡2")){
            tab_gogo(2);
        }
        if (data.contains("cc选项卡，，去卡5")){
            tab_gogo(5);
        }
    }

    public void tab_gogo(int index) {

        // 每个item项的宽度
        int itemWidth = findViewById(R.id.mm_recyclerview_mmcc).getWidth() / item_numm;
        // Example: a strip 1100 px wide holding 11 entries gives itemWidth 100; with a 1080 px
        // screen and dip2px(10) = 30, index 5 gives 500 + 130*1/2 = 565 - 540 = 25.
        int screenWidth = myfunction.getScreenWidth(context);
        // 滚动距离
        int scrollX = itemWidth * index + (itemWidth + myfunction.dip2px(context,10)) * 1 / 2 - screenWidth / 2;
        HorizontalScrollView mncmcmc = findViewById(R.id.ccmcmcmcmc);
        mncmcmc.smoothScrollTo(scrollX, 0);
        // Clears every highlight and then marks only index. An index outside the list (11) marks
        // none.
        List<hengban_bean> mmlist = mmhengbanAdapter.getList();
        for (hengban_bean oneData : mmlist) {
            oneData.setState(false);
        }
        if (index >= 0 && index < mmlist.size()) {
            mmlist.get(index).setState(true);
        }
        // Rebinds every row, because any entry's state may have changed.
        mmhengbanAdapter.notifyDataSetChanged();
        // The index is passed on even when it is outside the list, in which case setSelect only
        // hides the fragments.
        setSelect(index);
    }

    public void setSelect(int i) {
        // hide, add and show all go into one transaction, so the switch of visible fragment takes
        // effect as a single step.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        //隐藏所有Fragment
        hideFragment(transaction);

        // Each case creates its fragment on first use and adds it to R.id.main_content; after that
        // it only shows the same instance again.
        switch (i) {
            case 0:
                if (tab0 == null) {
                    tab0 = new test_Hs_fragment_0();
                    transaction.add(R.id.main_content, tab0);
                } else {
                    transaction.show(tab0);
                }
                break;
            case 1:
                if (tab1 == null) {
                    tab1 = new test_Hs_fragment_1();
                    transaction.add(R.id.main_content, tab1);
                } else {
                    transaction.show(tab1);
                }
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new test_Hs_fragment_2();
                    transaction.add(R.id.main_content, tab2);
                } else {
                    transaction.show(tab2);
                }
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new test_Hs_fragment_3();
                    transaction.add(R.id.main_content, tab3);
                } else {
                    transaction.show(tab3);
                }
                break;
            case 4:
                if (tab4 == null) {
                    tab4 = new test_Hs_fragment_4();
                    transaction.add(R.id.main_content, tab4);
                } else {
                    transaction.show(tab4);
                }
                break;
            case 5:
                if (tab5 == null) {
                    tab5 = new test_Hs_fragment_5();
                    transaction.add(R.id.main_content, tab5);
                } else {
                    transaction.show(tab5);
                }
                break;

            // Indices 6 through 10 exist in the strip but have no fragment here, so only the hides
            // run and the container shows nothing.
            default:
                break;
        }

        // Commits even after the activity's state has been saved, which means the change may be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides every fragment already created, so the single add or show that follows in setSelect
     * leaves only one fragment visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tab0 != null) {
            transaction.hide(tab0);
        }
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
        if (tab4 != null) {
            transaction.hide(tab4);
        }
        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }
}
