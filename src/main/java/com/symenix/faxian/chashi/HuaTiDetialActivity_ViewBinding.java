/*
 * Fills every @BindView field of HuaTiDetialActivity by looking up each view id under a root view,
 * and sets them all back to null on unbind.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class HuaTiDetialActivity_ViewBinding implements Unbinder {
  private HuaTiDetialActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, or the lookups
   * fail.
   */
  public HuaTiDetialActivity_ViewBinding(HuaTiDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws when an id is missing or its view has a different type. The
   * quoted field name appears in that error.
   */
  public HuaTiDetialActivity_ViewBinding(HuaTiDetialActivity target, View source) {
    this.target = target;

    target.mtabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_tl, "field 'mtabLayout'", TabLayout.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    target.logimg = Utils.findRequiredViewAsType(source, R.id.logimg, "field 'logimg'", RoundedImageView.class);
    // This lookup uses butterknife.R.id.title, matching the activity's annotation, so the two must
    // change together.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.canyunumber = Utils.findRequiredViewAsType(source, R.id.canyunumber, "field 'canyunumber'", TextView.class);
    target.lulannumber = Utils.findRequiredViewAsType(source, R.id.lulannumber, "field 'lulannumber'", TextView.class);
    target.btnGuanzhu = Utils.findRequiredViewAsType(source, R.id.btn_guanzhu, "field 'btnGuanzhu'", Button.class);
    target.btnyiguanzhu = Utils.findRequiredViewAsType(source, R.id.btn_yiguanzhu, "field 'btnyiguanzhu'", Button.class);
    target.countex = Utils.findRequiredViewAsType(source, R.id.countex, "field 'countex'", TextView.class);
    target.background_img = Utils.findRequiredViewAsType(source, R.id.background_img, "field 'background_img'", ImageView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.relshare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relshare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HuaTiDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtabLayout = null;
    target.mviewpager = null;
    target.logimg = null;
    target.title = null;
    target.canyunumber = null;
    target.lulannumber = null;
    target.btnGuanzhu = null;
    target.btnyiguanzhu = null;
    target.countex = null;
    target.background_img = null;
    target.backimg = null;
    target.relshare = null;
  }
}
