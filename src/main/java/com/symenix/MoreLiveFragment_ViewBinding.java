/*
 * Binds the fragment's list and refresh layout from the root view passed to ButterKnife.bind(this,
 * view), and clears them on unbind. Only the two-argument constructor exists, because the lookup
 * runs against the fragment's inflated view; unbind throws if called a second time.
 */
package com.symenix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MoreLiveFragment_ViewBinding implements Unbinder {
  private MoreLiveFragment target;

  public MoreLiveFragment_ViewBinding(MoreLiveFragment target, View source) {
    this.target = target;

    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycleview = null;
    target.myRefreshlayout = null;
  }
}
