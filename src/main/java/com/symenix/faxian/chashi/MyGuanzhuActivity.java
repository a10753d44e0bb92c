/*
 * Shows three child activities as swipeable pages under a tab strip. initView starts each child
 * through a LocalActivityManager, keeps its window's decor view in mViews, and hands those views
 * to a PagerAdapter that the tab layout follows. An optional "jump" extra picks the starting page.
 * The manager receives the host's create and destroy calls so the children are created and
 * destroyed with it.
 */
package com.symenix.faxian.chashi;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symenix.faxian.wodeguanzhu.DarenActvitiy;
import com.symenix.faxian.wodeguanzhu.GzHtActivity;
import com.symenix.faxian.wodeguanzhu.GzliveActivity;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class MyGuanzhuActivity extends myBaseActivity {
    private Unbinder bind;
    @BindView(R.id.mmtommon_ceng)
    RelativeLayout mmtommonCeng;
    @BindView(R.id.iv_exclusiveCustomerService)
    RoundedImageView ivExclusiveCustomerService;
    private ViewPager myViewPager;
    private LocalActivityManager manager;
    private SlidingTabLayout mtablayout;
    /**
     * Page views in tab order; index i must match mTitleArry[i], because getPageTitle indexes the
     * array by the same position.
     */
    private List<View> mViews = new ArrayList<>();
    private String[] mTitleArry = {"达人", "直播间", "话题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faxian_mywodeguanzhu);
        setStatusBar_setcolor(-1);
        bind = ButterKnife.bind(this);
        initView(savedInstanceState);

        ConstantUtil.IShowkefuview(this, mmtommonCeng,ivExclusiveCustomerService);
    }

    /**
     * Serves the prebuilt views from mViews; pages are only added to and removed from the
     * container, never rebuilt.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // checks the hosting activity's parent, not the page's
            if (getParent() != null)
                container.removeView(mViews.get(position));
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArry[position];
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }
    };

    private void initView(Bundle savedInstanceState) {
        myViewPager = findViewById(R.id.myViewPager);
        mtablayout = findViewById(R.id.tablayout_tl);
        // True puts the manager in single mode; dispatchCreate must run before any child is
        // started.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);

        // One intent is reused: setClass and putExtra overwrite the class and "id" before each
        // start, giving ids 1, 2 and 3 to the three pages.
        Intent it = new Intent();
        it.setClass(this, DarenActvitiy.class);
        it.putExtra("id", 1);
        mViews.add(getView("QualityActivity1", it));
        it.setClass(this, GzliveActivity.class);
        it.putExtra("id", 2);
        mViews.add(getView("QualityActivity2", it));
        it.setClass(this, GzHtActivity.class);
        it.putExtra("id", 3);
        mViews.add(getView("QualityActivity3", it));
        // The adapter is set only after all three views are added, since getCount reads
        // mViews.size().
        myViewPager.setAdapter(pagerAdapter);
        mtablayout.setViewPager(myViewPager);

        Intent intent = getIntent();
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("jump"))) {
            String jump = intent.getStringExtra("jump");
            // Unknown or empty values keep the default first page.
            if (jump.equals("关注直播间")) {
                myViewPager.setCurrentItem(1);
            } else if (jump.equals("关注达人")) {
                myViewPager.setCurrentItem(0);
            } else if (jump.equals("关注话题")) {
                myViewPager.setCurrentItem(2);
            }
        }
    }


    private View getView(String id, Intent intent) {
        // The id string is the manager's key for the child; the decor view of the returned window
        // becomes the page.
        return manager.startActivity(id, intent).getDecorView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes whether the host is finishing, so the children are destroyed along with it.
        manager.dispatchDestroy(isFinishing());
        bind.unbind();
    }
}
