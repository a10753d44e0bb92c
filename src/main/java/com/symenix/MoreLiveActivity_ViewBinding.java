/*
 * Binds the four views MoreLiveActivity uses (back button, banner, tab row and pager) by id and
 * clears them again on unbind. A missing id, or a view of another class, makes the lookup throw.
 * Calling unbind twice throws, since the first call clears target.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;
import com.youth.banner.Banner;

public class MoreLiveActivity_ViewBinding implements Unbinder {
  private MoreLiveActivity target;

  public MoreLiveActivity_ViewBinding(MoreLiveActivity target) {
    // Requires setContentView to have run, because the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreLiveActivity_ViewBinding(MoreLiveActivity target, View source) {
    this.target = target;

    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.mmCcBanner = Utils.findRequiredViewAsType(source, R.id.mm_cc_banner, "field 'mmCcBanner'", Banner.class);
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'mytablayout'", TabLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.mmCcBanner = null;
    target.mytablayout = null;
    target.myViewpage = null;
  }
}
