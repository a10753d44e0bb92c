// Stand-in for com.youth.banner.Transformer (banner 1.4), written from its callers.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;
import com.youth.banner.transformer.DepthPageTransformer;

/** 可用的翻页动画 */
public class Transformer {
    public static final Class<? extends PageTransformer> Default = DefaultTransformer.class;
    /**
     * banner 1.4 lists many more, such as Accordion or CubeIn.
     */
    public static final Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
}
