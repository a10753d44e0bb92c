/*
 * Looks up thirty views by id in the ShopmanActivity layout, assigns them to the activity's
 * fields, and later sets the same thirty fields to null. All lookups run during construction,
 * under either the window's decor view or a given root. Each lookup throws if its id is absent,
 * and the typed ones also throw when the view has a different class. unbind clears target before
 * the fields, so it can succeed only once.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class ShopmanActivity_ViewBinding implements Unbinder {
  private ShopmanActivity target;

  public ShopmanActivity_ViewBinding(ShopmanActivity target) {
    // Uses the decor view as the root, which only works once setContentView has run, as
    // ShopmanActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShopmanActivity_ViewBinding(ShopmanActivity target, View source) {
    this.target = target;

    // Each typed lookup casts to the field's declared class, so the view in the layout must be of
    // that class or construction throws.
    target.backgroundImg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backgroundImg'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tvsignature = Utils.findRequiredViewAsType(source, R.id.tvsignature, "field 'tvsignature'", TextView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    target.linearGuanzhu = Utils.findRequiredViewAsType(source, R.id.linear_guanzhu, "field 'linearGuanzhu'", LinearLayout.class);
    target.fensiNum = Utils.findRequiredViewAsType(source, R.id.fensi_num, "field 'fensiNum'", TextView.class);
    target.linearFensi = Utils.findRequiredViewAsType(source, R.id.linear_fensi, "field 'linearFensi'", LinearLayout.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.linerHuozan = Utils.findRequiredViewAsType(source, R.id.liner_huozan, "field 'linerHuozan'", LinearLayout.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", Button.class);
    target.linearYiguanzhu = Utils.findRequiredViewAsType(source, R.id.linear_yiguanzhu, "field 'linearYiguanzhu'", LinearLayout.class);
    target.realGuanzhu = Utils.findRequiredViewAsType(source, R.id.real_guanzhu, "field 'realGuanzhu'", RelativeLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundedImageView.class);
    target.realHeader = Utils.findRequiredViewAsType(source, R.id.real_header, "field 'realHeader'", RelativeLayout.class);
    target.noDatacc = Utils.findRequiredViewAsType(source, R.id.no_datacc, "field 'noDatacc'", LinearLayout.class);
    target.headviewBox = Utils.findRequiredViewAsType(source, R.id.headview_box, "field 'headviewBox'", RelativeLayout.class);
    target.tablayoutTl = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'tablayoutTl'", TabLayout.class);
    target.linerAppBarLayout = Utils.findRequiredViewAsType(source, R.id.linerAppBarLayout, "field 'linerAppBarLayout'", AppBarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.mCoordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    // In this layout, linear_left must be a RelativeLayout, while the SendDongTaiActivity binding
    // expects a LinearLayout under the same id in its own layout.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
    target.headtopbarimg = Utils.findRequiredViewAsType(source, R.id.headtopbarimg, "field 'headtopbarimg'", RoundedImageView.class);
    target.headtopbarname = Utils.findRequiredViewAsType(source, R.id.headtopbarname, "field 'headtopbarname'", TextView.class);
    target.lienrHeadTop = Utils.findRequiredViewAsType(source, R.id.lienr_head_top, "field 'lienrHeadTop'", LinearLayout.class);
    // lineView is declared as a plain View, so the untyped findRequiredView is used and any view
    // class is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.realHeadview = Utils.findRequiredViewAsType(source, R.id.real_headview, "field 'realHeadview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopmanActivity target = this.target;
    // A second unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call fails fast.
    this.target = null;

    // After this, the activity's fields no longer hold the view hierarchy, and any use of them in
    // ShopmanActivity would throw NullPointerException.
    target.backgroundImg = null;
    target.username = null;
    target.tvsignature = null;
    target.followNum = null;
    target.linearGuanzhu = null;
    target.fensiNum = null;
    target.linearFensi = null;
    target.likeNum = null;
    target.linerHuozan = null;
    target.btnGuanzhu = null;
    target.linearYiguanzhu = null;
    target.realGuanzhu = null;
    target.userImg = null;
    target.realHeader = null;
    target.noDatacc = null;
    target.headviewBox = null;
    target.tablayoutTl = null;
    target.linerAppBarLayout = null;
    target.mAppBarLayout = null;
    target.myViewpage = null;
    target.mCoordinatorLayout = null;
    target.leftImg = null;
    target.linearLeft = null;
    target.rightImg = null;
    target.linearShare = null;
    target.headtopbarimg = null;
    target.headtopbarname = null;
    target.lienrHeadTop = null;
    target.lineView = null;
    target.realHeadview = null;
  }
}
