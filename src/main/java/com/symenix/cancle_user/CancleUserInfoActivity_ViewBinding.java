/*
 * Binds CancleUserInfoActivity's three view fields by id from a root view and nulls them on
 * unbind. The one-argument constructor uses the decor view as the root, so the layout must already
 * be set. A missing or mistyped view makes the lookup fail.
 */
package com.symenix.cancle_user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class CancleUserInfoActivity_ViewBinding implements Unbinder {
  private CancleUserInfoActivity target;

  @UiThread
  public CancleUserInfoActivity_ViewBinding(CancleUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleUserInfoActivity_ViewBinding(CancleUserInfoActivity target, View source) {
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleUserInfoActivity target = this.target;
    // unbind works once: target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.btnSure = null;
    target.backimg = null;
  }
}
