/*
 * Keeps one process-wide flag that says whether a network is up. init reads the flag's first value
 * from the current network and then lets a system network callback update it. Until init runs the
 * flag stays true. The field is volatile because the callback writes it on another thread while
 * pages read it.
 */
package com.dorrolix.zhubao.application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

/**
 * 旧版页面使用的应用级状态（不是Application，应用的Application是 com.base.mmApplication）：
 * isConnected 当前是否有网络，由 init(Context) 注册的网络监听更新
 */
public class MyApplication {
    public static volatile boolean isConnected = true;

    private MyApplication() {
    }

    /*
     * 应用启动时调用一次（mmApplication.onCreate）
     * */
    public static void init(Context context) {
        // The callback keeps only the application context, so no activity is held alive by it.
        final Context appContext = context.getApplicationContext();
        final ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the service is missing, no callback is registered and the flag keeps its default of
        // true.
        if (cm == null) {
            return;
        }
        isConnected = hasActiveNetwork(cm);
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Only networks with the internet capability reach this callback.
        cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                isConnected = true;
            }

            @Override
            public void onLost(Network network) {
                // 可能还有别的网络（如WIFI断开后的移动网络）
                isConnected = hasActiveNetwork(cm);
            }
        });
    }

    /**
     * Looks at the system's current default network. It is false when there is none, or when it
     * exists but is not yet connected.
     */
    private static boolean hasActiveNetwork(ConnectivityManager cm) {
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
