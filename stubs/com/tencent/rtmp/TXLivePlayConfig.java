package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Professional; the served one crashes in
 * startPlay on a JVM): TXLivePlayConfig, a player's buffering and message options.
 */
public class TXLivePlayConfig {

    /**
     * Never read here, unlike LiteAV, where these options set buffering.
     */
    private boolean enableMessage;
    private boolean autoAdjustCacheTime = true;
    private float minAutoAdjustCacheTime = 1;
    private float maxAutoAdjustCacheTime = 5;

    public void setEnableMessage(boolean enable) {
        this.enableMessage = enable;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        this.autoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }
}
