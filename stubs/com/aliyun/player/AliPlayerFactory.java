package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here):
 * AliPlayerFactory. Its player keeps a player's state (idle, initialized, preparing, prepared,
 * started, paused, stopped) and tells its OnPreparedListener on the main thread once prepare()
 * has loaded the source. Nothing is fetched or decoded and no frames are drawn.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new LocalAliPlayer();
    }

    private static final class LocalAliPlayer implements AliPlayer {

        private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3,
                STARTED = 4, PAUSED = 5, STOPPED = 6, RELEASED = 7;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private int state = IDLE;
        private UrlSource source;
        private SurfaceHolder display;
        private boolean loop;
        private OnPreparedListener onPreparedListener;

        @Override
        public void setDataSource(UrlSource source) {
            if (state == RELEASED) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            this.source = source;
            state = INITIALIZED;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            this.display = holder;
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        /** Loads the source set before; a player without one stays as it is. */
        @Override
        public void prepare() {
            if (source == null || source.getUri() == null || state == RELEASED) {
                return;
            }
            state = PREPARING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != PREPARING) {
                        return;
                    }
                    state = PREPARED;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                }
            });
        }

        /** Plays once prepared; before that, and after stop, it does nothing. */
        @Override
        public void start() {
            if (state == PREPARED || state == PAUSED || state == STARTED) {
                state = STARTED;
            }
        }

        @Override
        public void pause() {
            if (state == STARTED) {
                state = PAUSED;
            }
        }

        @Override
        public void stop() {
            if (state == RELEASED) {
                return;
            }
            handler.removeCallbacksAndMessages(null);
            if (state != IDLE) {
                state = STOPPED;
            }
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            state = RELEASED;
            display = null;
            onPreparedListener = null;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            this.onPreparedListener = listener;
        }
    }
}
