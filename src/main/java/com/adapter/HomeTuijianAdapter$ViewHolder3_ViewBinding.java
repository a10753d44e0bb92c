/*
 * Binds the sixteen views of a ViewHolder3 live-room row. The constructor looks up each id in the
 * row view, checks it against the field's class and stores it in the holder. unbind drops the
 * holder reference first, then nulls each field, so it works only once and throws on a second
 * call.
 */
package com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrolix.zhubao.R;

import rennevia.my_view.MyRecyclerViewForScrollview;

public class HomeTuijianAdapter$ViewHolder3_ViewBinding implements Unbinder {
  private HomeTuijianAdapter.ViewHolder3 target;

  public HomeTuijianAdapter$ViewHolder3_ViewBinding(HomeTuijianAdapter.ViewHolder3 target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if its id is absent or its view is not of the given class,
    // so the row layout must hold all sixteen views.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.bgview = Utils.findRequiredViewAsType(source, R.id.bgview, "field 'bgview'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nikeName = Utils.findRequiredViewAsType(source, R.id.nike_name, "field 'nikeName'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.ivZhibozhong = Utils.findRequiredViewAsType(source, R.id.iv_zhibozhong, "field 'ivZhibozhong'", ImageView.class);
    target.watchnaum = Utils.findRequiredViewAsType(source, R.id.watchnaum, "field 'watchnaum'", TextView.class);
    target.playInfo = Utils.findRequiredViewAsType(source, R.id.play_info, "field 'playInfo'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", ImageView.class);
    target.imgDianan = Utils.findRequiredViewAsType(source, R.id.img_dianan, "field 'imgDianan'", ImageView.class);
    // The nested list must be a MyRecyclerViewForScrollview, not a plain RecyclerView, to pass the
    // type check.
    target.mmRecyclerviewMmcc = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview_mmcc, "field 'mmRecyclerviewMmcc'", MyRecyclerViewForScrollview.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
    target.imageV = Utils.findRequiredViewAsType(source, R.id.imageV, "field 'imageV'", ImageView.class);
    // The live-state animation must be a LottieAnimationView; onBindViewHolder switches its
    // visibility against imageV.
    target.zhibostauteimg = Utils.findRequiredViewAsType(source, R.id.zhibostauteimg, "field 'zhibostauteimg'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    HomeTuijianAdapter.ViewHolder3 target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder release its views once the binding is dropped.
    target.bg = null;
    target.bgview = null;
    target.headImage = null;
    target.nikeName = null;
    target.addressName = null;
    target.ivZhibozhong = null;
    target.watchnaum = null;
    target.playInfo = null;
    target.title = null;
    target.tvDescription = null;
    target.dianzan = null;
    target.imgDianan = null;
    target.mmRecyclerviewMmcc = null;
    target.clickItem = null;
    target.imageV = null;
    target.zhibostauteimg = null;
  }
}
