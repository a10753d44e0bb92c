/*
 * Binds seven views of the SMS-login layout to fields on LoginTelPhoneSmsActivity: the
 * phone-number field, the SMS-code field, the code-sending text view, the login button, the
 * agreement image, the close container and the right-hand label. The one-argument constructor
 * searches the activity's decor view, and the two-argument constructor searches whatever root it
 * is given. unbind nulls every bound field and may run only once; a second call throws.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class LoginTelPhoneSmsActivity_ViewBinding implements Unbinder {
  private LoginTelPhoneSmsActivity target;

  public LoginTelPhoneSmsActivity_ViewBinding(LoginTelPhoneSmsActivity target) {
    // The decor view is the window's root view, so every view in the activity's layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTelPhoneSmsActivity_ViewBinding(LoginTelPhoneSmsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name goes into that error message.
    target.inputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'inputPhoneNumber'", EditText.class);
    target.inputSmsnumber = Utils.findRequiredViewAsType(source, R.id.input_sms_number, "field 'inputSmsnumber'", EditText.class);
    target.sendsms = Utils.findRequiredViewAsType(source, R.id.tv_getPhoneVerificationCode, "field 'sendsms'", SharpTextView.class);
    target.loginphonesms = Utils.findRequiredViewAsType(source, R.id.login_phonesms, "field 'loginphonesms'", Button.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree_protocol, "field 'agree'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginTelPhoneSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the exception above
    // instead of running again.
    this.target = null;

    target.inputPhoneNumber = null;
    target.inputSmsnumber = null;
    target.sendsms = null;
    target.loginphonesms = null;
    target.agree = null;
    target.close = null;
    target.rightname = null;
  }
}
