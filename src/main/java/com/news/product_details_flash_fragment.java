/*
 * Shows one product media item: the "data_bean" argument's state string is either loaded into an
 * image with Glide or, when the title is "video", played in a looping AliPlayer drawn on a
 * SurfaceView. onCreateView creates the player and ties its display to the surface lifecycle.
 * onActivityCreated reads the arguments, picks the image or video path and wires the play button.
 * The later lifecycle methods pause, restart and release that same player field, which is null
 * after onDestroyView.
 */
package com.news;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.tablayout_bean;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import rennevia.myTools.print;

public class product_details_flash_fragment extends ccBaseFragment implements MediaPlayer.OnErrorListener{
    private Context context;
    private tablayout_bean data_bean;
    private View mmView; 
    private String thumb = "";
    private String TAG ="product_details_flash_fragment";
	private SurfaceView mSurfview;
	private AliPlayer aliPlayer;
	private SurfaceHolder holder;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		mmView = View.inflate(getActivity(), R.layout.product_details_frash_fragment, null);
		// The player exists before the surface callback is added, so surfaceCreated can attach it
		// as soon as the surface is ready.
		aliPlayer = AliPlayerFactory.createAliPlayer(getContext());// 新建播放器
		mSurfview = mmView.findViewById(R.id.mSurfview);
		holder = mSurfview.getHolder();
		holder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceCreated(SurfaceHolder surfaceHolder) {
				if(aliPlayer!=null){
					aliPlayer.setDisplay(surfaceHolder);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
				// Asks the player to redraw after the surface's format or size changes.
				aliPlayer.redraw();
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
				if(aliPlayer!=null){
					// Detaching the display keeps the player from rendering into a surface that no
					// longer exists.
					aliPlayer.setDisplay(null);
				}
			}
		});

		return mmView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        data_bean =(tablayout_bean) getArguments().getSerializable("data_bean");
        // Without the bean nothing is loaded and the play button gets no click listener.
        if(data_bean==null) return;
		Log.e("----",data_bean.getTitle());
		if(data_bean.getState().contains(".jpg")||data_bean.getState().contains(".png")||data_bean.getState().contains(".gif")){
			mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
		}
		// The play button ends up hidden whatever the extension check above found.
		mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
		thumb = getArguments().getString("thumb");

		// A title of exactly "video" selects the player path; any other title shows the state
		// string as a picture.
		if(data_bean.getTitle().equals("video")){
			ImageView img_thumb = mmView.findViewById(R.id.img_thumb);
			img_thumb.setVisibility(View.GONE);
			// When the state holds an image URL, it replaces the "thumb" argument and the
			// thumbnail is shown again.
			if(data_bean.getState().contains(".png")||data_bean.getState().contains(".jpg")||data_bean.getState().contains(".jpeg")||data_bean.getState().contains(".gif")){
				mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
				thumb = data_bean.getState();
				img_thumb.setVisibility(View.VISIBLE);
			}
			if(!StringUtils.isEmpty(thumb)){
				// String.replace removes every double quote, so the second call finds none; a
				// state like "\"a.jpg \"" becomes a.jpg.
				thumb = thumb.replace("\"", "").replace("\"","");
				thumb = thumb.replace(" ","");
				Glide.with(context).load(thumb).override(500,500).crossFade().into(img_thumb);
			}
			mmView.findViewById(R.id.ccc_video).setVisibility(View.VISIBLE);
			// The player is prepared in both cases, including when the state turned out to be an
			// image URL.
			videooo();
		}else{
			String picurl = data_bean.getState().replace("\"","").replace("\"","");
			picurl = picurl.replace(" ","");
			ImageView img = mmView.findViewById(R.id.img);
			img.setVisibility(View.VISIBLE);
			Glide.with(context).load(picurl).override(500,500).crossFade().into(img);
		}
		
		mmView.findViewById(R.id.playyy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				aliPlayer.start();
				mmView.findViewById(R.id.img_thumb).setVisibility(View.GONE);
				mmView.findViewById(R.id.playyy).setVisibility(View.GONE);
			}
		});
    }


	private void videooo() {
		// Strips the JSON-array wrapping and spaces, so ["v.mp4"] becomes v.mp4.
		String videoUri = data_bean.getState().replace("[\"", "").replace("\"]", "").replace(" ", "");
		
			UrlSource urlSource = new UrlSource();// 新建 UrlSource 实例，并设置视频资源地址
			urlSource.setUri(videoUri);
			aliPlayer.setDataSource(urlSource);// 为播放器设置播放源
			aliPlayer.setLoop(true);
			// Playback begins only from the prepared listener below; setLoop makes it repeat.
			aliPlayer.prepare();// 把播放源放入播放器并加载视频
			try {
				aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
					@Override
					public void onPrepared() {
						// 播放准备完成时触发
						aliPlayer.start();// 播放视频
					}
				});
			} catch (Exception e) {
			}
	
	}
	
    @Override
    public void onResume() {
		super.onResume();
		try {
			// Any exception, including one from a player already released and set to null, is
			// swallowed.
			aliPlayer.start();
		} catch (Exception e) {
			
		}

	}
    
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		print.string("onError: vod play error.");
		aliPlayer.stop(); /* 停止播放 */
		// Returning true reports the error as handled.
		return true;
	}
    
	@Override
	public void onStop() {
		super.onStop();
		// Playback pauses whenever the fragment is no longer visible, and onResume starts it again.
		if (aliPlayer!=null) {
			aliPlayer.pause();
		}
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (aliPlayer!=null) {
			// After release the field is null, so onDestroy skips its stop call.
			aliPlayer.release();
			aliPlayer = null;
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (aliPlayer!=null) {
			aliPlayer.stop(); /* 停止播放 */
		}
		
	}
}
