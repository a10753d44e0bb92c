/*
 * Links ShoppingCartFragment's grid, select-all row, checkbox, cart icon and settlement button to
 * views in the inflated layout, and sets those fields back to null on unbind. The inner cart list
 * is not part of this binding, because the fragment looks it up itself inside the header view.
 */
package com.symenix.home_page;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    // Each view is found by id and cast to the field's type; a missing view or a wrong type raises
    // an error that names the field.
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.mRecycleview, "field 'mRecycleview'", XRecyclerView.class);
    target.linerSelectall = Utils.findRequiredViewAsType(source, R.id.liner_selectall, "field 'linerSelectall'", LinearLayout.class);
    target.checkallview = Utils.findRequiredViewAsType(source, R.id.checkallview, "field 'checkallview'", CheckBox.class);
    target.shoppingcarimg = Utils.findRequiredViewAsType(source, R.id.shoppingcarimg, "field 'shoppingcarimg'", ImageView.class);
    target.Settlement = Utils.findRequiredViewAsType(source, R.id.Settlement, "field 'Settlement'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleview = null;
    target.linerSelectall = null;
    target.checkallview = null;
    target.shoppingcarimg = null;
    target.Settlement = null;
  }
}
