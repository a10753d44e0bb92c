/*
 * Draws a shape behind its text and hands all shape state and painting to a SharpViewRenderProxy
 * that it owns. The constructors create the proxy first, then copy any sharp_ layout attributes
 * into it. onDraw asks the proxy to paint at the current view size before the normal text drawing
 * runs. Callers change the shape at runtime through getRenderProxy, and each change triggers a
 * redraw.
 */
package myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带形状的文字控件：圆角矩形背景 + 边框，可在一边带一个尖角（气泡/标签样式）。
 * 颜色等通过 getRenderProxy() 修改，修改后立即重绘。
 * 布局属性见 attrs.xml 的 SharpTextView。
 */
public class SharpTextView extends AppCompatTextView {

    /**
     * Created in the three-argument constructor, which the other constructors chain to, so it is
     * never null after construction.
     */
    private SharpViewRenderProxy mProxy;

    public SharpTextView(Context context) {
        this(context, null);
    }

    public SharpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SharpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must exist before readAttrs runs, because readAttrs writes every parsed value straight
        // into it.
        mProxy = new SharpViewRenderProxy(this);
        if (attrs != null) {
            readAttrs(context, attrs);
        }
    }

    /**
     * 读布局里的 sharp_* 属性（attrs.xml 的 SharpTextView）。逐个按属性 id 取值，
     * 引用（@color/@dimen）与单位都由 TypedArray 解析。
     */
    private void readAttrs(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int attrId = attrs.getAttributeNameResource(i);
            // Skips attributes that have no resource id or lack the sharp_ prefix. Names are
            // matched exactly, so an unrecognised sharp_ name is read but changes nothing.
            if (attrId == 0 || name == null || !name.startsWith("sharp_")) {
                continue;
            }
            // A one-element array makes index 0 refer to this attribute, which is why every getter
            // below reads index 0.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            switch (name) {
                case "sharp_radius":
                    mProxy.setRadius(a.getDimension(0, 0));
                    break;
                case "sharp_border":
                    mProxy.setBorder(a.getDimension(0, 0));
                    break;
                case "sharp_borderColor":
                    mProxy.setBorderColor(a.getColor(0, Color.TRANSPARENT));
                    break;
                case "sharp_backgroundColor":
                    mProxy.setBackgroundColor(a.getColor(0, Color.TRANSPARENT));
                    break;
                case "sharp_arrowDirection":
                    mProxy.setArrowDirection(a.getInt(0, SharpViewRenderProxy.ARROW_NONE));
                    break;
                case "sharp_arrowSize":
                    mProxy.setSharpSize(a.getDimension(0, 0));
                    break;
                case "sharp_relativePosition":
                    mProxy.setRelativePosition(a.getFloat(0, 0.5f));
                    break;
            }
            // Recycled on every pass, including for names the switch does not match.
            a.recycle();
        }
    }

    public SharpViewRenderProxy getRenderProxy() {
        return mProxy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 先画形状，再画文字
        mProxy.draw(canvas, getWidth(), getHeight());
        // The proxy paints across the whole width and height. The text drawn here lands on top of
        // it.
        super.onDraw(canvas);
    }
}
