/*
 * Binds and releases the views of a NewGoodAdapter.ViewHolder. The constructor looks up each view
 * under the given root by its id and stores it in the matching holder field. unbind later sets
 * every one of those fields to null, so the holder no longer references the views.
 */
package com.obtanix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class NewGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewGoodAdapter.ViewHolder target;

  public NewGoodAdapter$ViewHolder_ViewBinding(NewGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the given type. The string names
    // the field in the error raised when it does not.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.markerTv = Utils.findRequiredViewAsType(source, R.id.markerTv, "field 'markerTv'", SharpTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.productInfo = Utils.findRequiredViewAsType(source, R.id.product_info, "field 'productInfo'", LinearLayout.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.times, "field 'creatTime'", TextView.class);
    target.lastprice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'lastprice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGoodAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.markerTv = null;
    target.title = null;
    target.oldPrice = null;
    target.price = null;
    target.productInfo = null;
    target.clickItem = null;
    target.creatTime = null;
    target.lastprice = null;
  }
}
