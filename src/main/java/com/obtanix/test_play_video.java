/*
 * Demo activity for video playback. It logs a formatted money string and starts two VideoViews on
 * the same remote MP4. It also sets up a MediaPlayer that draws onto a SurfaceView and is driven
 * by play, pause, reset and stop buttons. play resets the player, sets the source and display, and
 * prepares it asynchronously; PrepareListener then starts playback and seeks to a saved position.
 * SurfaceCallback saves the position and stops when the surface is destroyed, and replays from
 * that position when the surface is created again. onDestroy releases the player.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import com.base.myBaseActivity;
import com.dorrolix.zhubao.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class test_play_video extends myBaseActivity {


    private Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_freshcc);
        myfunction.setView(context, R.id.show_title, "APP");



        String mm = myfunction.handle_money_wan("125636.36");
        print.string("cccccmoney="+mm);

        VideoView videoview;
        videoview = findViewById(R.id.mc_videoView);
        videoview.setVideoPath("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        videoview.start();

        mc_videoView222 = findViewById(R.id.mc_videoView222);
        mc_videoView222.setVideoPath("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        mc_videoView222.start();


        this.mediaPlayer = new MediaPlayer();
        this.surfaceView = this.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surfaceView.getHolder();
        // setType has no effect from API 11 on, where the surface manages its own buffers.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Fixes the surface buffer at 176x144; the system scales it to the view's size.
        holder.setFixedSize(176, 144);
        holder.setKeepScreenOn(true);
        holder.addCallback(new SurfaceCallback());


    }

    VideoView mc_videoView222;
    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the second VideoView on every resume, while the first one is started only in
        // onCreate.
        mc_videoView222.start();

    }

    @Override
    protected void onDestroy() {
        // Frees the native player. Because mediaPlayer is then null, no button handler may run
        // after this.
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;//正在播放的实例
    private String path;
    /**
     * Playback position in milliseconds, saved in surfaceDestroyed. Zero means there is nothing to
     * resume.
     */
    private int position;
    /**
     * True only between a pause press and the next press that resumes playback.
     */
    private boolean pause;

    public void playbutton(View view) {
        path = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
        this.play(0);
    }

    public void pausebutton(View view) {
        // Acts as a toggle: it pauses while playing, and resumes only a pause it made itself, not
        // a stopped player.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.pause = true;
        } else if (this.pause) {
            this.mediaPlayer.start();
            this.pause = false;
        }
    }

    public void resetbutton(View view) {
        // While playing, it jumps back to the start. When not playing, it replays from 0, but only
        // if playbutton has set a path.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.seekTo(0);
        } else if (this.path != null) {
            this.play(0);
        }
    }

    public void stopbutton(View view) {
        if (this.mediaPlayer.isPlaying()) {
            // After stop the player cannot start again until play() resets and prepares it.
            this.mediaPlayer.stop();
        }
    }

    private void play(int position) {
        try {
            // reset returns the player to Idle from any state, which setDataSource requires.
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this.path);// 设置文件路径
            this.mediaPlayer.setDisplay(this.surfaceView.getHolder());
            this.mediaPlayer.setOnPreparedListener(new PrepareListener(
                    position));// 当资源准备完成时的侦听器
            // Returns at once; playback begins in PrepareListener.onPrepared once preparation is
            // done.
            this.mediaPlayer.prepareAsync();// 准备播放
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final class PrepareListener implements MediaPlayer.OnPreparedListener{
        //	文件加载完毕
        private int position;

        public PrepareListener(int position) {
            this.position = position;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {//加载完毕直接播放
            mediaPlayer.start();// 播放
            // Seeks only after start, and only for a nonzero saved position. For example,
            // play(12500) resumes at 12.5 s.
            if (position > 0) {// 说明之前播放过
                mediaPlayer.seekTo(position);// 播放到指定的位置
            }
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Replays only when playback was cut off by surfaceDestroyed. position is cleared so
            // that a later surface creation does not replay again.
            if (position > 0 && path != null) {// 说明之前播放过
                play(position);
                position = 0;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer.isPlaying()) {
                // Saves where playback stopped, for example 12500 ms, so surfaceCreated can call
                // play(12500).
                position = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
        }
    }



    public void ccgogogotest_zzzz(View view){
        Intent j2 = new Intent(context, test_zzzz.class);
        startActivity(j2);
    }

}
