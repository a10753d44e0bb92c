/*
 * Assigns LiveNumberoneActivity's back button and RecyclerView from a root view. The one-argument
 * constructor uses the window's decor view as that root. Missing views throw at bind time. unbind
 * clears both fields and throws if called a second time.
 */
package com.symenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class LiveNumberoneActivity_ViewBinding implements Unbinder {
  private LiveNumberoneActivity target;

  @UiThread
  public LiveNumberoneActivity_ViewBinding(LiveNumberoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveNumberoneActivity_ViewBinding(LiveNumberoneActivity target, View source) {
    this.target = target;

    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveNumberoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.myrecycleview = null;
  }
}
