/*
 * Binds eleven views from a sousuo layout into that object's fields and later clears them,
 * following the ButterKnife Unbinder pattern. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one accepts any root view. unbind must be
 * called after construction and only once, because it drops the stored target before clearing the
 * fields.
 */
package com.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class sousuo_ViewBinding implements Unbinder {
  private sousuo target;

  public sousuo_ViewBinding(sousuo target) {
    // Uses the window's decor view as the root so that any id in the activity's whole window can
    // be found. The lookups below succeed only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public sousuo_ViewBinding(sousuo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message. All eleven lookups run in this order,
    // so the first missing view stops the rest.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", EditText.class);
    target.tvcancle = Utils.findRequiredViewAsType(source, R.id.tvcancle, "field 'tvcancle'", TextView.class);
    target.tagflowHistory = Utils.findRequiredViewAsType(source, R.id.tagflow_history, "field 'tagflowHistory'", TagFlowLayout.class);
    target.tagflowSearll = Utils.findRequiredViewAsType(source, R.id.tagflow_searll, "field 'tagflowSearll'", TagFlowLayout.class);
    target.realDeleteHosity = Utils.findRequiredViewAsType(source, R.id.real_delete_hosity, "field 'realDeleteHosity'", RelativeLayout.class);
    target.realerLishisousuo = Utils.findRequiredViewAsType(source, R.id.realer_lishisousuo, "field 'realerLishisousuo'", RelativeLayout.class);
    target.liner_select = Utils.findRequiredViewAsType(source, R.id.liner_select, "field 'liner_select'", LinearLayout.class);
    target.imgtop = Utils.findRequiredViewAsType(source, R.id.imgtop, "field 'imgtop'", ImageView.class);
    target.imgbottom = Utils.findRequiredViewAsType(source, R.id.imgbottom, "field 'imgbottom'", ImageView.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    sousuo target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.commonTitle = null;
    target.tvcancle = null;
    target.tagflowHistory = null;
    target.tagflowSearll = null;
    target.realDeleteHosity = null;
    target.realerLishisousuo = null;
    target.liner_select = null;
    target.imgtop = null;
    target.imgbottom = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
  }
}
