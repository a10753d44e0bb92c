/*
 * Connects the RefundDetailActivity's fields to the views of its layout, and later clears them
 * again. The constructor makes thirty-eight lookups under a root view, checks each result against
 * its field's type and assigns it to the activity, and unbind nulls the same thirty-eight fields.
 * No listeners are attached, so binding only fills in references and unbinding only drops them.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set when it runs.
 */
package com.news;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.util.CustomDigitalClock2;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that unbinding has already
   * happened.
   */
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Delegates with the decor view as root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and the first missing or wrongly typed view throws
   * IllegalStateException, so fields assigned before it stay set on the activity and the rest are
   * left untouched.
   */
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.tvstautetitle = Utils.findRequiredViewAsType(source, R.id.tvstautetitle, "field 'tvstautetitle'", TextView.class);
    target.tvstautecontext = Utils.findRequiredViewAsType(source, R.id.tvstautecontext, "field 'tvstautecontext'", TextView.class);
    target.linerdaichulitime = Utils.findRequiredViewAsType(source, R.id.liner_daichulitime, "field 'linerdaichulitime'", LinearLayout.class);
    target.linerTuikuanDaichuli = Utils.findRequiredViewAsType(source, R.id.liner_tuikuan_daichuli, "field 'linerTuikuanDaichuli'", LinearLayout.class);
    // The view under goodimg must be a RoundedImageView or a subclass, or the type check throws.
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", RoundedImageView.class);
    target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", TextView.class);
    target.guigeTv = Utils.findRequiredViewAsType(source, R.id.guige_tv, "field 'guigeTv'", TextView.class);
    target.refundContent = Utils.findRequiredViewAsType(source, R.id.refund_content, "field 'refundContent'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.refundCreatime = Utils.findRequiredViewAsType(source, R.id.refund_creatime, "field 'refundCreatime'", TextView.class);
    // remainTime2 must be a CustomDigitalClock2 in the layout; a plain TextView there would fail
    // the cast.
    target.remainTime2 = Utils.findRequiredViewAsType(source, R.id.remainTime2, "field 'remainTime2'", CustomDigitalClock2.class);
    target.linerDaifahuoRefunerror = Utils.findRequiredViewAsType(source, R.id.liner_daifahuo_refunerror, "field 'linerDaifahuoRefunerror'", LinearLayout.class);
    target.tvrson = Utils.findRequiredViewAsType(source, R.id.tvrson, "field 'tvrson'", TextView.class);
    // The field name and the id differ here (refundtop_price against refund_top_price), and the
    // error text quotes the field, so the layout must be searched by the id.
    target.refundtop_price = Utils.findRequiredViewAsType(source, R.id.refund_top_price, "field 'refundtop_price'", TextView.class);
    target.lineardaifahuo_refundsuccess = Utils.findRequiredViewAsType(source, R.id.linear_daifahuo_refundsuccess, "field 'lineardaifahuo_refundsuccess'", LinearLayout.class);
    target.btnUpdataRefund = Utils.findRequiredViewAsType(source, R.id.btn_updataRefund, "field 'btnUpdataRefund'", Button.class);
    target.successContent = Utils.findRequiredViewAsType(source, R.id.success_content, "field 'successContent'", TextView.class);
    target.tvPayPt = Utils.findRequiredViewAsType(source, R.id.tv_pay_pt, "field 'tvPayPt'", TextView.class);
    target.tvPayprice = Utils.findRequiredViewAsType(source, R.id.tv_payprice, "field 'tvPayprice'", TextView.class);
    target.btnChexiaorefund = Utils.findRequiredViewAsType(source, R.id.btn_chexiaorefund, "field 'btnChexiaorefund'", Button.class);
    target.btnUpdatayfRefund = Utils.findRequiredViewAsType(source, R.id.btn_updatayf_refund, "field 'btnUpdatayfRefund'", Button.class);
    target.linerYifahuoTuikuanzhong = Utils.findRequiredViewAsType(source, R.id.liner_yifahuo_tuikuanzhong, "field 'linerYifahuoTuikuanzhong'", LinearLayout.class);
    target.shouliName = Utils.findRequiredViewAsType(source, R.id.shouli_name, "field 'shouliName'", TextView.class);
    target.shouliPhone = Utils.findRequiredViewAsType(source, R.id.shouli_phone, "field 'shouliPhone'", TextView.class);
    target.shouliAddress = Utils.findRequiredViewAsType(source, R.id.shouli_address, "field 'shouliAddress'", TextView.class);
    target.shouliRason = Utils.findRequiredViewAsType(source, R.id.shouli_rason, "field 'shouliRason'", TextView.class);
    target.btnShoulichexiao = Utils.findRequiredViewAsType(source, R.id.btn_shoulichexiao, "field 'btnShoulichexiao'", Button.class);
    target.btnShoulijichu = Utils.findRequiredViewAsType(source, R.id.btn_shoulijichu, "field 'btnShoulijichu'", Button.class);
    target.linerShouli = Utils.findRequiredViewAsType(source, R.id.liner_shouli, "field 'linerShouli'", LinearLayout.class);
    // linerpersion is looked up by liner_persion; the description string names the field, not the
    // id.
    target.linerpersion = Utils.findRequiredViewAsType(source, R.id.liner_persion, "field 'linerpersion'", LinearLayout.class);
    target.lineryifahuo_tuiwuliu = Utils.findRequiredViewAsType(source, R.id.liner_yifahuo_tuiwuliu, "field 'lineryifahuo_tuiwuliu'", LinearLayout.class);
    // The list view must be a MyRecyclerView instance, because the field is declared with that
    // class.
    target.wuliumyrecycleview = Utils.findRequiredViewAsType(source, R.id.wuliu_myrecycleview, "field 'wuliumyrecycleview'", MyRecyclerView.class);
    target.liner_wuliugongsi = Utils.findRequiredViewAsType(source, R.id.liner_wuliugongsi, "field 'liner_wuliugongsi'", LinearLayout.class);
    target.wuliuName = Utils.findRequiredViewAsType(source, R.id.wuliu_name, "field 'wuliuName'", TextView.class);
    target.wuliuNumber = Utils.findRequiredViewAsType(source, R.id.wuliu_number, "field 'wuliuNumber'", TextView.class);
    // Last of the thirty-eight lookups; when it returns, every field listed in unbind holds a
    // view.
    target.btnWeifahuochexiaorefund = Utils.findRequiredViewAsType(source, R.id.btn_weifahuochexiaorefund, "field 'btnWeifahuochexiaorefund'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field before any nulling makes a second call throw, so
    // double unbinding is reported and not silently ignored.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor set, in the same order; adding a field means adding
    // it to both lists.
    target.close = null;
    target.titlename = null;
    target.tvstautetitle = null;
    target.tvstautecontext = null;
    target.linerdaichulitime = null;
    target.linerTuikuanDaichuli = null;
    target.goodimg = null;
    target.goodsname = null;
    target.guigeTv = null;
    target.refundContent = null;
    target.refundPrice = null;
    target.refundCreatime = null;
    target.remainTime2 = null;
    target.linerDaifahuoRefunerror = null;
    target.tvrson = null;
    target.refundtop_price = null;
    target.lineardaifahuo_refundsuccess = null;
    target.btnUpdataRefund = null;
    target.successContent = null;
    target.tvPayPt = null;
    target.tvPayprice = null;
    target.btnChexiaorefund = null;
    target.btnUpdatayfRefund = null;
    target.linerYifahuoTuikuanzhong = null;
    target.shouliName = null;
    target.shouliPhone = null;
    target.shouliAddress = null;
    target.shouliRason = null;
    target.btnShoulichexiao = null;
    target.btnShoulijichu = null;
    target.linerShouli = null;
    target.linerpersion = null;
    target.lineryifahuo_tuiwuliu = null;
    target.wuliumyrecycleview = null;
    target.liner_wuliugongsi = null;
    target.wuliuName = null;
    target.wuliuNumber = null;
    target.btnWeifahuochexiaorefund = null;
  }
}
