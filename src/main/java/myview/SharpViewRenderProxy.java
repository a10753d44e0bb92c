/*
 * Holds a SharpTextView's shape settings and paints them: a rounded rectangle, optionally joined
 * with a triangular arrow on one side, filled with the background colour and stroked with the
 * border. Every setter stores its value and invalidates the owning view, so the next onDraw calls
 * draw with the new state. draw rebuilds the whole path from the view size on every call, so
 * nothing from a previous size carries over.
 */
package myview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * SharpTextView 的形状参数与绘制。每个 setter 都会让所属控件重绘。
 */
public class SharpViewRenderProxy {

    /**
     * Direction codes, also read from the sharp_arrowDirection attribute and tested by both
     * switches in draw.
     */
    public static final int ARROW_NONE = 0;
    public static final int ARROW_LEFT = 1;
    public static final int ARROW_TOP = 2;
    public static final int ARROW_RIGHT = 3;
    public static final int ARROW_BOTTOM = 4;

    private final View mView;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset at the start of each one.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private float mRadius;
    private float mBorder;
    private int mBorderColor;
    private int mBackgroundColor;
    private int mArrowDirection = ARROW_NONE;
    private float mSharpSize;
    private float mRelativePosition = 0.5f;

    SharpViewRenderProxy(View view) {
        mView = view;
        mFillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        mView.invalidate();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mView.invalidate();
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public void setBorder(float border) {
        mBorder = border;
        mView.invalidate();
    }

    public void setRadius(float radius) {
        mRadius = radius;
        mView.invalidate();
    }

    public void setArrowDirection(int direction) {
        mArrowDirection = direction;
        mView.invalidate();
    }

    public void setSharpSize(float size) {
        mSharpSize = size;
        mView.invalidate();
    }

    /** 尖角在所在边上的相对位置，0..1 */
    public void setRelativePosition(float position) {
        // Clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        mRelativePosition = Math.max(0f, Math.min(1f, position));
        mView.invalidate();
    }

    void draw(Canvas canvas, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // The outline is inset by half the stroke width, so a border centred on the path stays
        // inside the view.
        float half = mBorder / 2f;
        // mSharpSize counts only when an arrow direction is set.
        float arrow = mArrowDirection == ARROW_NONE ? 0 : mSharpSize;
        // 矩形主体（让出尖角的位置）
        mRect.set(half, half, width - half, height - half);
        // The arrow side of the rectangle is pulled in by the arrow size, leaving room for the
        // triangle's tip. With width 100, border 2 and a 10 px left arrow, the rect runs from 11
        // to 99.
        switch (mArrowDirection) {
            case ARROW_LEFT: mRect.left += arrow; break;
            case ARROW_TOP: mRect.top += arrow; break;
            case ARROW_RIGHT: mRect.right -= arrow; break;
            case ARROW_BOTTOM: mRect.bottom -= arrow; break;
        }
        // The radius is capped at half the shorter side: a radius of 50 on a rect 40 px tall
        // becomes 20.
        float r = Math.min(mRadius, Math.min(mRect.width(), mRect.height()) / 2f);
        mPath.reset();
        mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        if (arrow > 0) {
            // The triangle is built in its own path and then merged into mPath.
            Path tri = new Path();
            float x, y;
            switch (mArrowDirection) {
                case ARROW_LEFT:
                    // Places the arrow's centre along its side, at least r + arrow from both ends,
                    // so the base stays on the straight edge. With top 0, height 100, r 8, arrow
                    // 10 and position 0.05, the value 5 is clamped up to 18.
                    y = clamp(mRect.top + mRect.height() * mRelativePosition, mRect.top + r + arrow, mRect.bottom - r - arrow);
                    // The base lies on the rectangle edge and the tip reaches the inset outer edge
                    // at half.
                    tri.moveTo(mRect.left, y - arrow);
                    tri.lineTo(half, y);
                    tri.lineTo(mRect.left, y + arrow);
                    break;
                case ARROW_TOP:
                    x = clamp(mRect.left + mRect.width() * mRelativePosition, mRect.left + r + arrow, mRect.right - r - arrow);
                    tri.moveTo(x - arrow, mRect.top);
                    tri.lineTo(x, half);
                    tri.lineTo(x + arrow, mRect.top);
                    break;
                case ARROW_RIGHT:
                    y = clamp(mRect.top + mRect.height() * mRelativePosition, mRect.top + r + arrow, mRect.bottom - r - arrow);
                    tri.moveTo(mRect.right, y - arrow);
                    tri.lineTo(width - half, y);
                    tri.lineTo(mRect.right, y + arrow);
                    break;
                default:
                    x = clamp(mRect.left + mRect.width() * mRelativePosition, mRect.left + r + arrow, mRect.right - r - arrow);
                    tri.moveTo(x - arrow, mRect.bottom);
                    tri.lineTo(x, height - half);
                    tri.lineTo(x + arrow, mRect.bottom);
                    break;
            }
            tri.close();
            // The union gives the fill and the stroke a single outline, so no border line is drawn
            // across the arrow's base.
            mPath.op(tri, Path.Op.UNION);
        }
        mFillPaint.setColor(mBackgroundColor);
        canvas.drawPath(mPath, mFillPaint);
        // A border of zero or less draws no stroke.
        if (mBorder > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorder);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }

    private static float clamp(float v, float min, float max) {
        // When the side is too short for both corner gaps, the range is empty and its midpoint is
        // used: min 18 and max 12 give 15.
        if (min > max) {
            return (min + max) / 2f;
        }
        return Math.max(min, Math.min(max, v));
    }
}
