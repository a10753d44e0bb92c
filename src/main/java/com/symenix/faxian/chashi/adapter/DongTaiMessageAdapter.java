/*
 * Fills RecyclerView rows from a list of post data, each row showing an avatar, a nickname, an
 * optional time, a text line and a media area chosen by the item's type. onCreateViewHolder
 * inflates the row layout, and ViewHolder binds its views through ButterKnife. onBindViewHolder
 * then reads the item at the position and sets every view. The adapter keeps the caller's list, so
 * changes to it show only after the caller notifies the adapter.
 */
package com.symenix.faxian.chashi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rendador.DianznTieziData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.MyLog;
import com.util.ScreenUtils;
import com.util.StringUtils;
import com.dorrolix.zhubao.R;

import java.util.List;

public class DongTaiMessageAdapter extends RecyclerView.Adapter<DongTaiMessageAdapter.ViewHolder> {
    private String TAG = "DongTaiMessageAdapter";
    private Context context;
    /**
     * Held by reference, not copied, and getItemCount reads its size directly.
     */
    private List<DianznTieziData.DataBean.ListBean> list;

    public DongTaiMessageAdapter(Context context, List<DianznTieziData.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dongtai_xiaoxi_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Type 1 shows an image, type 2 shows a video thumbnail with the play marker, and type 3
        // hides the media area. Other values leave visibilities as the recycled holder last had
        // them.
        if (list.get(position).getFortypes() == 1) {
            holder.real_img.setVisibility(View.VISIBLE);
            holder.logimg.setVisibility(View.VISIBLE);
            holder.videoImg.setVisibility(View.GONE);
            if (list.get(position).getContentPic() != null) {
                String imgData = list.get(position).getContentPic();
                // contentPic holds a list of picture paths as text, and this cleanup plus the
                // split below reduce it to the first path. For ["a.jpg","b.jpg"], splitting gives
                // ["a.jpg" and "b.jpg"]. Stripping quotes and the bracket from the first part
                // leaves a.jpg.
                imgData = imgData.replace("\"[\"", "").replace("\"]\"", "");
                String[] imgdata = imgData.split(",");
                if(imgdata.length>0){
                    String img=imgdata[0].replace("\"", "").replace("[", "");
                    MyLog.e(TAG,"图片"+img);
                    Glide.with(context).load(img).asBitmap().error(R.mipmap.mmlogo).into(holder.logimg);
                }
            }
        } else if (list.get(position).getFortypes() == 2) {
            holder.real_img.setVisibility(View.VISIBLE);
            holder.logimg.setVisibility(View.VISIBLE);
            holder.videoImg.setVisibility(View.VISIBLE);
            // Cancels any pending Glide load into this recycled view, so it cannot land later and
            // replace the thumbnail set directly below.
            Glide.clear(holder.logimg);
            // The thumbnail is built synchronously during the bind, from the video path, sized to
            // logimg's current width and height.
            Bitmap bitmap = ScreenUtils.createVideoThumbnail(list.get(position).getContentPic(), holder.logimg.getWidth(), holder.logimg.getHeight());
            if (bitmap != null) {
                holder.logimg.setImageBitmap(bitmap);
            } else {
                // Clearing the drawable keeps a recycled row from showing an earlier item's
                // picture when no thumbnail could be made.
                holder.logimg.setImageDrawable(null);
            }
        } else if (list.get(position).getFortypes() == 3) {
            holder.real_img.setVisibility(View.GONE);
        }
        Glide.with(context).load(list.get(position).getHeadPic()).asBitmap().error(R.mipmap.head_img).into(holder.headimg);
        holder.headName.setText("" + list.get(position).getNickName());
        // Both branches set visibility because a recycled row may still carry the state of a
        // previous item.
        if (!com.util.StringUtils.isEmpty(list.get(position).getAddtime())) {
            holder.creatTime.setText("" + list.get(position).getAddtime());
            holder.creatTime.setVisibility(View.VISIBLE);
        } else {
            holder.creatTime.setVisibility(View.GONE);
        }

        // Shows the current user's nickname and the post's headline, joined by a colon.
        holder.itemCount.setText(list.get(position).getMyNickName() + ":" + list.get(position).getHeadlines());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headimg)
        RoundedImageView headimg;
        @BindView(R.id.head_name)
        TextView headName;
        @BindView(R.id.creat_time)
        TextView creatTime;
        @BindView(R.id.relinear_guanzhu)
        RelativeLayout relinearGuanzhu;
        @BindView(R.id.logimg)
        ImageView logimg;
        @BindView(R.id.video_img)
        ImageView videoImg;
        @BindView(R.id.item_count)
        TextView itemCount;
        @BindView(R.id.real_img)
        RelativeLayout real_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
