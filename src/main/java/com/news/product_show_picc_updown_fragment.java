/*
 * Shows one page of the vertical product album: either a looping video that starts by itself or a
 * still image, chosen by the tablayout_bean title. The page also shows a position counter and has
 * a tap target that finishes the host and opens product_details for the passed gid. The arguments
 * carry data_bean, thumb, gid, total and position. onResume resumes playback once videooo has
 * created mmVideoView, and the completion listener restarts the video each time it ends. A
 * separate touch listener, fed events from outside, tells taps from swipes and posts the result on
 * the default EventBus.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.rendador.tablayout_bean;
import com.news.zhibo_details.zhibo_page;
import com.util.ScreenUtils;
import com.dorrolix.zhubao.R;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class product_show_picc_updown_fragment extends ccBaseFragment implements MediaPlayer.OnErrorListener {
    private View mmView;
    private tablayout_bean data_bean;
    private Context context;
    private String thumb = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mmView = View.inflate(getActivity(), R.layout.product_pic_details_updown_fragment, null);

        return mmView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mmVideoView is null on image pages and before onActivityCreated, so this only resumes a
        // video page that already exists.
        if (mmVideoView != null && !mmVideoView.isPlaying()) {
            mmVideoView.start();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        data_bean = (tablayout_bean) getArguments().getSerializable("data_bean");

        try {
            // getInt returns 0 for a missing key, and position is zero-based: position 2 with
            // total 5 shows "3/5". The catch keeps a failure here from stopping the rest of setup.
            int total_num = getArguments().getInt("total");
            int position_nn = getArguments().getInt("position") + 1;
            ((TextView) mmView.findViewById(R.id.nummmm)).setText(position_nn + "/" + total_num);
        } catch (Exception e) {

        }

        print.object(data_bean);
        Log.e("----", data_bean.getTitle());

        thumb = getArguments().getString("thumb");

        String gid = getArguments().getString("gid");// 商品id

        mmView.findViewById(R.id.ccimaggg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns false, the tap is ignored; otherwise the host activity
                // is finished before product_details starts, so Back does not return to this
                // album.
                if (!ScreenUtils.isFastClick()) {
                    return;
                }
                // 进入商品详情
                getActivity().finish();
                startActivity(new Intent(getContext(), product_details.class)
                        .putExtra("gid", gid)
                );
            }
        });

        // The play button is hidden on every page, since videooo starts playback by itself.
        mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
        if (data_bean.getTitle().equals("video")) {

            ImageView img_thumb = mmView.findViewById(R.id.img_thumb);
            img_thumb.setVisibility(View.GONE);

            // An image URL (.png, .jpg or .gif) replaces thumb and keeps the cover visible.
            // Otherwise the cover stays hidden, but Glide still loads thumb into it.
            if (data_bean.getState().contains(".png") || data_bean.getState().contains(".jpg") || data_bean.getState().contains(".gif")) {
                mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
                thumb = data_bean.getState();
                img_thumb.setVisibility(View.VISIBLE);
            }

            Glide.with(context).load(thumb).override(500, 500).crossFade().into(img_thumb);

            mmView.findViewById(R.id.ccc_video).setVisibility(View.VISIBLE);
            // This call sets mmVideoView, which onResume and the play handler both rely on.
            videooo();
        } else {
            ImageView imgg = mmView.findViewById(R.id.imgxxxxxa);
            imgg.setVisibility(View.VISIBLE);
            Glide.with(context).load(data_bean.getState()).override(500, 500).crossFade().into(imgg);
        }

        mmView.findViewById(R.id.playyy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mmVideoView.start();
                mmView.findViewById(R.id.img_thumb).setVisibility(View.GONE);
                mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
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
                    // Restarting on completion makes the video loop.
                    mmVideoView.start();
                }
            });

            mmVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                }
            });
        } catch (Exception e) {

        }

        // VideoView waits until the URI is prepared before it plays, so calling start here is
        // enough for autoplay.
        mmVideoView.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled: VideoView shows no dialog and skips the
        // completion listener, so the loop stops.
        mmVideoView.stopPlayback();
        return true;
    }


    /**
     * These hold the down point of the current gesture, written on ACTION_DOWN and read on
     * ACTION_UP.
     */
    private float downX, downY;

    zhibo_page.FragmentTouchListener fragmentTouchListener = new zhibo_page.FragmentTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            String direction = "";
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    Log.e("Tag", "------按下时X：" + x);
                    Log.e("Tag", "------按下时Y：" + y);
                    // clickDownX keeps a separate copy of the down X, used for the tap test on
                    // ACTION_UP.
                    clickDownX = x;
                    break;
                case MotionEvent.ACTION_UP:

                    // A tap needs exactly the same X on down and on up; any horizontal movement at
                    // all counts as a drag.
                    if (clickDownX == x) {
                        Log.e("------------", "点击事件......." + y);
                        // Only taps whose Y from event.getY() lies between 360 and 1600 inclusive
                        // post the open-product String.
                        if (y >= 360 && y <= 1600) {
                            print.string("cc点击事件.........................");
                            EventBus.getDefault().post("产品相册模式，点击图片进入产品页面");
                        }
                    } else {
                        Log.e("------------", "拖拽事件。。");
                    }

                    Log.e("Tag", "------抬起时X：" + x);
                    Log.e("Tag", "------抬起时Y：" + y);

                    float xOffset = x - downX;
                    float yOffset = y - downY;

                    // Both offsets must exceed 8: dx=-50, dy=20 qualifies and gives 左, while dx=3,
                    // dy=200 posts nothing.
                    if (Math.abs(xOffset) > 8 && Math.abs(yOffset) > 8) {

                        switch (getOrientation(xOffset, yOffset)) {
                            case 108:
                                direction = "左";
                                break;
                            case 114:
                                direction = "右";
                                break;
                            case 116:
                                direction = "上";
                                break;
                            case 98:
                                direction = "下";
                                break;
                        }
                        print.string("向" + direction + "滑动");
                        // The direction text is posted as a bus_bean with code 2163.
                        EventBus.getDefault().post(new bus_bean(2163, direction));
                    }
                    break;
            }

            // The listener returns false for every event.
            return false;
        }
    };

    private float clickDownX = 0;

    /**
     * 判断滑动方向
     */
    private int getOrientation(float xOffset, float yOffset) {
        Log.e("Tag", "------=X轴距离差：" + xOffset);
        Log.e("Tag", "------=Y轴距离差：" + yOffset);
        // Equal magnitudes fall to the Y branch: dx=30, dy=-30 returns 116, which the switch maps
        // to 上.
        if (Math.abs(xOffset) > Math.abs(yOffset)) {
            //X轴移动
            return xOffset > 0 ? 114 : 108;
        } else {
            //Y轴移动
            return yOffset > 0 ? 98 : 116;
        }
    }

}
