/*
 * Wires a fragment's view fields to the views of its inflated layout and later releases them. The
 * constructor takes the fragment and a root view. It finds each required child by resource id,
 * casts it to the field's declared type and stores it straight into the fragment's fields, so
 * those fields must be reachable from this package. unbind reverses that by nulling the same
 * fields and dropping its own reference to the fragment. The expected order is one construction
 * after the layout exists, then at most one unbind; a second unbind throws.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.view.MyNestedScrollView;
import com.dorrolix.zhubao.R;
import com.youth.banner.Banner;

/**
 * Implements the Unbinder contract so the owner can keep a single handle and release all bound
 * views through unbind.
 */
public class HomeIndexFragment5_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it also serves as the bound flag, since unbind sets it
   * to null and refuses to run again once it is null.
   */
  private HomeIndexFragment5 target;

  /**
   * source must be a view whose hierarchy holds every id below. Each lookup throws if its view is
   * absent or of another class, and because the assignments run in order, a failure part way
   * leaves the earlier fields already set on the target.
   */
  public HomeIndexFragment5_ViewBinding(HomeIndexFragment5 target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when this lookup fails; it
    // does not control which field is assigned.
    target.realMmsets = Utils.findRequiredViewAsType(source, R.id.real_mmsets, "field 'realMmsets'", RelativeLayout.class);
    target.realMessage = Utils.findRequiredViewAsType(source, R.id.real_message, "field 'realMessage'", RelativeLayout.class);
    target.realHeaderHeadimg = Utils.findRequiredViewAsType(source, R.id.real_header_headimg, "field 'realHeaderHeadimg'", RoundedImageView.class);
    target.realHeaderNackname = Utils.findRequiredViewAsType(source, R.id.real_header_nackname, "field 'realHeaderNackname'", TextView.class);
    target.realHeader = Utils.findRequiredViewAsType(source, R.id.real_header, "field 'realHeader'", RelativeLayout.class);
    target.imgvip = Utils.findRequiredViewAsType(source, R.id.imgvip, "field 'imgvip'", ImageView.class);
    target.mjifen = Utils.findRequiredViewAsType(source, R.id.mjifen, "field 'mjifen'", TextView.class);
    target.linerTopRightMmsets = Utils.findRequiredViewAsType(source, R.id.liner_top_right_mmsets, "field 'linerTopRightMmsets'", LinearLayout.class);
    target.tvmineInfo = Utils.findRequiredViewAsType(source, R.id.tvmine_info, "field 'tvmineInfo'", TextView.class);
    target.linerMineInfo = Utils.findRequiredViewAsType(source, R.id.liner_mine_info, "field 'linerMineInfo'", LinearLayout.class);
    target.linerWodeqianbao = Utils.findRequiredViewAsType(source, R.id.liner_wodeqianbao, "field 'linerWodeqianbao'", LinearLayout.class);
    target.linerYouhuijuan = Utils.findRequiredViewAsType(source, R.id.liner_youhuijuan, "field 'linerYouhuijuan'", LinearLayout.class);
    target.linerGuanzhu = Utils.findRequiredViewAsType(source, R.id.liner_guanzhu, "field 'linerGuanzhu'", LinearLayout.class);
    target.linerVip = Utils.findRequiredViewAsType(source, R.id.liner_vip, "field 'linerVip'", LinearLayout.class);
    target.linerDaifukuan = Utils.findRequiredViewAsType(source, R.id.liner_daifukuan, "field 'linerDaifukuan'", LinearLayout.class);
    target.tvbardview2 = Utils.findRequiredViewAsType(source, R.id.tvbardview2, "field 'tvbardview2'", TextView.class);
    target.linerDaifahuo = Utils.findRequiredViewAsType(source, R.id.liner_daifahuo, "field 'linerDaifahuo'", LinearLayout.class);
    target.tvbardview3 = Utils.findRequiredViewAsType(source, R.id.tvbardview3, "field 'tvbardview3'", TextView.class);
    target.linerDaishouhuo = Utils.findRequiredViewAsType(source, R.id.liner_daishouhuo, "field 'linerDaishouhuo'", LinearLayout.class);
    target.tvbardview4 = Utils.findRequiredViewAsType(source, R.id.tvbardview4, "field 'tvbardview4'", TextView.class);
    target.linerDaipingjia = Utils.findRequiredViewAsType(source, R.id.liner_daipingjia, "field 'linerDaipingjia'", LinearLayout.class);
    target.tvbardview5 = Utils.findRequiredViewAsType(source, R.id.tvbardview5, "field 'tvbardview5'", TextView.class);
    target.linerQuanbudingdan = Utils.findRequiredViewAsType(source, R.id.liner_quanbudingdan, "field 'linerQuanbudingdan'", LinearLayout.class);
    target.linerNewwuliu = Utils.findRequiredViewAsType(source, R.id.liner_newwuliu, "field 'linerNewwuliu'", LinearLayout.class);
    target.myBanner = Utils.findRequiredViewAsType(source, R.id.myBanner, "field 'myBanner'", Banner.class);
    target.linerWodechapu = Utils.findRequiredViewAsType(source, R.id.liner_wodechapu, "field 'linerWodechapu'", LinearLayout.class);
    target.linerXinrenzhuanxiang = Utils.findRequiredViewAsType(source, R.id.liner_xinrenzhuanxiang, "field 'linerXinrenzhuanxiang'", LinearLayout.class);
    target.linerYiyuangou = Utils.findRequiredViewAsType(source, R.id.liner_yiyuangou, "field 'linerYiyuangou'", LinearLayout.class);
    target.linerYaoqingfanli = Utils.findRequiredViewAsType(source, R.id.liner_yaoqingfanli, "field 'linerYaoqingfanli'", LinearLayout.class);
    target.linerWodekanjia = Utils.findRequiredViewAsType(source, R.id.liner_wodekanjia, "field 'linerWodekanjia'", LinearLayout.class);
    target.linerTousujianyi = Utils.findRequiredViewAsType(source, R.id.liner_tousujianyi, "field 'linerTousujianyi'", LinearLayout.class);
    target.linerGoumaibangzhu = Utils.findRequiredViewAsType(source, R.id.liner_goumaibangzhu, "field 'linerGoumaibangzhu'", LinearLayout.class);
    target.linerGuanyuwomen = Utils.findRequiredViewAsType(source, R.id.liner_guanyuwomen, "field 'linerGuanyuwomen'", LinearLayout.class);
    target.linerWodekefu = Utils.findRequiredViewAsType(source, R.id.liner_wodekefu, "field 'linerWodekefu'", LinearLayout.class);
    target.linerPhonekefu = Utils.findRequiredViewAsType(source, R.id.liner_phonekefu, "field 'linerPhonekefu'", LinearLayout.class);
    // The layout must declare this id as MyNestedScrollView or a subclass of it; a plain scroll
    // view at this id would fail the type check and abort binding.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", MyNestedScrollView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.tvnickname = Utils.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvnickname'", TextView.class);
    // Unlike realHeaderHeadimg, this id resolves to a RelativeLayout, not an image view, so code
    // using it must treat it as a container.
    target.realHeaderHeadimgr = Utils.findRequiredViewAsType(source, R.id.real_header_headimgr, "field 'realHeaderHeadimgr'", RelativeLayout.class);
    target.tvbalance = Utils.findRequiredViewAsType(source, R.id.tvbalance, "field 'tvbalance'", TextView.class);
    target.tvcouponNum = Utils.findRequiredViewAsType(source, R.id.tvcouponNum, "field 'tvcouponNum'", TextView.class);
    target.tvtalentNum = Utils.findRequiredViewAsType(source, R.id.tvtalentNum, "field 'tvtalentNum'", TextView.class);
    target.linerNewwuliuDetail = Utils.findRequiredViewAsType(source, R.id.liner_newwuliu_detail, "field 'linerNewwuliuDetail'", LinearLayout.class);
    target.newwuliuTime = Utils.findRequiredViewAsType(source, R.id.newwuliu_time, "field 'newwuliuTime'", TextView.class);
    // The newuliu fields keep their spelling here. Renaming a field without the fragment, or an id
    // without the layout, breaks compilation because both are referenced directly.
    target.newuliuGoodsimg = Utils.findRequiredViewAsType(source, R.id.newuliu_goodsimg, "field 'newuliuGoodsimg'", RoundedImageView.class);
    target.newuliustaute = Utils.findRequiredViewAsType(source, R.id.newuliustaute, "field 'newuliustaute'", TextView.class);
    target.newuliuContent = Utils.findRequiredViewAsType(source, R.id.newuliu_content, "field 'newuliuContent'", TextView.class);
    target.imgsetting = Utils.findRequiredViewAsType(source, R.id.imgsetting, "field 'imgsetting'", ImageView.class);
    target.imgmessage = Utils.findRequiredViewAsType(source, R.id.imgmessage, "field 'imgmessage'", ImageView.class);
    target.barimg1 = Utils.findRequiredViewAsType(source, R.id.barimg1, "field 'barimg1'", ImageView.class);
    target.barimg2 = Utils.findRequiredViewAsType(source, R.id.barimg2, "field 'barimg2'", ImageView.class);
    target.barimg3 = Utils.findRequiredViewAsType(source, R.id.barimg3, "field 'barimg3'", ImageView.class);
    target.barimg4 = Utils.findRequiredViewAsType(source, R.id.barimg4, "field 'barimg4'", ImageView.class);
    target.tvbardview1 = Utils.findRequiredViewAsType(source, R.id.tvbardview1, "field 'tvbardview1'", TextView.class);
    // real1 to real4 are bound last, so if any of them is missing, binding fails after all other
    // fields are already assigned.
    target.real1 = Utils.findRequiredViewAsType(source, R.id.real_1, "field 'real1'", RelativeLayout.class);
    target.real2 = Utils.findRequiredViewAsType(source, R.id.real_2, "field 'real2'", RelativeLayout.class);
    target.real3 = Utils.findRequiredViewAsType(source, R.id.real_3, "field 'real3'", RelativeLayout.class);
    target.real4 = Utils.findRequiredViewAsType(source, R.id.real_4, "field 'real4'", RelativeLayout.class);
  }

  /**
   * Detaches the fragment from its views so that it holds no references to them after this call;
   * it must run at most once per binding.
   */
  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below can still reach
    // the fragment while this binding already counts as cleared.
    HomeIndexFragment5 target = this.target;
    // A second unbind finds null here and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to one
    // list must be added to the other, or a view reference will outlive the unbind.
    target.realMmsets = null;
    target.realMessage = null;
    target.realHeaderHeadimg = null;
    target.realHeaderNackname = null;
    target.realHeader = null;
    target.imgvip = null;
    target.mjifen = null;
    target.linerTopRightMmsets = null;
    target.tvmineInfo = null;
    target.linerMineInfo = null;
    target.linerWodeqianbao = null;
    target.linerYouhuijuan = null;
    target.linerGuanzhu = null;
    target.linerVip = null;
    target.linerDaifukuan = null;
    target.tvbardview2 = null;
    target.linerDaifahuo = null;
    target.tvbardview3 = null;
    target.linerDaishouhuo = null;
    target.tvbardview4 = null;
    target.linerDaipingjia = null;
    target.tvbardview5 = null;
    target.linerQuanbudingdan = null;
    target.linerNewwuliu = null;
    target.myBanner = null;
    target.linerWodechapu = null;
    target.linerXinrenzhuanxiang = null;
    target.linerYiyuangou = null;
    target.linerYaoqingfanli = null;
    target.linerWodekanjia = null;
    target.linerTousujianyi = null;
    target.linerGoumaibangzhu = null;
    target.linerGuanyuwomen = null;
    target.linerWodekefu = null;
    target.linerPhonekefu = null;
    target.myScrollview = null;
    target.headimg = null;
    target.tvnickname = null;
    target.realHeaderHeadimgr = null;
    target.tvbalance = null;
    target.tvcouponNum = null;
    target.tvtalentNum = null;
    target.linerNewwuliuDetail = null;
    target.newwuliuTime = null;
    target.newuliuGoodsimg = null;
    target.newuliustaute = null;
    target.newuliuContent = null;
    target.imgsetting = null;
    target.imgmessage = null;
    target.barimg1 = null;
    target.barimg2 = null;
    target.barimg3 = null;
    target.barimg4 = null;
    target.tvbardview1 = null;
    target.real1 = null;
    target.real2 = null;
    target.real3 = null;
    // This is the last of the mirrored assignments. After it every bound field is null, so calling
    // methods on them before a new binding would throw NullPointerException.
    target.real4 = null;
  }
}
