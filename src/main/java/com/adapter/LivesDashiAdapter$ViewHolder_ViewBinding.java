/*
 * Fills and clears the view fields of LivesDashiAdapter.ViewHolder in ButterKnife's generated
 * binding style: the constructor finds each field's view by id in the row view, and unbind sets
 * every field back to null.
 */
package com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class LivesDashiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LivesDashiAdapter.ViewHolder target;

  public LivesDashiAdapter$ViewHolder_ViewBinding(LivesDashiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type, naming the
    // field in the error, so the row layout must hold all nine ids with matching view classes.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RoundedImageView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundedImageView.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.addresName = Utils.findRequiredViewAsType(source, R.id.addres_name, "field 'addresName'", TextView.class);
    target.contentinfo = Utils.findRequiredViewAsType(source, R.id.contentinfo, "field 'contentinfo'", TextView.class);
    target.zhibostauteimg = Utils.findRequiredViewAsType(source, R.id.zhibostauteimg, "field 'zhibostauteimg'", ImageView.class);
    target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
    target.layoutZhibujian = Utils.findRequiredViewAsType(source, R.id.layout_zhibujian, "field 'layoutZhibujian'", RelativeLayout.class);
    target.clickItem = Utils.findRequiredViewAsType(source, R.id.click_item, "field 'clickItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LivesDashiAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target; clearing the fields drops the
    // holder's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.headImage = null;
    target.roomName = null;
    target.addresName = null;
    target.contentinfo = null;
    target.zhibostauteimg = null;
    target.looknumber = null;
    target.layoutZhibujian = null;
    target.clickItem = null;
  }
}
