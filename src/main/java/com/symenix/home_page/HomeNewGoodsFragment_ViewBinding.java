/*
 * Assigns the fragment's recycler view and no-data layout by id when the fragment binds, and
 * clears both on unbind; each lookup fails if the id is absent or the view has a different type.
 */
package com.symenix.home_page;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class HomeNewGoodsFragment_ViewBinding implements Unbinder {
  private HomeNewGoodsFragment target;

  public HomeNewGoodsFragment_ViewBinding(HomeNewGoodsFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeNewGoodsFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.noDatacc = null;
  }
}
