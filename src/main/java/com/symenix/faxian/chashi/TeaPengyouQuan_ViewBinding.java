/*
 * Binds the activity's annotated view fields to views found by id in a source view, and later
 * clears them again. Each lookup throws IllegalStateException naming the field if its view is
 * missing or has the wrong type. unbind nulls every bound field along with the stored target, so
 * any later unbind call fails.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.view.MyXRecyclerView;
import com.dorrolix.zhubao.R;

public class TeaPengyouQuan_ViewBinding implements Unbinder {
  private TeaPengyouQuan target;

  public TeaPengyouQuan_ViewBinding(TeaPengyouQuan target) {
    // With no source given, the activity window's decor view is searched, which holds the content
    // installed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TeaPengyouQuan_ViewBinding(TeaPengyouQuan target, View source) {
    this.target = target;

    // The description string is what appears in the exception message when this id is missing or
    // has another type.
    target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", MyXRecyclerView.class);
    target.send_dongtan = Utils.findRequiredViewAsType(source, R.id.send_dongtan, "field 'send_dongtan'", LinearLayout.class);
    target.backgroundimg = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'backgroundimg'", ImageView.class);
    target.realLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'realLeft'", RelativeLayout.class);
    target.realShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'realShare'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.realHeadview = Utils.findRequiredViewAsType(source, R.id.real_headview, "field 'realHeadview'", RelativeLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.headtopbarimg = Utils.findRequiredViewAsType(source, R.id.headtopbarimg, "field 'headtopbarimg'", RoundedImageView.class);
    target.headtopbarname = Utils.findRequiredViewAsType(source, R.id.headtopbarname, "field 'headtopbarname'", TextView.class);
    target.lienrHeadTop = Utils.findRequiredViewAsType(source, R.id.lienr_head_top, "field 'lienrHeadTop'", LinearLayout.class);
    target.tablayoutTl = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'tablayoutTl'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.myAppbarlayout = Utils.findRequiredViewAsType(source, R.id.myAppbarlayout, "field 'myAppbarlayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    TeaPengyouQuan target = this.target;
    // The target reference serves as the bound-or-cleared marker: a second unbind finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops holding the activity even
    // though the fields are nulled afterwards.
    this.target = null;

    target.myrecycleview = null;
    target.send_dongtan = null;
    target.backgroundimg = null;
    target.realLeft = null;
    target.realShare = null;
    target.rightImg = null;
    target.realHeadview = null;
    target.leftImg = null;
    target.headtopbarimg = null;
    target.headtopbarname = null;
    target.lienrHeadTop = null;
    target.tablayoutTl = null;
    target.viewpager = null;
    target.myAppbarlayout = null;
  }
}
