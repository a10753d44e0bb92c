/*
 * A MediaPlayer can only be opened once both a path and a surface exist, so setVideoPath and
 * surfaceCreated both call openVideo and whichever comes last actually opens it. openVideo
 * releases any old player, wires the MediaPlayer callbacks to the stored listeners and the
 * buffering indicator, and prepares asynchronously. start and pause record intent in
 * startWhenPrepared, so a start before preparation takes effect in onPrepared. pausedByCall and
 * pausedByBackground record playback that these methods stopped, so the restore methods resume
 * only that and not a user pause.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * 直播/点播画面：在 SurfaceView 上用系统 MediaPlayer 播放 setVideoPath 给的地址，
 * 准备好、播完、出错、缓冲时回调 NELivePlayer 的各个监听（播放器参数传 null，
 * 网易播放器 SDK 不在依赖中）。缓冲时显示 setBufferingIndicator 给的控件。
 * 来电 (stopPlayWithCall/restorePlayWithCall) 与切到后台 (stopPlayWithBackground/
 * restorePlayWithForeground) 时暂停与恢复播放；setEnableBackgroundPlay(true) 时后台继续播放。
 */
public class NEVideoView extends SurfaceView {

    private static final String TAG = "NEVideoView";

    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String videoPath;
    private String mediaType;
    private int bufferStrategy;
    private boolean hardwareDecoder;
    private boolean enableBackgroundPlay;
    /**
     * True only from onPrepared until the next release; start, pause and isPlaying check it so no
     * playback call reaches a player that is not yet prepared.
     */
    private boolean prepared;
    /**
     * Set by start and cleared by pause and destroy; onPrepared reads it to decide whether to
     * begin playing at once.
     */
    private boolean startWhenPrepared;
    private boolean pausedByCall;
    private boolean pausedByBackground;
    private View bufferingIndicator;
    private NEMediaController mediaController;

    private NELivePlayer.OnPreparedListener onPreparedListener;
    private NELivePlayer.OnCompletionListener onCompletionListener;
    private NELivePlayer.OnErrorListener onErrorListener;
    private NELivePlayer.OnInfoListener onInfoListener;

    public NEVideoView(Context context) {
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NEVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The holder is stored before opening because openVideo returns early while it is
                // null.
                surfaceHolder = holder;
                if (mediaPlayer != null) {
                    // A player that outlived its surface through background play just gets the new
                    // display instead of being reopened from the start.
                    mediaPlayer.setDisplay(holder);
                } else {
                    openVideo();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) {
                    if (enableBackgroundPlay) {
                        // Detaching the display keeps the player and its position, so sound can
                        // continue with no surface.
                        mediaPlayer.setDisplay(null);
                    } else {
                        // Without background play the player is released; the next surfaceCreated
                        // or restorePlayWithForeground reopens the path from the beginning.
                        release();
                    }
                }
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** 缓冲策略：1 直播低延时，其它值为点播/流畅 */
    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
        // Hides a newly given indicator at once; openVideo and the info callbacks show it when
        // loading or buffering.
        showBuffering(false);
    }

    public void setMediaController(NEMediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnPreparedListener(NELivePlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(NELivePlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        // May return without opening if the surface does not exist yet; surfaceCreated then opens
        // the stored path.
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (videoPath == null || surfaceHolder == null) {
            return;
        }
        // Releasing first makes a new path replace current playback rather than run a second
        // player.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    showBuffering(false);
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(null);
                    }
                    // Starts only if start was called since the last pause, so a page that never
                    // calls start gets a prepared but idle player.
                    if (startWhenPrepared) {
                        mp.start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(null);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "play error " + what + "," + extra);
                    showBuffering(false);
                    // Returning false when no listener handles the error lets MediaPlayer go on to
                    // its completion callback, as its error contract specifies.
                    return onErrorListener != null && onErrorListener.onError(null, what, extra);
                }
            });
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // Buffering start shows the indicator; buffering end or the first rendered
                    // frame hides it; every info code is still passed to the listener.
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        showBuffering(true);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                            || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        showBuffering(false);
                    }
                    return onInfoListener != null && onInfoListener.onInfo(null, what, extra);
                }
            });
            mediaPlayer.setDataSource(getContext(), Uri.parse(videoPath));
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // The indicator stays visible until onPrepared, an error, or a buffering-end or
            // render-start info hides it.
            showBuffering(true);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "open " + videoPath, e);
            // Setup failures such as an unparsable path are reported as an unknown error with
            // extra 0, the same shape as playback errors.
            if (onErrorListener != null) {
                onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** 来电：暂停 */
    public void stopPlayWithCall() {
        // Only marks the flag when something was playing, so a video the user had paused stays
        // paused after the call.
        if (isPlaying()) {
            pause();
            pausedByCall = true;
        }
    }

    /** 通话结束：恢复 */
    public void restorePlayWithCall() {
        if (pausedByCall) {
            pausedByCall = false;
            start();
        }
    }

    /** 切到后台/锁屏：未开启后台播放时暂停 */
    public void stopPlayWithBackground() {
        if (!enableBackgroundPlay && isPlaying()) {
            pause();
            pausedByBackground = true;
        }
    }

    /** 回到前台：恢复 */
    public void restorePlayWithForeground() {
        if (pausedByBackground) {
            pausedByBackground = false;
            // If the surface was destroyed in the background the player was released; setting
            // startWhenPrepared first makes the reopened player start once prepared, and if the
            // surface is not back yet surfaceCreated does the open.
            if (mediaPlayer == null) {
                startWhenPrepared = true;
                openVideo();
            } else {
                start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Toggles the controller on touch down only; returning true for every event keeps the rest
        // of the gesture coming here, with or without a controller.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mediaController != null) {
            if (mediaController.isShowing()) {
                mediaController.hide();
            } else {
                mediaController.show();
            }
        }
        return true;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared even when there was no player, so start, pause and isPlaying treat the view as
        // unprepared.
        prepared = false;
    }

    /** 页面销毁时调用 */
    public void destroy() {
        release();
        // Cleared so that any later open through surfaceCreated prepares without starting
        // playback.
        startWhenPrepared = false;
        if (mediaController != null) {
            mediaController.hide();
        }
    }
}
