/*
 * Fills the four view fields of GuanzhuActivity from a view tree and sets them back to null on
 * unbind, which is the state the activity's network callbacks check for after onDestroy.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class GuanzhuActivity_ViewBinding implements Unbinder {
  private GuanzhuActivity target;

  public GuanzhuActivity_ViewBinding(GuanzhuActivity target) {
    // Searches from the window's decor view, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GuanzhuActivity_ViewBinding(GuanzhuActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is absent or its view has a different
    // type.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.mygzRecycleivew, "field 'myRecycleview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GuanzhuActivity target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLeft = null;
    target.titlename = null;
    target.myRecycleview = null;
    target.mRefreshlayout = null;
  }
}
