/*
 * Connects MineTieziCollectionFragment's three annotated view fields to the inflated layout and
 * clears them again later. The constructor looks up each view by id and casts it, and throws if a
 * required view is missing or of the wrong type. unbind drops its own target reference before
 * clearing the fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MineTieziCollectionFragment_ViewBinding implements Unbinder {
  private MineTieziCollectionFragment target;

  public MineTieziCollectionFragment_ViewBinding(MineTieziCollectionFragment target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.mySmartLayout = Utils.findRequiredViewAsType(source, R.id.mySmartLayout, "field 'mySmartLayout'", SmartRefreshLayout.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineTieziCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.mySmartLayout = null;
    target.noDatacc = null;
  }
}
