// Stand-in for me.leefeng.promptlibrary.PromptButtonListener (promptlibrary), written from its callers.
package me.leefeng.promptlibrary;

/** PromptDialog 里按钮的点击回调 */
public interface PromptButtonListener {
    void onClick(PromptButton button);
}
