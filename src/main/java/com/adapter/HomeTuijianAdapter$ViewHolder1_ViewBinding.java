/*
 * Binds the two views of a ViewHolder1 header row. The constructor finds each id in the row view
 * and stores it in the holder, and unbind clears them once; a second unbind call throws.
 */
package com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class HomeTuijianAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private HomeTuijianAdapter.ViewHolder1 target;

  public HomeTuijianAdapter$ViewHolder1_ViewBinding(HomeTuijianAdapter.ViewHolder1 target, View source) {
    this.target = target;

    // Binding fails at construction if either id is missing from the row view or its view has a
    // different class.
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeTuijianAdapter.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleImg = null;
    target.clickItem = null;
  }
}
