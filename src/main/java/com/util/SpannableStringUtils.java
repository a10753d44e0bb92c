/*
 * Assembles styled text piece by piece. The builder holds one pending segment with its color and
 * bitmap, and each append or create first flushes that segment into the SpannableStringBuilder
 * with its spans, then resets the styles. Styles must therefore be set after the getBuilder or
 * append call whose text they belong to, and before the next one.
 */
package com.util;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.base.mmApplication;

/**
 * 富文本拼接：getBuilder(文字).setForegroundColor(颜色).append(文字)...create()
 * 设置方法作用于最近一次 getBuilder/append 的文字
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        /**
         * A separate flag is needed because any int, including 0, is a valid color.
         */
        private boolean hasForegroundColor;
        private Bitmap bitmap;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        /*
         * 文字颜色
         * */
        public Builder setForegroundColor(int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /*
         * 用图片代替这段文字显示（如等级图标）
         * */
        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /*
         * 追加一段文字
         * */
        public Builder append(CharSequence text) {
            setSpan();
            this.text = text == null ? "" : text;
            return this;
        }

        public SpannableStringBuilder create() {
            setSpan();
            return builder;
        }

        private void setSpan() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Empty segments get no spans, since a zero-length span would style nothing.
            if (end > start) {
                if (hasForegroundColor) {
                    builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (bitmap != null) {
                    // The ImageSpan draws the bitmap in place of the segment's characters, and the
                    // text itself stays in the result.
                    builder.setSpan(new ImageSpan(mmApplication.getInstance(), bitmap), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // Reset so that styles never carry over to the next segment; calling create() again
            // appends nothing and returns the same builder.
            text = "";
            hasForegroundColor = false;
            bitmap = null;
        }
    }
}
