/*
 * Callback passing a position and a video url to its listener.
 */
package com.symenix;

/**
 * 视频控制
 */
public interface OnVideoViewBG2UIListener {
    void BGView(int pos, String url);
}
