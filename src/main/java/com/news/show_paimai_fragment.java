/*
 * Shows one page of an item's media inside a tabbed pager. The fragment reads a tablayout_bean and
 * a thumb string from its arguments. When the bean's title is "video" it prepares a VideoView from
 * the address in the bean's state and shows the thumb as a cover; otherwise it loads the state
 * string as an image. Playback waits for a click on the play control. A click on the image posts a
 * string event on the default EventBus, and playback errors reach onError, which stops the video.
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

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class show_paimai_fragment extends ccBaseFragment implements MediaPlayer.OnErrorListener {
    private View mmView;
    private Context context;
    private tablayout_bean data_bean;
    /**
     * Set only by videooo, so it stays null on pages that are not videos; the play click and
     * onError both use it.
     */
    private VideoView mmVideoView;
    private String thumb = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mmView because onActivityCreated finds every child through it; it is inflated
        // with no parent, so the container is not used.
        mmView = View.inflate(getActivity(), R.layout.paimai_de_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The arguments must hold a "data_bean" entry; its state field carries the media address
        // in both branches below.
        data_bean = (tablayout_bean) getArguments().getSerializable("data_bean");
        print.object(data_bean);
        Log.e("----",data_bean.getTitle());
        thumb=getArguments().getString("thumb");
        print.string("thumb="+thumb);
        // This is an exact, case-sensitive match, so any other title takes the image branch.
        if (data_bean.getTitle().equals("video")) {
            mmView.findViewById(R.id.ccc_video).setVisibility(View.VISIBLE);
            videooo();
            //加载封面
            ImageView img_thumb = mmView.findViewById(R.id.img_thumb);
            img_thumb.setVisibility(View.VISIBLE);
            // Glide requests a 500 by 500 decode and fades the image in.
            Glide.with(context).load(thumb).override(500, 500).crossFade().into(img_thumb);
        } else {
            ImageView img = mmView.findViewById(R.id.img);
            img.setVisibility(View.VISIBLE);
            Glide.with(context).load(data_bean.getState()).override(500, 500).crossFade().into(img);
        }

        mmView.findViewById(R.id.playyy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prepared listener in videooo is empty, so this click is the only place
                // playback starts.
                mmVideoView.start();//点了才播放
                mmView.findViewById(R.id.img_thumb).setVisibility(View.GONE);
                mmView.findViewById(R.id.playyy).setVisibility(View.GONE);

            }
        });

        mmView.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payload is only this string, so subscribers must match its exact text.
                EventBus.getDefault().post("点击拍卖会，相册，进入产品详情");
            }
        });
    }

    private void videooo() {
        mmVideoView = mmView.findViewById(R.id.mmVideoView);
        Uri uri = Uri.parse(data_bean.getState());
        mmVideoView.setVideoURI(uri);

        //播放错误监听
        mmVideoView.setOnErrorListener(this);
        // The empty completion and prepared listeners add nothing, and the catch swallows any
        // exception from registering them.
        try {
            mmVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            mmVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public boolean onError(MediaPlayer mplayer, int arg1, int arg2) {
        print.string("onError: vod play error.");
        // 停止播放视频
        mmVideoView.stopPlayback();
        // Returning true marks the error handled, so VideoView shows no error dialog and the
        // completion listener is not called.
        return true;
    }
}
