/*
 * Binds the three views of an HtAdapter.ViewHolder by id and clears them again on unbind. Each
 * lookup is required and typed, so a missing id or a view of another class makes the constructor
 * fail.
 */
package com.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class HtAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HtAdapter.ViewHolder target;

  public HtAdapter$ViewHolder_ViewBinding(HtAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", RoundedImageView.class);
    target.hutiTv = Utils.findRequiredViewAsType(source, R.id.huti_tv, "field 'hutiTv'", TextView.class);
    target.lulanTv = Utils.findRequiredViewAsType(source, R.id.lulan_tv, "field 'lulanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HtAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws instead
    // of clearing again.
    this.target = null;

    target.logoimg = null;
    target.hutiTv = null;
    target.lulanTv = null;
  }
}
