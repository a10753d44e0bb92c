package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for NetEase Qiyu customer service: OnMessageItemClickListener (com.qiyukf.unicorn, not
 * served here).
 */
public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
