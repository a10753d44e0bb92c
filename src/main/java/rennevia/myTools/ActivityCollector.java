/*
 * Static shortcut that closes every activity tracked by ActivityManager by delegating to its
 * singleton.
 */
package rennevia.myTools;

import com.dorrolix.zhubao.manager.ActivityManager;

/**
 * 结束页面栈中的页面（BaseActivity 的页面栈，见 ActivityManager）
 */
public class ActivityCollector {

    public static void finishAllActivity() {
        ActivityManager.getInstance().finishAllActivity();
    }
}
