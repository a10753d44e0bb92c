/*
 * Binds six views from the source layout into fields of HomeIndexFragment2 by id, and nulls those
 * fields on unbind. ButterKnife's findRequiredViewAsType throws when an id is missing or the view
 * has another type, so the layout must hold all six.
 */
package com.symenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class HomeIndexFragment2_ViewBinding implements Unbinder {
  private HomeIndexFragment2 target;

  public HomeIndexFragment2_ViewBinding(HomeIndexFragment2 target, View source) {
    this.target = target;

    target.realSearch = Utils.findRequiredViewAsType(source, R.id.real_search, "field 'realSearch'", RelativeLayout.class);
    target.realFenlei = Utils.findRequiredViewAsType(source, R.id.real_fenlei, "field 'realFenlei'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabLayout.class);
    target.TitleName = Utils.findRequiredViewAsType(source, R.id.TitleName, "field 'TitleName'", TextView.class);
    target.linerItem = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'linerItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeIndexFragment2 target = this.target;
    // The target is cleared on the first unbind, so any second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realSearch = null;
    target.realFenlei = null;
    target.realMessage = null;
    target.tabview = null;
    target.TitleName = null;
    target.linerItem = null;
  }
}
