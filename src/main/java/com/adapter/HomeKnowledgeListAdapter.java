/*
 * Binds knowledge feed entries into two kinds of row. Article rows, with newsType "1", show a
 * cover and a marker and open a web page when tapped. All other entries are video rows: their
 * cover or VideoView opens PlayActivity. checkLayout and HelperBindData make the same newsType
 * test, so they must change together. setPlayPosition pauses the held VideoView, if there is one,
 * and records an index in playPosition.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.rendador.Knowledge;
import com.symenix.PlayActivity;
import com.obtanix.common_webview;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;


public class HomeKnowledgeListAdapter<T> extends BaseAdapter<T> {
    /**
     * It starts at -1, an index that no row has.
     */
    private int playPosition = -1;
    private VideoView videoViewPlay;//当前正在播放的VideoView

    public HomeKnowledgeListAdapter(Context context) {
        super(context, R.layout.home_knowledge_listview_item, R.layout.home_knowledge_video_listview_item);//在这里添加布局即可
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        // The data at position and item are both cast to Knowledge.KnowleBean, so any other
        // element type throws ClassCastException here or at the newsType check.
        final Knowledge.KnowleBean oneData = (Knowledge.KnowleBean) getData(position);
        viewHolder.setText(R.id.title, oneData.getTitle())
                .setText(R.id.time, oneData.getTime());



        // "1".equals is null-safe, so a null newsType takes the video branch, just as checkLayout
        // returns 1 for it.
        if ("1".equals(((Knowledge.KnowleBean) item).getNewsType())){
            if (playPosition == position) {
                playPosition++;
            }

            ImageView img = viewHolder.getView(R.id.img);// 封面
            Glide.with(context).load(oneData.getTitleHead())
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade().into(img);

            // The whole row opens the web page, with a fixed screen title and the entry's url.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = oneData.getUrl();
                    Intent intent = new Intent(context, common_webview.class);
                    intent.putExtra("ctitle", "E手E茶");
                    intent.putExtra("h5_url", url);
                    context.startActivity(intent);

                }
            });


            TextView markerTv = viewHolder.getView(R.id.marketv);// 标记
            // Concatenation turns a null belong value into the text "null".
            markerTv.setText(oneData.getBelong() + "");

        }else {
            final VideoView videoView = viewHolder.getView(R.id.video);
            final ImageView videoImg = viewHolder.getView(R.id.video_img);// 封面

            Glide.with(context).load(oneData.getTitleHead())
                    .bitmapTransform(new CenterCrop(context),
                            new RoundedCornersTransformation(context, 0, 0, RoundedCornersTransformation.CornerType.ALL))
                    .crossFade().into(videoImg);

            videoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // It hides the video, shows its cover again and pauses playback before
                    // starting PlayActivity. This sends the description text in video_info, which
                    // the cover's listener below does not send.
                    videoView.setVisibility(View.GONE);
                    viewHolder.getView(R.id.video_img).setVisibility(View.VISIBLE);
                    videoView.pause();

                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("video_url", oneData.getUrl());
                    intent.putExtra("video_img", oneData.getTitleHead());
                    intent.putExtra("video_info", oneData.getVideoText());
                    context.startActivity(intent);

                }
            });

            videoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("video_url", oneData.getUrl());
                    intent.putExtra("video_img", oneData.getTitleHead());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int checkLayout(T item, int position) {

        // Only Knowledge.KnowleBean items are sorted here, into 0 for articles and 1 for videos;
        // anything else is left to the superclass.
        if (item instanceof Knowledge.KnowleBean) {
            if ("1".equals(((Knowledge.KnowleBean) item).getNewsType())){
                return 0;
            }else{
                return 1;
            }
        }
        return super.checkLayout(item, position);
    }

    /**
     * 暂停当前播放的VideoView并记录播放位置
     */
    public void setPlayPosition(int playPosition) {
        // A null check is made because no VideoView may be held; the index is recorded either way.
        if (videoViewPlay != null) {
            videoViewPlay.pause();
        }
        this.playPosition = playPosition;
    }
}
