/*
 * Binds five views from the activity's layout to its fields, and clears them again. The
 * one-argument constructor searches from the window's decor view and passes that root to the
 * two-argument constructor, which fills each field. unbind must be called at most once, after
 * binding.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class LoginTelPhoneActivity_ViewBinding implements Unbinder {
  private LoginTelPhoneActivity target;

  public LoginTelPhoneActivity_ViewBinding(LoginTelPhoneActivity target) {
    // Uses the decor view as the root so that any view in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTelPhoneActivity_ViewBinding(LoginTelPhoneActivity target, View source) {
    this.target = target;

    // If a lookup finds no view with the id, or finds one of another type, it throws, and the
    // message carries the quoted field text.
    target.loginNow = Utils.findRequiredViewAsType(source, R.id.login_now, "field 'loginNow'", Button.class);
    target.agreeProtocol = Utils.findRequiredViewAsType(source, R.id.agree_protocol, "field 'agreeProtocol'", ImageView.class);
    target.linerLoginpag = Utils.findRequiredViewAsType(source, R.id.liner_loginpag, "field 'linerLoginpag'", LinearLayout.class);
    target.linerWeixin = Utils.findRequiredViewAsType(source, R.id.liner_weixin, "field 'linerWeixin'", LinearLayout.class);
    target.qiye = Utils.findRequiredViewAsType(source, R.id.qiye, "field 'qiye'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginTelPhoneActivity target = this.target;
    // A second call finds target already null and throws, so clearing happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.loginNow = null;
    target.agreeProtocol = null;
    target.linerLoginpag = null;
    target.linerWeixin = null;
    target.qiye = null;
  }
}
