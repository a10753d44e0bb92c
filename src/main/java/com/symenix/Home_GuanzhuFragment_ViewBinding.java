/*
 * Assigns Home_GuanzhuFragment's six @BindView fields from a given root view and nulls them on
 * unbind. There is only the constructor with an explicit source, which matches the fragment's
 * ButterKnife.bind(this, view) call on its inflated layout.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.MyXRecyclerView;
import com.dorrolix.zhubao.R;

public class Home_GuanzhuFragment_ViewBinding implements Unbinder {
  private Home_GuanzhuFragment target;

  /**
   * Each id must be present under source with the stated type, or the lookup fails with an
   * exception that names the field.
   */
  public Home_GuanzhuFragment_ViewBinding(Home_GuanzhuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'mRecyclerView'", MyXRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.nologin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'nologin'", LinearLayout.class);
    target.btngologin = Utils.findRequiredViewAsType(source, R.id.btn_gologin, "field 'btngologin'", Button.class);
    target.guanzhu_nodata = Utils.findRequiredViewAsType(source, R.id.guanzhu_nodata, "field 'guanzhu_nodata'", LinearLayout.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btn_more'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    Home_GuanzhuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same six fields set in the constructor. After this, the fragment's callbacks
    // see a null myRefreshlayout.
    target.mRecyclerView = null;
    target.myRefreshlayout = null;
    target.nologin = null;
    target.btngologin = null;
    target.guanzhu_nodata = null;
    target.btn_more = null;
  }
}
