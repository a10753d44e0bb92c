// Stand-in for me.samlss.lighter.parameter.LighterParameter (Lighter), written from its callers.
package me.samlss.lighter.parameter;

import me.samlss.lighter.shape.LighterShape;
import me.samlss.lighter.shape.RectShape;

/**
 * 引导的一步：高亮哪个视图（id）、用什么形状挖出来、提示布局放在它的哪一侧、离它多远。
 * 方向：0 左侧，1 右侧，2 下方，3 上方。
 */
public class LighterParameter {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int BOTTOM = 2;
    public static final int TOP = 3;

    private int highlightedViewId;
    private int tipLayoutId;
    private LighterShape lighterShape;
    private int tipViewRelativeDirection = BOTTOM;
    private MarginOffset tipViewRelativeOffset = new MarginOffset(0, 0, 0, 0);

    private LighterParameter() {
    }

    public int getHighlightedViewId() {
        return highlightedViewId;
    }

    public int getTipLayoutId() {
        return tipLayoutId;
    }

    public LighterShape getLighterShape() {
        return lighterShape;
    }

    public int getTipViewRelativeDirection() {
        return tipViewRelativeDirection;
    }

    public MarginOffset getTipViewRelativeOffset() {
        return tipViewRelativeOffset;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        public Builder setHighlightedViewId(int id) {
            parameter.highlightedViewId = id;
            return this;
        }

        public Builder setTipLayoutId(int layoutId) {
            parameter.tipLayoutId = layoutId;
            return this;
        }

        public Builder setLighterShape(LighterShape shape) {
            parameter.lighterShape = shape;
            return this;
        }

        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        public Builder setTipViewRelativeOffset(MarginOffset offset) {
            parameter.tipViewRelativeOffset = offset;
            return this;
        }

        public LighterParameter build() {
            if (parameter.lighterShape == null) {
                parameter.lighterShape = new RectShape();
            }
            return parameter;
        }
    }
}
