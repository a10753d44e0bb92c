/*
 * Binds CancleUserActivity's five view fields by looking each id up in a root view and casting it
 * to the field's type. unbind later nulls those fields. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. findRequiredViewAsType
 * fails if an id is missing or has the wrong type.
 */
package com.symenix.cancle_user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CancleUserActivity_ViewBinding implements Unbinder {
  private CancleUserActivity target;

  @UiThread
  public CancleUserActivity_ViewBinding(CancleUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleUserActivity_ViewBinding(CancleUserActivity target, View source) {
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.realQita = Utils.findRequiredViewAsType(source, R.id.real_qita, "field 'realQita'", RelativeLayout.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleUserActivity target = this.target;
    // The binding works once: after the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even though
    // the fields are cleared afterwards through the local copy.
    this.target = null;

    target.showTitle = null;
    target.realQita = null;
    target.btnSure = null;
    target.myrecycleview = null;
    target.backimg = null;
  }
}
