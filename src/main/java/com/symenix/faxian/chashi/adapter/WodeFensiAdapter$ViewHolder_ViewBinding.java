/*
 * Binds the follow button, the followed button, the avatar and the name of a fan row holder by
 * finding each id in the source view and casting it to the field's type. unbind clears them and
 * nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class WodeFensiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WodeFensiAdapter.ViewHolder target;

  public WodeFensiAdapter$ViewHolder_ViewBinding(WodeFensiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.linearGuanzhu = Utils.findRequiredViewAsType(source, R.id.linear_guanzhu, "field 'linearGuanzhu'", LinearLayout.class);
    target.linearYiguanzhu = Utils.findRequiredViewAsType(source, R.id.linear_yiguanzhu, "field 'linearYiguanzhu'", LinearLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
  }

  @Override
  public void unbind() {
    WodeFensiAdapter.ViewHolder target = this.target;
    // A null target shows the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearGuanzhu = null;
    target.linearYiguanzhu = null;
    target.headimg = null;
    target.headName = null;
  }
}
