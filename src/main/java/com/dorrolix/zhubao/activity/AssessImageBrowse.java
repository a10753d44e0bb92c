/*
 * Shows a swipeable set of zoomable images, one page per image string passed in the intent,
 * opening at a given page and showing the current page number and the total. initDate uses the
 * views found in initView: it reads the extras, builds every page through initImageView, then sets
 * the adapter, the total and the starting page, while initLitener keeps the page number in step
 * with swiping.
 */
package com.dorrolix.zhubao.activity;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.adapter.GoodsImageBrowseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论图片浏览
 */
public class AssessImageBrowse extends BaseActivity implements View.OnClickListener {
    private ViewPager assessImageViewPager;
    private List<View> viewList = new ArrayList<>();
    private GoodsImageBrowseAdapter goodsImageBrowseAdapter;
    private TextView imageCount,imagePosition;
    private  List<String> stringList = new ArrayList<>();
    private String position;

    @Override
    protected void initView() {
        assessImageViewPager = findViewById(R.id.assess_image_pager);
        imageCount = findViewById(R.id.image_count);
        imagePosition = findViewById(R.id.image_position);
    }

    @Override
    protected void initDate() {
        Intent intent = getIntent();
        // The stringlist extra must be present; each entry is handed to Glide as the source for
        // one page.
        stringList = (List<String>) intent.getSerializableExtra("stringlist");
        // A 1-based page number as a string, shown as is and parsed below, so it must hold a
        // decimal integer.
        position = intent.getStringExtra("position");

        imagePosition.setText(position);
        initImageView();
        goodsImageBrowseAdapter = new GoodsImageBrowseAdapter(viewList);
        assessImageViewPager.setAdapter(goodsImageBrowseAdapter);
        // The total equals the number of strings, since initImageView adds one page per entry.
        imageCount.setText(viewList.size()+"");

        // Converts to the pager's 0-based index: "3" opens index 2, the third image.
        assessImageViewPager.setCurrentItem(Integer.parseInt(position)-1);
    }

    private void initImageView() {
        for (int i = 0;i<stringList.size();i++){
            View viewItem = LayoutInflater.from(getApplicationContext()).inflate(R.layout.viewpager_item,null);
            PhotoView photoView = viewItem.findViewById(R.id.image_phote_view);
            Glide.with(mcontext).load(stringList.get(i)).into(photoView);
            viewList.add(viewItem);
        }

    }

    @Override
    protected void initLitener() {
        assessImageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Reads the pager's current item and adds 1, so index 0 shows "1"; this runs on
                // every scroll state change.
                imagePosition.setText((assessImageViewPager.getCurrentItem() + 1)+"");
            }
        });
    }

    @Override
    protected void delHandler(Message msg) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_assess_image_browse;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                // Back closes the screen through activityManager and consumes the key, so the
                // default handling is skipped.
                activityManager.finishActivity();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
