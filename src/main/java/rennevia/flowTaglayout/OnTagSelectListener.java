/*
 * FlowTagLayout calls this after each click in single or multi check mode.
 */
package rennevia.flowTaglayout;

import java.util.List;

/**
 * FlowTagLayout 选中状态变化的回调，selectedList 为当前所有选中标签的下标（升序）。
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
