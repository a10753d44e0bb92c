/*
 * Finds the refresh layout and the grid by id in the fragment's view and assigns them to its
 * fields. unbind sets them back to null and throws if it is called a second time.
 */
package com.symenix.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class ShopGoodsFragment1_ViewBinding implements Unbinder {
  private ShopGoodsFragment1 target;

  public ShopGoodsFragment1_ViewBinding(ShopGoodsFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and it
    // names the field in the error.
    target.myRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout2, "field 'myRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRefreshLayout = null;
    target.recyclerview = null;
  }
}
