// Stand-in for me.samlss.lighter.interfaces.OnLighterListener (Lighter), written from its callers.
package me.samlss.lighter.interfaces;

/** 引导层回调 */
public interface OnLighterListener {
    /** 显示第 index 步（从 0 开始） */
    void onShow(int index);

    /** 引导层关闭 */
    void onDismiss();
}
