// Stand-in for com.azhon.appupdate.listener.OnDownloadListener (AppUpdate), written from its callers.
package com.azhon.appupdate.listener;

import java.io.File;

/** 下载过程的回调，都在主线程 */
public interface OnDownloadListener {
    /** 下载开始 */
    void start();

    /** 下载中：max 为总字节数，progress 为已下载字节数 */
    void downloading(int max, int progress);

    /** 下载完成，apk 为安装包 */
    void done(File apk);

    /** 下载取消 */
    void cancel();

    /** 下载出错 */
    void error(Exception e);
}
