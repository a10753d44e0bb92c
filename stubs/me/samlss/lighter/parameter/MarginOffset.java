// Stand-in for me.samlss.lighter.parameter.MarginOffset (Lighter), written from its callers.
package me.samlss.lighter.parameter;

/** 提示视图相对高亮视图的边距（像素）：左、右、上、下 */
public class MarginOffset {
    private final int leftOffset;
    private final int rightOffset;
    private final int topOffset;
    private final int bottomOffset;

    public MarginOffset(int leftOffset, int rightOffset, int topOffset, int bottomOffset) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public int getRightOffset() {
        return rightOffset;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }
}
