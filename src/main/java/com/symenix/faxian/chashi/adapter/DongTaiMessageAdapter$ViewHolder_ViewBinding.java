/*
 * Binds the eight view fields of DongTaiMessageAdapter.ViewHolder to views found in a row's
 * inflated layout, and later clears them. The constructor must run once per holder with the row's
 * root view. unbind reverses it and may be called only once, since it drops its reference to the
 * holder first.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class DongTaiMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DongTaiMessageAdapter.ViewHolder target;

  public DongTaiMessageAdapter$ViewHolder_ViewBinding(DongTaiMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so the layout and these fields must change together.
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", TextView.class);
    target.creatTime = Utils.findRequiredViewAsType(source, R.id.creat_time, "field 'creatTime'", TextView.class);
    target.relinearGuanzhu = Utils.findRequiredViewAsType(source, R.id.relinear_guanzhu, "field 'relinearGuanzhu'", RelativeLayout.class);
    target.logimg = Utils.findRequiredViewAsType(source, R.id.logimg, "field 'logimg'", ImageView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'videoImg'", ImageView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.real_img = Utils.findRequiredViewAsType(source, R.id.real_img, "field 'real_img'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DongTaiMessageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headimg = null;
    target.headName = null;
    target.creatTime = null;
    target.relinearGuanzhu = null;
    target.logimg = null;
    target.videoImg = null;
    target.itemCount = null;
    target.real_img = null;
  }
}
