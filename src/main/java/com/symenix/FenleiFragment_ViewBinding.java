/*
 * ButterKnife binding for FenleiFragment that assigns the list view from the fragment's inflated
 * root and clears it on unbind; a second unbind throws.
 */
package com.symenix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

public class FenleiFragment_ViewBinding implements Unbinder {
  private FenleiFragment target;

  public FenleiFragment_ViewBinding(FenleiFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id of type MyRecyclerView.
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FenleiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myrecycleview = null;
  }
}
