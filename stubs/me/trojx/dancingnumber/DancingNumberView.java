// Stand-in for me.trojx.dancingnumber.DancingNumberView (DancingNumber), written from its callers.
package me.trojx.dancingnumber;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 数字跳动：dance() 让文字里的数字在 1 秒内从 0 增长到原值 */
public class DancingNumberView extends AppCompatTextView {
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    public DancingNumberView(Context context) {
        super(context);
    }

    public DancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dance() {
        final String text = getText().toString();
        final Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return;
        }
        final String number = matcher.group();
        final int decimals = number.contains(".") ? number.length() - number.indexOf('.') - 1 : 0;
        final double target = Double.parseDouble(number);
        final String before = text.substring(0, matcher.start());
        final String after = text.substring(matcher.end());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                double value = target * (Float) animation.getAnimatedValue();
                String shown = decimals > 0 ? String.format("%." + decimals + "f", value) : String.valueOf((long) value);
                setText(before + shown + after);
            }
        });
        animator.start();
    }
}
