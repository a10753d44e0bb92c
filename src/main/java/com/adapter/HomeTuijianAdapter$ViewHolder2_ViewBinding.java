/*
 * Binds the eight views of a ViewHolder2 product row. The constructor finds each id in the row
 * view, checks it against the field's class and stores it in the matching holder field. unbind
 * drops the holder reference, then nulls every field.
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

public class HomeTuijianAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private HomeTuijianAdapter.ViewHolder2 target;

  public HomeTuijianAdapter$ViewHolder2_ViewBinding(HomeTuijianAdapter.ViewHolder2 target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // markerTv must be a SharpTextView in the layout; a plain TextView there fails the type check
    // when the holder is created.
    target.markerTv = Utils.findRequiredViewAsType(source, R.id.markerTv, "field 'markerTv'", SharpTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", TextView.class);
    target.zhuanshou = Utils.findRequiredViewAsType(source, R.id.zhuanshou, "field 'zhuanshou'", TextView.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTuijianAdapter.ViewHolder2 target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.markerTv = null;
    target.title = null;
    target.tvOriginalPrice = null;
    target.price = null;
    target.shoucang = null;
    target.zhuanshou = null;
    target.clickItem = null;
  }
}
