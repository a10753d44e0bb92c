/*
 * Inflates the caller's layout into a full-width, wrap-height PopupWindow that takes focus and
 * asks for the soft keyboard. The owner sets a CallbackRefush and then calls setCallBack, so the
 * page can find controls and bind events inside the popup's root view.
 */
package com.dorrolix.zhubao.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dorrolix.zhubao.custominterface.CallbackRefush;

/**
 * 底部弹窗：内容由调用方给的布局生成（如发送评论的输入框），宽度铺满，随软键盘上移。
 * setCallBack() 把内容布局交给 CallbackRefush.callBackListener(Object) 由页面查找控件、绑定事件。
 */
public class CreateUserPopWin extends PopupWindow {

    /**
     * Root of the inflated layout; the same view is both the popup content and what setCallBack
     * passes to the listener.
     */
    private final View mView;
    private CallbackRefush callbackRefush;

    public CreateUserPopWin(Activity context, int layoutId) {
        super(context);
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public void setCallbackRefush(CallbackRefush callbackRefush) {
        this.callbackRefush = callbackRefush;
    }

    /** 把弹窗内容布局回调给页面 */
    public void setCallBack() {
        // With no listener set yet the call does nothing, so setCallbackRefush must come before
        // setCallBack.
        if (callbackRefush != null) {
            callbackRefush.callBackListener(mView);
        }
    }
}
