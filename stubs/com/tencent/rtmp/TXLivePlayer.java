package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Professional; the served one crashes
 * in startPlay on a JVM): TXLivePlayer. It keeps the player's state and tells its listener what a
 * player tells: after startPlay, on the main thread, PLAY_EVT_CONNECT_SUCC and then
 * PLAY_EVT_PLAY_BEGIN; stopPlay ends playback and drops events not yet told. No stream is opened
 * and no frames are decoded.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private ITXLivePlayListener listener;
    private String url;
    private int playType = -1;
    private boolean playing;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        // The config is only stored, so none of its options change what this stub does.
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /** 0 when playback starts; -1 for an empty url, -3 for an unknown play type. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        if (playType != PLAY_TYPE_LIVE_RTMP && playType != PLAY_TYPE_LIVE_FLV && playType != PLAY_TYPE_VOD_MP4) {
            return -3;
        }
        handler.removeCallbacksAndMessages(null);
        this.url = playUrl;
        this.playType = playType;
        this.playing = true;
        this.paused = false;
        event(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "connected");
        // Nothing more is told after PLAY_EVT_PLAY_BEGIN: there are no onNetStatus reports and no
        // PLAY_EVT_PLAY_END, unlike LiteAV, which calls onNetStatus periodically while playing.
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        return 0;
    }

    private void event(final int event, final String description) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        paused = false;
        if (clearLastFrame && playerView != null) {
            playerView.invalidate();
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            paused = true;
        }
    }

    /** Goes on after pause; a stopped player stays stopped. */
    public void resume() {
        if (playing) {
            paused = false;
        }
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}
