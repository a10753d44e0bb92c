/*
 * Shows album media one page at a time in a ViewPager, with back, complete, full-size and a
 * per-page selection checkbox. As in the grid fragment, all state lives in a Builder that build()
 * attaches and onCreateView reads, and image loading and selection are passed to the builder's
 * AlbumHelper. Every page uses one layout and views are reused through a pool that destroyItem
 * fills. Video pages show a play button that opens the file in an outside viewer through a
 * FileProvider uri. A page change or an outside AlbumList call rebinds the checkbox, the control
 * visibility and the complete button for the current page.
 */
package cn.zalvito.album.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zalvito.album.AlbumList;
import cn.zalvito.album.R;
import cn.zalvito.album.bean.ImageBean;
import cn.zalvito.album.bean.MediaBean;
import cn.zalvito.album.bean.VideoBean;
import cn.zalvito.album.helper.AlbumHelper;

import java.util.ArrayList;
import java.util.List;

public class AlbumPagerFragment extends Fragment implements AlbumList {
    private Builder builder;

    private View back;
    private ViewPager list;
    private View fullImageLayout;
    private CheckBox fullImage;
    private TextView complete;
    private View selectorLayout;
    private CheckBox selector;

    private PagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_album_pager, container, false);
        // findViews must run first because addListeners and initViews use the views, and both read
        // the builder that build() set.
        findViews(v);
        addListeners();
        initViews();
        return v;
    }

    private void findViews(View v) {
        back = v.findViewById(R.id.back);
        list = v.findViewById(R.id.list);
        fullImageLayout = v.findViewById(R.id.full_image_layout);
        fullImage = v.findViewById(R.id.full_image);
        complete = v.findViewById(R.id.complete);
        selectorLayout = v.findViewById(R.id.selector_layout);
        selector = v.findViewById(R.id.selector);
    }

    private void addListeners() {
        back.setOnClickListener(builder.backClick);
        complete.setOnClickListener(builder.completeClick);
        fullImageLayout.setOnClickListener(builder.fullImageClick);
        selectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager index is used directly as the media index, because this pager has no
                // camera offset.
                builder.helper.onSelectorLayoutClick(list.getCurrentItem());
            }
        });
        list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                int selectorPosition = builder.helper.onBindSelector(position, selector);
                // A return of -2 from the helper hides both the selector and the full-size toggle
                // for this page; any other value shows them.
                if(selectorPosition == -2) {
                    selectorLayout.setVisibility(View.GONE);
                    fullImage.setVisibility(View.GONE);
                }else {
                    selectorLayout.setVisibility(View.VISIBLE);
                    fullImage.setVisibility(View.VISIBLE);
                }
                // The complete button depends on whether the current page is a video, so it is
                // refreshed on every page change.
                refreshChosenSize();
            }
        });
    }

    private void initViews() {
        adapter = new Adapter();
        list.setAdapter(adapter);
        // The adapter is set before the starting page is chosen, and every later step reads
        // list.getCurrentItem(), so this call must come first; an out-of-range start falls back to
        // page 0.
        setCurrentItem(builder.currentItem);
        refreshFullImage(builder.fullImage);
        // Sized like the grid's icon: text size plus 4 px, with bounds set before
        // setCompoundDrawables.
        int size = (int)fullImage.getTextSize() + 4;
        Drawable drawable = getResources().getDrawable(R.drawable.selector_full_image);
        drawable.setBounds(0, 0, size, size);
        fullImage.setCompoundDrawables(drawable, null, null, null);
        // Binds the starting page directly, so the checkbox and visibility are set even when the
        // pager opens on page 0 and no page-selected event arrives.
        int selectorPosition = builder.helper.onBindSelector(list.getCurrentItem(), selector);
        if(selectorPosition == -2) {
            selectorLayout.setVisibility(View.GONE);
            fullImage.setVisibility(View.GONE);
        }else {
            selectorLayout.setVisibility(View.VISIBLE);
            fullImage.setVisibility(View.VISIBLE);
        }
        refreshChosenSize();
    }

    public void setCurrentItem(int position) {
        if(list == null) return;
        // Clamps any index outside the media list to 0; with 5 items, position 5 or -1 both open
        // page 0. Before the view exists the call does nothing.
        if (position >= builder.mediaList.size() || position < 0) {
            position = 0;
        }
        list.setCurrentItem(position, false);
    }

    public int getCurrentItem() {
        // Returns -1 until the pager exists.
        if(list == null) return -1;
        return list.getCurrentItem();
    }

    @Override
    public void refreshFullImage(boolean fullImage) {
        builder.fullImage = fullImage;
        refreshFullImage();
    }

    @Override
    public void refreshChosenSize() {
        if (complete == null) return;
        int size = builder.checkedList.size();
        // Reads the media item on the visible page, so it relies on the pager's current index
        // being valid for mediaList.
        MediaBean curMediaBean = builder.mediaList.get(list.getCurrentItem());
        // The label shows the count only when something is chosen and the current page is not a
        // video.
        if(size == 0 || curMediaBean instanceof VideoBean){
            complete.setText("完成");
        }else {
            complete.setText("完成 " + size + "/" + builder.maxCount);
        }
        // Complete is grey and disabled only when nothing is chosen on a non-video page; on a
        // video page it stays green and clickable even with nothing chosen.
        if(size == 0 && !(curMediaBean instanceof VideoBean)) {
            complete.setBackgroundResource(R.drawable.shap_d2d2d2_50r);
            complete.setClickable(false);
        }else {
            complete.setBackgroundResource(R.drawable.shap_0bb600_50r);
            complete.setClickable(true);
        }
    }

    @Override
    public void notifyAllData() {
        // Skips the update until the views and adapter exist, then rebinds the checkbox for the
        // visible page.
        if(selector == null || adapter == null) return;
        adapter.notifyDataSetChanged();
        builder.helper.onBindSelector(list.getCurrentItem(), selector);
    }

    @Override
    public void notifyItem(int position) {
        if(selector == null || adapter == null) return;
        adapter.notifyDataSetChanged();
        // The page checkbox is rebound only when the changed item is the one on screen.
        if(position == list.getCurrentItem()){
            builder.helper.onBindSelector(position, selector);
        }
    }

    @Override
    public void setTotalSize(long totalSize) {
        builder.totalSize = totalSize;
        refreshFullImage();
    }

    private void refreshFullImage(){
        if (fullImage == null) return;
        if (fullImage.isChecked() != builder.fullImage) {
            fullImage.setChecked(builder.fullImage);
        }
        if (builder.fullImage) {
            fullImage.setTextColor(0xffaeaeae);
            if (builder.totalSize > 0) {
                fullImage.setText("原图 (" + MediaBean.toKB(builder.totalSize) + ")");
            }else {
                fullImage.setText("原图");
            }
        }else {
            // Unlike the checked state, an unchecked toggle uses a darker text colour.
            fullImage.setTextColor(0xff595959);
            fullImage.setText("原图");
        }
    }

    private class Adapter extends PagerAdapter {
        // Page views removed by destroyItem, reused for new pages
        private List<View> unusedList = new ArrayList<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MediaBean mediaBean = builder.mediaList.get(position);
            if(mediaBean instanceof VideoBean){
                return onBindVideo(container, (VideoBean) mediaBean);
            }else {
                return onBindImage(container, mediaBean);
            }
        }

        private View onBindImage(@NonNull ViewGroup container, MediaBean mediaBean) {
            View view;
            if(unusedList.isEmpty()) {
                view = View.inflate(AlbumPagerFragment.this.getContext(), R.layout.item_preview, null);
            }else {
                // Any pooled view fits either page type, because image and video pages share the
                // same layout.
                view = unusedList.get(0);
                unusedList.remove(0);
            }
            ImageView image = view.findViewById(R.id.image);
            View videoPlay = view.findViewById(R.id.video_play);
            builder.helper.onBindImage(mediaBean, image);
            videoPlay.setVisibility(View.GONE);
            // Clears a play listener left on a view that was last used for a video page.
            videoPlay.setOnClickListener(null);
            container.addView(view);
            return view;
        }

        private View onBindVideo(@NonNull ViewGroup container, final VideoBean videoBean) {
            View view;
            if(unusedList.isEmpty()) {
                view = View.inflate(AlbumPagerFragment.this.getContext(), R.layout.item_preview, null);
            }else {
                view = unusedList.get(0);
                unusedList.remove(0);
            }
            ImageView image = view.findViewById(R.id.image);
            View videoPlay = view.findViewById(R.id.video_play);
            builder.helper.onBindImage(videoBean, image);
            videoPlay.setVisibility(View.VISIBLE);
            videoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".fileprovider", so it must match a
                    // provider declared under that authority. The read-grant flag lets the outside
                    // viewer open the file, and the type is always sent as video/mp4.
                    Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", videoBean.getFile());
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, which matches the identity test
            // in isViewFromObject.
            View view = (View)object;
            container.removeView(view);
            unusedList.add(view);
        }

        @Override
        public int getCount() {
            return builder.mediaList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Collects the pager's setup; build() hands over this same object rather than a copy.
     */
    public static class Builder extends AlbumList.Builder<Builder> {
        private View.OnClickListener backClick;
        private View.OnClickListener completeClick;
        private View.OnClickListener fullImageClick;
        /**
         * Starting page index; it defaults to 0, and an out-of-range value is clamped to 0 when
         * the view is created.
         */
        private int currentItem;

        public Builder(AlbumHelper helper, List<MediaBean> dataList, List<ImageBean> checkedList, int maxCount) {
            super(helper, dataList, checkedList, maxCount);
        }

        @Override
        public AlbumPagerFragment build() {
            AlbumPagerFragment instance = new AlbumPagerFragment();
            instance.builder = this;
            return instance;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public Builder setBackClick(View.OnClickListener backClick) {
            this.backClick = backClick;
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
    }
}
