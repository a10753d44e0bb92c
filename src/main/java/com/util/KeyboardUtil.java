/*
 * Watches the decor view's layout to report when the soft keyboard shows or hides. It also renders
 * [emoji_NNN] tags in text as images loaded from assets.
 */
package com.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 软键盘弹出/收起监听，表情文字转图片
 */
public class KeyboardUtil {
    /** 表情标记，例如 [emoji_001]，对应 assets/emoji/emoji_001@2x.png */
    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[emoji_(\\d{3})\\]");

    public interface OnKeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    /*
     * 监听页面软键盘的弹出和收起：可见区域比根布局矮出屏幕高度的1/4以上时视为弹出
     * */
    public static void setListener(Activity activity, final OnKeyboardListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Per-listener state: whether a show was last reported and the height reported with
            // it, so repeated layouts do not fire duplicate callbacks.
            private boolean isShow = false;
            private int lastHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getHeight();
                // The keyboard covers the bottom of the window, so its height is the root height
                // minus the bottom of the visible frame.
                int keyboardHeight = screenHeight - r.bottom;
                // Example: on a 2000 px root the gap must exceed 500 px, so a smaller gap such as
                // a 150 px navigation bar is not treated as a keyboard.
                boolean show = keyboardHeight > screenHeight / 4;
                // A show is reported again when the height changes while the keyboard is open. A
                // hide reports the last shown height and then resets it.
                if (show && (!isShow || keyboardHeight != lastHeight)) {
                    isShow = true;
                    lastHeight = keyboardHeight;
                    listener.onKeyboardShow(keyboardHeight);
                } else if (!show && isShow) {
                    isShow = false;
                    listener.onKeyboardHide(lastHeight);
                    lastHeight = 0;
                }
            }
        });
    }

    /*
     * 把内容中的表情标记换成表情图片后显示在TextView中
     * */
    public static void ChangeFacePic2TextView(String content, TextView textView) {
        if (content == null) {
            textView.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(content);
        // Emoji are drawn 30% larger than the text; 40 px text gives 52 px squares.
        int size = (int) (textView.getTextSize() * 1.3f);
        Matcher matcher = EMOJI_PATTERN.matcher(content);
        while (matcher.find()) {
            String path = "emoji/emoji_" + matcher.group(1) + "@2x.png";
            Bitmap bitmap = null;
            try (InputStream is = textView.getContext().getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                MyLog.e("KeyboardUtil", "表情图片不存在: " + path);
            }
            // A tag whose image is missing or cannot be decoded stays as plain text.
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }
}
