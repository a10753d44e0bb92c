/*
 * Sets up the home screen: a tab strip bound to a pager of two child pages, a message button, a
 * search bar, and a button that drops a category grid below the tabs. initView builds the pages
 * and their titles and links them through ViewPagerAdapter. initDate requests the small-category
 * list, and the classifyNet callback registered in initListener builds the popup only when request
 * code 7 succeeds. Until then the category button does nothing; once the grid exists, picking a
 * category opens ClassifyActivity with its id.
 */
package com.dorrolix.zhubao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.activity.ClassifyActivity;
import com.dorrolix.zhubao.activity.MessageNotice;
import com.dorrolix.zhubao.activity.SearchView;
import com.dorrolix.zhubao.adapter.SimpleClassifyAdapter;
import com.dorrolix.zhubao.adapter.ViewPagerAdapter;
import com.dorrolix.zhubao.bean.ClassifyIconBean;
import com.dorrolix.zhubao.custominterface.NetSuccessCallBack;
import com.dorrolix.zhubao.custominterface.OnItemClickCallBack;
import com.dorrolix.zhubao.fragmenthome.DayOfNewFragment_mm;
import com.dorrolix.zhubao.fragmenthome.LimitTimeFragment_mm;
import com.dorrolix.zhubao.net.classifynet.ClassifyNet;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private Fragment dayOfNewFragment;
    private Fragment limitTimeFragment;
    private Fragment emeraldPylons;
    private Fragment poopFragment;
    private PopupWindow popupWindow;
    private SimpleClassifyAdapter simpleClassifyAdapter;
    private List<ClassifyIconBean> classifyIconBeanList;   //小分类列表
    private RecyclerView allClassifyRecyclerview;
    private ImageView clickMoreTab,toMessageView;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();
    private LinearLayout searchll;

    private ViewPagerAdapter viewPagerAdapter;
    private ClassifyNet classifyNet = new ClassifyNet();

    /**
     * This constructor stores mcontext up front. The no-argument one leaves it unset here, and
     * getmContext can fill it from the view.
     */
    public HomeFragment(Context context) {
        this.mcontext = context;
    }

    public HomeFragment() {
    }

    @Override
    protected View getResourceView(LayoutInflater inflater, ViewGroup container) {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    protected void initView() {
        toMessageView = view.findViewById(R.id.to_message_view);
        clickMoreTab = view.findViewById(R.id.click_more_tab);
        searchll = view.findViewById(R.id.search_ll);
        mTabLayout = view.findViewById(R.id.tablayout_view);
        mViewPager = view.findViewById(R.id.viewpager_view);
        initFragment();
        initTabList();
        // Pages and titles are paired by index, so fragmentList and tabList must keep the same
        // order and length: index 0 is the new-items page and index 1 the album page.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, tabList);
        mViewPager.setAdapter(viewPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Switches to the second page, index 1. It needs initView to have run so that mViewPager is
     * set.
     */
    public void setViewPagerItem(){
        mViewPager.setCurrentItem(1);
    }

    private void initTabList() {
        // Clearing first keeps the titles at two entries when initView runs again.
        tabList.clear();
        tabList.add("今日新品");
        tabList.add("商品相册");
    }

    /**
     * The null checks add each page only once, so a repeat initView keeps fragmentList at two
     * entries.
     */
    private void initFragment() {
        if (dayOfNewFragment == null) {
            dayOfNewFragment = new DayOfNewFragment_mm();
            fragmentList.add(dayOfNewFragment);
        }
        if (limitTimeFragment == null) {
            limitTimeFragment = new LimitTimeFragment_mm();
            fragmentList.add(limitTimeFragment);
        }
    }

    @Override
    protected void initDate() {
        map_regist.clear();
        map_regist.put("page", "1");
        map_regist.put("rows", "0");
        // The list returned here is the one the code 7 callback hands to the grid adapter and
        // later reads on taps.
        classifyIconBeanList = classifyNet.getAllSmallClassifyIconBeanList(httpUtils, map_regist, mcontext);
    }

    @Override
    protected void initListener() {
        toMessageView.setOnClickListener(this);
        clickMoreTab.setOnClickListener(this);
        searchll.setOnClickListener(this);
        classifyNet.setNetSuccessCallBack(new NetSuccessCallBack() {
            @Override
            public void netSuccess() {
            }

            @Override
            public void netSuccess(int whichRequest, Object obj) {
                // Only code 7 is handled. Each success builds a fresh popup and adapter over
                // classifyIconBeanList, replacing any earlier ones.
                if (7 == whichRequest) {
                    simpleClassifyAdapter = new SimpleClassifyAdapter(classifyIconBeanList, mcontext);
                    View vv = LayoutInflater.from(mcontext).inflate(R.layout.classify_poop_windows, null);
                    // The popup spans the full width at the height of its content, and touches
                    // outside it are allowed to close it.
                    popupWindow = new PopupWindow(vv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    allClassifyRecyclerview = vv.findViewById(R.id.allclassify_recyclerview);
                    // Categories are laid out four to a row.
                    allClassifyRecyclerview.setLayoutManager(new GridLayoutManager(mcontext,4));
                    allClassifyRecyclerview.setAdapter(simpleClassifyAdapter);
                    simpleClassifyAdapter.notifyDataSetChanged();

                    simpleClassifyAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
                        @Override
                        public void onItemClick() {

                        }

                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), ClassifyActivity.class);
                            // Sends the tapped category's id under the key "smallclassify".
                            intent.putExtra("smallclassify", classifyIconBeanList.get(position).getClassifyId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void netFailed(int whichRequest) {
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {
    }

    @Override
    public void getmContext() {
        // Takes the context from the inflated view, so view must already exist.
        mcontext = view.getContext();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_message_view:
                //跳转到消息通知界面
                Intent intent = new Intent(getActivity(), MessageNotice.class);
                startActivity(intent);
                break;
            case R.id.click_more_tab:
                // Before the category list arrives popupWindow is null, and the tap is ignored.
                if (null == popupWindow) {
                    return;
                }
                //获取焦点，失去焦点后PopWindow消失
                popupWindow.setFocusable(true);
                // Toggles the popup: a tap while it is showing closes it, and otherwise it drops
                // below the tab strip.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(mTabLayout);
                }
                break;
            case R.id.search_ll:
                Intent intent_search = new Intent(getActivity(), SearchView.class);
                startActivity(intent_search);
                break;
        }
    }
}
