/*
 * Offers a dp-to-px conversion and a static list of activities that are closed together. Each page
 * of a flow calls AddActivity, and RemoveActivity finishes every page still running and empties
 * the list.
 */
package com.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 尺寸换算；一组需要一起关闭的页面（如修改密码的流程）
 */
public class CompanyUtil {
    private static final List<Activity> activityList = new ArrayList<>();

    /*
     * dp 转 px
     * */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /*
     * 添加Activity到栈
     * */
    public static void AddActivity(Activity activity) {
        // Duplicates are skipped, so registering the same page twice keeps only one entry.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /*
     * 关闭栈中所有的Activity
     * */
    public static void RemoveActivity() {
        // Iterates over a copy, so the list can be cleared afterwards, and skips activities that
        // are already finishing.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
