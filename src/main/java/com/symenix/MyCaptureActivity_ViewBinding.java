/*
 * Assigns the first capture screen's six views to its fields by id and type, and nulls them all on
 * unbind.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dorrolix.zhubao.R;

public class MyCaptureActivity_ViewBinding implements Unbinder {
  private MyCaptureActivity target;

  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    // Resolves views from the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCaptureActivity_ViewBinding(MyCaptureActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
    target.imgopen = Utils.findRequiredViewAsType(source, R.id.imgopen, "field 'imgopen'", ImageView.class);
    target.tvopen = Utils.findRequiredViewAsType(source, R.id.tvopen, "field 'tvopen'", TextView.class);
    target.tvclose = Utils.findRequiredViewAsType(source, R.id.tvclose, "field 'tvclose'", TextView.class);
    target.linearShanguangdeng = Utils.findRequiredViewAsType(source, R.id.linear_shanguangdeng, "field 'linearShanguangdeng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCaptureActivity target = this.target;
    // Calling unbind a second time throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.imgclose = null;
    target.imgopen = null;
    target.tvopen = null;
    target.tvclose = null;
    target.linearShanguangdeng = null;
  }
}
