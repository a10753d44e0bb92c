/*
 * Binds the seven views of a ChildItemAdapter comment row from the row's root view: the head
 * image, name line, content, writer tag, like icon, like count and the like touch area. It nulls
 * them all again on unbind. Every lookup requires the id to exist with the stated type, and unbind
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class ChildItemAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ChildItemAdapter.ChildViewHolder target;

  public ChildItemAdapter$ChildViewHolder_ViewBinding(ChildItemAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.logimg = Utils.findRequiredViewAsType(source, R.id.logimg, "field 'logimg'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.countex = Utils.findRequiredViewAsType(source, R.id.countex, "field 'countex'", TextView.class);
    // Two field names differ from their ids: zuozhe is taken from tv_zuozhe, and linearrig from
    // linear_rig.
    target.zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe, "field 'zuozhe'", TextView.class);
    target.zan_img = Utils.findRequiredViewAsType(source, R.id.zan_img, "field 'zan_img'", ImageView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.linearrig = Utils.findRequiredViewAsType(source, R.id.linear_rig, "field 'linearrig'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildItemAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logimg = null;
    target.name = null;
    target.countex = null;
    target.zuozhe = null;
    target.zan_img = null;
    target.zan_num = null;
    target.linearrig = null;
  }
}
