/*
 * Connects the five view fields of a SelectHuaTiListAdapter.ViewHolder to the child views of its
 * row, then lets them be released. The constructor looks up each id in source, and unbind nulls
 * the fields and may be called only once.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class SelectHuaTiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHuaTiListAdapter.ViewHolder target;

  public SelectHuaTiListAdapter$ViewHolder_ViewBinding(SelectHuaTiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when a view with this id is missing or has another type; the quoted field name goes
    // into the error message.
    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", ImageView.class);
    target.htname = Utils.findRequiredViewAsType(source, R.id.htname, "field 'htname'", TextView.class);
    target.htcontext = Utils.findRequiredViewAsType(source, R.id.htcontext, "field 'htcontext'", TextView.class);
    target.join_number = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'join_number'", TextView.class);
    target.look_number = Utils.findRequiredViewAsType(source, R.id.look_number, "field 'look_number'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectHuaTiListAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimg = null;
    target.htname = null;
    target.htcontext = null;
    target.join_number = null;
    target.look_number = null;
  }
}
