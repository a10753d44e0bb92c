/*
 * Looks up the price item's three views in a given root view, stores them in a
 * ChongzhiAdapter.ViewHolder, and nulls them again on unbind. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType, which throws during construction if a view is
 * missing or has another type.
 */
package com.news.zhibo_details.liwu_detial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class ChongzhiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChongzhiAdapter.ViewHolder target;

  @UiThread
  public ChongzhiAdapter$ViewHolder_ViewBinding(ChongzhiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.jdnumber = Utils.findRequiredViewAsType(source, R.id.jdnumber, "field 'jdnumber'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChongzhiAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jdnumber = null;
    target.price = null;
    target.selectLayout = null;
  }
}
