/*
 * Fills LivePayActivity's title, back icon, share, tab and pager fields from a root view, and
 * clears them on unbind. The one-argument constructor uses the activity's decor view, so it must
 * run after setContentView. Each lookup throws if an id is missing or the view has another type,
 * and a second unbind throws as well.
 */
package com.news.zhibo_details.liwu_detial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class LivePayActivity_ViewBinding implements Unbinder {
  private LivePayActivity target;

  @UiThread
  public LivePayActivity_ViewBinding(LivePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePayActivity_ViewBinding(LivePayActivity target, View source) {
    // Kept so that unbind can clear this same activity's fields.
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'mytablayout'", TabLayout.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LivePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind fail the check
    // above.
    this.target = null;

    target.showTitle = null;
    target.backimg = null;
    target.share = null;
    target.mytablayout = null;
    target.myViewPager = null;
  }
}
