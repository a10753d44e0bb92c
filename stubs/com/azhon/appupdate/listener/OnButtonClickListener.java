// Stand-in for com.azhon.appupdate.listener.OnButtonClickListener (AppUpdate), written from its callers.
package com.azhon.appupdate.listener;

/** 更新提示框按钮的点击回调，id 为被点的按钮 */
public interface OnButtonClickListener {
    void onButtonClick(int id);
}
