/*
 * ButterKnife binding for ESECActivity. The constructor looks up each view id in the source view,
 * checks its type and assigns it to the activity's package-visible fields. unbind clears those
 * fields again.
 */
package com.symenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class ESECActivity_ViewBinding implements Unbinder {
  private ESECActivity target;

  public ESECActivity_ViewBinding(ESECActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ESECActivity_ViewBinding(ESECActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.fuwuXieyi = Utils.findRequiredViewAsType(source, R.id.fuwu_xieyi, "field 'fuwuXieyi'", TextView.class);
    target.yinsiZhengce = Utils.findRequiredViewAsType(source, R.id.yinsi_zhengce, "field 'yinsiZhengce'", TextView.class);
    target.linerBanbengengxin = Utils.findRequiredViewAsType(source, R.id.liner_banbengengxin, "field 'linerBanbengengxin'", LinearLayout.class);
    target.linerPersion = Utils.findRequiredViewAsType(source, R.id.liner_persion, "field 'linerPersion'", LinearLayout.class);
    target.tvGxcontent = Utils.findRequiredViewAsType(source, R.id.tv_gxcontent, "field 'tvGxcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    ESECActivity target = this.target;
    // A second unbind throws; the activity unbinds once, from onDestroy, through the stored
    // Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.tvVersion = null;
    target.fuwuXieyi = null;
    target.yinsiZhengce = null;
    target.linerBanbengengxin = null;
    target.linerPersion = null;
    target.tvGxcontent = null;
  }
}
