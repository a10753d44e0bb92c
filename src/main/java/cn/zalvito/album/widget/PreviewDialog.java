/*
 * Shows a list of images full screen as swipeable pages, each loaded with Glide from its bean's
 * path, and tapping any page dismisses the dialog. The constructor builds the pager and its
 * adapter, while show() attaches that content to the window and stretches the window to match its
 * parent. The adapter recycles page views through a small pool.
 */
package cn.zalvito.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.zalvito.album.R;
import cn.zalvito.album.bean.ImageBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PreviewDialog extends Dialog {
    private View contentView;
    private List<ImageBean> list;

    public PreviewDialog(@NonNull Context context, List<ImageBean> list) {
        super(context, R.style.FullDialog);
        this.list = list;
        // Inflated here but only set on the window in show().
        contentView = View.inflate(getContext(), R.layout.view_checked_list, null);
        ViewPager viewPager = contentView.findViewById(R.id.root);
        viewPager.setAdapter(new Adapter());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Applied after super.show() on every call: padding removed, content centred and set
            // again, and the window sized to match its parent both ways.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER);
            window.setContentView(contentView);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }


    private class Adapter extends PagerAdapter {
        /**
         * ImageViews removed by destroyItem wait here and are taken again by instantiateItem, so
         * only pages the pager has dropped are reused.
         */
        private List<ImageView> unusedList = new ArrayList<>();

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView;
            // A new view is built only when the pool is empty; its dismiss-on-tap listener stays
            // with it through reuse.
            if (unusedList.isEmpty()) {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreviewDialog.this.dismiss();
                    }
                });
            } else {
                imageView = unusedList.get(0);
                unusedList.remove(0);
            }
            // Loading into a reused view replaces the image it showed before.
            Glide.with(getContext())
                    .load(list.get(position).getPath())
                    .fitCenter()
                    .dontAnimate()
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            unusedList.add(view);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }
}
