package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_Professional; the served one crashes in
 * startPlay on a JVM): TXCloudVideoView, the view a TXLivePlayer shows its video in. No frames are
 * decoded here, so it shows a black area where the video would be.
 */
public class TXCloudVideoView extends View {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The view is done with: the last frame is let go. */
    public void onDestroy() {
        // This only redraws, while LiteAV's onDestroy also releases the view's rendering
        // resources.
        invalidate();
    }
}
