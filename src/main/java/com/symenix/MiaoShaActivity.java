/*
 * Runs a timed-sale screen with four header tabs above a ViewPager2 that holds one
 * MiaoshaGoodsFragment per tab. The "mstype" intent extra ("10", "14", "18", "22" or "0") decides
 * which tab's status label reads "抢购中", which earlier tabs read "已开抢", which later tabs read
 * "即将开抢", and which page opens first. SetSelect paints one tab red and the others white. It is
 * called at start-up, on tab clicks, and from the pager's page-change callback, so the header
 * follows both taps and swipes. The four status texts are copied into types before the fragments
 * are built, and each one goes to that fragment's factory call together with a type id from 1 to
 * 4.
 */
package com.symenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/*
* 限时秒杀
* */
public class MiaoShaActivity extends myBaseActivity implements View.OnClickListener {
    private LinearLayout back;
    /**
     * Clickable containers for the four tabs; the number in each name is the key SetSelect takes
     * for that tab.
     */
    private LinearLayout linear_10;
    private LinearLayout linear_14;
    private LinearLayout linear_18;
    private LinearLayout linear_22;
    /**
     * time1 to time4 are the tab headings and time1tv to time4tv the status labels under them;
     * SetSelect recolours both, and initView sets the label texts.
     */
    private TextView time1;
    private TextView time1tv;
    private TextView time2;
    private TextView time2tv;
    private TextView time3;
    private TextView time3tv;
    private TextView time4;
    private TextView time4tv;
    public PromptDialog mmdialog;
    private ViewPager2 viewPager2;
    /**
     * Index i is both the pager position and tab i+1.
     */
    private List<Fragment> fragments;
    /**
     * Snapshot of the four status-label texts, taken once in initView after the mstype branch has
     * set them.
     */
    private List<String> types;
    /**
     * Text of the selected tab's status label; set at start-up and on tab clicks, but not when the
     * user swipes pages.
     */
    private String StringType="";
    private String TAG="MiaoShaActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miaosha);
        setStatusBar_setcolor(Color.WHITE);
        initView();
        mmdialog = new PromptDialog(this);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

    }

    private void initView() {
        back = findViewById(R.id.back);
        linear_10 = findViewById(R.id.linear_10);
        linear_14 = findViewById(R.id.linear_14);
        linear_18 = findViewById(R.id.linear_18);
        linear_22 = findViewById(R.id.linear_22);

        viewPager2 = findViewById(R.id.mViewpager2);

        time1 = findViewById(R.id.time1);
        time1tv = findViewById(R.id.time1tv);
        time2 = findViewById(R.id.time2);
        time2tv = findViewById(R.id.time2tv);
        time3 = findViewById(R.id.time3);
        time3tv = findViewById(R.id.time3tv);
        time4 = findViewById(R.id.time4);
        time4tv = findViewById(R.id.time4tv);

        back.setOnClickListener(this);
        linear_10.setOnClickListener(this);
        linear_14.setOnClickListener(this);
        linear_18.setOnClickListener(this);
        linear_22.setOnClickListener(this);


        // The extra is read twice: here to set labels and the highlight, and again after the
        // adapter is attached, because setCurrentItem needs the pages to exist.
        Intent intent=getIntent();
        if (intent!=null){
            String mstype=intent.getStringExtra("mstype");
            Log.e(TAG,"mstype:"+mstype);
            // Example: mstype "14" sets tab 1 to "已开抢", tab 2 to "抢购中" and tabs 3 and 4 to "即将开抢",
            // highlights tab 2 and stores "抢购中" in StringType. A value outside the five keys
            // leaves the labels as laid out and highlights no tab.
            if (mstype.equals("10")){
                time1tv.setText("抢购中");
                time2tv.setText("即将开抢");
                time3tv.setText("即将开抢");
                time4tv.setText("即将开抢");
                StringType=time1tv.getText().toString();
                SetSelect(10);
            }else if (mstype.equals("14")){
                time2tv.setText("抢购中");
                time1tv.setText("已开抢");
                time3tv.setText("即将开抢");
                time4tv.setText("即将开抢");
                StringType=time2tv.getText().toString();
                SetSelect(14);
            }else if (mstype.equals("18")){
                time3tv.setText("抢购中");
                time2tv.setText("已开抢");
                time1tv.setText("已开抢");
                time4tv.setText("即将开抢");
                StringType=time3tv.getText().toString();
                SetSelect(18);
            }else if (mstype.equals("22")){
                time3tv.setText("已开抢");
                time2tv.setText("已开抢");
                time1tv.setText("已开抢");
                time4tv.setText("抢购中");
                StringType=time4tv.getText().toString();
                SetSelect(22);
            }else if (mstype.equals("0")){
                time3tv.setText("即将开抢");
                time2tv.setText("即将开抢");
                time1tv.setText("即将开抢");
                time4tv.setText("即将开抢");
                StringType=time1tv.getText().toString();
                SetSelect(10);
            }
        }

        // Read after the branch above, so each fragment receives the status chosen for its tab;
        // later label changes do not reach the fragments.
        types=new ArrayList<>();
        types.add(time1tv.getText().toString()+"");
        types.add(time2tv.getText().toString()+"");
        types.add(time3tv.getText().toString()+"");
        types.add(time4tv.getText().toString()+"");

        fragments = new ArrayList<>();
        // Fragments get typeId 1 to 4, which the fragment sends as rushType; page 0 gets 1.
        for (int i=0;i<4;i++) {
            fragments.add(MiaoshaGoodsFragment.getMiaoshaGoodsFragmentIntance(i+1,types.get(i)));
        }
        ViewPageAdapter adapter = new ViewPageAdapter(this, fragments);
        viewPager2.setAdapter(adapter);
        // With the limit equal to the page count, all four pages are created and kept alive, so
        // each fragment makes its first request once instead of again on every swipe.
        viewPager2.setOffscreenPageLimit(fragments.size());

        // Maps the pager position to the SetSelect key, so swiping moves the header highlight.
        // Positions 0 to 3 give keys 10, 14, 18 and 22.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Changes made by setCurrentItem, below and in onClick, also arrive here, so tab
                // clicks reach SetSelect twice with the same key.
                super.onPageSelected(position);

                if (position==0){
                    SetSelect(10);
                }else if(position==1){
                    SetSelect(14);
                }else if(position==2){
                    SetSelect(18);
                }else if (position==3){
                    SetSelect(22);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        // Runs after setAdapter and the callback registration, so the pager can move to the
        // requested page and the highlight follows.
        if (intent!=null){
            String mstype=intent.getStringExtra("mstype");
            Log.e(TAG,"mstype:"+mstype);
            if (mstype.equals("10")){
                viewPager2.setCurrentItem(0);
            }else if (mstype.equals("14")){
                viewPager2.setCurrentItem(1);
            }else if (mstype.equals("18")){
                viewPager2.setCurrentItem(2);
            }else if (mstype.equals("22")){
                viewPager2.setCurrentItem(3);
            }else if (mstype.equals("0")){
                viewPager2.setCurrentItem(0);
            }
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // Each tab click highlights its tab, records its status text and turns the pager to
            // the matching page; the null check guards the pager reference before moving it.
            case R.id.linear_10:
                SetSelect(10);
                StringType=time1tv.getText().toString();
                if (viewPager2!=null){
                    viewPager2.setCurrentItem(0);
                }
                break;
            case R.id.linear_14:
                SetSelect(14);
                StringType=time2tv.getText().toString();
                if (viewPager2!=null){
                    viewPager2.setCurrentItem(1);
                }
                break;
            case R.id.linear_18:
                SetSelect(18);
                StringType=time3tv.getText().toString();
                if (viewPager2!=null){
                    viewPager2.setCurrentItem(2);
                }
                break;
            case R.id.linear_22:
                SetSelect(22);
                StringType=time4tv.getText().toString();
                if (viewPager2!=null){
                    viewPager2.setCurrentItem(3);
                }
                break;
        }

    }

    /**
     * Hands out the prebuilt fragments from the activity's list instead of creating new ones; the
     * page count is the list's size.
     */
    class ViewPageAdapter extends FragmentStateAdapter {
        List<Fragment> fragments;
        private Bundle bundle;

        public ViewPageAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @Override
        public Fragment createFragment(int position) {
            // Position i returns the same instance the activity built for tab i+1.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


    /**
     * Keys 10, 14, 18 and 22 select tabs 1 to 4. The chosen heading gets white text on
     * drawable_red_bg and a red status label. The other three headings get black text on
     * drawable_white_bg with #666666 labels. Example: SetSelect(18) turns tab 3 red and resets
     * tabs 1, 2 and 4. Any other key changes nothing.
     */
    public void SetSelect(int where) {

        switch (where) {
            case 10:
                time1.setTextColor(Color.WHITE);
                time1.setBackgroundResource(R.drawable.drawable_red_bg);
                time1tv.setTextColor(Color.RED);
                time2.setTextColor(Color.BLACK);
                time2.setBackgroundResource(R.drawable.drawable_white_bg);
                time2tv.setTextColor(Color.parseColor("#666666"));
                time3.setTextColor(Color.BLACK);
                time3.setBackgroundResource(R.drawable.drawable_white_bg);
                time3tv.setTextColor(Color.parseColor("#666666"));
                time4.setTextColor(Color.BLACK);
                time4.setBackgroundResource(R.drawable.drawable_white_bg);
                time4tv.setTextColor(Color.parseColor("#666666"));

                break;
            case 14:
                time2.setTextColor(Color.WHITE);
                time2.setBackgroundResource(R.drawable.drawable_red_bg);
                time2tv.setTextColor(Color.RED);
                time3.setTextColor(Color.BLACK);
                time3.setBackgroundResource(R.drawable.drawable_white_bg);
                time3tv.setTextColor(Color.parseColor("#666666"));
                time4.setTextColor(Color.BLACK);
                time4.setBackgroundResource(R.drawable.drawable_white_bg);
                time4tv.setTextColor(Color.parseColor("#666666"));
                time1.setTextColor(Color.BLACK);
                time1.setBackgroundResource(R.drawable.drawable_white_bg);
                time1tv.setTextColor(Color.parseColor("#666666"));
                break;
            case 18:
                time3.setTextColor(Color.WHITE);
                time3.setBackgroundResource(R.drawable.drawable_red_bg);
                time3tv.setTextColor(Color.RED);
                time2.setTextColor(Color.BLACK);
                time2.setBackgroundResource(R.drawable.drawable_white_bg);
                time2tv.setTextColor(Color.parseColor("#666666"));
                time4.setTextColor(Color.BLACK);
                time4.setBackgroundResource(R.drawable.drawable_white_bg);
                time4tv.setTextColor(Color.parseColor("#666666"));
                time1.setTextColor(Color.BLACK);
                time1.setBackgroundResource(R.drawable.drawable_white_bg);
                time1tv.setTextColor(Color.parseColor("#666666"));
                break;
            case 22:
                time4.setTextColor(Color.WHITE);
                time4.setBackgroundResource(R.drawable.drawable_red_bg);
                time4tv.setTextColor(Color.RED);
                time3.setTextColor(Color.BLACK);
                time3.setBackgroundResource(R.drawable.drawable_white_bg);
                time3tv.setTextColor(Color.parseColor("#666666"));
                time2.setTextColor(Color.BLACK);
                time2.setBackgroundResource(R.drawable.drawable_white_bg);
                time2tv.setTextColor(Color.parseColor("#666666"));
                time1.setTextColor(Color.BLACK);
                time1.setBackgroundResource(R.drawable.drawable_white_bg);
                time1tv.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }
}
