// Stand-in for the default pull header of com.zhouyou.recyclerview (zhouyou easyrecyclerview), written from its callers.
package com.zhouyou.recyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** 没有 setRefreshHeader 时用的头部：一行文字跟着状态变 */
public class DefaultRefreshHeader extends BaseRefreshHeader {
    private TextView mText;

    public DefaultRefreshHeader(Context context) {
        super(context);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        mText = new TextView(getContext());
        mText.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mText.setPadding(0, pad, 0, pad);
        mText.setText("下拉刷新");
        return mText;
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        if (mText == null) {
            return;
        }
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mText.setText("正在刷新...");
                break;
            case STATE_DONE:
                mText.setText("刷新完成");
                break;
            default:
                mText.setText("下拉刷新");
                break;
        }
    }
}
