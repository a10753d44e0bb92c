/*
 * Binds the two views of YongjinFragment from its inflated layout in the constructor and clears
 * them in unbind. The constructor throws if either id is missing or has the wrong type. unbind may
 * run only once; a second call throws because target is already null.
 */
package com.symenix.teashop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class YongjinFragment_ViewBinding implements Unbinder {
  private YongjinFragment target;

  @UiThread
  public YongjinFragment_ViewBinding(YongjinFragment target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YongjinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.myRefreshlayout = null;
  }
}
