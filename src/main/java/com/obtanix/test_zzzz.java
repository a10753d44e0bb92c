/*
 * Minimal activity, opened from test_play_video, that only shows the test_zzzz layout and keeps
 * itself as its context.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

public class test_zzzz extends myBaseActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_zzzz);
        context = this;
    }

}
