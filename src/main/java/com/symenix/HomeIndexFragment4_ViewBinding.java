/*
 * Fills the nine view fields of a HomeIndexFragment4 from a root view by id in the constructor,
 * and sets them back to null in unbind.
 */
package com.symenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class HomeIndexFragment4_ViewBinding implements Unbinder {
  private HomeIndexFragment4 target;

  public HomeIndexFragment4_ViewBinding(HomeIndexFragment4 target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name is
    // used in the error raised if the view is missing or of the wrong type.
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabLayout.class);
    target.TitleName = Utils.findRequiredViewAsType(source, R.id.TitleName, "field 'TitleName'", TextView.class);
    target.realSearch = Utils.findRequiredViewAsType(source, R.id.real_search, "field 'realSearch'", RelativeLayout.class);
    target.realFenlei = Utils.findRequiredViewAsType(source, R.id.real_fenlei, "field 'realFenlei'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.linerRight = Utils.findRequiredViewAsType(source, R.id.liner_right, "field 'linerRight'", LinearLayout.class);
    target.linerItem = Utils.findRequiredViewAsType(source, R.id.liner_item, "field 'linerItem'", LinearLayout.class);
    target.tablayoutTl = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'tablayoutTl'", SlidingTabLayout.class);
    target.viewpageVp = Utils.findRequiredViewAsType(source, R.id.viewpage_vp, "field 'viewpageVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeIndexFragment4 target = this.target;
    // Unbinding works once only: target is cleared right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabview = null;
    target.TitleName = null;
    target.realSearch = null;
    target.realFenlei = null;
    target.realMessage = null;
    target.linerRight = null;
    target.linerItem = null;
    target.tablayoutTl = null;
    target.viewpageVp = null;
  }
}
