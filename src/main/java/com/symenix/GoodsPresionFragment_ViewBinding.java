/*
 * Binds the fragment's XRecyclerView and SmartRefreshLayout fields from the given root view when
 * constructed, and unbind() nulls them again. Both views must exist in the layout with the
 * expected types, or the lookup fails.
 */
package com.symenix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class GoodsPresionFragment_ViewBinding implements Unbinder {
  private GoodsPresionFragment target;

  public GoodsPresionFragment_ViewBinding(GoodsPresionFragment target, View source) {
    this.target = target;

    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPresionFragment target = this.target;
    // A second unbind() call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycleview = null;
    target.myRefreshlayout = null;
  }
}
