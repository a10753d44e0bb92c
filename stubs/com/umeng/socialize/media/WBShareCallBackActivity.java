package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share's Weibo callback activity WBShareCallBackActivity
 * (com.umeng.umsdk:share-sina, not served here). Weibo never answers here (no share reaches
 * another app), so there is no response to hand back: the activity closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
