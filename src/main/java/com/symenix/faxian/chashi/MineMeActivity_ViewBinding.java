/*
 * Assigns the fourteen bound views of MineMeActivity by id lookup under a root view and nulls them
 * again on unbind. The field types here must match the views in the layout, including the
 * XRecyclerView, PullScrollView and SmartRefreshLayout.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.PullScrollView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MineMeActivity_ViewBinding implements Unbinder {
  private MineMeActivity target;

  /**
   * The decor view is the root, so the activity's content view has to be set before this runs.
   */
  public MineMeActivity_ViewBinding(MineMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is absent from the layout or its view is not
   * of the given class. The quoted field name is used in that error message.
   */
  public MineMeActivity_ViewBinding(MineMeActivity target, View source) {
    this.target = target;

    target.backgroundimg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backgroundimg'", ImageView.class);
    target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
    target.headtopbarimg = Utils.findRequiredViewAsType(source, R.id.headtopbarimg, "field 'headtopbarimg'", RoundedImageView.class);
    target.headtopbarname = Utils.findRequiredViewAsType(source, R.id.headtopbarname, "field 'headtopbarname'", TextView.class);
    target.lienrHeadTop = Utils.findRequiredViewAsType(source, R.id.lienr_head_top, "field 'lienrHeadTop'", LinearLayout.class);
    target.realHeadview = Utils.findRequiredViewAsType(source, R.id.real_headview, "field 'realHeadview'", RelativeLayout.class);
    target.pullscrollview = Utils.findRequiredViewAsType(source, R.id.pullscrollview, "field 'pullscrollview'", PullScrollView.class);
    // findRequiredView does no type check or cast, so lineView is assigned as a plain View.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.addFollow = Utils.findRequiredViewAsType(source, R.id.add_follow, "field 'addFollow'", ImageView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  /**
   * target is cleared before the fields, so a repeated unbind() fails fast with
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MineMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundimg = null;
    target.mrecycleview = null;
    target.leftImg = null;
    target.linearLeft = null;
    target.rightImg = null;
    target.linearShare = null;
    target.headtopbarimg = null;
    target.headtopbarname = null;
    target.lienrHeadTop = null;
    target.realHeadview = null;
    target.pullscrollview = null;
    target.lineView = null;
    target.addFollow = null;
    target.mSmartRefresh = null;
  }
}
