// Stand-in for com.sunfusheng.marqueeview.MarqueeView (MarqueeView), written from its callers.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/** 轮播的单行消息：每 3 秒翻到下一条；getPosition 是当前显示的下标 */
public class MarqueeView<T> extends ViewFlipper {
    private final List<T> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // attrs only reaches ViewFlipper here, so the interval and animations are fixed and
        // messages slide sideways, while the library reads its own XML attributes and by default
        // scrolls messages upward.
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    public List<T> getMessages() {
        return messages;
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    public void startWithList(List<T> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        messages.addAll(list);
        for (T item : messages) {
            TextView text = new TextView(getContext());
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item));
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
