/*
 * Connects the views of HomeIndexFragment1's inflated layout to that fragment's fields and
 * releases them again. The constructor looks up each view under the given root by its resource id,
 * checks it against the field's expected class and writes it straight into the fragment's field.
 * Until this object is built, those fields on the fragment are not set. unbind reverses the work
 * by setting each field the constructor assigned back to null and dropping the held fragment
 * reference, and it can succeed only once per instance. This object holds no view references
 * itself, only the fragment.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorrolix.zhubao.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Butterknife's Unbinder, so it can be kept as an Unbinder handle and the bindings
 * released later through unbind.
 */
public class HomeIndexFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It is non-null from construction until the first
   * unbind, and its null state doubles as the already-unbound flag.
   */
  private HomeIndexFragment1 target;

  /**
   * source must be the root of an inflated layout that contains every id below. Each lookup is
   * required: if an id is absent under source, or the view found is not of the stated class,
   * Butterknife throws IllegalStateException. Its message names the field from the quoted
   * description, and fields assigned before that point stay set on the fragment.
   */
  public HomeIndexFragment1_ViewBinding(HomeIndexFragment1 target, View source) {
    this.target = target;

    // Each line pairs a layout id with a fragment field. The quoted text is used only in the
    // failure message, so keep it in step with the field name when renaming. For example, if
    // R.id.background_img is missing from the layout, construction fails here before any field is
    // set.
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backgroundImg'", ImageView.class);
    target.gifimg = Utils.findRequiredViewAsType(source, R.id.gifimg, "field 'gifimg'", GifImageView.class);
    target.caidanRecycle = Utils.findRequiredViewAsType(source, R.id.caidanRecycle, "field 'caidanRecycle'", RecyclerView.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.searchRlTop = Utils.findRequiredViewAsType(source, R.id.search_rl_top, "field 'searchRlTop'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
    target.mm = Utils.findRequiredViewAsType(source, R.id.mm, "field 'mm'", TextView.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.myMiaoshaRecycleview = Utils.findRequiredViewAsType(source, R.id.myMiaoshaRecycleview, "field 'myMiaoshaRecycleview'", RecyclerView.class);
    target.tvfenlei = Utils.findRequiredViewAsType(source, R.id.tvfenlei, "field 'tvfenlei'", TextView.class);
    target.goFenlei = Utils.findRequiredViewAsType(source, R.id.go_fenlei, "field 'goFenlei'", LinearLayout.class);
    target.tvxiaoxi = Utils.findRequiredViewAsType(source, R.id.tvxiaoxi, "field 'tvxiaoxi'", TextView.class);
    target.goXiaoxi = Utils.findRequiredViewAsType(source, R.id.go_xiaoxi, "field 'goXiaoxi'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    // Field and id names do not always match: this field comes from R.id.marqueeView, and the next
    // ones come from search_tdgd and search_ll_search. Search the layout by the id, not by the
    // field name.
    target.mMarqueeview = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeview'", MarqueeView.class);
    target.searchtdgd = Utils.findRequiredViewAsType(source, R.id.search_tdgd, "field 'searchtdgd'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", RelativeLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'll_search'", LinearLayout.class);
    target.realHeadview = Utils.findRequiredViewAsType(source, R.id.real_headview, "field 'realHeadview'", RelativeLayout.class);
    target.mmCcBanner = Utils.findRequiredViewAsType(source, R.id.mm_cc_banner, "field 'mmCcBanner'", Banner.class);
    target.linearlive = Utils.findRequiredViewAsType(source, R.id.linear_live, "field 'linearlive'", LinearLayout.class);
    target.lineartuijian = Utils.findRequiredViewAsType(source, R.id.linear_tuijian, "field 'lineartuijian'", LinearLayout.class);
    target.lineartehui = Utils.findRequiredViewAsType(source, R.id.linear_tehui, "field 'lineartehui'", LinearLayout.class);
    target.linearnewgoods = Utils.findRequiredViewAsType(source, R.id.linear_newgoods, "field 'linearnewgoods'", LinearLayout.class);
    target.tvlive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvlive'", TextView.class);
    target.tvtuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvtuijian'", TextView.class);
    target.tvtehui = Utils.findRequiredViewAsType(source, R.id.tv_tehui, "field 'tvtehui'", TextView.class);
    target.tvnewgoods = Utils.findRequiredViewAsType(source, R.id.tv_newgoods, "field 'tvnewgoods'", TextView.class);
    target.tv_live_desc = Utils.findRequiredViewAsType(source, R.id.tv_live_desc, "field 'tv_live_desc'", TextView.class);
    target.tv_tuijian_desc = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_desc, "field 'tv_tuijian_desc'", TextView.class);
    target.tv_tehui_desc = Utils.findRequiredViewAsType(source, R.id.tv_tehui_desc, "field 'tv_tehui_desc'", TextView.class);
    target.tv_newgoods_desc = Utils.findRequiredViewAsType(source, R.id.tv_newgoods_desc, "field 'tv_newgoods_desc'", TextView.class);
    target.linertablayouview = Utils.findRequiredViewAsType(source, R.id.linertablayouview, "field 'linertablayouview'", RelativeLayout.class);
    target.linerAppBarLayout = Utils.findRequiredViewAsType(source, R.id.linerAppBarLayout, "field 'linerAppBarLayout'", AppBarLayout.class);
    target.chazhibaoimg = Utils.findRequiredViewAsType(source, R.id.chazhibaoimg, "field 'chazhibaoimg'", ImageView.class);
    target.linerLivezhibo = Utils.findRequiredViewAsType(source, R.id.liner_livezhibo, "field 'linerLivezhibo'", LinearLayout.class);
    target.linearluckdraw = Utils.findRequiredViewAsType(source, R.id.linear_luck_draw, "field 'linearluckdraw'", LinearLayout.class);
    target.realZhongzhichashu = Utils.findRequiredViewAsType(source, R.id.real_zhongzhichashu, "field 'realZhongzhichashu'", RelativeLayout.class);
    target.realZhuanshuchapu = Utils.findRequiredViewAsType(source, R.id.real_zhuanshuchapu, "field 'realZhuanshuchapu'", RelativeLayout.class);
    // This is the only lookup without a class check. findRequiredView returns a plain View, so any
    // view type under this id is accepted.
    target.badredview = Utils.findRequiredView(source, R.id.badredview, "field 'badredview'");
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.xiaoxicon = Utils.findRequiredViewAsType(source, R.id.xiaoxicon, "field 'xiaoxicon'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ImageView.class);
    target.linerGifimg = Utils.findRequiredViewAsType(source, R.id.liner_gifimg, "field 'linerGifimg'", RelativeLayout.class);
    target.btnLingquyhj = Utils.findRequiredViewAsType(source, R.id.btn_lingquyhj, "field 'btnLingquyhj'", TextView.class);
    target.linearLingjuan = Utils.findRequiredViewAsType(source, R.id.linear_lingjuan, "field 'linearLingjuan'", LinearLayout.class);
    target.imgXinrenzhuanxiang = Utils.findRequiredViewAsType(source, R.id.img_xinrenzhuanxiang, "field 'imgXinrenzhuanxiang'", ImageView.class);
    target.miaoshatop = Utils.findRequiredViewAsType(source, R.id.miaoshatop, "field 'miaoshatop'", LinearLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
    target.realSeckill = Utils.findRequiredViewAsType(source, R.id.real_seckill, "field 'realSeckill'", RelativeLayout.class);
    target.realLuckdraw = Utils.findRequiredViewAsType(source, R.id.real_luckdraw, "field 'realLuckdraw'", RelativeLayout.class);
    target.linerNewuseryindao = Utils.findRequiredViewAsType(source, R.id.liner_newuseryindao, "field 'linerNewuseryindao'", LinearLayout.class);
    target.linerMeir = Utils.findRequiredViewAsType(source, R.id.liner_meir, "field 'linerMeir'", LinearLayout.class);
    target.linerXinyuan = Utils.findRequiredViewAsType(source, R.id.liner_xinyuan, "field 'linerXinyuan'", LinearLayout.class);
    target.linerGift = Utils.findRequiredViewAsType(source, R.id.liner_gift, "field 'linerGift'", LinearLayout.class);
    target.linerPuer = Utils.findRequiredViewAsType(source, R.id.liner_puer, "field 'linerPuer'", LinearLayout.class);
    target.linerChaju = Utils.findRequiredViewAsType(source, R.id.liner_chaju, "field 'linerChaju'", LinearLayout.class);
    target.eshouechabanner = Utils.findRequiredViewAsType(source, R.id.eshouecha_banner, "field 'eshouechabanner'", LinearLayout.class);
  }

  /**
   * May run only once per instance; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local so the field can be cleared first while the rest of the
    // method still reaches the fragment.
    HomeIndexFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound from this point on.
    this.target = null;

    // Nulls, in the same order, each field the constructor assigned, so the fragment stops holding
    // views from a layout it no longer uses. Any binding added to the constructor needs a matching
    // line here.
    target.backgroundImg = null;
    target.gifimg = null;
    target.caidanRecycle = null;
    target.myViewpage = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;
    target.searchRlTop = null;
    target.magicIndicator = null;
    target.hh = null;
    target.mm = null;
    target.ss = null;
    target.myMiaoshaRecycleview = null;
    target.tvfenlei = null;
    target.goFenlei = null;
    target.tvxiaoxi = null;
    target.goXiaoxi = null;
    target.searchLayout = null;
    target.mMarqueeview = null;
    target.searchtdgd = null;
    target.erweima = null;
    target.ll_search = null;
    target.realHeadview = null;
    target.mmCcBanner = null;
    target.linearlive = null;
    target.lineartuijian = null;
    target.lineartehui = null;
    target.linearnewgoods = null;
    target.tvlive = null;
    target.tvtuijian = null;
    target.tvtehui = null;
    target.tvnewgoods = null;
    target.tv_live_desc = null;
    target.tv_tuijian_desc = null;
    target.tv_tehui_desc = null;
    target.tv_newgoods_desc = null;
    target.linertablayouview = null;
    target.linerAppBarLayout = null;
    target.chazhibaoimg = null;
    target.linerLivezhibo = null;
    target.linearluckdraw = null;
    target.realZhongzhichashu = null;
    target.realZhuanshuchapu = null;
    target.badredview = null;
    target.myRefreshlayout = null;
    target.linearTop = null;
    target.xiaoxicon = null;
    target.topBar = null;
    target.linerGifimg = null;
    target.btnLingquyhj = null;
    target.linearLingjuan = null;
    target.imgXinrenzhuanxiang = null;
    target.miaoshatop = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
    target.realSeckill = null;
    target.realLuckdraw = null;
    target.linerNewuseryindao = null;
    target.linerMeir = null;
    target.linerXinyuan = null;
    target.linerGift = null;
    target.linerPuer = null;
    target.linerChaju = null;
    target.eshouechabanner = null;
  }
}
