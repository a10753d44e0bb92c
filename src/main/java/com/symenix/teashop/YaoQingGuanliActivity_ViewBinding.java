/*
 * Assigns YaoQingGuanliActivity's back button, tab layout and view pager fields by finding each id
 * under the given root view. The lookup fails at once if a view is missing or has another type.
 * unbind nulls the three fields and throws if it is called a second time.
 */
package com.symenix.teashop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class YaoQingGuanliActivity_ViewBinding implements Unbinder {
  private YaoQingGuanliActivity target;

  @UiThread
  public YaoQingGuanliActivity_ViewBinding(YaoQingGuanliActivity target) {
    // The decor view search needs the activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingGuanliActivity_ViewBinding(YaoQingGuanliActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.mtablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'mtablayout'", TabLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingGuanliActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mtablayout = null;
    target.myViewpage = null;
  }
}
