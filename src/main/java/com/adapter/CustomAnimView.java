/*
 * LinearLayout that inflates common_top_flash into itself from every constructor. startAnim and
 * stopAnim are empty hooks, so calls to them, including the one made when the view leaves the
 * window, have no effect.
 */
package com.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrolix.zhubao.R;

public class CustomAnimView extends LinearLayout {
    private ImageView mImageView;

    public CustomAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CustomAnimView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //初始化，加载刷新头布局
    public void init(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated layout directly under the LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.common_top_flash, this);
    }

    public void startAnim() {
    }

    public void stopAnim() {
    }

    //从窗口移除时停止动画
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

}
