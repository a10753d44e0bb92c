package com.netease.neliveplayer.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the NetEase live player SDK (com.netease.nimlib:neliveplayer, not served here):
 * NELivePlayer and its listeners. The player made by create() keeps a player's state and, after
 * prepareAsync, tells its OnPreparedListener on the main thread; start plays, pause and stop halt.
 * Nothing is fetched or decoded and no frames are drawn, so playback never completes by itself.
 */
public abstract class NELivePlayer {

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public static NELivePlayer create() {
        return new LocalPlayer();
    }

    public abstract void setBufferStrategy(int strategy);

    public abstract void setHardwareDecoder(boolean enabled);

    public abstract void setDataSource(String path) throws IOException;

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract boolean isPlaying();

    public abstract void release();

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    private static final class LocalPlayer extends NELivePlayer {

        private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3,
                STARTED = 4, PAUSED = 5, STOPPED = 6, RELEASED = 7;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private int state = IDLE;
        private String path;
        private SurfaceHolder display;
        private int bufferStrategy;
        private boolean hardwareDecoder;
        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnInfoListener onInfo;

        @Override
        public void setBufferStrategy(int strategy) {
            // This value is kept but never read in this stub; the SDK uses it to decide how the
            // stream is buffered.
            this.bufferStrategy = strategy;
        }

        @Override
        public void setHardwareDecoder(boolean enabled) {
            // This flag is also kept but never read here, whereas the SDK switches to hardware
            // decoding with it.
            this.hardwareDecoder = enabled;
        }

        @Override
        public void setDataSource(String path) throws IOException {
            if (path == null || path.isEmpty()) {
                throw new IOException("empty data source");
            }
            if (state != IDLE) {
                throw new IllegalStateException("data source already set");
            }
            this.path = path;
            state = INITIALIZED;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            this.display = holder;
        }

        @Override
        public void prepareAsync() {
            if (state != INITIALIZED && state != STOPPED) {
                throw new IllegalStateException("prepareAsync in state " + state);
            }
            state = PREPARING;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != PREPARING) {
                        return;
                    }
                    state = PREPARED;
                    if (onPrepared != null) {
                        onPrepared.onPrepared(LocalPlayer.this);
                    }
                }
            });
        }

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
            handler.removeCallbacksAndMessages(null);
            if (state != IDLE && state != RELEASED) {
                state = STOPPED;
            }
        }

        @Override
        public boolean isPlaying() {
            return state == STARTED;
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            state = RELEASED;
            display = null;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            this.onPrepared = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            this.onCompletion = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            // The error and info listeners are stored but never called in this stub; the SDK
            // reports playback errors and events through them.
            this.onError = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            this.onInfo = listener;
        }
    }
}
