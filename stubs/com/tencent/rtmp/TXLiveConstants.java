package com.tencent.rtmp;

/**
 * Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Professional; the served one crashes in
 * startPlay on a JVM): TXLiveConstants, the player event numbers.
 */
public class TXLiveConstants {
    /** Connected to the stream server. */
    public static final int PLAY_EVT_CONNECT_SUCC = 2001;
    /** Playback has begun. */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** Playback has ended. */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** The network connection was lost for good. */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    /** Bundle key of an event's description. */
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
