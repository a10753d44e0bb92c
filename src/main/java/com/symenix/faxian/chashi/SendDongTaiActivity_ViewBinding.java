/*
 * Binds seven views from the SendDongTaiActivity layout into the activity's fields and later
 * clears them. The one-argument constructor searches under the activity window's decor view, and
 * the two-argument one searches under any root it is given. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view is of another
 * class. unbind sets the same seven fields to null and works only once.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class SendDongTaiActivity_ViewBinding implements Unbinder {
  private SendDongTaiActivity target;

  public SendDongTaiActivity_ViewBinding(SendDongTaiActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SendDongTaiActivity_ViewBinding(SendDongTaiActivity target, View source) {
    this.target = target;

    // Lookups run one by one in this order, and the first missing or mistyped view aborts
    // construction, leaving the remaining fields unassigned.
    target.linear_left = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linear_left'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.edtextcountext = Utils.findRequiredViewAsType(source, R.id.edtext_countext, "field 'edtextcountext'", EditText.class);
    target.canyu_ht = Utils.findRequiredViewAsType(source, R.id.canyu_ht, "field 'canyu_ht'", TextView.class);
    target.selectht = Utils.findRequiredViewAsType(source, R.id.select_ht, "field 'selectht'", LinearLayout.class);
    target.guize_linear = Utils.findRequiredViewAsType(source, R.id.guize_linear, "field 'guize_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendDongTaiActivity target = this.target;
    // A second unbind lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated call fails fast instead of touching the
    // activity again.
    this.target = null;

    target.linear_left = null;
    target.recycler = null;
    target.btnSend = null;
    target.edtextcountext = null;
    target.canyu_ht = null;
    target.selectht = null;
    target.guize_linear = null;
  }
}
