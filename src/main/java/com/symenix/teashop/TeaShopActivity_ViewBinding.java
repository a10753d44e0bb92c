/*
 * Connects TeaShopActivity's annotated view fields to views in its layout, and disconnects them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Utils.findRequiredViewAsType fails at once if an id is absent or the
 * view has another type. unbind nulls every field, which is how the activity's network callback
 * can tell the screen is gone by testing userPrice.
 */
package com.symenix.teashop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class TeaShopActivity_ViewBinding implements Unbinder {
  private TeaShopActivity target;

  @UiThread
  public TeaShopActivity_ViewBinding(TeaShopActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeaShopActivity_ViewBinding(TeaShopActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.teaGonglue = Utils.findRequiredViewAsType(source, R.id.tea_gonglue, "field 'teaGonglue'", ImageView.class);
    target.teaBangfen = Utils.findRequiredViewAsType(source, R.id.tea_bangfen, "field 'teaBangfen'", ImageView.class);
    target.teaKaichapu = Utils.findRequiredViewAsType(source, R.id.tea_kaichapu, "field 'teaKaichapu'", ImageView.class);
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.userPrice = Utils.findRequiredViewAsType(source, R.id.user_price, "field 'userPrice'", TextView.class);
    target.userYuguoprice = Utils.findRequiredViewAsType(source, R.id.user_yuguoprice, "field 'userYuguoprice'", TextView.class);
    target.userSumprice = Utils.findRequiredViewAsType(source, R.id.user_sumprice, "field 'userSumprice'", TextView.class);
    target.dianzhuNum = Utils.findRequiredViewAsType(source, R.id.dianzhu_num, "field 'dianzhuNum'", TextView.class);
    target.fensiNum = Utils.findRequiredViewAsType(source, R.id.fensi_num, "field 'fensiNum'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.yongjinprice = Utils.findRequiredViewAsType(source, R.id.yongjinprice, "field 'yongjinprice'", TextView.class);
    target.zhuanshufensiNum = Utils.findRequiredViewAsType(source, R.id.zhuanshufensi_num, "field 'zhuanshufensiNum'", TextView.class);
    target.linersumshouyi = Utils.findRequiredViewAsType(source, R.id.liner_sumshouyi, "field 'linersumshouyi'", LinearLayout.class);
    target.linerdianzhu = Utils.findRequiredViewAsType(source, R.id.liner_dianzhu, "field 'linerdianzhu'", LinearLayout.class);
    target.liner_zsfensi = Utils.findRequiredViewAsType(source, R.id.liner_zsfensi, "field 'liner_zsfensi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeaShopActivity target = this.target;
    // unbind works once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the references to the destroyed view tree, so the activity no
    // longer holds it.
    target.back = null;
    target.teaGonglue = null;
    target.teaBangfen = null;
    target.teaKaichapu = null;
    target.showTitle = null;
    target.userPrice = null;
    target.userYuguoprice = null;
    target.userSumprice = null;
    target.dianzhuNum = null;
    target.fensiNum = null;
    target.orderNum = null;
    target.yongjinprice = null;
    target.zhuanshufensiNum = null;
    target.linersumshouyi = null;
    target.linerdianzhu = null;
    target.liner_zsfensi = null;
  }
}
