/*
 * Fills the ViewHolder's rounded logo image and two text views from an item view, and unbind()
 * clears the same three fields. Each id must be present in the item layout, or the lookup fails.
 */
package com.symenix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class HomeGuanzhuHuatiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeGuanzhuHuatiAdapter.ViewHolder target;

  public HomeGuanzhuHuatiAdapter$ViewHolder_ViewBinding(HomeGuanzhuHuatiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", RoundedImageView.class);
    target.hutiTv = Utils.findRequiredViewAsType(source, R.id.huti_tv, "field 'hutiTv'", TextView.class);
    target.lulanTv = Utils.findRequiredViewAsType(source, R.id.lulan_tv, "field 'lulanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGuanzhuHuatiAdapter.ViewHolder target = this.target;
    // unbind() works only once; after it nulls target, a repeat call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimg = null;
    target.hutiTv = null;
    target.lulanTv = null;
  }
}
