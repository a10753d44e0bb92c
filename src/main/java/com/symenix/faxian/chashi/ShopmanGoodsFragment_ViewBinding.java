/*
 * Binds ShopmanGoodsFragment's empty view by id from the inflated layout into its noDatacc field.
 * unbind clears that field, and a second call throws because target is already null.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class ShopmanGoodsFragment_ViewBinding implements Unbinder {
  private ShopmanGoodsFragment target;

  public ShopmanGoodsFragment_ViewBinding(ShopmanGoodsFragment target, View source) {
    this.target = target;

    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopmanGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDatacc = null;
  }
}
