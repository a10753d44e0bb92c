// Stand-in for com.jkb.vcedittext.VerificationAction (VerificationCodeEditText), written from its callers.
package com.jkb.vcedittext;

/** 验证码输入框的回调 */
public interface VerificationAction {
    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
