/*
 * Rewrites any text it is given into a price in which the currency sign and the fractional part
 * are drawn smaller. setText removes one leading full-width or half-width yen sign and adds the
 * full-width sign at the front. It then shrinks the sign, and everything from the first dot
 * onward, to 0.7 of the view's text size.
 */
package myview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格控件：setText 传入价格数字（如 "128.00"），显示为 "￥128.00"，
 * 其中 "￥" 与小数部分按较小字号显示，整数部分为控件字号。
 * 已带 "￥" 的文字不会重复加符号。
 */
public class PriceView extends AppCompatTextView {

    private static final String SYMBOL = "￥";
    private static final float SMALL = 0.7f;

    public PriceView(Context context) {
        super(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text passes through unchanged, so clearing the view never leaves a lone
        // currency sign.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        String price = text.toString().trim();
        if (price.startsWith(SYMBOL) || price.startsWith("¥")) {
            price = price.substring(1);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(SYMBOL);
        sb.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = sb.length();
        sb.append(price);
        // For "128.00" start is 1 and the dot is at 3, so the smaller span covers ".00" from 4 to
        // 7. Text without a dot keeps its whole number at full size.
        int dot = price.indexOf('.');
        if (dot >= 0) {
            sb.setSpan(new RelativeSizeSpan(SMALL), start + dot, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(sb, BufferType.SPANNABLE);
    }
}
