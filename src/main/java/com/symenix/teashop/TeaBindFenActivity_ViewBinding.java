/*
 * Sets TeaBindFenActivity's three @BindView fields by looking up each id and casting it to the
 * declared type, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run; the two-argument form searches any root it
 * is given. bgBanner is not touched here. unbind nulls the fields, which the activity's request
 * callback checks for, and its own target, so a second unbind throws.
 */
package com.symenix.teashop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class TeaBindFenActivity_ViewBinding implements Unbinder {
  private TeaBindFenActivity target;

  @UiThread
  public TeaBindFenActivity_ViewBinding(TeaBindFenActivity target) {
    // Uses the decor view as the search root, so it covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaBindFenActivity_ViewBinding(TeaBindFenActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaBindFenActivity target = this.target;
    // A null target means unbind already ran; repeat calls are rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.myrecycleview = null;
    target.myRefreshlayout = null;
  }
}
