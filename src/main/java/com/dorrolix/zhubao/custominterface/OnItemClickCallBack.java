/*
 * Click callback for list items, with or without the clicked view and its position. Both forms
 * must be implemented.
 */
package com.dorrolix.zhubao.custominterface;

import android.view.View;

/**
 * 列表条目（或条目中的控件）点击回调
 */
public interface OnItemClickCallBack {
    void onItemClick();

    void onItemClick(View view, int position);
}
