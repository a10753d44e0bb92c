/*
 * Builds its children from a ListAdapter and tracks which of them are checked, by position.
 * setAdapter swaps the data-set observer and reloads. Each reload rebuilds every child, drops
 * checked positions past the new count and reapplies the selected states. A click goes through
 * onTagClick, which updates mChecked according to the check mode, re-marks every child and sends
 * the listener a copy of the checked list.
 */
package rennevia.flowTaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 ListAdapter 提供标签的流式布局（按行排列，放不下换行）。
 * setTagCheckedMode：FLOW_TAG_CHECKED_NONE 不可选，FLOW_TAG_CHECKED_SINGLE 单选，
 * FLOW_TAG_CHECKED_MULTI 多选。选中的标签 setSelected(true)，每次点击回调 OnTagSelectListener。
 */
public class FlowTagLayout extends FlowLayout {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    /**
     * The observer registered on the current adapter, kept so it can be unregistered when the
     * adapter is replaced.
     */
    private DataSetObserver mObserver;
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Checked child positions. Single mode holds at most one entry; multi mode keeps the list
     * ascending because every add is followed by a sort.
     */
    private final List<Integer> mChecked = new ArrayList<>();
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    public void setTagCheckedMode(int mode) {
        this.mTagCheckMode = mode;
        // Changing the mode clears all checks, so moving from multi to single never leaves several
        // tags selected.
        mChecked.clear();
        refreshSelection();
    }

    public int getTagCheckedMode() {
        return mTagCheckMode;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter must stop calling reloadData on this view before the new adapter takes
        // over.
        if (mAdapter != null && mObserver != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        // With a null adapter the layout ends up empty and nothing reloads it.
        removeAllViews();
        mChecked.clear();
        mAdapter = adapter;
        if (mAdapter != null) {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }

                @Override
                public void onInvalidated() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
            reloadData();
        }
    }

    private void reloadData() {
        // Every child is discarded, and getView always gets a null convertView, so the adapter
        // builds fresh views on each reload.
        removeAllViews();
        // 数据变了，超出范围的选中项作废
        for (int i = mChecked.size() - 1; i >= 0; i--) {
            // Iterating backwards lets remove(i), which removes by index, run without skipping
            // entries: with a count of 3, the checked list [1, 4] becomes [1].
            if (mChecked.get(i) >= mAdapter.getCount()) {
                mChecked.remove(i);
            }
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View child = mAdapter.getView(i, null, this);
            addView(child);
            // Each listener captures its own position.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
        refreshSelection();
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean wasChecked = mChecked.contains(position);
            // Clicking the already checked tag in single mode unchecks it and leaves nothing
            // selected; clicking another tag replaces the check.
            mChecked.clear();
            if (!wasChecked) {
                mChecked.add(position);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            if (mChecked.contains(position)) {
                // Integer.valueOf selects remove(Object); remove(int) would delete by index
                // instead.
                mChecked.remove(Integer.valueOf(position));
            } else {
                mChecked.add(position);
                java.util.Collections.sort(mChecked);
            }
        } else {
            // In none mode a click changes nothing and the listener is not called.
            return;
        }
        refreshSelection();
        if (mOnTagSelectListener != null) {
            // A copy is passed, so the listener cannot alter mChecked.
            mOnTagSelectListener.onItemSelect(this, new ArrayList<>(mChecked));
        }
    }

    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i stands for adapter position i, because reloadData adds children in adapter
            // order.
            getChildAt(i).setSelected(mChecked.contains(i));
        }
    }
}
