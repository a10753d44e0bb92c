/*
 * Assigns the img2 view of a ChashiGuanzhuAdapter view holder from the row's root view and sets it
 * back to null on unbind; a second unbind throws IllegalStateException because the target has
 * already been cleared.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class ChashiGuanzhuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChashiGuanzhuAdapter.ViewHolder target;

  public ChashiGuanzhuAdapter$ViewHolder_ViewBinding(ChashiGuanzhuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ChashiGuanzhuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img2 = null;
  }
}
