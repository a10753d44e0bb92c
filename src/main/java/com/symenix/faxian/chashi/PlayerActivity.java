/*
 * Plays one video, passed as the "url" extra, in a JZVideoPlayerStandard and loads a frame
 * snapshot from the same address as its thumbnail. Playback follows the activity lifecycle through
 * the player's static pause, resume and release calls. Of the SuperPlayerView callbacks, only
 * onClickFloatCloseBtn does anything: it finishes the screen.
 */
package com.symenix.faxian.chashi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

public class PlayerActivity extends myBaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {


    private String TAG = "PlayerActivity";
    @BindView(R.id.jz_view)
    JZVideoPlayerStandard jzVideoPlayer;
    private String contentPic = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        setStatusBar_setcolor(-16777216);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // The close view finishes the activity whether or not a video was set up.
        View view = findViewById(R.id.real_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without a url the player is never set up and no thumbnail is fetched.
        if (!StringUtils.isEmpty(url)) {
            jzVideoPlayer.setUp(url, 0, "");

            // video frame snapshot used as the thumbnail
            contentPic = url+"?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
            Glide.with(this).load(contentPic).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The bitmap arrives asynchronously and only replaces the player's thumbnail
                    // image, not the video itself.
                    if (bitmap != null && jzVideoPlayer != null) {
                        jzVideoPlayer.thumbImageView.setImageBitmap(bitmap);
                    }
                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZVideoPlayer.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every player before super.onDestroy, so no video keeps playing after the screen
        // closes.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * The full-screen, small-return and float-window callbacks are left empty, so those events
     * change nothing here.
     */
    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }
}
