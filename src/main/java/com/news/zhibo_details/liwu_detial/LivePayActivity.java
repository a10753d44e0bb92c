/*
 * Hosts two child activities, JindouPayActivity and YindouPayActivity, as pages of a ViewPager
 * tied to a two-tab TabLayout. A LocalActivityManager starts each child, and the child's decor
 * view becomes a page. mViews is shared with the pager adapter, which only adds and removes those
 * same views. The manager is created in initView and used again in onDestroy, so onDestroy depends
 * on initView having run.
 */
package com.news.zhibo_details.liwu_detial;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.myBaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值和兑换
 */
public class LivePayActivity extends myBaseActivity implements View.OnClickListener {
    @BindView(R.id.mytablayout)
    TabLayout mytablayout;
    @BindView(R.id.mviewpager)
    ViewPager myViewPager;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.show_title)
    TextView showTitle;
    @BindView(R.id.share)
    RelativeLayout share;

    private Unbinder bind;
    /**
     * Runs the embedded child activities and is told of this activity's destruction in onDestroy.
     */
    private LocalActivityManager manager;
    /**
     * Page views in tab order. Index 0 is the JindouPayActivity page.
     */
    private List<View> mViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_gift_pay);
        setStatusBar_setcolor(Color.WHITE);
        bind = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing isFinishing lets the manager destroy the child activities along with this one.
        manager.dispatchDestroy(isFinishing());
        bind.unbind();
    }

    private void initView(Bundle savedInstanceState) {
        showTitle.setText("金豆充值");
        share.setVisibility(View.GONE);
        backimg.setOnClickListener(this);
        // The true argument puts the manager in single mode, so only one child activity is resumed
        // at a time.
        manager = new LocalActivityManager(this, true);
        // Must come before startActivity. The saved state is passed on so the children can restore
        // theirs.
        manager.dispatchCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClass(this, JindouPayActivity.class);
        // The id extra is 1 for the first page and 2 for the second. The distinct string ids keep
        // the two children apart inside the manager.
        intent.putExtra("id", 1);
        mViews.add(getView("QualityActivity1", intent));
        intent.setClass(this, YindouPayActivity.class);
        intent.putExtra("id", 2);
        mViews.add(getView("QualityActivity2", intent));

        // These untitled tabs are replaced once the pager is attached.
        mytablayout.addTab(mytablayout.newTab());
        mytablayout.addTab(mytablayout.newTab());
        myViewPager.setAdapter(pagerAdapter);
        //重点关联tablayout
        mytablayout.setupWithViewPager(myViewPager);
        // setupWithViewPager rebuilds the tabs from the adapter, which gives no titles, so the
        // tabs are removed and added again with their text.
        mytablayout.removeAllTabs();
        mytablayout.addTab(mytablayout.newTab().setText("金豆充值"));
        mytablayout.addTab(mytablayout.newTab().setText("银豆兑换"));
        // Opens on the first, recharge page.
        myViewPager.setCurrentItem(0);
    }

    /**
     * Uses the started child's window decor view as the page content, while the manager keeps the
     * child's lifecycle.
     */
    private View getView(String id, Intent intent) {
        return manager.startActivity(id, intent).getDecorView();
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes only the view from the container and keeps it in mViews, so it can be added
            // back when the page returns.
            container.removeView(mViews.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            if (getParent() != null) {
                container.removeView(mViews.get(position));
            }
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            // Each page is keyed by the view itself, because instantiateItem returns the view.
            return arg0 == arg1;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg: {
                // Finishing this screen leads to onDestroy, which also tears down the embedded
                // children.
                finish();
            }
            break;
        }
    }
}
