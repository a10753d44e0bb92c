/*
 * Refresh header for XRecyclerView whose view is a CustomAnimView; setState forwards to the base
 * class, then stops the animation for state 3 and starts it for any other state.
 */
package com.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhouyou.recyclerview.refresh.BaseRefreshHeader;

public class CustomRefreshHeader extends BaseRefreshHeader {
    private CustomAnimView mCustomAnimView;
    public CustomRefreshHeader(Context context) {
        super(context);
    }
    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public View getView() {
        mCustomAnimView = new CustomAnimView(getContext());
        return mCustomAnimView;
    }
    @Override
    public void setState(int state) {
        super.setState(state);
        // getView must have run first, since mCustomAnimView stays null until then.
        if(state == 2){
            mCustomAnimView.startAnim();
        }else if(state == 3){
            mCustomAnimView.stopAnim();
        }else{
            mCustomAnimView.startAnim();
        }
    }
}
