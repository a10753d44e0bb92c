/*
 * Turns connectivity-change broadcasts into a single connected or disconnected flag for one
 * listener. onReceive ignores any other action, asks ConnectivityManager for the active network
 * and reports true only when one exists and is connected.
 */
package com.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播（注册 ConnectivityManager.CONNECTIVITY_ACTION），通知是否有网络
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetConnectedListener netConnectedListener;

    public interface NetConnectedListener {
        void netContent(boolean net);
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        this.netConnectedListener = netConnectedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected instead of throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (netConnectedListener != null) {
            netConnectedListener.netContent(connected);
        }
    }
}
