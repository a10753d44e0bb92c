/*
 * Switches the bottom area between the soft keyboard and an emoji panel for one EditText, and
 * inserts emoji tags at the cursor. toggle uses the panel's visibility to decide which side to
 * show, and always hides the other side first.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 表情面板与软键盘的切换：显示表情面板时收起软键盘，反之亦然；选中的表情以 [emoji_NNN] 插入输入框
 */
public class EmojiKeyboard {
    private final EditText editText;
    private final View emojiPanel;
    private final InputMethodManager inputManager;

    public EmojiKeyboard(Activity activity, EditText editText, View emojiPanel) {
        this.editText = editText;
        this.emojiPanel = emojiPanel;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public boolean isEmojiShowing() {
        return emojiPanel.getVisibility() == View.VISIBLE;
    }

    /*
     * 表情面板和软键盘之间切换
     * */
    public void toggle() {
        if (isEmojiShowing()) {
            hideEmoji();
            // showSoftInput requests focus first because the input method only opens for a focused
            // view.
            showSoftInput();
        } else {
            hideSoftInput();
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmoji() {
        emojiPanel.setVisibility(View.GONE);
    }

    public void showSoftInput() {
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }

    public void hideSoftInput() {
        // Uses the EditText's window token, so this only takes effect while the view is attached
        // to a window.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /*
     * 在光标处插入表情标记，例如 "[emoji_001]"
     * */
    public void insertEmoji(String emojiTag) {
        Editable editable = editText.getText();
        // getSelectionStart returns -1 when there is no selection, and in that case the tag is
        // inserted at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        editable.insert(start, emojiTag);
    }
}
