/*
 * Sets the fragment's two @BindView fields from a root view and clears them again on unbind. The
 * constructor looks up each id and casts it to the field's type, failing if the view is missing.
 * unbind nulls the fields and its own target reference, so a second call throws rather than doing
 * nothing.
 */
package com.symenix.teashop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class DianzhuFragment_ViewBinding implements Unbinder {
  private DianzhuFragment target;

  @UiThread
  public DianzhuFragment_ViewBinding(DianzhuFragment target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianzhuFragment target = this.target;
    // The null target marks an earlier unbind, which makes unbinding a one-time step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
  }
}
