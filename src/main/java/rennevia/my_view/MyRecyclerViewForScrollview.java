/*
 * RecyclerView that turns off nested scrolling in every constructor and measures its height with a
 * very large AT_MOST limit, so it sizes itself to all its items and leaves scrolling to the
 * enclosing scroll container.
 */
package rennevia.my_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ScrollView 里的 RecyclerView：高度按全部内容展开，不自己滚动（交给外层）。
 */
public class MyRecyclerViewForScrollview extends RecyclerView {

    public MyRecyclerViewForScrollview(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerViewForScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerViewForScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by two keeps the size clear of the two mode bits that MeasureSpec stores
        // at the top, and AT_MOST lets the layout manager report the full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
