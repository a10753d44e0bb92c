package com.symenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.base.ccBaseFragment;
import com.rendador.mmTablayout_bean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.mmJPush.JPushHelper;
import com.mmJPush.JPushListener;
import com.news.HomeXunBaoActivity;
import com.news.sousuo;
import com.dorrolix.zhubao.R;

import java.io.Serializable;
import java.util.ArrayList;

import rennevia.myTools.print;

/**
 * Collections tab: a fixed title plus three sliding pages, with an unread badge fed by
 * JPushHelper.
 */
public class HomeIndexFragment4 extends ccBaseFragment implements JPushListener, View.OnClickListener {

    private View mmView;
    private String TAG ="HomeIndexFragment4";
    private Context context;
    @BindView(R.id.TitleName)
    TextView TitleName;
    @BindView(R.id.liner_right)
    LinearLayout linerRight;
    @BindView(R.id.liner_item)
    LinearLayout linerItem;
    @BindView(R.id.real_fenlei)
    RelativeLayout realFenlei;
    @BindView(R.id.real_search)
    RelativeLayout realSearch;
    @BindView(R.id.real_message)
    RelativeLayout realMessage;
    @BindView(R.id.tabview)
    TabLayout tabview;
    @BindView(R.id.tablayout_tl)
    SlidingTabLayout tablayoutTl;
    @BindView(R.id.viewpage_vp)
    ViewPager viewpageVp;

    private ArrayList<mmTablayout_bean> mm_array_data =new ArrayList<>();
    ArrayList<String> strArray=new ArrayList<>();

    @SuppressLint("ResourceAsColor")
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // 判断当前rootView是否已经被加载过
        if (mmView != null) {
            // A view can have only one parent; reusing the cached root without detaching it would
            // throw IllegalStateException when the container adds it.
            ViewGroup parent = (ViewGroup) mmView.getParent();
            if (parent != null) {
                parent.removeView(mmView);
            }
            return mmView;
        }

        // ButterKnife binds only on the first inflation. Later calls return the cached,
        // already-bound view.
        mmView = inflater.inflate(R.layout.mm_home_fragment_4, container, false);
        ButterKnife.bind(this, mmView);

        tabview.setOnClickListener(this);

        // The material TabLayout is hidden; paging uses the SlidingTabLayout.
        tabview.setVisibility(View.GONE);

        TitleName.setVisibility(View.VISIBLE);
        TitleName.setText("收藏");
        linerItem.setBackgroundColor(Color.WHITE);

        realFenlei.setOnClickListener(this);

        realSearch.setOnClickListener(this);
        realMessage.setOnClickListener(this);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getActivity();
        print.string( "my  code ... ");

        get_mm_cat_data();

        // Registered here and removed in onDestroyView, so callbacks stop once the view is gone.
        JPushHelper.getInstance().addListener(this);
        TextView unread = mmView.findViewById(R.id.unread);
        if (unread != null) {
            // This only shows the badge when the count is above zero. Hiding it is left to
            // onReceiveMessage.
            if (JPushHelper.getInstance().getServerNumber() > 0) {
                unread.setVisibility(View.VISIBLE);
                unread.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.real_message://消息
                startActivity(new Intent(getContext(), HomeMessageActivity.class));
                break;
            case R.id.real_fenlei://讯宝
                getContext().startActivity(new Intent(getContext(), HomeXunBaoActivity.class));

                break;

            case R.id.real_search:
                getContext().startActivity(new Intent(getContext(), sousuo.class));
                break;

        }
    }
    /**
     * The codes "s", "l" and "c" select the child fragment in getItem. The titles label the
     * sliding tabs.
     */
    void get_mm_cat_data(){
        mm_array_data.clear();
        mm_array_data.add(new mmTablayout_bean("我的收藏","s"));
        mm_array_data.add(new mmTablayout_bean("我的浏览","l"));
        mm_array_data.add(new mmTablayout_bean("我的提醒","c"));

        tablayoutTl = mmView.findViewById(R.id.tablayout_tl);
        viewpageVp =mmView.findViewById(R.id.viewpage_vp);
        viewpageVp.setAdapter(new MymmccAdapter(getChildFragmentManager()));
        //转换绑定
        tablayoutTl.setViewPager(viewpageVp);
    }

    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle=new Bundle();
            // Each entry must be Serializable, or this cast throws ClassCastException. Children
            // read it under "data_bean".
            bundle.putSerializable("data_bean",(Serializable)mm_array_data.get(position));

            // An unmatched code falls back to this empty Fragment.
            Fragment fragment=new Fragment();
            String zpar = mm_array_data.get(position).getZpar();
            if(zpar.equals("s")){
                fragment=new HomeIndexFragment4_1fragment();
            }else if(zpar.equals("l")){
                fragment=new HomeIndexFragment4_2fragment();
            }else if(zpar.equals("c")){
                fragment=new HomeIndexFragment4_3fragment();
            }


            fragment.setArguments(bundle);


            return fragment;
        }

        /**
         * Pages stay attached, so all three keep their views and loaded data while swiping.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不调用super，页面不被销毁
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // Re-reads the server count when the tab becomes visible. A zero count leaves the badge as
        // it was.
        if(!hidden){
            TextView unread = mmView.findViewById(R.id.unread);
            if (unread != null) {
                if (JPushHelper.getInstance().getServerNumber() > 0) {
                    unread.setVisibility(View.VISIBLE);
                    unread.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(String title, String content) {
        TextView unread = mmView.findViewById(R.id.unread);
        if (unread != null) {
            // A "cancel_message" push or a zero count hides the badge.
            if ("cancel_message".equals(content)
                    || JPushHelper.getInstance().getServerNumber() == 0) {
                unread.setVisibility(View.GONE);
            } else {
                unread.setVisibility(View.VISIBLE);
                unread.setText(String.valueOf(JPushHelper.getInstance().getServerNumber()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JPushHelper.getInstance().destroyListener(this);
        if (null != mmView) {
            // Clearing the cached root makes the next onCreateView inflate and bind again.
            mmView = null;
        }
    }
}
