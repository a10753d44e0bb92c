/*
 * Builds a one-row header of four tab titles, each a hengban_bean carrying the search keyword, and
 * swaps fragments under it by hiding all of them and then showing or lazily adding the chosen one.
 * tab_gogo marks a tab in the header's adapter and calls setSelect, which does the fragment swap.
 * EventBus drives most of the switching: a hengban_bean event switches the fragment after a short
 * delay, and plain string events jump to tab 2 or 5. A search action on the edit box posts a
 * bus2_bean pairing the current tab title (click_title) with the typed text. init_fragment_data
 * must run before tab_gogo, because tab_gogo divides by item_numm and reads the adapter it
 * creates.
 */
package com.renlavel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.base.myBaseActivity;
import com.rendador.bus2_bean;
import com.rendador.hengban_bean;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class Hscrollview_activity extends myBaseActivity {
    /**
     * One lazily created fragment per tab position 0 to 5, kept so that later selections show the
     * same instance instead of adding a new one.
     */
    private Fragment tab0;
    private Fragment tab1;
    private Fragment tab2;
    private Fragment tab3;
    private Fragment tab4;
    private Fragment tab5;

    EditText mEditText;
    private InputMethodManager mInputManager;
    private Context context;
    tc_hengban_listAdapter mmhengbanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_hscollview_fragment);
        register_event_bus();

        context = this;
        myfunction.setView(context, R.id.show_title, "横版的scrollview + fragment");
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyword is read before init_fragment_data because every header bean is built with
        // it.
        keyword = getIntent().getStringExtra("keyword");
        print.string("keyword=" + keyword);
        int select = getIntent().getIntExtra("select", 0);

        // After recreation, the fragment manager already holds the old tab fragments; picking them
        // up here keeps setSelect from adding a second copy on top of them.
        if (savedInstanceState != null) {
            restoreFragments();
        }

        init_fragment_data();
        tab_gogo(select);
        // click_title is only updated for an index that has a header entry; otherwise it keeps its
        // default "全部".
        if (select >= 0 && select < mmhengbanAdapter.getList().size()) {
            click_title = ((hengban_bean) mmhengbanAdapter.getList().get(select)).getTitle();
        }

        mEditText = findViewById(R.id.edit_content);
        mEditText.setText(keyword);

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = ((EditText) findViewById(R.id.edit_content)).getText().toString();
                    print.string("content=" + content);
                    // An empty query still returns true, so the IME action is consumed but nothing
                    // is posted and the keyboard stays open.
                    if (content.isEmpty()) {
                        return true;
                    }
                    // Listeners receive the tab title and the query together, so the same text can
                    // be routed to whichever tab is current.
                    EventBus.getDefault().post(new bus2_bean(click_title, content));
                    mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Number of header tabs, set by init_fragment_data; it stays 0 until then, and tab_gogo would
     * divide by zero.
     */
    int item_numm = 0;

    public void init_fragment_data() {
        List<hengban_bean> mmtotal = new ArrayList<>();
        mmtotal.add(new hengban_bean("全部", keyword, false));
        mmtotal.add(new hengban_bean("直播", keyword, false));
        mmtotal.add(new hengban_bean("特价", keyword, false));
        mmtotal.add(new hengban_bean("拍卖", keyword, false));
        // Only the first tab starts highlighted, which matches the default click_title "全部".
        mmtotal.get(0).setState(true);
        item_numm = mmtotal.size();


        XRecyclerView recyclerview_mm = findViewById(R.id.mm_recyclerview_mmcc);
        recyclerview_mm.setNestedScrollingEnabled(false);
        recyclerview_mm.setFocusable(false);
        // The span count equals the number of titles, so all four tabs sit in a single row of
        // equal cells.
        recyclerview_mm.setLayoutManager(new GridLayoutManager(context, mmtotal.size()));
        recyclerview_mm.setPullRefreshEnabled(false);
        recyclerview_mm.setLoadingMoreEnabled(false);
        mmhengbanAdapter = new tc_hengban_listAdapter(context);
        recyclerview_mm.setAdapter(mmhengbanAdapter);
        // The beans passed in here are what tab_gogo later reads back through getList to change
        // their states.
        mmhengbanAdapter.setListAll(mmtotal);

    }

    /**
     * Handles a tab tap from the header. It records the title at once, but switches the fragment
     * 200 ms later, and only while the fragment manager is still alive. The header highlight is
     * not changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(hengban_bean oneData) {
        print.all(oneData);
        click_title = oneData.getTitle();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed run can land after the activity has been destroyed; the isDestroyed
                // check keeps it from starting a transaction then.
                if (!getSupportFragmentManager().isDestroyed()) {
                    setSelect(oneData.getMmPosition());
                }
            }
        }, 200);

    }


    /******************
     * 处理普通Event事件
     **********************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String mmEvent) {
        // Each check uses contains, so a single string holding both markers runs tab_gogo(2) and
        // then tab_gogo(5), and tab 5 ends up shown.
        print.string("接收普通：" + mmEvent);
        if (mmEvent.contains("cc选项卡，，去卡2")) {
            tab_gogo(2);
        }
        if (mmEvent.contains("cc选项卡，，去卡5")) {
            tab_gogo(5);
        }
    }

    String keyword = "";
    /**
     * Tab title sent with every search; it follows the last tab chosen through the header or an
     * event.
     */
    String click_title = "全部";

    /**
     * Marks only the tab at select as chosen and shows its fragment. A select with no title in the
     * adapter's list leaves no tab marked.
     */
    public void tab_gogo(int select) {
        XRecyclerView recyclerview_mm = findViewById(R.id.mm_recyclerview_mmcc);
        int width = recyclerview_mm.getWidth();

        // item_numm must be non-zero here; with four tabs and a 1080 px wide list this gives 270
        // px per item.
        int itemwidth = width / item_numm;//每个item宽度
        int screenWidth = myfunction.getScreenWidth(context);

        int margin = myfunction.dip2px(context, 10);

        int mmwidth = (itemwidth + margin) * 1 / 2;//ima的宽度一半
        int mmwidth2 = screenWidth / 2;//屏幕宽度一半

        // The states are set on the beans returned by getList, and notifyDataSetChanged then
        // redraws the header from them.
        List<hengban_bean> mmhengbanList = mmhengbanAdapter.getList();
        for (hengban_bean a : mmhengbanList) {
            a.setState(false);
        }

        // All states are cleared first so at most one tab is highlighted.
        if (select >= 0 && select < mmhengbanList.size()) {
            mmhengbanList.get(select).setState(true);
        }
        mmhengbanAdapter.notifyDataSetChanged();

        // setSelect runs even for an index with no header entry, so a select of 5 shows fragment 5
        // while no tab is highlighted.
        setSelect(select);
    }

    /**
     * Builds one transaction that hides every existing tab fragment, then shows the one at
     * position or creates and adds it into main_content. A position outside 0 to 5 only hides,
     * which leaves the area empty.
     */
    public void setSelect(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                // The first selection creates and adds the fragment; after that it is only shown
                // again, which keeps its state between switches.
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
        }
        // commitAllowingStateLoss allows this to run after the activity state is saved, for
        // example from the delayed handler, at the cost that the change may be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Matches each fragment the manager holds to its tab field by class. A class not listed here
     * is ignored, and its field stays null.
     */
    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof test_Hs_fragment_0) {
                tab0 = f;
            } else if (f instanceof test_Hs_fragment_1) {
                tab1 = f;
            } else if (f instanceof test_Hs_fragment_2) {
                tab2 = f;
            } else if (f instanceof test_Hs_fragment_3) {
                tab3 = f;
            } else if (f instanceof test_Hs_fragment_4) {
                tab4 = f;
            } else if (f instanceof test_Hs_fragment_5) {
                tab5 = f;
            }
        }
    }


    /**
     * Only fragments that have been created are hidden; null fields are skipped, so the first call
     * on a fresh activity hides nothing.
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
