/*
 * Connects LiveFragment's annotated fields to views in a given root and clears them again.
 * findRequiredViewAsType throws when an id is missing or has the wrong type, so a bad layout fails
 * at bind time. unbind sets every field to null.
 */
package com.symenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabLayout.class);
    target.realSearch = Utils.findRequiredViewAsType(source, R.id.real_search, "field 'realSearch'", RelativeLayout.class);
    target.realFenlei = Utils.findRequiredViewAsType(source, R.id.real_fenlei, "field 'realFenlei'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabview = null;
    target.realSearch = null;
    target.realFenlei = null;
    target.realMessage = null;
    target.myViewpage = null;
  }
}
