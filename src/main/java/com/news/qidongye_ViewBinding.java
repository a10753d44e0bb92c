/*
 * Looks up each @BindView view of qidongye by id from a source view and writes it into the
 * activity's fields. unbind nulls those fields and may run only once. The one-argument constructor
 * uses the window's decor view as the source.
 */
package com.news;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class qidongye_ViewBinding implements Unbinder {
  private qidongye target;

  public qidongye_ViewBinding(qidongye target) {
    this(target, target.getWindow().getDecorView());
  }

  public qidongye_ViewBinding(qidongye target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent, or for the typed form of a different class,
    // and the message names the field.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linear_view, "field 'linearView'", LinearLayout.class);
    target.btnJumpass = Utils.findRequiredViewAsType(source, R.id.btn_jumpass, "field 'btnJumpass'", Button.class);
  }

  @Override
  public void unbind() {
    qidongye target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.viewPager = null;
    target.linearView = null;
    target.btnJumpass = null;
  }
}
