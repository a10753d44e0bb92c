// Stand-in for com.kongzue.dialog.v2.WaitDialog (kongzue dialog v2), written from its callers.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 等待框：转圈加一行提示文字。show 显示（替换正在显示的那个），dismiss 关闭。 */
public class WaitDialog {
    private static WaitDialog current;
    private final Dialog dialog;

    private WaitDialog(Context context, String tip) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * d);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(10 * d);
        // No blur is drawn in this stub: use_blur only picks a light or dark translucent box,
        // while the library blurs what is behind the dialog.
        bg.setColor(DialogSettings.use_blur ? 0xEEFFFFFF : 0xCC000000);
        box.setBackground(bg);
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (40 * d), (int) (40 * d)));
        if (!TextUtils.isEmpty(tip)) {
            TextView text = new TextView(context);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(DialogSettings.use_blur ? Color.BLACK : Color.WHITE);
            text.setPadding(0, (int) (10 * d), 0, 0);
            text.setText(tip);
            box.addView(text);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static WaitDialog show(Context context, String tip) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog(context, tip);
        current = waitDialog;
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            waitDialog.dialog.show();
        }
        return waitDialog;
    }

    public static void dismiss() {
        if (current != null) {
            if (current.dialog.isShowing()) {
                current.dialog.dismiss();
            }
            current = null;
        }
    }
}
