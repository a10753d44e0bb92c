/*
 * Looks up the thirteen views SkuActivity uses by resource id and assigns them to its fields, then
 * sets them back to null on unbind. Construction performs every lookup at once. unbind may run
 * only once after that, because the nulled target reference is what marks the binding as spent.
 */
package com.symenix.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

public class SkuActivity_ViewBinding implements Unbinder {
  private SkuActivity target;

  /**
   * Searches the activity's whole window from the decor view, so the activity's content view must
   * already be set.
   */
  public SkuActivity_ViewBinding(SkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing under
   * source or the view has a different type. Fields assigned before the failing one stay assigned.
   */
  public SkuActivity_ViewBinding(SkuActivity target, View source) {
    this.target = target;

    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productKucun = Utils.findRequiredViewAsType(source, R.id.product_kucun, "field 'productKucun'", TextView.class);
    target.productDesc = Utils.findRequiredViewAsType(source, R.id.product_desc, "field 'productDesc'", TextView.class);
    target.productSelnum = Utils.findRequiredViewAsType(source, R.id.product_selnum, "field 'productSelnum'", TextView.class);
    target.tvoneSkuName = Utils.findRequiredViewAsType(source, R.id.tvoneSkuName, "field 'tvoneSkuName'", TextView.class);
    target.OneSkuRecycleview = Utils.findRequiredViewAsType(source, R.id.OneSkuRecycleview, "field 'OneSkuRecycleview'", MyRecyclerView.class);
    target.tvTwoSkuName = Utils.findRequiredViewAsType(source, R.id.tvTwoSkuName, "field 'tvTwoSkuName'", TextView.class);
    target.TwoSkuRecycleview = Utils.findRequiredViewAsType(source, R.id.TwoSkuRecycleview, "field 'TwoSkuRecycleview'", MyRecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvClickjian = Utils.findRequiredViewAsType(source, R.id.tv_clickjian, "field 'tvClickjian'", TextView.class);
    target.tvClickjia = Utils.findRequiredViewAsType(source, R.id.tv_clickjia, "field 'tvClickjia'", TextView.class);
  }

  @Override
  public void unbind() {
    SkuActivity target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list the same fields as the constructor; any field bound there and left out here keeps
    // its view reachable after unbinding.
    target.productImg = null;
    target.close = null;
    target.productPrice = null;
    target.productKucun = null;
    target.productDesc = null;
    target.productSelnum = null;
    target.tvoneSkuName = null;
    target.OneSkuRecycleview = null;
    target.tvTwoSkuName = null;
    target.TwoSkuRecycleview = null;
    target.tvNumber = null;
    target.tvClickjian = null;
    target.tvClickjia = null;
  }
}
