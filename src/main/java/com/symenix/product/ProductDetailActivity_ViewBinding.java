/*
 * Looks up each product-detail view of ProductDetailActivity by its resource id and stores it into
 * the matching field of that activity, then clears those fields again when unbound. A binding is
 * made against one activity and a root view, and every lookup happens once, in the constructor.
 * unbind may then be called once, because the cleared target reference is what marks the binding
 * as spent. The activity can rely on its view fields only between construction and unbind.
 */
package com.symenix.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.itheima.view.BridgeWebView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;
import com.zly.widget.CollapsedTextView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ProductDetailActivity target;

  /**
   * Searches the activity's whole window from its decor view, so it works only after the
   * activity's content view is set; otherwise the lookups find nothing and fail.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup uses findRequiredViewAsType, which throws IllegalStateException naming the quoted
   * field if the id is absent under source or the view is not of the given class. A layout change
   * that drops or retypes one of these ids therefore fails here, not later as a null field.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and a failure part-way leaves the earlier fields assigned and the
    // later ones null.
    target.goodsBackground = Utils.findRequiredViewAsType(source, R.id.goods_background, "field 'goodsBackground'", ImageView.class);
    target.llGuige = Utils.findRequiredViewAsType(source, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    target.masterViewpager = Utils.findRequiredViewAsType(source, R.id.viewpage_vp, "field 'masterViewpager'", ViewPager.class);
    target.tvpage = Utils.findRequiredViewAsType(source, R.id.tvpage, "field 'tvpage'", TextView.class);
    target.tvgoodsprice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'tvgoodsprice'", TextView.class);
    target.tvgoodsname = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'tvgoodsname'", TextView.class);
    target.tvdesctvs = Utils.findRequiredViewAsType(source, R.id.desctvs, "field 'tvdesctvs'", CollapsedTextView.class);
    target.tvbaozhang = Utils.findRequiredViewAsType(source, R.id.tvbaozhang, "field 'tvbaozhang'", TextView.class);
    target.promotionRecycleview = Utils.findRequiredViewAsType(source, R.id.promotionRecycleview, "field 'promotionRecycleview'", MyRecyclerView.class);
    target.mDetilWebview = Utils.findRequiredViewAsType(source, R.id.mm_webview, "field 'mDetilWebview'", BridgeWebView.class);
    target.imgshoplogo = Utils.findRequiredViewAsType(source, R.id.imgshoplogo, "field 'imgshoplogo'", RoundedImageView.class);
    target.tvshopname = Utils.findRequiredViewAsType(source, R.id.tvshopname, "field 'tvshopname'", TextView.class);
    target.tvshopdesc = Utils.findRequiredViewAsType(source, R.id.tvshopdesc, "field 'tvshopdesc'", TextView.class);
    target.real_gotoshop_view = Utils.findRequiredViewAsType(source, R.id.real_gotoshop_view, "field 'real_gotoshop_view'", RelativeLayout.class);
    target.liner_bottom_shop = Utils.findRequiredViewAsType(source, R.id.liner_bottom_shop, "field 'liner_bottom_shop'", LinearLayout.class);
    target.ralepromotion = Utils.findRequiredViewAsType(source, R.id.rale_promotion, "field 'ralepromotion'", RelativeLayout.class);
    target.ShopRecommendReycleview = Utils.findRequiredViewAsType(source, R.id.ShopRecommendReycleview, "field 'ShopRecommendReycleview'", RecyclerView.class);
    target.linershoprecommend = Utils.findRequiredViewAsType(source, R.id.liner_shoprecommend, "field 'linershoprecommend'", LinearLayout.class);
    target.mAttrbuteRecycleview = Utils.findRequiredViewAsType(source, R.id.mAttrbuteRecycleview, "field 'mAttrbuteRecycleview'", MyRecyclerView.class);
    target.relaopenmore = Utils.findRequiredViewAsType(source, R.id.rela_openmore, "field 'relaopenmore'", RelativeLayout.class);
    target.SimilarRecycleview = Utils.findRequiredViewAsType(source, R.id.SimilarRecycleview, "field 'SimilarRecycleview'", RecyclerView.class);
    target.ImageBaozhang = Utils.findRequiredViewAsType(source, R.id.imageBaozhang, "field 'ImageBaozhang'", ImageView.class);
    target.linerSimilargoods = Utils.findRequiredViewAsType(source, R.id.liner_similargoods, "field 'linerSimilargoods'", LinearLayout.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy_right_now, "field 'buy'", Button.class);
  }

  /**
   * Clears the target reference first and then each field, so the activity holds no references
   * into the view tree afterwards.
   */
  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes a double unbind in
    // lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added there must be added here
    // too, or its view stays reachable after unbinding.
    target.goodsBackground = null;
    target.llGuige = null;
    target.masterViewpager = null;
    target.tvpage = null;
    target.tvgoodsprice = null;
    target.tvgoodsname = null;
    target.tvdesctvs = null;
    target.tvbaozhang = null;
    target.promotionRecycleview = null;
    target.mDetilWebview = null;
    target.imgshoplogo = null;
    target.tvshopname = null;
    target.tvshopdesc = null;
    target.real_gotoshop_view = null;
    target.liner_bottom_shop = null;
    target.ralepromotion = null;
    target.ShopRecommendReycleview = null;
    target.linershoprecommend = null;
    target.mAttrbuteRecycleview = null;
    target.relaopenmore = null;
    target.SimilarRecycleview = null;
    target.ImageBaozhang = null;
    target.linerSimilargoods = null;
    target.buy = null;
  }
}
