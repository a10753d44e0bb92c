/*
 * ButterKnife-style binder for ShopmanDongtaiFragment. The constructor looks up the recycler, the
 * refresh layout and the empty view by id in the inflated layout and writes them into the
 * fragment's fields. unbind sets those fields back to null.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ShopmanDongtaiFragment_ViewBinding implements Unbinder {
  private ShopmanDongtaiFragment target;

  public ShopmanDongtaiFragment_ViewBinding(ShopmanDongtaiFragment target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopmanDongtaiFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.noDatacc = null;
  }
}
