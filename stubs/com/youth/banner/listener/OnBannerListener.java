// Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.4), written from its callers.
package com.youth.banner.listener;

/** 点击了第 position 张图（从 0 开始） */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
