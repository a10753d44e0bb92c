/*
 * Fills JindouPayActivity's grid and its two pay-row fields from a root view, and nulls them on
 * unbind. Each lookup throws if an id is missing or the view has another type.
 */
package com.news.zhibo_details.liwu_detial;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class JindouPayActivity_ViewBinding implements Unbinder {
  private JindouPayActivity target;

  @UiThread
  public JindouPayActivity_ViewBinding(JindouPayActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JindouPayActivity_ViewBinding(JindouPayActivity target, View source) {
    this.target = target;

    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.linearZfbpay = Utils.findRequiredViewAsType(source, R.id.linear_zfbpay, "field 'linearZfbpay'", LinearLayout.class);
    target.linearWeixinpay = Utils.findRequiredViewAsType(source, R.id.linear_weixinpay, "field 'linearWeixinpay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JindouPayActivity target = this.target;
    // Only one unbind is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
    target.linearZfbpay = null;
    target.linearWeixinpay = null;
  }
}
