/*
 * Connects the five fields of HuaTiListAdapter.ViewHolder to a row's views by id, and unbind
 * releases them; unbind may run only once.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class HuaTiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null before it nulls the fields. A second unbind then finds null and
   * throws IllegalStateException.
   */
  private HuaTiListAdapter.ViewHolder target;

  @UiThread
  public HuaTiListAdapter$ViewHolder_ViewBinding(HuaTiListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing view, or a view of the wrong type, throws, and the field
    // name appears in the message.
    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", ImageView.class);
    target.htname = Utils.findRequiredViewAsType(source, R.id.htname, "field 'htname'", TextView.class);
    target.htcontext = Utils.findRequiredViewAsType(source, R.id.htcontext, "field 'htcontext'", TextView.class);
    target.join_number = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'join_number'", TextView.class);
    target.look_number = Utils.findRequiredViewAsType(source, R.id.look_number, "field 'look_number'", TextView.class);
  }

  @Override
  public void unbind() {
    HuaTiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimg = null;
    target.htname = null;
    target.htcontext = null;
    target.join_number = null;
    target.look_number = null;
  }
}
