// Stand-in for com.azhon.appupdate.config.UpdateConfiguration (AppUpdate), written from its callers.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/** 下载的设置，由 DownloadManager.setConfiguration 带入 */
public class UpdateConfiguration {
    private boolean enableLog;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private boolean forcedUpgrade;
    private OnDownloadListener onDownloadListener;

    /** 输出下载日志 */
    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** 下载完成后自动打开安装页面 */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** 通知栏显示下载进度 */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** 开始下载时提示“正在后台下载” */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    /** 强制更新：下载中不能再取消（这里没有取消入口，只保存） */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
