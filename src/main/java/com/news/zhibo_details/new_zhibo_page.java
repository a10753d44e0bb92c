/*
 * Activity that shows a vertically snapping list of live rooms passed in by intent. onCreate binds
 * the layout through ButterKnife, then initView reads the extras and hands the serialized room
 * list to PagerSnapHelperAdapter on a vertical LinearLayoutManager.
 */
package com.news.zhibo_details;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.myBaseActivity;
import com.util.MyLog;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.data_bean.zhibo_list_bean;

import java.util.List;

public class new_zhibo_page extends myBaseActivity {
    private String TAG = new_zhibo_page.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so initView must run after
     * binding.
     */
    @BindView(R.id.mrecycleview)
    RecyclerView mrecycleview;
    private List<zhibo_list_bean.DataBean.ListBean> mybean;
    private zhibo_play_video playVideo;
    private int currentIndex;
    private int selectPosition;
    private int progress;
    private List<String> imgbgs;
    private List<String> playIds;
    private List<String> livestates;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhibo_page);
        ButterKnife.bind(this);
        initView();
    }

    /*
     * 初始化播放*/
    private void initView() {
        // Every extra is read here, but only mybean decides what is shown.
        playIds = getIntent().getStringArrayListExtra("rooms");
        imgbgs = getIntent().getStringArrayListExtra("imgbgs");
        livestates = getIntent().getStringArrayListExtra("livestate");
        roomId = getIntent().getStringExtra("roomID");
        progress = getIntent().getIntExtra("progress", 0);
        mybean = (List<zhibo_list_bean.DataBean.ListBean>) getIntent().getSerializableExtra("mybean");
        // Without the mybean extra the method logs and returns, leaving the RecyclerView with no
        // layout manager or adapter, so the page stays empty.
        if (mybean == null) {
            MyLog.e(TAG, "mybean ： " + "null");
            return;
        }
        MyLog.e(TAG, "mybeanSize ： " + mybean.size());
        mrecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        PagerSnapHelperAdapter pagerSnapHelperAdapter = new PagerSnapHelperAdapter(mybean,this);
        mrecycleview.setAdapter(pagerSnapHelperAdapter);
    }


}
