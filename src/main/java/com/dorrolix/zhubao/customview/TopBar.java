/*
 * Builds three TextViews in code inside a RelativeLayout: a back button pinned left, a title
 * centred in the whole bar, and a right button pinned right that stays GONE until setButtonVisable
 * shows it. Both buttons report clicks through one listener, which may be set at any time or left
 * null. The bar is at least 48dp tall and white unless the XML gives it a background.
 */
package com.dorrolix.zhubao.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 顶部标题栏：左边返回按钮、中间标题、右边文字按钮（默认隐藏）。
 * 点击左右按钮回调 topbarClickListener。
 */
public class TopBar extends RelativeLayout {

    public interface topbarClickListener {
        void leftClick();

        void rightClick();
    }

    private final TextView mLeftButton;
    private final TextView mTitleView;
    private final TextView mRightButton;
    private topbarClickListener mListener;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        // Fills in a background only when the inflating attributes did not set one.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight((int) (48 * d));

        mLeftButton = new TextView(context);
        mLeftButton.setText("\u2039");
        mLeftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mLeftButton.setTextColor(Color.parseColor("#333333"));
        mLeftButton.setGravity(Gravity.CENTER);
        mLeftButton.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftButton, leftParams);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at 220dp; together with single line and end ellipsize, a long title is
        // cut with an ellipsis instead of growing wider.
        mTitleView.setMaxWidth((int) (220 * d));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred on the whole bar rather than between the buttons, so its position does not move
        // when the right button is shown or hidden.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mRightButton = new TextView(context);
        mRightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightButton.setTextColor(Color.parseColor("#333333"));
        mRightButton.setGravity(Gravity.CENTER);
        mRightButton.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        mRightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightButton, rightParams);

        mLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (mListener != null) {
                    mListener.leftClick();
                }
            }
        });
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.rightClick();
                }
            }
        });
    }

    public void setOnTopbarClickListener(topbarClickListener listener) {
        this.mListener = listener;
    }

    public void setmTitleView(String title) {
        mTitleView.setText(title);
    }

    public void setRightButtonText(String text) {
        // Setting text does not make the button visible; setButtonVisable(1, true) is needed as
        // well.
        mRightButton.setText(text);
    }

    /**
     * @param id   0 左边按钮，1 右边按钮
     * @param flag 是否显示
     */
    public void setButtonVisable(int id, boolean flag) {
        // Any id other than 0 selects the right button, so 2 behaves like 1.
        TextView button = id == 0 ? mLeftButton : mRightButton;
        button.setVisibility(flag ? VISIBLE : GONE);
    }
}
