package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Professional; the served one crashes in
 * startPlay on a JVM): ITXLivePlayListener, told of a player's events
 * (TXLiveConstants.PLAY_EVT_...).
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
