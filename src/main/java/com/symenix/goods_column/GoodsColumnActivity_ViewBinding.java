/*
 * Binds every view field of GoodsColumnActivity by resource id, covering the title bar, the tabs
 * and pager, the filter drawer with its price, year and capacity lists, and the sort and coupon
 * controls. Each lookup is required, so a layout without one of these ids fails as soon as binding
 * starts. unbind clears the binding's reference to the activity and then sets each bound field to
 * null, and a second call throws.
 */
package com.symenix.goods_column;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.util.MyRecyclerView;
import com.dorrolix.zhubao.R;

public class GoodsColumnActivity_ViewBinding implements Unbinder {
  private GoodsColumnActivity target;

  public GoodsColumnActivity_ViewBinding(GoodsColumnActivity target) {
    // With no root given, it searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root under which every id below must be found.
   */
  public GoodsColumnActivity_ViewBinding(GoodsColumnActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the listed class, so the layout view must be that class
    // or a subclass. If the view is missing or of the wrong type, an error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
    target.realSearch = Utils.findRequiredViewAsType(source, R.id.real_search, "field 'realSearch'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", TabLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
    target.realSeleck = Utils.findRequiredViewAsType(source, R.id.real_seleck, "field 'realSeleck'", RelativeLayout.class);
    target.linerShaixuan = Utils.findRequiredViewAsType(source, R.id.liner_shaixuan, "field 'linerShaixuan'", LinearLayout.class);
    target.linerHeaderTop = Utils.findRequiredViewAsType(source, R.id.liner_header_top, "field 'linerHeaderTop'", RelativeLayout.class);
    target.tvstaute1 = Utils.findRequiredViewAsType(source, R.id.tvstaute1, "field 'tvstaute1'", TextView.class);
    target.tvstaute2 = Utils.findRequiredViewAsType(source, R.id.tvstaute2, "field 'tvstaute2'", TextView.class);
    target.tvstaute3 = Utils.findRequiredViewAsType(source, R.id.tvstaute3, "field 'tvstaute3'", TextView.class);
    target.tvstaute4 = Utils.findRequiredViewAsType(source, R.id.tvstaute4, "field 'tvstaute4'", TextView.class);
    target.linerSelectPrice = Utils.findRequiredViewAsType(source, R.id.liner_select_price, "field 'linerSelectPrice'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.imgjiantou = Utils.findRequiredViewAsType(source, R.id.imgjiantou, "field 'imgjiantou'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ImageView.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.myrdawlayout = Utils.findRequiredViewAsType(source, R.id.myrdawlayout, "field 'myrdawlayout'", DrawerLayout.class);
    // This field is bound as a TextView, so the layout must supply a TextView or a subclass of it.
    target.btnLingquyhj = Utils.findRequiredViewAsType(source, R.id.btn_lingquyhj, "field 'btnLingquyhj'", TextView.class);
    target.linearLingjuan = Utils.findRequiredViewAsType(source, R.id.linear_lingjuan, "field 'linearLingjuan'", LinearLayout.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
    target.edMinprice = Utils.findRequiredViewAsType(source, R.id.ed_minprice, "field 'edMinprice'", EditText.class);
    target.edMaxprice = Utils.findRequiredViewAsType(source, R.id.ed_maxprice, "field 'edMaxprice'", EditText.class);
    // The three filter lists are bound as MyRecyclerView and not as the plain RecyclerView.
    target.pricerecycleview = Utils.findRequiredViewAsType(source, R.id.pricerecycleview, "field 'pricerecycleview'", MyRecyclerView.class);
    target.yearrecycleview = Utils.findRequiredViewAsType(source, R.id.yearrecycleview, "field 'yearrecycleview'", MyRecyclerView.class);
    target.btnrefunsh = Utils.findRequiredViewAsType(source, R.id.btnrefunsh, "field 'btnrefunsh'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    target.rongliangrecycleview = Utils.findRequiredViewAsType(source, R.id.rongliangrecycleview, "field 'rongliangrecycleview'", MyRecyclerView.class);
    target.tvrongl = Utils.findRequiredViewAsType(source, R.id.tvrongl, "field 'tvrongl'", TextView.class);
    target.tvyear = Utils.findRequiredViewAsType(source, R.id.tvyear, "field 'tvyear'", TextView.class);
    // This is the only untyped lookup: the field receives a plain View with no cast.
    target.viewoutouchv = Utils.findRequiredView(source, R.id.view_outouchv, "field 'viewoutouchv'");
  }

  @Override
  public void unbind() {
    GoodsColumnActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of acting a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before the fields are cleared, so a later call hits
    // the check above.
    this.target = null;

    // After this point, any code in the activity that touches these fields sees null.
    target.tvTitle = null;
    target.realClose = null;
    target.realSearch = null;
    target.realMessage = null;
    target.tabview = null;
    target.myViewpage = null;
    target.realSeleck = null;
    target.linerShaixuan = null;
    target.linerHeaderTop = null;
    target.tvstaute1 = null;
    target.tvstaute2 = null;
    target.tvstaute3 = null;
    target.tvstaute4 = null;
    target.linerSelectPrice = null;
    target.img1 = null;
    target.img2 = null;
    target.imgjiantou = null;
    target.topBar = null;
    target.ivExclusiveCustomerService = null;
    target.myrdawlayout = null;
    target.btnLingquyhj = null;
    target.linearLingjuan = null;
    target.mmtommonCeng = null;
    target.edMinprice = null;
    target.edMaxprice = null;
    target.pricerecycleview = null;
    target.yearrecycleview = null;
    target.btnrefunsh = null;
    target.btnSure = null;
    target.rongliangrecycleview = null;
    target.tvrongl = null;
    target.tvyear = null;
    target.viewoutouchv = null;
  }
}
