/*
 * Fills the three view fields of DongtaiMessageActivity from a view tree and clears them again on
 * unbind.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class DongtaiMessageActivity_ViewBinding implements Unbinder {
  private DongtaiMessageActivity target;

  /**
   * Uses the window's decor view as the root, so all three ids are looked up across the whole
   * activity window.
   */
  public DongtaiMessageActivity_ViewBinding(DongtaiMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DongtaiMessageActivity_ViewBinding(DongtaiMessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is absent or
    // its view has another type.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DongtaiMessageActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws; after unbind, the
    // activity's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLeft = null;
    target.myrecycleview = null;
    target.myRefreshlayout = null;
  }
}
