/*
 * Connects each @BindView field of RefundWritewuliuActivity to its view by id, and clears those
 * fields again on unbind. The one-argument constructor uses the activity's window decor view as
 * the root. The two-argument constructor looks up every id under the given source view. unbind
 * sets every field and the stored target to null, so a second call throws IllegalStateException.
 */
package com.news;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class RefundWritewuliuActivity_ViewBinding implements Unbinder {
  private RefundWritewuliuActivity target;

  public RefundWritewuliuActivity_ViewBinding(RefundWritewuliuActivity target) {
    // Uses the whole window, so the lookups below see the layout set by setContentView; that
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefundWritewuliuActivity_ViewBinding(RefundWritewuliuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and its
    // message names the field. Each field here is therefore required by the layout.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.rightname = Utils.findRequiredViewAsType(source, R.id.rightname, "field 'rightname'", TextView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", NestedScrollView.class);
    target.imgrecycleview = Utils.findRequiredViewAsType(source, R.id.imgrecycleview, "field 'imgrecycleview'", RecyclerView.class);
    target.linertuikuanfangshi = Utils.findRequiredViewAsType(source, R.id.liner_tuikuan_fangshi, "field 'linertuikuanfangshi'", LinearLayout.class);
    target.tuikuanFangshiS = Utils.findRequiredViewAsType(source, R.id.tuikuan_fangshi_s, "field 'tuikuanFangshiS'", TextView.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'name'", TextView.class);
    target.guigeTv = Utils.findRequiredViewAsType(source, R.id.guige_tv, "field 'guigeTv'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.refundContext = Utils.findRequiredViewAsType(source, R.id.refund_context, "field 'refundContext'", TextView.class);
    target.tvRefuneMessage = Utils.findRequiredViewAsType(source, R.id.tv_refune_message, "field 'tvRefuneMessage'", TextView.class);
    target.edRefundMessage = Utils.findRequiredViewAsType(source, R.id.ed_refund_message, "field 'edRefundMessage'", EditText.class);
    target.relatrefundinfo = Utils.findRequiredViewAsType(source, R.id.relat_refundinfo, "field 'relatrefundinfo'", RelativeLayout.class);
    target.enWuliuNumber = Utils.findRequiredViewAsType(source, R.id.en_wuliu_number, "field 'enWuliuNumber'", EditText.class);
    target.realeSaomiao = Utils.findRequiredViewAsType(source, R.id.reale_saomiao, "field 'realeSaomiao'", RelativeLayout.class);
    target.enWuliuComputy = Utils.findRequiredViewAsType(source, R.id.en_wuliu_computy, "field 'enWuliuComputy'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundWritewuliuActivity target = this.target;
    // A null target means unbind already ran, which turns a repeated call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields lets the activity be freed and marks this
    // binding as used.
    this.target = null;

    // Each view field bound by the constructor is set back to null, so the activity's callbacks
    // must check a field for null before using it after unbind.
    target.close = null;
    target.titlename = null;
    target.rightname = null;
    target.myScrollview = null;
    target.imgrecycleview = null;
    target.linertuikuanfangshi = null;
    target.tuikuanFangshiS = null;
    target.goodimg = null;
    target.name = null;
    target.guigeTv = null;
    target.refundPrice = null;
    target.refundContext = null;
    target.tvRefuneMessage = null;
    target.edRefundMessage = null;
    target.relatrefundinfo = null;
    target.enWuliuNumber = null;
    target.realeSaomiao = null;
    target.enWuliuComputy = null;
  }
}
