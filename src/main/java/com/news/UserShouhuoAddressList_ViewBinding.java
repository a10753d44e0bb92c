/*
 * Binds the title bar views, the XRecyclerView and the SmartRefreshLayout of a
 * UserShouhuoAddressList by resource id, and clears them again on unbind.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class UserShouhuoAddressList_ViewBinding implements Unbinder {
  private UserShouhuoAddressList target;

  public UserShouhuoAddressList_ViewBinding(UserShouhuoAddressList target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UserShouhuoAddressList_ViewBinding(UserShouhuoAddressList target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, naming the field
    // from the quoted text.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
    target.mmRecyclerviewMmcc = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview_mmcc, "field 'mmRecyclerviewMmcc'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserShouhuoAddressList target = this.target;
    // A second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titlename = null;
    target.rightname = null;
    target.mmRecyclerviewMmcc = null;
    // Clearing myRefreshlayout is what lets the list's delayed refresh callback notice that the
    // screen is gone.
    target.myRefreshlayout = null;
  }
}
