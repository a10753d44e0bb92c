/*
 * Adds only the three standard view constructors to FlowLayout, so it arranges its children
 * exactly as its parent does.
 */
package myview;

import android.content.Context;
import android.util.AttributeSet;

import com.view.FlowLayout;

/**
 * 标签流式布局（商品卡片上的“包邮”等标签），按行排列，放不下换行；排列逻辑见 com.view.FlowLayout。
 */
public class XCFlowLayout extends FlowLayout {

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
