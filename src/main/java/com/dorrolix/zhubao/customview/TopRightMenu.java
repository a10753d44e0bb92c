/*
 * Builds and shows a dropdown PopupWindow of icon-and-text rows, reports the tapped row's index to
 * a listener, then closes. The setters only store values in fields, and nothing is built until
 * showAsDropDown. That method rebuilds the rows from the accumulated item list, applies width,
 * height and animation, shows the window and dims the host Activity window. The dismiss listener
 * installed in the constructor undoes the dimming, so a row tap, an outside tap and dismiss() all
 * restore full opacity.
 */
package com.dorrolix.zhubao.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrolix.zhubao.bean.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 右上角弹出菜单：每项为图标 + 文字，点击回调所在位置后关闭。
 * 链式设置：setHeight / showIcon / dimBackground / needAnimationStyle /
 * setAnimationStyle / addMenuList / setOnMenuItemClickListener，最后 showAsDropDown。
 */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * Host Activity whose window is dimmed and restored, and whose display metrics drive the dp
     * conversion.
     */
    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final List<MenuItem> menuItemList = new ArrayList<>();
    private OnMenuItemClickListener onMenuItemClickListener;
    private int popHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popWidth;
    private boolean showIcon = true;
    private boolean dimBackground = true;
    private boolean needAnimationStyle = true;
    /**
     * Zero means no animation style is applied; showAsDropDown checks for it before calling
     * setAnimationStyle.
     */
    private int animationStyle = 0;
    /**
     * Window alpha used while the menu is open and dimBackground is true; 1f is what the dismiss
     * listener restores.
     */
    private float alpha = 0.75f;

    public TopRightMenu(Activity context) {
        this.mContext = context;
        this.popWidth = dp(140);
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null transparent background lets the focusable, outside-touchable popup close on
        // outside taps, while the rounded background from buildContent stays the only visible
        // frame.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reads the flag at dismiss time, so the restore only matches the dimming in
                // showAsDropDown if dimBackground is not changed while the menu is open.
                if (dimBackground) {
                    setBackgroundAlpha(1f);
                }
            }
        });
    }

    public TopRightMenu setHeight(int height) {
        // Non-positive heights fall back to WRAP_CONTENT, so setHeight(0) and setHeight(-1) both
        // give WRAP_CONTENT. setHeight(600) fixes the height at 600 px, and the ScrollView scrolls
        // any overflow.
        this.popHeight = height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        this.showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        // Appends rather than replaces, so repeated calls accumulate and duplicates are kept, and
        // click positions index into the combined list. A null list throws NullPointerException.
        menuItemList.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // Content is rebuilt on every show, so items added since the last show appear and the
        // current showIcon flag is applied.
        mPopupWindow.setContentView(buildContent());
        mPopupWindow.setWidth(popWidth);
        mPopupWindow.setHeight(popHeight);
        if (needAnimationStyle && animationStyle != 0) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        // Dimming is applied after the window is shown; the constructor's dismiss listener sets
        // alpha back to 1f.
        if (dimBackground) {
            setBackgroundAlpha(alpha);
        }
        return this;
    }

    public void dismiss() {
        // The guard makes dismiss on a closed menu a no-op.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private View buildContent() {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#EE333333"));
        bg.setCornerRadius(dp(6));
        list.setBackground(bg);
        for (int i = 0; i < menuItemList.size(); i++) {
            // Each row's click handler captures its own copy of the index; for example, the third
            // row reports position 2.
            final int position = i;
            MenuItem item = menuItemList.get(i);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            // The icon view is skipped when icons are off or the item's icon is 0, leaving the
            // text at the row's left padding.
            if (showIcon && item.getIcon() != 0) {
                ImageView icon = new ImageView(mContext);
                icon.setImageResource(item.getIcon());
                LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(dp(20), dp(20));
                ilp.rightMargin = dp(10);
                row.addView(icon, ilp);
            }
            TextView text = new TextView(mContext);
            text.setText(item.getText());
            text.setTextColor(Color.WHITE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(text);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                    // Dismiss runs even when no listener is set, so every row tap closes the menu.
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The ScrollView lets a fixed popHeight smaller than the rows' total height scroll instead
        // of clipping.
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        return scroll;
    }

    private void setBackgroundAlpha(float a) {
        // Changes the alpha of the whole host Activity window, not the popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = a;
        mContext.getWindow().setAttributes(lp);
    }

    private int dp(int v) {
        // Converts dp to pixels for the current display, truncating toward zero; at density 2.0,
        // dp(140) returns 280 and dp(6) returns 12.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }
}
