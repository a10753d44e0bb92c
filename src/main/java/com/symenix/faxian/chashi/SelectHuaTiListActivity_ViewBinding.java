/*
 * Assigns the activity's three view fields from the layout and sets them back to null on unbind.
 * The one-argument constructor uses the activity window's decor view as the place to look up
 * views.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class SelectHuaTiListActivity_ViewBinding implements Unbinder {
  private SelectHuaTiListActivity target;

  @UiThread
  public SelectHuaTiListActivity_ViewBinding(SelectHuaTiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHuaTiListActivity_ViewBinding(SelectHuaTiListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", RecyclerView.class);
    target.bgxq = Utils.findRequiredViewAsType(source, R.id.bgxq, "field 'bgxq'", TextView.class);
    target.srfRecyclerView = Utils.findRequiredViewAsType(source, R.id.srf_recyclerView, "field 'srfRecyclerView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectHuaTiListActivity target = this.target;
    // Clearing twice is an error, since target is nulled after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind call fail at the check above.
    this.target = null;

    target.mrecycleview = null;
    target.bgxq = null;
    target.srfRecyclerView = null;
  }
}
