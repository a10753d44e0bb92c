// Stand-in for me.samlss.lighter.shape.OvalShape (Lighter), written from its callers.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

/** 椭圆：内切于高亮视图的边框 */
public class OvalShape extends LighterShape {
    @Override
    public void addTo(Path path, RectF bounds) {
        path.addOval(bounds, Path.Direction.CW);
    }
}
