/*
 * Binds the PhotoView with id myPhoto from the given root view into ImageFragment.mimageview, and
 * clears that field again on unbind.
 */
package com.symenix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrolix.zhubao.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.mimageview = Utils.findRequiredViewAsType(source, R.id.myPhoto, "field 'mimageview'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // A second unbind finds no target left, so it throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mimageview = null;
  }
}
