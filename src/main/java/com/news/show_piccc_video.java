/*
 * Shows either an image or a video from one address passed in the intent. onCreate sets the title
 * and reads the "type" and "url" extras. Type 2 loads the url into an image view with Glide, type
 * 3 reveals the video area and calls videooo, and any other type shows neither. videooo gives the
 * url to the VideoView, calls start at once, and calls it again once the media is prepared.
 * Playback errors reach onError, which stops the video.
 */
package com.news;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class show_piccc_video extends myBaseActivity implements MediaPlayer.OnErrorListener {

    private Context context;
    private String TAG = "show_piccc_video";
    private VideoView mmVideoView;
    private int type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoiw_piccc);
        context = this;
        myfunction.setView(context, R.id.show_title, "详情");
        // Defaults to 0, which matches neither branch below.
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");

        if (type == 2) {
            ImageView img = findViewById(R.id.img);
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(img);
        } else if (type == 3) {
            findViewById(R.id.ccc_video).setVisibility(View.VISIBLE);
            videooo();
        }
    }

    private void videooo() {
        mmVideoView = findViewById(R.id.mmVideoView);
        Uri uri = Uri.parse(url);
        // The parsed Uri is only logged; playback uses the raw url string through setVideoPath.
        Log.e(TAG, "播放uri" + uri);
        mmVideoView.setVideoPath(url);

        //播放错误监听
        mmVideoView.setOnErrorListener(this);
        try {
            mmVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            mmVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starting here covers the case where the earlier start call ran before the
                    // media was ready.
                    mmVideoView.start();
                }
            });
        } catch (Exception e) {
        }
        // This runs right after the path is set, before preparation finishes, so VideoView holds
        // the start until the media is prepared.
        mmVideoView.start();


    }

    @Override
    public boolean onError(MediaPlayer mplayer, int arg1, int arg2) {
        print.string("onError: vod play error.");
        // 停止播放视频
        mmVideoView.stopPlayback();
        // Returning true marks the error handled, so VideoView shows no error dialog.
        return true;
    }

}
