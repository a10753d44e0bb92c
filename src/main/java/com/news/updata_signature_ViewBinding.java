/*
 * Fills each @BindView field of updata_signature from a view tree and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as that tree. The
 * two-argument one looks up each id and fails if a view is missing or of the wrong type.
 */
package com.news;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

import myview.SharpTextView;

public class updata_signature_ViewBinding implements Unbinder {
  private updata_signature target;

  public updata_signature_ViewBinding(updata_signature target) {
    this(target, target.getWindow().getDecorView());
  }

  public updata_signature_ViewBinding(updata_signature target, View source) {
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.linerTopsdd = Utils.findRequiredViewAsType(source, R.id.liner_topsdd, "field 'linerTopsdd'", LinearLayout.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.btnTijiao = Utils.findRequiredViewAsType(source, R.id.btn_tijiao, "field 'btnTijiao'", SharpTextView.class);
  }

  @Override
  public void unbind() {
    updata_signature target = this.target;
    // A second unbind throws, because target is nulled on the first call; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.backimg = null;
    target.linerTopsdd = null;
    target.nickname = null;
    target.btnTijiao = null;
  }
}
