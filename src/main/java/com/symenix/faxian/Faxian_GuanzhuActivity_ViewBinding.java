/*
 * Connects the four annotated view fields of the list screen to views found by id in the inflated
 * root, and clears them again on unbind. Each lookup is required: Utils.findRequiredViewAsType
 * throws if the id is missing or the view has another type.
 */
package com.symenix.faxian;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class Faxian_GuanzhuActivity_ViewBinding implements Unbinder {
  private Faxian_GuanzhuActivity target;

  public Faxian_GuanzhuActivity_ViewBinding(Faxian_GuanzhuActivity target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.nologin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'nologin'", LinearLayout.class);
    target.btngologin = Utils.findRequiredViewAsType(source, R.id.btn_gologin, "field 'btngologin'", Button.class);
  }

  @Override
  public void unbind() {
    Faxian_GuanzhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.nologin = null;
    target.btngologin = null;
  }
}
