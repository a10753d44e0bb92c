/*
 * Static holders shared process-wide; both stay null until assigned.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class DemoCache {

    public static YSFOptions ysfOptions;

    public static Context context;
}
