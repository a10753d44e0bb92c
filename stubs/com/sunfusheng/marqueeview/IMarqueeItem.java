// Stand-in for com.sunfusheng.marqueeview.IMarqueeItem (MarqueeView), written from its callers.
package com.sunfusheng.marqueeview;

/** 可放进 MarqueeView 的一条消息 */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
