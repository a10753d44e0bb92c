/*
 * Links HomeTuijianFragment's grid and empty-state fields to views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.symenix.home_page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class HomeTuijianFragment_ViewBinding implements Unbinder {
  private HomeTuijianFragment target;

  public HomeTuijianFragment_ViewBinding(HomeTuijianFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it; the field name in the string is used in the
    // error raised when a view is absent or of the wrong type.
    target.mmRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mmRecyclerview'", XRecyclerView.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTuijianFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRecyclerview = null;
    target.noDatacc = null;
  }
}
