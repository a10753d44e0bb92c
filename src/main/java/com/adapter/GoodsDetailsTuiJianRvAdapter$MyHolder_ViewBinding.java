/*
 * Butter Knife view binding for GoodsDetailsTuiJianRvAdapter.MyHolder. The constructor looks up
 * each annotated view in the row by id, checks its type and stores it in the holder's field, and
 * unbind later sets those fields back to null. It is created through the ButterKnife.bind call in
 * the holder's constructor.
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

public class GoodsDetailsTuiJianRvAdapter$MyHolder_ViewBinding implements Unbinder {
  private GoodsDetailsTuiJianRvAdapter.MyHolder target;

  public GoodsDetailsTuiJianRvAdapter$MyHolder_ViewBinding(GoodsDetailsTuiJianRvAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes binding fail with an
    // exception that names the field given in quotes.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.markerTv = Utils.findRequiredViewAsType(source, R.id.markerTv, "field 'markerTv'", SharpTextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lastPrice = Utils.findRequiredViewAsType(source, R.id.last_price, "field 'lastPrice'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.zhuanshou = Utils.findRequiredViewAsType(source, R.id.zhuanshou, "field 'zhuanshou'", TextView.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsTuiJianRvAdapter.MyHolder target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.markerTv = null;
    target.title = null;
    target.tvOriginalPrice = null;
    target.price = null;
    target.lastPrice = null;
    target.shoucang = null;
    target.zhuanshou = null;
    target.clickItem = null;
  }
}
