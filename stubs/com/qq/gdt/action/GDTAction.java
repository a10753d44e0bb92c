package com.qq.gdt.action;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Tencent GDT's ad conversion tracking GDTAction (GDTActionSDK, only a manual
 * download). Actions are written to the log; nothing is reported anywhere.
 */
public class GDTAction {

    private static final String TAG = "GDTAction";

    public static void logAction(String actionType) {
        logAction(actionType, null);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.d(TAG, "action " + actionType
                + (actionParam != null ? " " + actionParam : ""));
    }
}
