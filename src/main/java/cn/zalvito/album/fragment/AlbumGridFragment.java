/*
 * Shows album media as a four-column grid, with an optional camera cell in front and a bottom bar
 * holding cancel, preview, full-size and complete controls. All state lives in the Builder:
 * build() hands that same object to a new fragment, and onCreateView reads its listeners, lists
 * and flags, so the builder must be attached before the view is created. Image loading and
 * selection are passed to the builder's AlbumHelper. The AlbumList methods let outside code push
 * selection changes, the full-size flag and the total size back into the views; before the views
 * exist they only update the builder or return.
 */
package cn.zalvito.album.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalvito.album.AlbumList;
import cn.zalvito.album.R;
import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.MediaBean;
import cn.zalvito.album.bean.VideoBean;
import cn.zalvito.album.helper.AlbumHelper;
import cn.zalvito.album.widget.PreviewDialog;

import java.util.List;

public class AlbumGridFragment extends Fragment implements AlbumList {
    private Builder builder;

    private View cancel;
    private RecyclerView list;
    private TextView preview;
    private View fullImageLayout;
    private CheckBox fullImage;
    private TextView complete;

    /**
     * Kept so the notify methods can tell whether the grid exists yet; it stays null until
     * initViews runs.
     */
    private RecyclerView.Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager attaches the returned view itself, so the layout is inflated
        // without attaching it to the container.
        View v = inflater.inflate(R.layout.fragment_ablum_grid, container, false);
        // Order matters: addListeners and initViews both use the views found here, and both read
        // the builder set by build().
        findViews(v);
        addListeners();
        initViews();
        return v;
    }

    private void findViews(View v) {
        cancel = v.findViewById(R.id.cancel);
        list = v.findViewById(R.id.list);
        preview = v.findViewById(R.id.preview);
        fullImageLayout = v.findViewById(R.id.full_image_layout);
        fullImage = v.findViewById(R.id.full_image);
        complete = v.findViewById(R.id.complete);
    }

    private void addListeners() {
        cancel.setOnClickListener(builder.cancelClick);
        complete.setOnClickListener(builder.completeClick);
        fullImageLayout.setOnClickListener(builder.fullImageClick);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview does nothing while the selection is empty, or once the fragment is
                // detached and has no context.
                if (builder.checkedList.isEmpty()) return;
                if (getContext() == null) return;
                new PreviewDialog(getContext(), builder.checkedList).show();
            }
        });
    }

    private void initViews() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        adapter = new Adapter();
        list.setAdapter(adapter);
        list.setLayoutManager(manager);
        // A zero change duration keeps a cell from cross-fading each time notifyItem rebinds it
        // after a selection toggle.
        if(list.getItemAnimator() != null) {
            list.getItemAnimator().setChangeDuration(0);
        }
        // The checkbox icon is sized to the label text size plus 4 px, so a 42 px text size gives
        // a 46 x 46 drawable; setCompoundDrawables draws with these bounds, so setBounds must come
        // first.
        int size = (int)fullImage.getTextSize() + 4;
        Drawable drawable = getResources().getDrawable(R.drawable.selector_full_image);
        drawable.setBounds(0, 0, size, size);
        fullImage.setCompoundDrawables(drawable, null, null, null);
        // Applies the builder's starting full-size state and selection count to the freshly
        // created views.
        refreshFullImage(builder.fullImage);
        refreshChosenSize();
    }

    @Override
    public void refreshFullImage(boolean fullImage) {
        builder.fullImage = fullImage;
        refreshFullImage();
    }

    @Override
    public void refreshChosenSize() {
        // Can be called before onCreateView or after the views are gone, so it returns until both
        // views exist.
        if (complete == null || preview == null) return;
        int size = builder.checkedList.size();
        // With nothing chosen, complete shows the bare label on a grey background and ignores
        // taps; otherwise it shows the count over maxCount, so 3 chosen of 9 reads "完成 3/9" on a
        // green background.
        if(size == 0) {
            complete.setText("完成");
            complete.setBackgroundResource(R.drawable.shap_d2d2d2_50r);
            complete.setClickable(false);
            preview.setTextColor(0xffaeaeae);
        }else {
            complete.setText("完成 " + size + "/" + builder.maxCount);
            complete.setBackgroundResource(R.drawable.shap_0bb600_50r);
            complete.setClickable(true);
            preview.setTextColor(0xffaeaeae);
        }
    }

    @Override
    public void notifyAllData() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItem(int position) {
        if (adapter == null) {
            return;
        }
        // Turns a media index into an adapter position: with a camera cell, media item 0 sits at
        // adapter position 1.
        adapter.notifyItemChanged(position + preItems());
    }

    @Override
    public void setTotalSize(long totalSize) {
        builder.totalSize = totalSize;
        refreshFullImage();
    }

    private void refreshFullImage(){
        if (fullImage == null) return;
        // Syncs the checkbox to the builder flag and calls setChecked only when the two differ.
        if (fullImage.isChecked() != builder.fullImage) {
            fullImage.setChecked(builder.fullImage);
        }
        if (builder.fullImage) {
            fullImage.setTextColor(0xffaeaeae);
            // The size suffix is added only when a positive total size has been set; 0 or less
            // leaves the bare label.
            if (builder.totalSize > 0) {
                fullImage.setText("原图 (" + MediaBean.toKB(builder.totalSize) + ")");
            }else {
                fullImage.setText("原图");
            }
        }else {
            fullImage.setTextColor(0xffaeaeae);
            fullImage.setText("原图");
        }
    }

    // Number of grid cells placed before the media items (the camera cell, if shown)
    private int preItems() {
        int preItem = 0;
        if(builder.hasCamera) preItem ++;
        return preItem;
    }

    /**
     * Adapter positions equal media indices plus preItems(); every lookup into mediaList subtracts
     * that offset first.
     */
    private class Adapter extends RecyclerView.Adapter {
        private static final int VIEW_TYPE_CAMERA = 0;
        private static final int VIEW_TYPE_IMAGE = 1;
        private static final int VIEW_TYPE_VIDEO = 2;

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the camera cell, and only when hasCamera is set; a VideoBean
            // gets a video cell and any other MediaBean an image cell.
            if(position == 0 && builder.hasCamera){
                return VIEW_TYPE_CAMERA;
            }else {
                MediaBean mediaBean = builder.mediaList.get(position - preItems());
                if (mediaBean instanceof VideoBean) {
                    return VIEW_TYPE_VIDEO;
                }
                return VIEW_TYPE_IMAGE;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType){
                case VIEW_TYPE_CAMERA:
                    return new CameraHolder(parent);
                // An unknown view type falls through to the image holder.
                default:
                case VIEW_TYPE_IMAGE:
                    return new ImageHolder(parent);
                case VIEW_TYPE_VIDEO:
                    return new VideoHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(holder instanceof CameraHolder){
                onCameraBind((CameraHolder) holder);
            }else if(holder instanceof ImageHolder){
                // Holders receive media indices, not adapter positions, so click callbacks report
                // indices into mediaList.
                onImageBind((ImageHolder) holder, position - preItems());
            }else if(holder instanceof VideoHolder){
                onVideoBind((VideoHolder) holder, position - preItems());
            }
        }

        private void onCameraBind(CameraHolder holder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(builder.itemClickListener != null) {
                        builder.itemClickListener.onCameraClick();
                    }
                }
            });
        }

        private void onImageBind(ImageHolder holder, final int position) {
            MediaBean mediaBean = builder.mediaList.get(position);
            builder.helper.onBindImage(mediaBean, holder.image);
            // The helper binds the checkbox and returns a position; a negative value leaves the
            // badge blank, and any other value is shown counting from 1, so a return of 0 shows
            // "1".
            int selectorPosition = builder.helper.onBindSelector(position, holder.selector);
            if(selectorPosition < 0) {
                holder.selector.setText("");
            }else {
                holder.selector.setText(String.valueOf(selectorPosition + 1));
            }
            // Tapping the selector area toggles selection through the helper, while tapping the
            // rest of the cell reports the media index to the item listener.
            holder.selectorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.helper.onSelectorLayoutClick(position);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(builder.itemClickListener != null) {
                        builder.itemClickListener.onImageClick(position);
                    }
                }
            });
        }

        private void onVideoBind(VideoHolder holder, final int position) {
            VideoBean mediaBean = (VideoBean) builder.mediaList.get(position);
            builder.helper.onBindImage(mediaBean, holder.image);
            holder.duration.setText(mediaBean.getDurationStr());
            // While anything is chosen, video cells show the mask and get no click listener, so a
            // video opens only when nothing is selected. The listener is cleared here because
            // recycled holders may still carry one from an earlier bind.
            if(builder.checkedList.size() == 0) {
                holder.mask.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(builder.itemClickListener != null) {
                            builder.itemClickListener.onImageClick(position);
                        }
                    }
                });
            }else {
                holder.mask.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // The count includes the camera cell, so an empty media list with a camera still shows
            // one cell.
            return builder.mediaList.size() + preItems();
        }
    }

    private class CameraHolder extends RecyclerView.ViewHolder {

        private CameraHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_camera, parent, false));
        }
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private CheckBox selector;
        private View selectorLayout;

        private ImageHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_image, parent, false));
            image = findViewById(R.id.image);
            selector = findViewById(R.id.selector);
            selectorLayout = findViewById(R.id.selector_layout);
        }

        /**
         * Generic lookup so each holder field can be assigned without a cast.
         */
        private <T extends View> T findViewById(int resId){
            return itemView.findViewById(resId);
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView duration;
        private View mask;

        private VideoHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_video, parent, false));
            image = findViewById(R.id.image);
            duration = findViewById(R.id.duration);
            mask = findViewById(R.id.mask);
        }

        private <T extends View> T findViewById(int resId){
            return itemView.findViewById(resId);
        }
    }

    /**
     * Both callbacks come from the grid; onImageClick receives a media index, already shifted past
     * the camera cell.
     */
    public interface OnItemClickListener {
        void onCameraClick();
        void onImageClick(int position);
    }

    /**
     * Collects the fragment's setup; build() hands over this same object, so the fragment sees
     * later changes made through the builder and its lists.
     */
    public static class Builder extends AlbumList.Builder<Builder> {
        private boolean hasCamera;

        private View.OnClickListener cancelClick;
        private View.OnClickListener completeClick;
        private View.OnClickListener fullImageClick;
        private OnItemClickListener itemClickListener;

        public Builder(AlbumHelper helper, List<MediaBean> dataList, List<ImageBean> checkedList, int maxCount) {
            super(helper, dataList, checkedList, maxCount);
        }

        @Override
        public AlbumGridFragment build() {
            AlbumGridFragment instance = new AlbumGridFragment();
            instance.builder = this;
            return instance;
        }

        /**
         * Turning the camera on is one-way; the flag defaults to false.
         */
        public Builder hasCamera() {
            this.hasCamera = true;
            return this;
        }

        public Builder setCancelClick(View.OnClickListener cancelClick) {
            this.cancelClick = cancelClick;
            return this;
        }

        public Builder setCompleteClick(View.OnClickListener completeClick) {
            this.completeClick = completeClick;
            return this;
        }

        public Builder setFullImageClick(View.OnClickListener fullImageClick) {
            this.fullImageClick = fullImageClick;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }
    }

}
