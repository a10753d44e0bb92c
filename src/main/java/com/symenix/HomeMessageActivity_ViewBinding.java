/*
 * Binds HomeMessageActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches from the activity window's decor view, and the two-argument
 * one searches from any root it is given. unbind may run once after construction, because a second
 * call finds target already null and throws.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.suke.widget.SwitchButton;
import com.dorrolix.zhubao.R;

public class HomeMessageActivity_ViewBinding implements Unbinder {
  private HomeMessageActivity target;

  /**
   * Searching from the decor view means the activity's content view must already be set, or every
   * required lookup below fails.
   */
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source and be of the stated class; otherwise
   * Utils.findRequiredViewAsType throws, and its message carries the quoted field name, which
   * points to the layout that does not match.
   */
  public HomeMessageActivity_ViewBinding(HomeMessageActivity target, View source) {
    this.target = target;

    // Assignments go straight into the activity's fields, so those fields must be visible from
    // this class and must not be private.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.linerNotifytion = Utils.findRequiredViewAsType(source, R.id.liner_notifytion, "field 'linerNotifytion'", LinearLayout.class);
    target.btnNotifytion = Utils.findRequiredViewAsType(source, R.id.btn_notifytion, "field 'btnNotifytion'", Button.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.linerKefuview = Utils.findRequiredViewAsType(source, R.id.liner_kefuview, "field 'linerKefuview'", LinearLayout.class);
    target.kefuName = Utils.findRequiredViewAsType(source, R.id.kefu_name, "field 'kefuName'", TextView.class);
    target.kefuHeadimg = Utils.findRequiredViewAsType(source, R.id.kefu_headimg, "field 'kefuHeadimg'", RoundedImageView.class);
    target.tvmessage = Utils.findRequiredViewAsType(source, R.id.tvmessage, "field 'tvmessage'", TextView.class);
    target.badredtv = Utils.findRequiredViewAsType(source, R.id.badredtv, "field 'badredtv'", TextView.class);
    target.timetv = Utils.findRequiredViewAsType(source, R.id.timetv, "field 'timetv'", TextView.class);
    target.liner_inkefu = Utils.findRequiredViewAsType(source, R.id.liner_inkefu, "field 'liner_inkefu'", LinearLayout.class);
    target.realNotic = Utils.findRequiredViewAsType(source, R.id.real_notic, "field 'realNotic'", RelativeLayout.class);
    target.realWuliu = Utils.findRequiredViewAsType(source, R.id.real_wuliu, "field 'realWuliu'", RelativeLayout.class);
    target.realHudong = Utils.findRequiredViewAsType(source, R.id.real_hudong, "field 'realHudong'", RelativeLayout.class);
    target.realAppmessage = Utils.findRequiredViewAsType(source, R.id.real_appmessage, "field 'realAppmessage'", RelativeLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. The
    // binding then stops holding the activity, and a repeated call hits the null check.
    HomeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A view added to one list must also
    // be added to the other, or it stays referenced after unbind.
    target.close = null;
    target.titlename = null;
    target.linerNotifytion = null;
    target.btnNotifytion = null;
    target.switchButton = null;
    target.linerKefuview = null;
    target.kefuName = null;
    target.kefuHeadimg = null;
    target.tvmessage = null;
    target.badredtv = null;
    target.timetv = null;
    target.liner_inkefu = null;
    target.realNotic = null;
    target.realWuliu = null;
    target.realHudong = null;
    target.realAppmessage = null;
    target.ivExclusiveCustomerService = null;
    target.rightname = null;
    target.mmtommonCeng = null;
  }
}
