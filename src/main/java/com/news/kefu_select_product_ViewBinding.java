/*
 * Binds kefu_select_product for ButterKnife: the constructors look up five views by id under a
 * root view and assign them to the activity's fields, and unbind sets them back to null.
 * findRequiredViewAsType throws when an id is missing or has another type, so the layout needs all
 * five. A second unbind throws IllegalStateException.
 */
package com.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class kefu_select_product_ViewBinding implements Unbinder {
  private kefu_select_product target;

  public kefu_select_product_ViewBinding(kefu_select_product target) {
    // The window's decor view is the root, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public kefu_select_product_ViewBinding(kefu_select_product target, View source) {
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.mmRecyclerview = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview, "field 'mmRecyclerview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    kefu_select_product target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.backimg = null;
    target.noDatacc = null;
    target.mmRecyclerview = null;
    target.myRefreshlayout = null;
  }
}
