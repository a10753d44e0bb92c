/*
 * Binds ImageActivity's pager, index text and back control from a root view and clears them on
 * unbind. A second unbind throws because target is nulled first.
 */
package com.symenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as
    // ImageActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
    target.indextv = Utils.findRequiredViewAsType(source, R.id.indextv, "field 'indextv'", TextView.class);
    target.realBack = Utils.findRequiredViewAsType(source, R.id.real_back, "field 'realBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewpage = null;
    target.indextv = null;
    target.realBack = null;
  }
}
