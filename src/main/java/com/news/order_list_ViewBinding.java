/*
 * Binds the customer-service image and its container layout into an order_list instance and clears
 * them again. After unbind nulls the target, a second call throws.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class order_list_ViewBinding implements Unbinder {
  private order_list target;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public order_list_ViewBinding(order_list target) {
    this(target, target.getWindow().getDecorView());
  }

  public order_list_ViewBinding(order_list target, View source) {
    this.target = target;

    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  /**
   * Clears only the two fields that the constructor set.
   */
  @Override
  public void unbind() {
    order_list target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
  }
}
