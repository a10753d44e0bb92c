/*
 * Hosts the live section as two swipeable pages, FollowFragment at index 0 and SourceFragment at
 * index 1, under a TabLayout. The selected tab is drawn with a custom green TextView. onCreateView
 * inflates and binds the layout once per view, and InitView wires the pager, tabs and header
 * buttons. EventBus string posts handled in mmBusData switch pages and record the index in
 * select_page, which InitView uses to choose the page shown when the view is built. The search,
 * category and message areas each open an activity.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.ccBaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.symenix.source_live.FollowFragment;
import com.symenix.source_live.SourceFragment;
import com.news.HomeXunBaoActivity;
import com.news.sousuo;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends ccBaseFragment implements View.OnClickListener {

    @BindView(R.id.tabview)
    TabLayout tabview;
    @BindView(R.id.real_search)
    RelativeLayout realSearch;
    @BindView(R.id.real_fenlei)
    RelativeLayout realFenlei;
    @BindView(R.id.real_message)
    RelativeLayout realMessage;
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    /**
     * Kept so onDestroy can clear the ButterKnife bindings.
     */
    private Unbinder bind;
    private List<Fragment> fragments;

    private String TAG=LiveFragment.class.getSimpleName();

    /**
     * SelectView reads only the first entry. UNIT 0 is TypedValue.COMPLEX_UNIT_PX, so the
     * dimension's pixel value is applied as pixels.
     */
    private int[] TextViewSizes = {R.dimen.dp_20,R.dimen.dp_22,R.dimen.dp_24};
    private int UNIT = 0;


    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Saved here because SelectView builds its TextView from this context.
        mContext = context;
    }
    private View view;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // A view kept from an earlier call is detached from its old parent, since a View can have
        // only one parent. The early return skips binding and InitView so they do not run twice on
        // the same view.
        if(view!=null){

            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {

                parent.removeView(view);
            }

            return view;
        }

        //如果想自定义Fragment布局可以参考下面的参数说明

//        root：如果root为null，attachToRoot将失去作用，设置任何值都没有意义；
//        如果root不为null， attachToRoot设为true，则在调用该函数后，将返回root
//        如果root不为null，attachToRoot设为false，则将root设置为LayoutParams的值而不是返回root

          view = inflater.inflate(R.layout.home_live_fragment, container, false);

         bind = ButterKnife.bind(this, view);

         register_event_bus();
         InitView();
          return view;
    }

    /**
     * 初始化view
     */
    private void InitView() {

        // List order fixes the page indices that select_page and mmBusData use: 0 is
        // FollowFragment, 1 is SourceFragment.
        fragments = new ArrayList<Fragment>();
        fragments.add(new FollowFragment());
        fragments.add(new SourceFragment());


        tabview.addTab(tabview.newTab());
        tabview.addTab(tabview.newTab());
        // A limit equal to the page count keeps both pages alive while swiping.
        myViewpage.setOffscreenPageLimit(fragments.size());
        myViewpage.setAdapter(new MyAdapter(getChildFragmentManager(),fragments));
        // setupWithViewPager rebuilds the tabs from the adapter. MyAdapter gives no page titles,
        // so the tabs are then removed and re-added with text.
        tabview.setupWithViewPager(myViewpage);

        tabview.removeAllTabs();
        tabview.addTab(tabview.newTab().setText("关注"));
        tabview.addTab(tabview.newTab().setText("源头直播"));
        // select_page starts at 1, so the second page is shown first. SelectView is called by hand
        // because the listener below is not yet registered.
        myViewpage.setCurrentItem(select_page);

        SelectView(tabview.getTabAt(select_page));

        tabview.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
             @Override
             public void onTabSelected(TabLayout.Tab tab) {
                 SelectView(tab);
             }

             @Override
             public void onTabUnselected(TabLayout.Tab tab) {
                 // Clearing the custom view returns the tab to its default label, so only the
                 // selected tab shows the green TextView.
                 tab.setCustomView(null);
             }

             @Override
             public void onTabReselected(TabLayout.Tab p1) {

             }
         });

         realSearch.setOnClickListener(this);
         realFenlei.setOnClickListener(this);
         realMessage.setOnClickListener(this);

    }

    /**
     * 接收eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData( String data){

        // The checks are independent ifs, so a string containing several keys triggers each
        // matching branch in turn.
        if(data.contains("我关注的直播间")){


            if (myViewpage!=null){

                select_page=1;
                myViewpage.setCurrentItem(1);
            }


        }

        if (data.contains("live_play")){

            // The switch to page 0 waits 800 ms. The Handler uses the main looper, because MAIN
            // delivery runs this method on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked after the delay because the bindings may have been cleared in the
                    // meantime.
                    if (myViewpage!=null){

                        select_page=0;
                        myViewpage.setCurrentItem(0);

                    }
                }
            },800);

        }

        if (data.contains("SourceLive")){

            if (myViewpage!=null){

                select_page=1;
                myViewpage.setCurrentItem(select_page);
            }

        }


    }

    @Override
    public void onDestroy() {

        // bind is null when onCreateView never ran.
        if (bind!=null){

            bind.unbind();
        }

        super.onDestroy();
    }



    class MyAdapter extends FragmentPagerAdapter {
        public  MyAdapter(FragmentManager fm,List<Fragment> list){
            super(fm);
            // This assigns MyAdapter's own fragments field, which hides the fragment's field of
            // the same name; both refer to the same list.
            fragments=list;
        }

        List<Fragment> fragments;
        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.real_search:

                getContext().startActivity(new Intent(getContext(),sousuo.class));
                break;


            case R.id.real_fenlei:

                getContext().startActivity(new Intent(getContext(), HomeXunBaoActivity.class));
                break;


            case R.id.real_message://查看消息、通知点击


                startActivity(new Intent(getContext(), HomeMessageActivity.class));

                break;

            default:

                break;

        }

    }


    /**
     * Builds a centred green TextView carrying the tab's text, sized by dp_20 in pixels, and
     * installs it as the tab's custom view. A null tab is ignored.
     */
    public void SelectView(TabLayout.Tab tab) {
        if(tab==null)return;
        TextView tx = new TextView(mContext);
        tx.setGravity(Gravity.CENTER);
        tx.setTextColor(Color.parseColor("#00C37B"));
        tx.setText(tab.getText().toString());
        tx.setTextSize(UNIT,mContext.getResources().getDimensionPixelSize(TextViewSizes[0]));
        tab.setCustomView(tx);
    }
    /**
     * Defaults to 1, so the source page is shown unless an event has changed it before InitView
     * runs.
     */
    private int select_page=1;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached view makes the next onCreateView inflate and bind a fresh layout.
        if (view!=null){
            view=null;
        }

    }
}
