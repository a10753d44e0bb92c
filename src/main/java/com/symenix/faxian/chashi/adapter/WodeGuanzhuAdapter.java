/*
 * Uses the fan-list adapter unchanged for the following list, passing context and rows straight to
 * WodeFensiAdapter.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;

import com.rendador.GuanzhuBean;

import java.util.List;

/**
 * 我的关注列表：行与粉丝列表相同（头像、昵称、关注/已关注按钮及其请求），沿用 WodeFensiAdapter。
 */
public class WodeGuanzhuAdapter extends WodeFensiAdapter {

    public WodeGuanzhuAdapter(Context context, List<GuanzhuBean.DataBean.ListBean> list) {
        super(context, list);
    }
}
