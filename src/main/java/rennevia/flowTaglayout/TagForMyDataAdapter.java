/*
 * Turns any list of items into styled text tags for FlowTagLayout. onlyAddAll replaces the data
 * and notifies observers, which makes a bound FlowTagLayout rebuild its children. getView reuses a
 * TextView convertView or builds a new tag, then labels it from the item's toString. A tag's look
 * depends only on its selected state, which FlowTagLayout sets.
 */
package rennevia.flowTaglayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签适配器。数据项形如 "规格名_@__@_规格ID_@__@_规格值" 时标签只显示规格值，
 * 其它数据显示 toString()。选中（selected）时为描边高亮样式。getItem 返回原数据项。
 */
public class TagForMyDataAdapter<T> extends BaseAdapter {

    /**
     * Separator inside item strings; the label is whatever follows its last occurrence.
     */
    private static final String SEP = "_@__@_";

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagForMyDataAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : createTag();
        tv.setText(label(getItem(position)));
        return tv;
    }

    /**
     * For "Color_@__@_12_@__@_Red" the label is "Red". Text without the separator is shown whole,
     * and a null item shows as empty.
     */
    private String label(T item) {
        if (item == null) {
            return "";
        }
        String text = item.toString();
        int idx = text.lastIndexOf(SEP);
        return idx >= 0 ? text.substring(idx + SEP.length()) : text;
    }

    private TextView createTag() {
        // Sizes are dp values multiplied by density and truncated: 12 dp at density 1.5 is 18 px.
        float d = mContext.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
        // The text colour follows the selected state. The empty state set comes last because a
        // ColorStateList uses the first entry that matches.
        tv.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#B5875A"), Color.parseColor("#333333")}));
        GradientDrawable on = new GradientDrawable();
        on.setColor(Color.parseColor("#FFF3E8"));
        // The stroke is one density unit truncated to whole pixels, with a minimum of 1. The
        // unselected stroke uses the same width in the fill colour, so switching state keeps the
        // outline width.
        on.setStroke((int) Math.max(1, d), Color.parseColor("#B5875A"));
        on.setCornerRadius(4 * d);
        GradientDrawable off = new GradientDrawable();
        off.setColor(Color.parseColor("#F5F5F5"));
        off.setStroke((int) Math.max(1, d), Color.parseColor("#F5F5F5"));
        off.setCornerRadius(4 * d);
        StateListDrawable bg = new StateListDrawable();
        // The selected drawable is added before the empty state set because StateListDrawable also
        // picks the first matching entry.
        bg.addState(new int[]{android.R.attr.state_selected}, on);
        bg.addState(new int[]{}, off);
        tv.setBackground(bg);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int m = (int) (5 * d);
        lp.setMargins(m, m, m, m);
        // Attached to the view itself, so a parent that reads MarginLayoutParams spaces the tags 5
        // dp apart.
        tv.setLayoutParams(lp);
        return tv;
    }

    /** 用 datas 替换全部数据 */
    public void onlyAddAll(List<T> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // Notifies observers, so a FlowTagLayout using this adapter reloads all its tags.
        notifyDataSetChanged();
    }
}
