/*
 * Callback carrying a position, video url and info text for playback.
 */
package com.symenix;

/**
 * 视频控制
 */
public interface OnVideoViewUIListener {
    void VideoPlayerUi(int pos,String url, String info); //视频播放相关控制回调
}
