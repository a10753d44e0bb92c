/*
 * Assigns the activity's three views from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in source and throws an exception naming the field if a view is missing or has the wrong
 * type. ButterKnife.bind(this) in the activity produces the Unbinder that onDestroy calls.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class TeaPengyouquanChildPinglunActivity_ViewBinding implements Unbinder {
  private TeaPengyouquanChildPinglunActivity target;

  public TeaPengyouquanChildPinglunActivity_ViewBinding(TeaPengyouquanChildPinglunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeaPengyouquanChildPinglunActivity_ViewBinding(TeaPengyouquanChildPinglunActivity target,
      View source) {
    this.target = target;

    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeaPengyouquanChildPinglunActivity target = this.target;
    // unbind works only once. The first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what makes the activity's callbacks return early once it is
    // destroyed.
    target.linearLeft = null;
    target.myrecycleview = null;
    target.myRefreshlayout = null;
  }
}
