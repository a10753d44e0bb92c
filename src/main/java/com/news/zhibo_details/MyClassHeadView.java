/*
 * Pull-to-refresh header for SmartRefreshLayout that shows an animated GIF above a status caption.
 * The constructor chain inflates miyuan_refresh_head into this view and starts the GIF found
 * there. onStateChanged changes the caption as the user pulls, passes the release point and starts
 * refreshing. onFinish then shows success or failure text.
 */
package com.news.zhibo_details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.dorrolix.zhubao.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MyClassHeadView extends InternalAbstract implements RefreshHeader {

    private TextView mTitleText;
    private GifImageView gifImageView;

    private GifDrawable gifDrawable;

    public MyClassHeadView(Context context) {
        this(context, null);
    }

    public MyClassHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These captions are public static and not final, so a reassignment affects every header
     * instance from its next state change onward.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_RELEASE = "松开刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";

    protected MyClassHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.miyuan_refresh_head, this);

        mTitleText = view.findViewById(R.id.txt);
        gifImageView = view.findViewById(R.id.gifimg);
        // The cast requires the drawable of gifimg in the layout to be a GifDrawable; any other
        // drawable throws ClassCastException here.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.start();
    }

    @Override
    public int onFinish(final RefreshLayout layout, boolean success) {
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        // The library takes the returned value as the number of milliseconds to keep the finished
        // header open, so the result text stays visible for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any state not listed below leaves the caption as it was.
        switch (newState) {
            case PullDownToRefresh://正在下拉
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh: //释放立即刷新
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }
}
