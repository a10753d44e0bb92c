/*
 * Plays one video in a full-screen window; its url, cover image and caption come from the
 * launching intent. When a url is given, a background thread builds a thumbnail and posts it back
 * to the UI thread, while VideoView is pointed at the url. Tapping the video or the cover toggles
 * play and pause, and hides the cover and play button once playback starts. onResume brings the
 * play button back in line with the player state.
 */
package com.symenix;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PlayActivity extends myBaseActivity {
    private VideoView videoView;
    private TextView videoInfoView;
    private ImageView videoImgView;
    private ImageView playBtnView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setStatusBar_chen_cm(2);
        setStatusBar_view_cm();

        final String videoUrl = getIntent().getStringExtra("video_url");
        final String videoImg = getIntent().getStringExtra("video_img");
        String videoInfo = getIntent().getStringExtra("video_info");

        videoView = findViewById(R.id.video);
        videoInfoView = findViewById(R.id.play_info);
        videoImgView = findViewById(R.id.video_img);
        playBtnView = findViewById(R.id.play_btn);

        // Without a url the player, its listeners and the thumbnail thread are skipped, but the
        // caption and cover are still set below.
        if (videoUrl != null) {
            // 后台生成视频缩略图，失败时回退加载封面图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Built off the UI thread; only the finished bitmap is handed to
                    // runOnUiThread, which is where the views may be touched.
                    final Bitmap bitmap = ScreenUtils.createVideoThumbnail(videoUrl, videoView.getWidth(), videoView.getHeight());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null thumbnail falls back to the cover url, which may itself be
                            // null. After the player is closed nothing is shown.
                            if (isDestroyed()) return;
                            if (bitmap != null) {
                                videoImgView.setImageBitmap(bitmap);
                            } else {
                                Glide.with(PlayActivity.this).load(videoImg).crossFade().into(videoImgView);
                            }
                        }
                    });
                }
            }).start();

            Uri uri = Uri.parse(videoUrl);
            //调用系统自带的播放器
            videoView.setVideoURI(uri);

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so VideoView shows no error
                    // dialog of its own; playback is stopped instead.
                    videoView.stopPlayback();
                    return true;
                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pausing brings back the play button; starting hides both the cover and the
                    // button so the video surface shows.
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playBtnView.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        videoImgView.setVisibility(View.GONE);
                        playBtnView.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The caption is set whether or not a url came; a missing extra leaves it empty.
        videoInfoView.setText(videoInfo);

        // The cover is loaded, center-cropped with a zero corner radius, only for a non-empty
        // image url; its tap handler repeats the video view's toggle, so either area starts or
        // pauses playback.
        if (videoImg!=null&&videoImg.length()>0){
            Glide.with(this).load(videoImg).bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, 0, 0, RoundedCornersTransformation.CornerType.ALL)).crossFade().into(videoImgView);
            videoImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                        playBtnView.setVisibility(View.VISIBLE);
                    } else {
                        videoView.start();
                        videoImgView.setVisibility(View.GONE);
                        playBtnView.setVisibility(View.GONE);

                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // On return the player may be paused, so the play button is shown unless the video is
            // still playing.
            if (videoView.isPlaying()) {
                playBtnView.setVisibility(View.GONE);
            } else {
                playBtnView.setVisibility(View.VISIBLE);
            }
        }
    }
}
