/*
 * Binds the three view fields of Home_GzHuaTiListAdapter.ViewHolder from an item view and clears
 * them again. The constructor looks each view up by id with ButterKnife's findRequiredViewAsType,
 * which throws if a view is absent or of another type. unbind nulls the fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class Home_GzHuaTiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Home_GzHuaTiListAdapter.ViewHolder target;

  public Home_GzHuaTiListAdapter$ViewHolder_ViewBinding(Home_GzHuaTiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", RoundedImageView.class);
    target.hutiTv = Utils.findRequiredViewAsType(source, R.id.huti_tv, "field 'hutiTv'", TextView.class);
    target.lulanTv = Utils.findRequiredViewAsType(source, R.id.lulan_tv, "field 'lulanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Home_GzHuaTiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimg = null;
    target.hutiTv = null;
    target.lulanTv = null;
  }
}
