/*
 * Image cell for a nine-image grid that loads a network URL through Glide and darkens while
 * pressed. setImageUrl keeps the last loaded URL in a field, so binding the same address again
 * does not reload it. onTouchEvent tints only when the view is clickable and always passes the
 * event on to the superclass.
 */
package com.adapter.NineImagelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 九宫格里的图片：setImageUrl 用 Glide 加载网络图片（去掉地址里多余的引号），按下时变暗。
 */
public class CustomImageView extends AppCompatImageView {

    private String url;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageUrl(String url) {
        if (url == null) {
            return;
        }
        // Quotes and surrounding spaces are stripped first, so a value wrapped in quotes or padded
        // with spaces compares equal to the stored url.
        url = url.replace("\"", "").trim();
        // Empty results and a repeat of the last URL return early, and so does null above; in each
        // case the current image is left as it is.
        if (url.isEmpty() || url.equals(this.url)) {
            return;
        }
        this.url = url;
        Glide.with(getContext()).load(url).into(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A translucent black overlay is drawn over the image only between DOWN and
                    // the matching UP or CANCEL.
                    setColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_ATOP);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    clearColorFilter();
                    break;
            }
        }
        // Passing the event to super keeps normal click handling whether or not the tint was
        // applied.
        return super.onTouchEvent(event);
    }
}
