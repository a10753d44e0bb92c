/*
 * Wires the order-details screen's views into the fields of an order_details instance and later
 * clears them again. The constructor looks up each view by id under a root view and assigns it to
 * the matching field on the target. unbind then drops the target reference and nulls those same
 * fields, so it can run only once per binding.
 */
package com.news;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class order_details_ViewBinding implements Unbinder {
  private order_details target;

  /**
   * Uses the window's decor view as the search root, so this constructor only works once the
   * activity's content view has been set.
   */
  public order_details_ViewBinding(order_details target) {
    this(target, target.getWindow().getDecorView());
  }

  public order_details_ViewBinding(order_details target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is absent under source or the view is of another
    // class; the quoted field name is used in that failure message.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.myGoodsRecycleview = Utils.findRequiredViewAsType(source, R.id.myGoodsRecycleview, "field 'myGoodsRecycleview'", XRecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.btnTab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btnTab1'", Button.class);
    target.btnTab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btnTab2'", Button.class);
    target.btnTab3 = Utils.findRequiredViewAsType(source, R.id.btn_tab3, "field 'btnTab3'", Button.class);
    target.linerTabBtn = Utils.findRequiredViewAsType(source, R.id.liner_tab_btn, "field 'linerTabBtn'", LinearLayout.class);
    target.btnShareorder = Utils.findRequiredViewAsType(source, R.id.btn_shareorder, "field 'btnShareorder'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the member, so the fields can still be cleared
    // after the binding itself lets go of the activity.
    order_details target = this.target;
    // A second call finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.noDatacc = null;
    target.myGoodsRecycleview = null;
    target.mSmartRefresh = null;
    target.titlename = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.linerTabBtn = null;
    target.btnShareorder = null;
  }
}
