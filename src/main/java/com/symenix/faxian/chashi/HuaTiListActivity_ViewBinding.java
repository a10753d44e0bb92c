/*
 * Looks up the RecyclerView and SmartRefreshLayout of HuaTiListActivity by id, starting from the
 * window's decor view. A missing view or a wrong type throws. unbind() nulls both fields and
 * throws if it is called a second time.
 */
package com.symenix.faxian.chashi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class HuaTiListActivity_ViewBinding implements Unbinder {
  private HuaTiListActivity target;

  public HuaTiListActivity_ViewBinding(HuaTiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuaTiListActivity_ViewBinding(HuaTiListActivity target, View source) {
    this.target = target;

    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HuaTiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycleview = null;
    target.refreshLayout = null;
  }
}
