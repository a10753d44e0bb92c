/*
 * Shows the selected media as a grid of square cells, with one thumbnail cell for each LocalMedia
 * in list. While fewer than selectMax items are held, a trailing add cell follows them. The page
 * passes in its own list through setList, and the adapter removes from that same object when a
 * delete badge is tapped. It then reports the removed index through the static delete listener so
 * the page can sync. Each cell is a SquareLayout built in code by ViewHolder with four overlaid
 * children, and onBindViewHolder shows or hides them according to the view type.
 */
package com.symenix.faxian.pichterelect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发动态时已选图片/视频的网格：每格一张缩略图（视频带时长），右上角叉号删除；
 * 数量未到 setSelectMax 时最后一格是“+”，点击回调 onAddPicClickListener。
 * 列表与页面共用同一个对象（setList 不复制），删除后通过 OnItemDeleteListener.onDelItem 通知页面。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Called when the trailing add cell is tapped. The adapter does not change the list for this,
     * so the page must add the new items and notify the adapter itself.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemDeleteListener {
        void onDelItem(int position);
    }

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    /**
     * This listener is static, so every adapter instance shares it. Whichever listener was set
     * last receives deletions from all grids, and it stays referenced until it is replaced.
     */
    private static OnItemDeleteListener onItemDeleteListener;

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on media items before the add cell disappears; the default is 9.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.mOnAddPicClickListener = listener;
    }

    public static void SetOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's reference rather than a copy, so removals in the delete handler also
     * change the page's list. A null argument becomes a fresh empty list. No notify call is made
     * here.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 items give 4 cells, the last being the add cell, while 9
        // items give exactly 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is always at index list.size(), one past the last media item. When the list
        // is full, no position reaches that index, so only picture cells exist.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored here because both kinds share one layout, and binding decides which
        // parts are visible.
        return new ViewHolder(new SquareLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Holders are recycled between both view types, so every visual state that media cells
            // set (image, badges, click listener) must be reset on this path.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setBackgroundColor(Color.TRANSPARENT);
        // Picks the file to show in priority order: a non-empty compressed path, then a non-empty
        // cropped path, then the original path.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath()
                : (media.isCut() && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : media.getPath());
        Glide.with(context).load(path).centerCrop().into(holder.image);
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.duration.setVisibility(View.VISIBLE);
            // Duration is in milliseconds. For example, 75500 ms gives s = 75 and the text 01:15.
            // Minutes are not capped at 59, so 3700 s shows 61:40.
            long s = media.getDuration() / 1000;
            holder.duration.setText(String.format(java.util.Locale.CHINA, "%02d:%02d", s / 60, s % 60));
        } else {
            holder.duration.setVisibility(View.GONE);
        }
        // Clears a click listener that may be left over from when this holder showed the add cell.
        holder.itemView.setOnClickListener(null);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // earlier removals shift the items. A stale position or the add-cell position is
                // ignored.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds from the removed index onward. This refreshes later cells and the add
                // cell, which reappears once the list drops below selectMax.
                notifyItemRangeChanged(index, getItemCount());
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.onDelItem(index);
                }
            }
        });
    }

    /**
     * Builds the cell in code, adding children in z-order: the image at the bottom, then the add
     * label and the duration, and the delete badge last so it sits on top and receives taps.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;
        final TextView duration;

        ViewHolder(SquareLayout root) {
            super(root);
            Context c = root.getContext();
            // Density converts dp sizes to px; for example, 20 dp at density 3 gives a 60 px
            // badge.
            float d = c.getResources().getDisplayMetrics().density;

            image = new ImageView(c);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            add = new TextView(c);
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            add.setTextColor(Color.parseColor("#BBBBBB"));
            add.setGravity(Gravity.CENTER);
            root.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            duration = new TextView(c);
            duration.setTextColor(Color.WHITE);
            duration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            duration.setBackgroundColor(Color.parseColor("#66000000"));
            duration.setPadding((int) (4 * d), 0, (int) (4 * d), 0);
            root.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

            delete = new TextView(c);
            delete.setText("\u00D7");
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#99000000"));
            delete.setBackground(circle);
            int size = (int) (20 * d);
            FrameLayout.LayoutParams dlp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            dlp.topMargin = (int) (2 * d);
            dlp.rightMargin = (int) (2 * d);
            root.addView(delete, dlp);
        }
    }

    /** 宽高相等的格子 */
    static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec, so the measured height equals the column
            // width given by the layout manager and each cell is square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
