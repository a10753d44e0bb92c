/*
 * A refresh header that only forwards its constructor arguments to MyClassHeadView and adds no
 * behavior of its own.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;

import com.news.zhibo_details.MyClassHeadView;

/**
 * 下拉刷新头：与 com.news.zhibo_details.MyClassHeadView 相同（动图 + 状态文字）。
 */
public class MyTeaClassHeadView extends MyClassHeadView {

    public MyTeaClassHeadView(Context context) {
        super(context);
    }

    public MyTeaClassHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
