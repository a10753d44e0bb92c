/*
 * A Dialog whose window sits at the bottom of the screen, spans the full width, wraps its content
 * height and has a transparent window background. Both constructors run the same window setup as
 * soon as the Dialog is built.
 */
package myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出、宽度铺满屏幕的对话框。主题由调用方传入（如 R.style.BottomFullDialog）。
 */
public class BottomFullDialog extends Dialog {

    public BottomFullDialog(Context context) {
        super(context);
        init();
    }

    public BottomFullDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        Window window = getWindow();
        // Without a window there is nothing to configure, so the dialog keeps its default
        // placement.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
