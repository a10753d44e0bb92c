/*
 * Connects a HomeGoodsLiveAdapter.ViewHolder to the views of one inflated row, then disconnects
 * it. ButterKnife.bind in the holder's constructor finds this class by the holder's name and calls
 * its (target, source) constructor, which fills the holder's view fields; unbind reverses that by
 * nulling them.
 */
package com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class HomeGoodsLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsLiveAdapter.ViewHolder target;

  public HomeGoodsLiveAdapter$ViewHolder_ViewBinding(HomeGoodsLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and checks the view's class. A missing id or a view of
    // another class throws IllegalStateException, with the quoted field name in the message, so
    // the row layout must contain all nine ids.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.markerTv = Utils.findRequiredViewAsType(source, R.id.markerTv, "field 'markerTv'", SharpTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.productInfo = Utils.findRequiredViewAsType(source, R.id.product_info, "field 'productInfo'", LinearLayout.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.lastprice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'lastprice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsLiveAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.markerTv = null;
    target.title = null;
    target.oldPrice = null;
    target.price = null;
    target.productInfo = null;
    target.clickItem = null;
    target.times = null;
    target.lastprice = null;
  }
}
