/*
 * Fills the notice screen's close button, title and recycler view from the inflated layout, and
 * clears them again on unbind.
 */
package com.symenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.mmRecyclerview = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview, "field 'mmRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titlename = null;
    // After this, NoticeActivity's delayed list update sees a null recycler view and returns
    // early.
    target.mmRecyclerview = null;
  }
}
