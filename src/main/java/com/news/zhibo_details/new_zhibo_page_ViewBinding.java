/*
 * ButterKnife binding that assigns the mrecycleview field of new_zhibo_page from the view tree and
 * clears it on unbind; the one-argument constructor searches the window's decor view.
 */
package com.news.zhibo_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class new_zhibo_page_ViewBinding implements Unbinder {
  private new_zhibo_page target;

  public new_zhibo_page_ViewBinding(new_zhibo_page target) {
    this(target, target.getWindow().getDecorView());
  }

  public new_zhibo_page_ViewBinding(new_zhibo_page target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    new_zhibo_page target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecycleview = null;
  }
}
