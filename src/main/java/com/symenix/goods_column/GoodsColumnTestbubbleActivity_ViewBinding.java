/*
 * Binds the views of a GoodsColumnTestbubbleActivity layout to that activity's fields, and clears
 * them again later. A constructor looks up each view by its resource id under a root view and
 * stores it in the matching field of the target. unbind then sets every one of those fields to
 * null and drops the target. The constructors must run before the activity touches its view
 * fields, and unbind may run only once per binding.
 */
package com.symenix.goods_column;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;

public class GoodsColumnTestbubbleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private GoodsColumnTestbubbleActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public GoodsColumnTestbubbleActivity_ViewBinding(GoodsColumnTestbubbleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through ButterKnife's required-view helper. It throws, quoting the field
   * description, if the id is not found under source or the view is not of the given class.
   */
  public GoodsColumnTestbubbleActivity_ViewBinding(GoodsColumnTestbubbleActivity target,
      View source) {
    this.target = target;

    target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.realSearch = Utils.findRequiredViewAsType(source, R.id.real_search, "field 'realSearch'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.linerRight = Utils.findRequiredViewAsType(source, R.id.liner_right, "field 'linerRight'", LinearLayout.class);
    target.linerHeaderTop = Utils.findRequiredViewAsType(source, R.id.liner_header_top, "field 'linerHeaderTop'", RelativeLayout.class);
    target.tvstaute1 = Utils.findRequiredViewAsType(source, R.id.tvstaute1, "field 'tvstaute1'", TextView.class);
    target.tvstaute2 = Utils.findRequiredViewAsType(source, R.id.tvstaute2, "field 'tvstaute2'", TextView.class);
    target.tvstaute3 = Utils.findRequiredViewAsType(source, R.id.tvstaute3, "field 'tvstaute3'", TextView.class);
    target.tvstaute4 = Utils.findRequiredViewAsType(source, R.id.tvstaute4, "field 'tvstaute4'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.linerSelectPrice = Utils.findRequiredViewAsType(source, R.id.liner_select_price, "field 'linerSelectPrice'", LinearLayout.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", RecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ImageView.class);
    target.btnLingquyhj = Utils.findRequiredViewAsType(source, R.id.btn_lingquyhj, "field 'btnLingquyhj'", TextView.class);
    target.linearLingjuan = Utils.findRequiredViewAsType(source, R.id.linear_lingjuan, "field 'linearLingjuan'", LinearLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
    // The field name does not follow the id here: nodataView comes from no_datacc.
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'nodataView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target and nulls it before clearing the fields, so a second call throws instead of
    // running again.
    GoodsColumnTestbubbleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds its views after unbind.
    target.realClose = null;
    target.tvTitle = null;
    target.realSearch = null;
    target.realMessage = null;
    target.linerRight = null;
    target.linerHeaderTop = null;
    target.tvstaute1 = null;
    target.tvstaute2 = null;
    target.tvstaute3 = null;
    target.tvstaute4 = null;
    target.img1 = null;
    target.img2 = null;
    target.linerSelectPrice = null;
    target.myrecycleview = null;
    target.myRefreshlayout = null;
    target.topBar = null;
    target.btnLingquyhj = null;
    target.linearLingjuan = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
    target.nodataView = null;
  }
}
