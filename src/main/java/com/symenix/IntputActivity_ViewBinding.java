/*
 * Fills IntputActivity's three view fields from a root view, by default the activity window's
 * decor view, and nulls them on unbind so the views are no longer held.
 */
package com.symenix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class IntputActivity_ViewBinding implements Unbinder {
  private IntputActivity target;

  public IntputActivity_ViewBinding(IntputActivity target) {
    // The decor view is the root of the activity window, so the ids from the layout passed to
    // setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  public IntputActivity_ViewBinding(IntputActivity target, View source) {
    this.target = target;

    target.msRecycleview = Utils.findRequiredViewAsType(source, R.id.msRecycleview, "field 'msRecycleview'", XRecyclerView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.tablayoutTl = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'tablayoutTl'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntputActivity target = this.target;
    // Each binding can be cleared only once; a second call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msRecycleview = null;
    target.showTitle = null;
    target.tablayoutTl = null;
  }
}
