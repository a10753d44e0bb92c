/*
 * ButterKnife view binding for LoginPhoneActivity. The constructor looks up each bound id under a
 * source view and assigns the result, with its type checked, to the matching field. unbind nulls
 * those fields once and forbids a second call.
 */
package com.dorrolix.zhubao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.customview.ClearEditText;

import rennevia.my_view.KeyboardRelativeLayout;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // With no source given, the activity's decor view is used, so the lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The "field
    // '…'" text names the field in that error.
    target.backfinish = Utils.findRequiredViewAsType(source, R.id.backfinish, "field 'backfinish'", RelativeLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_editText, "field 'inputEditText'", ClearEditText.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.inputPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.input_phone_number_view, "field 'inputPhoneNumberView'", LinearLayout.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
    target.actNearbyAllView = Utils.findRequiredViewAsType(source, R.id.act_nearby_all_view, "field 'actNearbyAllView'", KeyboardRelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding keeps nothing after
    // unbind.
    this.target = null;

    target.backfinish = null;
    target.inputEditText = null;
    target.rightIcon = null;
    target.inputPhoneNumberView = null;
    target.nextStep = null;
    target.actNearbyAllView = null;
  }
}
