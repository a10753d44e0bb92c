/*
 * Binds the four views of a comment row holder by looking up each id in the source view and
 * casting it to the field's type, then clears them in unbind. unbind works once only: it nulls the
 * stored target first, so a second call throws IllegalStateException.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class TeaPyqPinglunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeaPyqPinglunAdapter.ViewHolder target;

  public TeaPyqPinglunAdapter$ViewHolder_ViewBinding(TeaPyqPinglunAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.logimg = Utils.findRequiredViewAsType(source, R.id.logimg, "field 'logimg'", RoundedImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.countex = Utils.findRequiredViewAsType(source, R.id.countex, "field 'countex'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeaPyqPinglunAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so repeated calls fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logimg = null;
    target.nickname = null;
    target.countex = null;
    target.creatTime = null;
  }
}
