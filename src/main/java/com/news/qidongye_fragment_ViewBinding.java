/*
 * Binder for qidongye_fragment that looks up the image, caption and button views by id in the
 * given root and writes them into the fragment's fields. unbind clears them and throws if it is
 * called twice. Required lookups fail with a message naming the field when the id is absent or the
 * view has the wrong class.
 */
package com.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class qidongye_fragment_ViewBinding implements Unbinder {
  private qidongye_fragment target;


  public qidongye_fragment_ViewBinding(qidongye_fragment target, View source) {
    this.target = target;

    target.imagev = Utils.findRequiredViewAsType(source, R.id.imagev, "field 'imagev'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
  }

  @Override
  public void unbind() {
    qidongye_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagev = null;
    target.tvContent = null;
    target.btnJump = null;
  }
}
