/*
 * Full-screen image viewer. It reads a list of image URLs and a start index from the launching
 * intent, wraps each URL in an ImageFragment and pages through them in a ViewPager. While pages
 * scroll, the counter text shows the position as a one-based n/total, and the back control
 * finishes the activity.
 */
package com.symenix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends myBaseActivity {
    @BindView(R.id.myViewpage)
    ViewPager myViewpage;
    @BindView(R.id.indextv)
    TextView indextv;
    @BindView(R.id.real_back)
    RelativeLayout realBack;

    private List<Fragment> fragments = new ArrayList<>();
    private mPagerAdapter mPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        setStatusBar_setcolor(Color.BLACK);


        Intent intent = getIntent();
        if (intent != null) {
            ArrayList<String> imglists = intent.getStringArrayListExtra("imglists");
            // 101 is the default when the intent has no index extra, and it means the pager stays
            // on its first page. Any other value is passed to setCurrentItem.
            int index = intent.getIntExtra("index",101);
            if(fragments.size()>0){fragments.clear();}
            // An empty URL list creates no adapter and no page listener, so the pager and the
            // counter text stay empty.
            if (imglists.size()>0){
                for (int i=0;i<imglists.size();i++) {
                    // One fragment is created per URL in intent order, so page i shows the i-th
                    // URL.
                    fragments.add(ImageFragment.ImageFragmentgetInsance(imglists.get(i)));
                }
                mPagerAdapter = new mPagerAdapter(getSupportFragmentManager(),fragments);
                myViewpage.setAdapter(mPagerAdapter);
                if (index!=101){//指定显示哪一页
                    myViewpage.setCurrentItem(index);
                }
                myViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Positions are zero-based and both branches show position + 1. Page 0
                        // reads 1/N, and with 5 images, position 2 reads 3/5.
                        if (position==0){
                            indextv.setText("1/"+imglists.size());
                        }else if (position>0){
                            indextv.setText((position+1)+"/"+imglists.size());
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

        realBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Keeps the list it is given; getItem and getCount both read it. Changing the list after
     * setAdapter therefore changes what the pager reports.
     */
    class mPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        public mPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
            super(fm);
            this.fragments =fragments;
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
