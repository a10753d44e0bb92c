/*
 * Assigns FollowFragment's four ButterKnife view fields from the given root view and sets them
 * back to null on unbind. Each lookup throws if the id is missing or the view has a different
 * type, and a second unbind throws IllegalStateException because the first call clears target.
 */
package com.symenix.source_live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Takes the root view explicitly; FollowFragment passes the view it inflates in onCreateView.
   */
  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.myRecycleview, "field 'myRecycleview'", XRecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ImageView.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.myRecycleview = null;
    target.topBar = null;
    target.noDatacc = null;
  }
}
