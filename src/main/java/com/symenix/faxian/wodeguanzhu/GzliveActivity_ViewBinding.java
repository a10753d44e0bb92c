/*
 * Binds the three views that GzliveActivity uses, looking them up by id under the window's decor
 * view or under a given root. Any missing view fails at bind time. unbind nulls those fields and
 * refuses to run twice.
 */
package com.symenix.faxian.wodeguanzhu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class GzliveActivity_ViewBinding implements Unbinder {
  private GzliveActivity target;

  public GzliveActivity_ViewBinding(GzliveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GzliveActivity_ViewBinding(GzliveActivity target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GzliveActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.no_data = null;
  }
}
