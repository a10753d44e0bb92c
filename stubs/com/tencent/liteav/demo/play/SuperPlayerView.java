package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SuperPlayer demo module of Tencent LiteAV (com.tencent.liteav.demo.play, never
 * published): SuperPlayerView, a player view with its own controls. It keeps the play state
 * (1 playing, 2 paused, 4 ended) and the play mode (1 window, 2 full screen, 3 floating window).
 * No frames are decoded here: it shows a black area where the video would be.
 */
public class SuperPlayerView extends View {

    /** Told when the player changes between its window modes or a button closes it. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private static final int PLAYSTATE_PLAYING = 1;
    private static final int PLAYSTATE_PAUSE = 2;
    private static final int PLAYSTATE_END = 4;
    private static final int PLAYMODE_WINDOW = 1;

    private int playState = PLAYSTATE_END;
    private int playMode = PLAYMODE_WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public int getPlayState() {
        return playState;
    }

    public void onPause() {
        if (playState == PLAYSTATE_PLAYING) {
            playState = PLAYSTATE_PAUSE;
        }
    }

    /** Switches between window (1), full screen (2) and floating window (3). */
    public void requestPlayMode(int playMode) {
        // Only the mode number is stored: the layout does not change and no
        // OnSuperPlayerViewCallback method is called, unlike SuperPlayer, which resizes the view
        // and tells its callback.
        this.playMode = playMode;
    }

    /** Stops playback and goes back to the window mode. */
    public void resetPlayer() {
        playState = PLAYSTATE_END;
        playMode = PLAYMODE_WINDOW;
    }
}
