// Stand-in for com.kongzue.dialog.v2.DialogSettings (kongzue dialog v2), written from its callers.
package com.kongzue.dialog.v2;

/** 全局对话框设置 */
public class DialogSettings {
    /** 对话框风格：0 默认，其它值沿用默认外观 */
    public static int style = 0;
    /** 是否模糊背景；关掉时用半透明深色背景 */
    public static boolean use_blur = true;
}
