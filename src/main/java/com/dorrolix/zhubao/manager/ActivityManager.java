/*
 * Tracks live Activities in one static stack shared by every call, so entries added with
 * addActivity and removed by the finish methods are seen by any caller of getInstance. The most
 * recently added Activity counts as current. The finish methods remove entries and call finish
 * only on Activities that are not already finishing.
 */
package com.dorrolix.zhubao.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理：BaseActivity 创建时入栈，销毁时出栈
 */
public class ActivityManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * Lazy singleton; synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除（不结束）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 当前Activity（栈中最后一个压入的），栈空时为 null
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束当前Activity（栈中最后一个压入的）
     */
    public void finishActivity() {
        // With an empty stack, currentActivity returns null and the null check below makes this a
        // no-op.
        finishActivity(currentActivity());
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from activityStack, which would make a
        // direct iterator throw ConcurrentModificationException. Matching is by exact class, so
        // subclasses are not finished.
        for (Activity activity : new Stack<Activity>() {{
            addAll(activityStack);
        }}) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 栈中指定类名的Activity，没有时为 null
     */
    public Activity getActivityByClass(Class<?> cls) {
        // Scans from the bottom of the stack, so with two instances of one class the earlier-added
        // one is returned.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 结束栈中所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new Stack<Activity>() {{
            addAll(activityStack);
        }}) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
