// Stand-in for me.leefeng.promptlibrary.PromptButton (promptlibrary), written from its callers.
package me.leefeng.promptlibrary;

import android.graphics.Color;

/** PromptDialog 的一个按钮：文字、颜色、点击回调 */
public class PromptButton {
    private String text;
    private int textColor = Color.parseColor("#333333");
    private PromptButtonListener listener;
    /** true：先关掉对话框，再回调点击 */
    private boolean delyClick;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public PromptButtonListener getListener() {
        return listener;
    }

    public void setListener(PromptButtonListener listener) {
        this.listener = listener;
    }

    public boolean isDelyClick() {
        return delyClick;
    }

    public void setDelyClick(boolean delyClick) {
        this.delyClick = delyClick;
    }
}
