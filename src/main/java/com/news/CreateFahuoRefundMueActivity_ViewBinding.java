/*
 * Binds the view fields of CreateFahuoRefundMueActivity and clears them again.
 * ButterKnife.bind(activity) locates this class by its name and returns it as the Unbinder.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class CreateFahuoRefundMueActivity_ViewBinding implements Unbinder {
  private CreateFahuoRefundMueActivity target;

  public CreateFahuoRefundMueActivity_ViewBinding(CreateFahuoRefundMueActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateFahuoRefundMueActivity_ViewBinding(CreateFahuoRefundMueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and
    // names the field in the message.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'name'", TextView.class);
    target.guigeTv = Utils.findRequiredViewAsType(source, R.id.guige_tv, "field 'guigeTv'", TextView.class);
    target.relatSelect1 = Utils.findRequiredViewAsType(source, R.id.relat_select1, "field 'relatSelect1'", RelativeLayout.class);
    target.relatSelect2 = Utils.findRequiredViewAsType(source, R.id.relat_select2, "field 'relatSelect2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateFahuoRefundMueActivity target = this.target;
    // A second unbind call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.close = null;
    target.titlename = null;
    target.goodimg = null;
    target.name = null;
    target.guigeTv = null;
    target.relatSelect1 = null;
    target.relatSelect2 = null;
  }
}
