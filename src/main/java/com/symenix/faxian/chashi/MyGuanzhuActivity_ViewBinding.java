/*
 * Binds MyGuanzhuActivity's customer-service overlay and image view by id and clears them on
 * unbind; the pager and tabs are looked up by the activity itself.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class MyGuanzhuActivity_ViewBinding implements Unbinder {
  private MyGuanzhuActivity target;

  public MyGuanzhuActivity_ViewBinding(MyGuanzhuActivity target) {
    // Searches the window's decor view, so setContentView must come first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuanzhuActivity_ViewBinding(MyGuanzhuActivity target, View source) {
    this.target = target;

    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MyGuanzhuActivity target = this.target;
    // A second unbind throws because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmtommonCeng = null;
    target.ivExclusiveCustomerService = null;
  }
}
