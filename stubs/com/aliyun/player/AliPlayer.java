package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here):
 * AliPlayer, a player of a URL source (made by AliPlayerFactory).
 */
public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
