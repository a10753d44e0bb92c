// Stand-in for the shape base class of me.samlss.lighter.shape (Lighter), written from its callers.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

/** 高亮区域的形状：把 bounds（高亮视图在引导层中的位置）对应的形状加进 path */
public abstract class LighterShape {
    public abstract void addTo(Path path, RectF bounds);
}
