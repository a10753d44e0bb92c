/*
 * Fills each @BindView field of CanclePhoneActivity from a view tree by id and checks its type,
 * and clears them all again on unbind. The one-argument constructor uses the window's decor view
 * as that tree. The activity gets this Unbinder from ButterKnife.bind and calls unbind in
 * onDestroy.
 */
package com.symenix.cancle_user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class CanclePhoneActivity_ViewBinding implements Unbinder {
  private CanclePhoneActivity target;

  public CanclePhoneActivity_ViewBinding(CanclePhoneActivity target) {
    // The decor view contains the whole content view, so ids set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CanclePhoneActivity_ViewBinding(CanclePhoneActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is absent or the view has a different type,
    // so the layout must contain every view below.
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.tvJym = Utils.findRequiredViewAsType(source, R.id.tv_jym, "field 'tvJym'", TextView.class);
    target.etPhoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_phoneVerificationCode, "field 'etPhoneVerificationCode'", EditText.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.tvGetPhoneVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_getPhoneVerificationCode, "field 'tvGetPhoneVerificationCode'", SharpTextView.class);
    target.rightLiner = Utils.findRequiredViewAsType(source, R.id.right_liner, "field 'rightLiner'", LinearLayout.class);
    target.linerZhuxiaozhong = Utils.findRequiredViewAsType(source, R.id.liner_zhuxiaozhong, "field 'linerZhuxiaozhong'", LinearLayout.class);
    target.linerZhuxianSuccess = Utils.findRequiredViewAsType(source, R.id.liner_zhuxian_success, "field 'linerZhuxianSuccess'", LinearLayout.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.cctelll, "field 'cctelll'", TextView.class);
  }

  @Override
  public void unbind() {
    CanclePhoneActivity target = this.target;
    // A second unbind throws. target is nulled first, so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the activity's late callbacks detect, through tvTishi ==
    // null, that the views are gone.
    target.showTitle = null;
    target.backimg = null;
    target.tvJym = null;
    target.etPhoneVerificationCode = null;
    target.lineView = null;
    target.tvGetPhoneVerificationCode = null;
    target.rightLiner = null;
    target.linerZhuxiaozhong = null;
    target.linerZhuxianSuccess = null;
    target.tvTishi = null;
    target.tvPhone = null;
  }
}
