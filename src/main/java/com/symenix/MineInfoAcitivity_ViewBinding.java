/*
 * Connects the views of a MineInfoAcitivity screen to its fields and later clears them, following
 * the pattern ButterKnife uses for its bindings. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches any root it is given. Both fill
 * every field at once. unbind then nulls the same fields so the activity no longer holds its
 * views.
 */
package com.symenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class MineInfoAcitivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already released.
   */
  private MineInfoAcitivity target;

  public MineInfoAcitivity_ViewBinding(MineInfoAcitivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineInfoAcitivity_ViewBinding(MineInfoAcitivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the stated
    // class; the quoted field name is what the error message shows.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.linerUpdatanackname = Utils.findRequiredViewAsType(source, R.id.liner_updatanackname, "field 'linerUpdatanackname'", LinearLayout.class);
    target.tvsex = Utils.findRequiredViewAsType(source, R.id.tvsex, "field 'tvsex'", TextView.class);
    target.linerSex = Utils.findRequiredViewAsType(source, R.id.liner_sex, "field 'linerSex'", LinearLayout.class);
    target.tvbirthday = Utils.findRequiredViewAsType(source, R.id.tvbirthday, "field 'tvbirthday'", TextView.class);
    target.linerBirthday = Utils.findRequiredViewAsType(source, R.id.liner_birthday, "field 'linerBirthday'", LinearLayout.class);
    target.tvcity = Utils.findRequiredViewAsType(source, R.id.tvcity, "field 'tvcity'", TextView.class);
    target.linerCity = Utils.findRequiredViewAsType(source, R.id.liner_city, "field 'linerCity'", LinearLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.linerBoday = Utils.findRequiredViewAsType(source, R.id.liner_boday, "field 'linerBoday'", LinearLayout.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.linerSignature = Utils.findRequiredViewAsType(source, R.id.liner_signature, "field 'linerSignature'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineInfoAcitivity target = this.target;
    // A second unbind call ends here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor fills; a field bound there but not cleared here
    // would keep its view alive after unbind.
    target.close = null;
    target.titlename = null;
    target.nickname = null;
    target.linerUpdatanackname = null;
    target.tvsex = null;
    target.linerSex = null;
    target.tvbirthday = null;
    target.linerBirthday = null;
    target.tvcity = null;
    target.linerCity = null;
    target.headimg = null;
    target.linerBoday = null;
    target.tvSignature = null;
    target.linerSignature = null;
  }
}
