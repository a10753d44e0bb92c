/*
 * A first-run guide activity that shows four pages in a ViewPager, each page built from matching
 * entries of an image array and a caption array. Changing page moves the highlighted indicator
 * dot, and the last page hides the dot row and the skip button. Skip reads the userid and token
 * saved in preferences. If both are present it opens the symenix screen on its home tab, otherwise
 * it opens the phone login screen, and in either case the guide closes.
 */
package com.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.symenix.LoginTelPhoneActivity;
import com.symenix.symenix;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class qidongye extends myBaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.btn_jumpass)
    Button btnJumpass;
    @BindView(R.id.linear_view)
    LinearLayout linearView;
    private String TAG = "qidongye";
    private String userid = "", token = "";
    private List<Fragment> fragments;
    /**
     * Captions and images are paired by index, so both arrays need the same length for the
     * page-building loop.
     */
    private String[] strings = {"全新升级 更加贴心", "茶友社区 互动发帖", "源头直供 品质保障", "全程检测 追溯源头"};
    private int[] imgages = {R.mipmap.yindaoye01, R.mipmap.yindaoye02, R.mipmap.yindaoye03, R.mipmap.yindaoye04};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qidongye);
        setStatusBar_chen_cm(1);
        setStatusBar_view_cm();
        // Binding runs after setContentView so the views exist; the @BindView fields are null
        // before this call.
        ButterKnife.bind(this);
        // Read once at creation; a login that happens afterwards is not seen by the skip button.
        userid = SPUtils.get(qidongye.this, "userid", "").toString();
        token = SPUtils.get(qidongye.this, "token", "").toString();
        btnJumpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ScreenUtils.isFastClick reports as false is ignored.
                if (!ScreenUtils.isFastClick()){
                    return;
                }
                startMainActivity();
            }
        });
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < imgages.length; i++) {
            qidongye_fragment fragment2 = qidongye_fragment.qidongye_fragmentIntens(imgages[i], strings[i]);
            fragments.add(fragment2);
        }
        viewPager.setAdapter(new MyFragment(getSupportFragmentManager()));
        //设置显示第一个页面
        viewPager.setCurrentItem(0);
        //监听viewPager的滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With four fragments the last index is 3.
                if (position == fragments.size() - 1) {  //最后一页划动隐藏指示器和跳过按钮
                    if (linearView.getVisibility() == View.VISIBLE) {
                        linearView.setVisibility(View.GONE);
                    }
                    if (btnJumpass.getVisibility() == View.VISIBLE) {
                        btnJumpass.setVisibility(View.GONE);
                    }
                } else {
                    if (linearView.getVisibility() == View.GONE) {
                        linearView.setVisibility(View.VISIBLE);
                    }
                    if (btnJumpass.getVisibility() == View.GONE) {
                        btnJumpass.setVisibility(View.VISIBLE);
                    }
                    // Only positions 0 to 2 reach SelectView, since the last page hides the dot
                    // row instead.
                    SelectView(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void SelectView(int position) {
        switch (position) {
            case 0:
                view1.setBackgroundResource(R.drawable.shape_selected);
                view2.setBackgroundResource(R.drawable.shape_noraml_hui);
                view3.setBackgroundResource(R.drawable.shape_noraml_hui);
                view4.setBackgroundResource(R.drawable.shape_noraml_hui);
                break;
            case 1:
                view1.setBackgroundResource(R.drawable.shape_noraml_hui);
                view2.setBackgroundResource(R.drawable.shape_selected);
                view3.setBackgroundResource(R.drawable.shape_noraml_hui);
                view4.setBackgroundResource(R.drawable.shape_noraml_hui);
                break;
            case 2:
                view1.setBackgroundResource(R.drawable.shape_noraml_hui);
                view2.setBackgroundResource(R.drawable.shape_noraml_hui);
                view3.setBackgroundResource(R.drawable.shape_selected);
                view4.setBackgroundResource(R.drawable.shape_noraml_hui);
                break;
        }

    }

    private void startMainActivity() {
        if (!StringUtils.isEmpty(userid) && !StringUtils.isEmpty(token)) {
            Intent intent = new Intent(qidongye.this, symenix.class);
            intent.putExtra("select", 1);
            intent.putExtra("jump_ac", "首页");
            // If symenix is already in the back stack, the activities above it are cleared and
            // that instance receives the intent rather than a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(qidongye.this, LoginTelPhoneActivity.class));
            finish();
        }

    }

    /**
     * Serves the prebuilt fragment list; FragmentPagerAdapter keeps each page's fragment in memory
     * once it is created.
     */
    class MyFragment extends FragmentPagerAdapter {
        public MyFragment(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
