// Stand-in for com.youth.banner.BannerConfig (banner 1.4), written from its callers.
package com.youth.banner;

/** Banner 的样式和指示器位置常量 */
public class BannerConfig {
    /** 样式：圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 指示器位置 */
    public static final int CENTER = 6;
    /**
     * LEFT and the number and title styles of banner 1.4 are not defined here.
     */
    public static final int RIGHT = 7;
}
