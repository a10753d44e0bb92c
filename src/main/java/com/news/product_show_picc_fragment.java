/*
 * Shows one media page in one of two modes, chosen by the title of the tablayout_bean in the
 * arguments. When the title is "video", the bean's state string becomes the VideoView URI, and the
 * "thumb" argument fills a cover image until the play button is tapped. For any other title, the
 * state string is loaded as a still image with Glide. onActivityCreated must run after
 * onCreateView, because it finds every child view through mmView, and the play handler relies on
 * videooo having set mmVideoView.
 */
package com.news;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class product_show_picc_fragment extends ccBaseFragment implements MediaPlayer.OnErrorListener {
    private View mmView;
    private tablayout_bean data_bean;
    private Context context;
    private String thumb = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated with no parent and kept in mmView, because every later lookup in
        // onActivityCreated goes through it.
        mmView = View.inflate(getActivity(), R.layout.product_pic_details_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Both arguments are read without null checks, so the creator must put a tablayout_bean
        // under "data_bean"; getTitle() and getState() are dereferenced right below.
        data_bean = (tablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----", data_bean.getTitle());

        thumb = getArguments().getString("thumb");

        if (data_bean.getTitle().equals("video")) {

            // If the state contains ".png" or ".jpg", the play button is hidden, but the video
            // container and VideoView are still set up with that URI.
            if (data_bean.getState().contains(".png") || data_bean.getState().contains(".jpg")) {
                mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
            }

            mmView.findViewById(R.id.ccc_video).setVisibility(View.VISIBLE);
            videooo();

            ImageView img_thumb = mmView.findViewById(R.id.img_thumb);
            img_thumb.setVisibility(View.VISIBLE);
            Glide.with(context).load(thumb).override(500, 500).crossFade().into(img_thumb);

        } else {
            ImageView imgg = mmView.findViewById(R.id.img);
            imgg.setVisibility(View.VISIBLE);
            Glide.with(context).load(data_bean.getState()).override(500, 500).crossFade().into(imgg);
        }

        // This handler is registered in both modes; it starts mmVideoView, which only videooo
        // assigns.
        mmView.findViewById(R.id.playyy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mmVideoView.start();
                mmView.findViewById(R.id.img_thumb).setVisibility(View.GONE);
                mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
            }
        });
        // Tapping this area posts a plain String on the default EventBus, so any String subscriber
        // receives this exact text.
        mmView.findViewById(R.id.clickckck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布一个消息  进入产品页
                EventBus.getDefault().post("新品，相册图片，点击进入详情");
            }
        });
    }

    private VideoView mmVideoView;


    private void videooo() {

        mmVideoView = mmView.findViewById(R.id.mmVideoView);

        Uri url = Uri.parse(data_bean.getState());


        mmVideoView.setVideoURI(url);
        mmVideoView.setOnErrorListener(this);
        try {
            mmVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });

            mmVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        print.string("onError: vod play error.");
        mmVideoView.stopPlayback();
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not call the completion listener.
        return true;
    }

}
