/*
 * Connects ShopHomeActivity's view fields to the views in its layout by id, and clears them again.
 * The constructor looks each id up with Utils.findRequiredViewAsType, which throws an error naming
 * the field when a view is missing or has the wrong type. unbind nulls the same fields once and
 * throws if it is called again.
 */
package com.symenix.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private ShopHomeActivity target;

  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, as
    // onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each field type here must match the class given in
   * its lookup.
   */
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target, View source) {
    this.target = target;

    target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
    target.liearMessage = Utils.findRequiredViewAsType(source, R.id.liear_message, "field 'liearMessage'", LinearLayout.class);
    target.realShopSearchview = Utils.findRequiredViewAsType(source, R.id.real_shop_searchview, "field 'realShopSearchview'", RelativeLayout.class);
    target.imgshoplogo = Utils.findRequiredViewAsType(source, R.id.imgshoplogo, "field 'imgshoplogo'", RoundedImageView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvShopdesc = Utils.findRequiredViewAsType(source, R.id.tv_shopdesc, "field 'tvShopdesc'", TextView.class);
    target.linerCollection = Utils.findRequiredViewAsType(source, R.id.liner_collection, "field 'linerCollection'", LinearLayout.class);
    target.mycouponrecycleview = Utils.findRequiredViewAsType(source, R.id.mycouponrecycleview, "field 'mycouponrecycleview'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvstaute1 = Utils.findRequiredViewAsType(source, R.id.tvstaute1, "field 'tvstaute1'", TextView.class);
    target.tvstaute2 = Utils.findRequiredViewAsType(source, R.id.tvstaute2, "field 'tvstaute2'", TextView.class);
    target.tvstaute3 = Utils.findRequiredViewAsType(source, R.id.tvstaute3, "field 'tvstaute3'", TextView.class);
    target.tvstaute4 = Utils.findRequiredViewAsType(source, R.id.tvstaute4, "field 'tvstaute4'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.linerSelectPrice = Utils.findRequiredViewAsType(source, R.id.liner_select_price, "field 'linerSelectPrice'", LinearLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
    target.collectUp = Utils.findRequiredViewAsType(source, R.id.liner_collect_up, "field 'collectUp'", ImageView.class);
    target.collectDown = Utils.findRequiredViewAsType(source, R.id.liner_collect_down, "field 'collectDown'", ImageView.class);
    target.shopTabTitle = Utils.findRequiredViewAsType(source, R.id.shop_tab_title, "field 'shopTabTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopHomeActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binding no longer refers to the activity, even if clearing a field
    // below fails.
    this.target = null;

    // Nulling every field releases the activity's references to its views; code that runs
    // afterwards and reads these fields gets null.
    target.realClose = null;
    target.liearMessage = null;
    target.realShopSearchview = null;
    target.imgshoplogo = null;
    target.tvShopname = null;
    target.tvShopdesc = null;
    target.linerCollection = null;
    target.mycouponrecycleview = null;
    target.magicIndicator = null;
    target.tvstaute1 = null;
    target.tvstaute2 = null;
    target.tvstaute3 = null;
    target.tvstaute4 = null;
    target.img1 = null;
    target.img2 = null;
    target.linerSelectPrice = null;
    target.myViewpage = null;
    target.collectUp = null;
    target.collectDown = null;
    target.shopTabTitle = null;
  }
}
