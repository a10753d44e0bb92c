/*
 * Classifies the active network as Wi-Fi, mobile or none, using the ConstantUtil.NetWork codes.
 */
package com.dorrolix.zhubao.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型判断
 */
public class NetworkUtil {

    /*
     * 当前网络类型：ConstantUtil.NetWork.IS_WIFI、IS_MOBILE 或 NO_CONNECTION
     * */
    public static int checkedNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network or a network that is not connected all
        // count as no connection.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return ConstantUtil.NetWork.NO_CONNECTION;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConstantUtil.NetWork.IS_WIFI;
        }
        // Any connected network that is not Wi-Fi, such as Ethernet, is reported as IS_MOBILE.
        return ConstantUtil.NetWork.IS_MOBILE;
    }

    /*
     * 是否有网络连接
     * */
    public static boolean isConnected(Context context) {
        return checkedNetWorkType(context) != ConstantUtil.NetWork.NO_CONNECTION;
    }
}
