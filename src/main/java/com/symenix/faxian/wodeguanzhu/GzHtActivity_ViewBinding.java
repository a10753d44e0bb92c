/*
 * Fills GzHtActivity's three view fields from a view tree by id, and clears them again on unbind.
 */
package com.symenix.faxian.wodeguanzhu;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class GzHtActivity_ViewBinding implements Unbinder {
  private GzHtActivity target;

  /**
   * Uses the window's decor view as the root to search.
   */
  public GzHtActivity_ViewBinding(GzHtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GzHtActivity_ViewBinding(GzHtActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // appears in the error raised when a required view is missing.
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GzHtActivity target = this.target;
    // unbind works once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.no_data = null;
  }
}
