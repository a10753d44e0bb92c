/*
 * Listener receiving a position and a video url from its caller.
 */
package com.symenix;

/**
 * 视频控制
 */
public interface OnVideoViewBGUIListener {
    void BGView(int pos, String url);
}
