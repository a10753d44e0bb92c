package com.aliyun.player;

import android.view.SurfaceHolder;

/**
 * Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here):
 * IPlayer, the controls of a player and its listeners.
 */
public interface IPlayer {

    /** Told once the source is loaded and playback can start. */
    interface OnPreparedListener {
        void onPrepared();
    }

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setLoop(boolean loop);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);
}
