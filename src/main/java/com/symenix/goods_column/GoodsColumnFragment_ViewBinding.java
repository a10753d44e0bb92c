/*
 * Looks up the three views by id in the given root, checks each against its field type, and
 * assigns them to the fragment. unbind sets those fields back to null and works once; a second
 * call throws IllegalStateException.
 */
package com.symenix.goods_column;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class GoodsColumnFragment_ViewBinding implements Unbinder {
  private GoodsColumnFragment target;

  public GoodsColumnFragment_ViewBinding(GoodsColumnFragment target, View source) {
    this.target = target;

    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsColumnFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDatacc = null;
    target.myrecycleview = null;
    target.mSmartRefresh = null;
  }
}
