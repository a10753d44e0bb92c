// Stand-in for me.samlss.lighter.shape.RectShape (Lighter), written from its callers.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

/** 矩形：高亮视图的边框 */
public class RectShape extends LighterShape {
    @Override
    public void addTo(Path path, RectF bounds) {
        path.addRect(bounds, Path.Direction.CW);
    }
}
