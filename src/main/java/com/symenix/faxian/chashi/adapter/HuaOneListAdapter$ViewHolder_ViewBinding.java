/*
 * Connects the fields of HuaOneListAdapter.ViewHolder to the views of a list item, and later lets
 * them go. The constructor finds each of the seven views by id inside the given root and stores it
 * on the holder. unbind sets those same fields back to null, and it may be called only once for
 * each instance.
 */
package com.symenix.faxian.chashi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class HuaOneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is also how a later call knows
   * the bindings are already gone.
   */
  private HuaOneListAdapter.ViewHolder target;

  @UiThread
  public HuaOneListAdapter$ViewHolder_ViewBinding(HuaOneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the id is missing, or the view has another type,
    // findRequiredViewAsType throws, and the quoted field name goes into the error message.
    target.logoimg = Utils.findRequiredViewAsType(source, R.id.logoimg, "field 'logoimg'", ImageView.class);
    target.htname = Utils.findRequiredViewAsType(source, R.id.htname, "field 'htname'", TextView.class);
    target.linear_guanzhu = Utils.findRequiredViewAsType(source, R.id.linear_guanzhu, "field 'linear_guanzhu'", LinearLayout.class);
    target.linear_yiguanzhu = Utils.findRequiredViewAsType(source, R.id.linear_yiguanzhu, "field 'linear_yiguanzhu'", LinearLayout.class);
    target.real_layout = Utils.findRequiredViewAsType(source, R.id.real_layout, "field 'real_layout'", RelativeLayout.class);
    target.tvcanyu = Utils.findRequiredViewAsType(source, R.id.tvcanyu, "field 'tvcanyu'", TextView.class);
    target.tvliulan = Utils.findRequiredViewAsType(source, R.id.tvliulan, "field 'tvliulan'", TextView.class);
  }

  @Override
  public void unbind() {
    HuaOneListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoimg = null;
    target.htname = null;
    target.linear_guanzhu = null;
    target.linear_yiguanzhu = null;
    target.real_layout = null;
    target.tvcanyu = null;
    target.tvliulan = null;
  }
}
