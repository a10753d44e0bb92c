/*
 * Connects chakanwuliu's annotated fields to its views. Building it for an activity searches the
 * window's decor view, finds each id and stores the view in the matching field, cast to ImageView,
 * TextView, RelativeLayout or MyRecyclerView where needed. unbind clears the same fields.
 * ButterKnife's findRequired helpers fail on an id that is missing or of the wrong type, and the
 * "field '…'" text names the field in that error.
 */
package com.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

public class chakanwuliu_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which marks this binding as
   * cleared.
   */
  private chakanwuliu target;

  public chakanwuliu_ViewBinding(chakanwuliu target) {
    // The activity form uses the decor view as the search root, so any id in the window's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public chakanwuliu_ViewBinding(chakanwuliu target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class. The ids must
    // exist in activity_chakanwuliu, or binding fails.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", MyRecyclerView.class);
    target.realCopeCode = Utils.findRequiredViewAsType(source, R.id.real_cope_code, "field 'realCopeCode'", RelativeLayout.class);
    target.tvWuliuCode = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_code, "field 'tvWuliuCode'", TextView.class);
    target.expimg = Utils.findRequiredViewAsType(source, R.id.expimg, "field 'expimg'", ImageView.class);
    target.expname = Utils.findRequiredViewAsType(source, R.id.expname, "field 'expname'", TextView.class);
    target.wuliuTvimg1 = Utils.findRequiredViewAsType(source, R.id.wuliu_tvimg1, "field 'wuliuTvimg1'", ImageView.class);
    target.wuliuTv1 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv1, "field 'wuliuTv1'", TextView.class);
    target.wuliuTvimg2 = Utils.findRequiredViewAsType(source, R.id.wuliu_tvimg2, "field 'wuliuTvimg2'", ImageView.class);
    target.wuliuTv2 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv2, "field 'wuliuTv2'", TextView.class);
    target.wuliuTvimg3 = Utils.findRequiredViewAsType(source, R.id.wuliu_tvimg3, "field 'wuliuTvimg3'", ImageView.class);
    target.wuliuTv3 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv3, "field 'wuliuTv3'", TextView.class);
    target.wuliuTvimg4 = Utils.findRequiredViewAsType(source, R.id.wuliu_tvimg4, "field 'wuliuTvimg4'", ImageView.class);
    target.wuliuTv4 = Utils.findRequiredViewAsType(source, R.id.wuliu_tv4, "field 'wuliuTv4'", TextView.class);
    // Circles and lines are declared as plain View, so findRequiredView needs no cast.
    target.viewvoal1 = Utils.findRequiredView(source, R.id.viewvoal_1, "field 'viewvoal1'");
    target.viewline1 = Utils.findRequiredView(source, R.id.viewline1, "field 'viewline1'");
    target.viewvoal2 = Utils.findRequiredView(source, R.id.viewvoal_2, "field 'viewvoal2'");
    target.viewline2 = Utils.findRequiredView(source, R.id.viewline2, "field 'viewline2'");
    target.viewvoal3 = Utils.findRequiredView(source, R.id.viewvoal_3, "field 'viewvoal3'");
    target.viewline3 = Utils.findRequiredView(source, R.id.viewline3, "field 'viewline3'");
    target.viewvoal4 = Utils.findRequiredView(source, R.id.viewvoal_4, "field 'viewvoal4'");
    target.tvStartAddr = Utils.findRequiredViewAsType(source, R.id.tv_startAddr, "field 'tvStartAddr'", TextView.class);
    target.tvEndAddr = Utils.findRequiredViewAsType(source, R.id.tv_endAddr, "field 'tvEndAddr'", TextView.class);
  }

  @Override
  public void unbind() {
    chakanwuliu target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call clears
    // target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views. Any later use of
    // these fields in chakanwuliu would hit null.
    target.close = null;
    target.titlename = null;
    target.myrecycleview = null;
    target.realCopeCode = null;
    target.tvWuliuCode = null;
    target.expimg = null;
    target.expname = null;
    target.wuliuTvimg1 = null;
    target.wuliuTv1 = null;
    target.wuliuTvimg2 = null;
    target.wuliuTv2 = null;
    target.wuliuTvimg3 = null;
    target.wuliuTv3 = null;
    target.wuliuTvimg4 = null;
    target.wuliuTv4 = null;
    target.viewvoal1 = null;
    target.viewline1 = null;
    target.viewvoal2 = null;
    target.viewline2 = null;
    target.viewvoal3 = null;
    target.viewline3 = null;
    target.viewvoal4 = null;
    target.tvStartAddr = null;
    target.tvEndAddr = null;
  }
}
