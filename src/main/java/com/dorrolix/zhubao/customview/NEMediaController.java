/*
 * Overlay that starts GONE and tracks visibility in its own showing flag. show makes it visible,
 * fires the shown listener once per hidden-to-shown change and schedules a hide on a main-looper
 * handler. hide cancels that schedule and fires the hidden listener. The play button toggles the
 * bound NEVideoView and restarts the timeout. NEVideoView binds itself through setMediaPlayer and
 * toggles this overlay on touch down.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 播放控制层：NEVideoView 被点击时 show()，默认 3 秒后自动 hide()；显示/隐藏时回调监听，
 * 页面据此显示/隐藏自己的工具栏。自带一个播放/暂停按钮，控制所绑定的 NEVideoView。
 */
public class NEMediaController extends FrameLayout {

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * Uses the main looper, so the delayed hide runs on the UI thread whichever thread called
     * show.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView playButton;
    private NEVideoView player;
    private boolean showing;
    private OnShownListener onShownListener;
    private OnHiddenListener onHiddenListener;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public NEMediaController(Context context) {
        this(context, null);
    }

    public NEMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        playButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int p = (int) (10 * getResources().getDisplayMetrics().density);
        playButton.setPadding(p, p, p, p);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // The label follows isPlaying, which stays false until the player is prepared, so
                // it can still read play right after a start.
                updatePlayButton();
                show(DEFAULT_TIMEOUT);
            }
        });
        setVisibility(GONE);
    }

    /**
     * Package-private; NEVideoView.setMediaController calls it so the button has a target and
     * shows the matching label.
     */
    void setMediaPlayer(NEVideoView player) {
        this.player = player;
        updatePlayButton();
    }

    public void setOnShownListener(OnShownListener l) {
        this.onShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        this.onHiddenListener = l;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /** timeout 毫秒后自动隐藏，0 表示不自动隐藏 */
    public void show(int timeout) {
        if (!showing) {
            showing = true;
            setVisibility(VISIBLE);
            updatePlayButton();
            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }
        // Dropping any pending hide first makes repeated show calls restart the countdown instead
        // of stacking; show(0) cancels it, so the overlay stays until hide.
        handler.removeCallbacks(hideRunnable);
        if (timeout > 0) {
            handler.postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        // Repeated hide calls fire the hidden listener only once, and a hide while already hidden
        // still cancels any pending timeout.
        if (showing) {
            showing = false;
            setVisibility(GONE);
            if (onHiddenListener != null) {
                onHiddenListener.onHidden();
            }
        }
    }

    private void updatePlayButton() {
        playButton.setText(player != null && player.isPlaying() ? "暂停" : "播放");
    }

    /** 页面销毁时调用，取消定时隐藏 */
    public void destroy() {
        // A null token removes every pending message on this handler, so no scheduled hide runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        player = null;
        onShownListener = null;
        onHiddenListener = null;
    }
}
