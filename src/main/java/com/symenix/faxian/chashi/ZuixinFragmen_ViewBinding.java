/*
 * Binds the three view fields of a ZuixinFragmen to the views with matching ids inside a given
 * root view, and clears them again on unbind. Each lookup requires the view to exist with the
 * stated type, and unbind may run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ZuixinFragmen_ViewBinding implements Unbinder {
  private ZuixinFragmen target;

  public ZuixinFragmen_ViewBinding(ZuixinFragmen target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZuixinFragmen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.noDatacc = null;
  }
}
