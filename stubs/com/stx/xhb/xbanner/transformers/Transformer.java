// Stand-in for com.stx.xhb.xbanner.transformers.Transformer (XBanner), written from its callers.
package com.stx.xhb.xbanner.transformers;

/** XBanner 的翻页效果；Default 为普通左右平移 */
public enum Transformer {
    /**
     * Only Default exists here, while XBanner's enum has many more effects.
     */
    Default
}
