/*
 * Connects the views of a seckill screen's layout to fields of SeckillActivity, and later
 * disconnects them. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching field of the activity. unbind nulls the same fields. The binding
 * holds the activity only from construction until the first unbind call, and a second unbind is
 * rejected.
 */
package com.symenix.teamarket_seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.dorrolix.zhubao.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every bound view with one unbind
 * call.
 */
public class SeckillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the marker that the bindings are
   * still live.
   */
  private SeckillActivity target;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // With no explicit root, lookups run under the activity window's decor view. The activity's
    // content must already be set there, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error message. A failure partway leaves the fields
    // assigned before it already set.
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time1tv = Utils.findRequiredViewAsType(source, R.id.time1tv, "field 'time1tv'", TextView.class);
    target.linear10 = Utils.findRequiredViewAsType(source, R.id.linear_10, "field 'linear10'", LinearLayout.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.time2tv = Utils.findRequiredViewAsType(source, R.id.time2tv, "field 'time2tv'", TextView.class);
    target.linear14 = Utils.findRequiredViewAsType(source, R.id.linear_14, "field 'linear14'", LinearLayout.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
    target.time3tv = Utils.findRequiredViewAsType(source, R.id.time3tv, "field 'time3tv'", TextView.class);
    target.linear18 = Utils.findRequiredViewAsType(source, R.id.linear_18, "field 'linear18'", LinearLayout.class);
    target.time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
    target.time4tv = Utils.findRequiredViewAsType(source, R.id.time4tv, "field 'time4tv'", TextView.class);
    target.linear22 = Utils.findRequiredViewAsType(source, R.id.linear_22, "field 'linear22'", LinearLayout.class);
    target.linerTabview = Utils.findRequiredViewAsType(source, R.id.liner_tabview, "field 'linerTabview'", LinearLayout.class);
    // Two different AppBarLayout ids are bound here, one to linerAppBarLayout and one to
    // mAppBarLayout.
    target.linerAppBarLayout = Utils.findRequiredViewAsType(source, R.id.linerAppBarLayout, "field 'linerAppBarLayout'", AppBarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.seckillHead = Utils.findRequiredViewAsType(source, R.id.seckill_head, "field 'seckillHead'", LinearLayout.class);
    target.btnLingquyhj = Utils.findRequiredViewAsType(source, R.id.btn_lingquyhj, "field 'btnLingquyhj'", TextView.class);
    target.linearLingjuan = Utils.findRequiredViewAsType(source, R.id.linear_lingjuan, "field 'linearLingjuan'", LinearLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity target = this.target;
    // A second unbind finds the field already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field loop makes the guard above trip on any later call.
    // It also drops the binding's hold on the activity.
    this.target = null;

    // Nulling each view field stops the activity from holding its view tree through these fields.
    // Code that reads them after unbind gets null.
    target.ultraViewpager = null;
    target.time1 = null;
    target.time1tv = null;
    target.linear10 = null;
    target.time2 = null;
    target.time2tv = null;
    target.linear14 = null;
    target.time3 = null;
    target.time3tv = null;
    target.linear18 = null;
    target.time4 = null;
    target.time4tv = null;
    target.linear22 = null;
    target.linerTabview = null;
    target.linerAppBarLayout = null;
    target.mAppBarLayout = null;
    target.mViewpager = null;
    target.mCoordinatorLayout = null;
    target.backimg = null;
    target.close = null;
    target.seckillHead = null;
    target.btnLingquyhj = null;
    target.linearLingjuan = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
  }
}
