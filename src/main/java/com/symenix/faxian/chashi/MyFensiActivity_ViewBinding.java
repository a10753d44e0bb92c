/*
 * Binds MyFensiActivity's four view fields to views found by id, and clears them again on unbind.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class MyFensiActivity_ViewBinding implements Unbinder {
  private MyFensiActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set, as onCreate
   * does before ButterKnife.bind.
   */
  public MyFensiActivity_ViewBinding(MyFensiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFensiActivity_ViewBinding(MyFensiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // fields must agree.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.mygzRecycleivew, "field 'myRecycleview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFensiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLeft = null;
    target.myRecycleview = null;
    target.mRefreshlayout = null;
    target.titlename = null;
  }
}
