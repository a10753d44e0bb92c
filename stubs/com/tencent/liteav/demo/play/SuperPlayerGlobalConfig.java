package com.tencent.liteav.demo.play;

/**
 * Stand-in for the SuperPlayer demo module of Tencent LiteAV (com.tencent.liteav.demo.play, never
 * published): SuperPlayerGlobalConfig, the settings shared by all super players.
 */
public class SuperPlayerGlobalConfig {

    /** A rectangle of the floating window, in pixels. */
    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    private static final SuperPlayerGlobalConfig instance = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow = true;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem = 5;
    public boolean enableHWAcceleration = true;
    public int renderMode = 1;

    public static SuperPlayerGlobalConfig getInstance() {
        return instance;
    }
}
