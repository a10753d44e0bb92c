/*
 * Assigns LoginResultActivity's five view fields by looking up their ids in a source view, and
 * throws if a view is missing or has another type. unbind nulls the same fields. The one-argument
 * constructor searches the window's decor view, so it only works after setContentView has inflated
 * the layout.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class LoginResultActivity_ViewBinding implements Unbinder {
  private LoginResultActivity target;

  public LoginResultActivity_ViewBinding(LoginResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginResultActivity_ViewBinding(LoginResultActivity target, View source) {
    this.target = target;

    // The quoted field description ends up in the exception message when the lookup fails.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btnlogin, "field 'btnlogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginResultActivity target = this.target;
    // Bindings can be cleared once only; a second call throws because target was set to null on
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titlename = null;
    target.rightname = null;
    target.name = null;
    target.btnlogin = null;
  }
}
