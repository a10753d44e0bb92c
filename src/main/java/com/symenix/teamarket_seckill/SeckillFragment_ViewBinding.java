/*
 * Connects SeckillFragment's timer, list, empty-view and refresh-layout fields to views found by
 * id under the fragment's inflated root, and clears them again on unbind. Only a constructor that
 * takes the root view is offered.
 */
package com.symenix.teamarket_seckill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class SeckillFragment_ViewBinding implements Unbinder {
  private SeckillFragment target;

  @UiThread
  public SeckillFragment_ViewBinding(SeckillFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another class, so the
    // fragment's layout must contain all nine ids.
    target.timedesc = Utils.findRequiredViewAsType(source, R.id.timedesc, "field 'timedesc'", TextView.class);
    target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mm'", TextView.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.linerTimeviews = Utils.findRequiredViewAsType(source, R.id.liner_timeviews, "field 'linerTimeviews'", LinearLayout.class);
    target.linerTimeView = Utils.findRequiredViewAsType(source, R.id.liner_time_view, "field 'linerTimeView'", LinearLayout.class);
    target.msRecycleview = Utils.findRequiredViewAsType(source, R.id.msRecycleview, "field 'msRecycleview'", RecyclerView.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillFragment target = this.target;
    // Calling unbind twice throws. The reference is cleared first, so the guard catches any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any code that reads these fields after unbind gets null.
    target.timedesc = null;
    target.hh = null;
    target.mm = null;
    target.ss = null;
    target.linerTimeviews = null;
    target.linerTimeView = null;
    target.msRecycleview = null;
    target.noDatacc = null;
    target.myRefreshlayout = null;
  }
}
