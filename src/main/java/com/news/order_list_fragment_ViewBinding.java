/*
 * Finds the fragment's three bound views in a source view by id, each through
 * Utils.findRequiredViewAsType, which requires the id to be present and of the given type, and
 * later clears them again.
 */
package com.news;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class order_list_fragment_ViewBinding implements Unbinder {
  private order_list_fragment target;

  public order_list_fragment_ViewBinding(order_list_fragment target, View source) {
    this.target = target;

    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.mmRecyclerview = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview, "field 'mmRecyclerview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    order_list_fragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDatacc = null;
    target.mmRecyclerview = null;
    target.myRefreshlayout = null;
  }
}
