/*
 * Binds the three annotated views of Faxian_ShaichashiActivity: the constructor looks each one up
 * by id in the inflated root with its declared type. unbind clears those fields and the stored
 * target.
 */
package com.symenix.faxian;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class Faxian_ShaichashiActivity_ViewBinding implements Unbinder {
  private Faxian_ShaichashiActivity target;

  public Faxian_ShaichashiActivity_ViewBinding(Faxian_ShaichashiActivity target, View source) {
    this.target = target;

    target.circleButton = Utils.findRequiredViewAsType(source, R.id.circle_button, "field 'circleButton'", ImageView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ImageView.class);
  }

  @Override
  public void unbind() {
    Faxian_ShaichashiActivity target = this.target;
    // A second unbind call throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleButton = null;
    target.myRefreshlayout = null;
    target.topBar = null;
  }
}
