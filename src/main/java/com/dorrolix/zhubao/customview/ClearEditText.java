/*
 * Adds a clear button to a text field. A drawn grey circle with a white cross sits in the right
 * compound-drawable slot while the field has focus and holds text. A tap that ends over it empties
 * the field. Focus changes and text changes both recompute whether the icon shows. The hasFocus
 * field carries the latest focus state into the text callback. The touch handler treats any
 * non-null right drawable as the clear button.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有焦点且有文字时右侧显示一个圆形叉号，点它清空内容。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is 18dp converted to pixels; for example, at density 3.0 it is 54 px square.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable = new ClearDrawable();
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be set here.
        mClearDrawable.setBounds(0, 0, size, size);
        // The icon starts hidden and appears only after a focus or text change.
        setClearIconVisible(false);
        // Only one focus listener can be registered. If other code later calls
        // setOnFocusChangeListener, this one is replaced and the icon stops reacting to focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts and only while a right drawable is present. Index 2 is
        // the right slot in the order left, top, right, bottom.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The hit zone is the band between the text area's right edge and the right padding.
            // For example, width 400, total right padding 80 and right padding 20 accept x
            // strictly between 320 and 380.
            boolean touchable = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchable) {
                // Clearing the text triggers the text callback, which hides the icon because the
                // length is now 0.
                setText("");
                // Returning true consumes the tap, so default handling such as placing the cursor
                // does not run for it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // The icon shows only when the field is focused and holds text; losing focus always hides
        // it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] ds = getCompoundDrawables();
        // Only the right drawable is swapped; the left, top and bottom drawables are kept as they
        // are.
        setCompoundDrawables(ds[0], ds[1], visible ? mClearDrawable : null, ds[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The focus guard keeps text set from code while the field is unfocused from showing the
        // icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /** 灰色圆底白色叉号 */
    private static class ClearDrawable extends Drawable {
        /**
         * The paints are reused across draws. The cross stroke width is set in draw because it
         * depends on the current bounds.
         */
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cross = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable() {
            circle.setColor(Color.parseColor("#CCCCCC"));
            cross.setColor(Color.WHITE);
            cross.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width(), h = getBounds().height();
            float cx = getBounds().left + w / 2f, cy = getBounds().top + h / 2f;
            // The radius is half the shorter side, so the circle fits even in bounds that are not
            // square. For example, 54x54 bounds give radius 27, stroke 5.4, and cross arms
            // reaching 10.8 from the centre.
            float r = Math.min(w, h) / 2f;
            canvas.drawCircle(cx, cy, r, circle);
            cross.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, cross);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, cross);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to both paints, so the circle and the cross fade and tint
            // together.
            circle.setAlpha(alpha);
            cross.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
            cross.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the circle are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
