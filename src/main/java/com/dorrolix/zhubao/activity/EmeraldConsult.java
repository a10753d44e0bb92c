/*
 * Shows four article categories as swipeable tabs under a titled top bar, opening on the tab index
 * passed in the "defaultposition" intent extra. initView fills the tab titles and the fragment
 * list in the same order, hands both lists to one pager adapter, links the tab strip to the pager
 * and then selects the start page. The title-bar back button and the hardware back key run the
 * same teardown: they drop every fragment reference and the list, then ask activityManager to
 * finish the activity.
 */
package com.dorrolix.zhubao.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.ViewPagerAdapter;
import com.dorrolix.zhubao.customview.TopBar;
import com.dorrolix.zhubao.fragmentfind.CompanyArticleFragment;
import com.dorrolix.zhubao.fragmentfind.EmeraldConsultFragment;
import com.dorrolix.zhubao.fragmentfind.EmeraldStudyFragment;
import com.dorrolix.zhubao.fragmentfind.RecentNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class EmeraldConsult extends BaseActivity implements View.OnClickListener{

    private TabLayout findTabLayout;
    private ViewPager findViewPager;
    /**
     * Tab titles, where index i titles the fragment at index i of fragmentList, so both lists must
     * be filled in the same order.
     */
    private List<String> tabList = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Pages for the pager, also held by viewPagerAdapter; set to null during teardown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private Fragment recentNewsFragment;//最新资讯
    private Fragment emeraldStudyFragment;//翡翠学习
    private Fragment emeraldConsultFragment;//翡翠咨询
    private Fragment companyArticleFragment;//公司文章
    private TopBar topBar;
    //定位参数
    private int mposition=0;

    @Override
    public int getContentView() {
        return R.layout.activity_emerald_consult;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, the first tab; a value of 2 opens the third tab, whose
        // fragment is the consult list.
        mposition=getIntent().getIntExtra("defaultposition",0);
        topBar=findViewById(R.id.topBar);
        topBar.setmTitleView("翡翠咨询");
        findTabLayout=findViewById(R.id.tablayout_find);
        findViewPager=findViewById(R.id.viewpager_find);
        initTabList();
        initFragment();
        viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,tabList);
        findViewPager.setAdapter(viewPagerAdapter);
        // Tabs are built from the attached adapter, so this has to run after setAdapter.
        findTabLayout.setupWithViewPager(findViewPager);
        // Runs last so the pager already has its pages and the linked tab strip follows the
        // selected page.
        setDefaultPosition(mposition);
    }

    /**
     * 设置初始打开位置
     * @param position
     */
    private void setDefaultPosition(int position) {
        TabLayout.Tab tab=findTabLayout.getTabAt(position);
        // ViewPager clamps the index to its page range, so a value such as 7 lands on the last of
        // the four pages.
        findViewPager.setCurrentItem(position);
    }

    private void initTabList() {
        // Clearing first keeps the title count at four even if this runs again.
        tabList.clear();
        tabList.add("最新资讯");
        tabList.add("翡翠学习");
        tabList.add("翡翠咨询");
        tabList.add("公司文章");
    }

    private void initFragment() {
        // Each null check adds a fragment only once, so a second call leaves the list unchanged;
        // the add order must match initTabList.
        if (recentNewsFragment == null) {
            recentNewsFragment = new RecentNewsFragment();
            fragmentList.add(recentNewsFragment);
        }
        if (emeraldStudyFragment == null) {
            emeraldStudyFragment = new EmeraldStudyFragment();
            fragmentList.add(emeraldStudyFragment);
        }
        if (emeraldConsultFragment == null) {
            emeraldConsultFragment = new EmeraldConsultFragment();
            fragmentList.add(emeraldConsultFragment);
        }
        if (companyArticleFragment == null) {
            companyArticleFragment = new CompanyArticleFragment();
            fragmentList.add(companyArticleFragment);
        }
    }

    @Override
    protected void initLitener() {
        topBar.setOnTopbarClickListener(new TopBar.topbarClickListener() {
            @Override
            public void leftClick() {
                // Same teardown as the back-key path in onKeyDown; keep the two in step when
                // changing either.
                if (recentNewsFragment != null) {
                    fragmentList.remove(recentNewsFragment);
                    recentNewsFragment = null;
                }
                if (emeraldStudyFragment != null) {
                    fragmentList.remove(emeraldStudyFragment);
                    emeraldStudyFragment = null;
                }
                if (emeraldConsultFragment != null) {
                    fragmentList.remove(emeraldConsultFragment);
                    emeraldConsultFragment = null;
                }
                if (companyArticleFragment != null) {
                    fragmentList.remove(companyArticleFragment);
                    companyArticleFragment = null;
                }
                if (fragmentList != null) {
                    fragmentList.clear();
                    fragmentList = null;
                }
                activityManager.finishActivity();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initDate() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and returns true, so the default back handling does not also run;
        // any other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recentNewsFragment != null) {
                fragmentList.remove(recentNewsFragment);
                recentNewsFragment = null;
            }
            if (emeraldStudyFragment != null) {
                fragmentList.remove(emeraldStudyFragment);
                emeraldStudyFragment = null;
            }
            if (emeraldConsultFragment != null) {
                fragmentList.remove(emeraldConsultFragment);
                emeraldConsultFragment = null;
            }
            if (companyArticleFragment != null) {
                fragmentList.remove(companyArticleFragment);
                companyArticleFragment = null;
            }
            if (fragmentList != null) {
                fragmentList.clear();
                fragmentList = null;
            }
            activityManager.finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
