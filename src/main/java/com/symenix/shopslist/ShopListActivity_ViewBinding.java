/*
 * Connects ShopListActivity's four view fields to views in its layout and clears them on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any root it is given. Each lookup throws if the id is missing or the view has a
 * different type.
 */
package com.symenix.shopslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopListActivity_ViewBinding(ShopListActivity target, View source) {
    this.target = target;

    target.closeImgl = Utils.findRequiredViewAsType(source, R.id.close_imgl, "field 'closeImgl'", ImageView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.myProductRecycleview = Utils.findRequiredViewAsType(source, R.id.myProductRecycleview, "field 'myProductRecycleview'", RecyclerView.class);
    target.myProductRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myProductRefreshlayout, "field 'myProductRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind call throw instead
    // of succeeding silently.
    this.target = null;

    target.closeImgl = null;
    target.titlename = null;
    target.myProductRecycleview = null;
    target.myProductRefreshlayout = null;
  }
}
