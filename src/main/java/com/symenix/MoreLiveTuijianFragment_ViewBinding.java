/*
 * Binds the fragment's recycler view and refresh layout from a given root view and clears them on
 * unbind, so those fragment fields are only valid between construction and unbind.
 */
package com.symenix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MoreLiveTuijianFragment_ViewBinding implements Unbinder {
  private MoreLiveTuijianFragment target;

  public MoreLiveTuijianFragment_ViewBinding(MoreLiveTuijianFragment target, View source) {
    this.target = target;

    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreLiveTuijianFragment target = this.target;
    // A second unbind call throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycleview = null;
    target.myRefreshlayout = null;
  }
}
