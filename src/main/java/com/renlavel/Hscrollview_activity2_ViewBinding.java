/*
 * Looks up each view by id in the activity's layout and stores it in the matching field of
 * Hscrollview_activity2. A missing id or a wrong view type fails at once, with an error that names
 * the field. unbind clears every bound field and can run only once for each binding.
 */
package com.renlavel;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class Hscrollview_activity2_ViewBinding implements Unbinder {
  private Hscrollview_activity2 target;

  public Hscrollview_activity2_ViewBinding(Hscrollview_activity2 target) {
    // With no explicit root, the window's decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Hscrollview_activity2_ViewBinding(Hscrollview_activity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.commonClose = Utils.findRequiredViewAsType(source, R.id.common_close, "field 'commonClose'", RelativeLayout.class);
    target.suosuo = Utils.findRequiredViewAsType(source, R.id.suosuo, "field 'suosuo'", LinearLayout.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    target.xiaoxi = Utils.findRequiredViewAsType(source, R.id.xiaoxi, "field 'xiaoxi'", LinearLayout.class);
    target.searchToptv = Utils.findRequiredViewAsType(source, R.id.search_toptv, "field 'searchToptv'", TextView.class);
    target.realSearchtoptvdt = Utils.findRequiredViewAsType(source, R.id.real_searchtoptvdt, "field 'realSearchtoptvdt'", RelativeLayout.class);
    target.linerSearchTopview = Utils.findRequiredViewAsType(source, R.id.liner_search_topview, "field 'linerSearchTopview'", LinearLayout.class);
    target.myHorScrollv = Utils.findRequiredViewAsType(source, R.id.myHorScrollv, "field 'myHorScrollv'", HorizontalScrollView.class);
    target.tablayoutTl = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'tablayoutTl'", SlidingTabLayout.class);
    target.viewpageVp = Utils.findRequiredViewAsType(source, R.id.viewpage_vp, "field 'viewpageVp'", ViewPager.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Hscrollview_activity2 target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what marks the binding as used.
    this.target = null;

    // Setting each field to null drops the activity's references to the view tree once the
    // bindings are cleared.
    target.commonClose = null;
    target.suosuo = null;
    target.unread = null;
    target.xiaoxi = null;
    target.searchToptv = null;
    target.realSearchtoptvdt = null;
    target.linerSearchTopview = null;
    target.myHorScrollv = null;
    target.tablayoutTl = null;
    target.viewpageVp = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
  }
}
