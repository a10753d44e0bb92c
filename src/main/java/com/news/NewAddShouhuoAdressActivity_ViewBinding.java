/*
 * Connects the NewAddShouhuoAdressActivity's fields to views from its layout and later clears them
 * again. The constructor finds each id under a root view, checks that the view is of the field's
 * type and stores it on the activity. unbind nulls the same fourteen fields once, so the activity
 * no longer holds the view tree. The one-argument constructor needs the activity's content view to
 * be set already.
 */
package com.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewAddShouhuoAdressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private NewAddShouhuoAdressActivity target;

  public NewAddShouhuoAdressActivity_ViewBinding(NewAddShouhuoAdressActivity target) {
    // The window's decor view is the search root, so every id in the activity's content is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException quoting the field description when the id is absent
   * or the view is of another type, so a broken layout fails here rather than later with a null
   * field.
   */
  public NewAddShouhuoAdressActivity_ViewBinding(NewAddShouhuoAdressActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.btnCache = Utils.findRequiredViewAsType(source, R.id.btn_cache, "field 'btnCache'", Button.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPhonenum = Utils.findRequiredViewAsType(source, R.id.ed_phonenum, "field 'edPhonenum'", EditText.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.address, "field 'Address'", TextView.class);
    target.edadressDetails = Utils.findRequiredViewAsType(source, R.id.ed_adress_details, "field 'edadressDetails'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    target.flowlayoutMarket = Utils.findRequiredViewAsType(source, R.id.flowlayout_market, "field 'flowlayoutMarket'", TagFlowLayout.class);
    target.linerSelectAdress = Utils.findRequiredViewAsType(source, R.id.liner_select_adress, "field 'linerSelectAdress'", LinearLayout.class);
    target.linerLastTag = Utils.findRequiredViewAsType(source, R.id.liner_last_tag, "field 'linerLastTag'", LinearLayout.class);
    target.tvTagname = Utils.findRequiredViewAsType(source, R.id.tv_tagname, "field 'tvTagname'", TextView.class);
    target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field before the nulling makes a second unbind throw
    // instead of running again.
    NewAddShouhuoAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here match the constructor's list one for one; a field added to one list
    // needs adding to the other.
    target.close = null;
    target.titlename = null;
    target.btnCache = null;
    target.edName = null;
    target.edPhonenum = null;
    target.Address = null;
    target.edadressDetails = null;
    target.switchButton = null;
    target.flowlayoutMarket = null;
    target.linerSelectAdress = null;
    target.linerLastTag = null;
    target.tvTagname = null;
    target.tvBianji = null;
    target.rightname = null;
  }
}
