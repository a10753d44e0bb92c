/*
 * Finds the close button, the title text and the switch of a UserShouhuoAddressAdd under the given
 * root and assigns them to its fields; unbind clears them and may run only once.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;

public class UserShouhuoAddressAdd_ViewBinding implements Unbinder {
  private UserShouhuoAddressAdd target;

  public UserShouhuoAddressAdd_ViewBinding(UserShouhuoAddressAdd target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserShouhuoAddressAdd_ViewBinding(UserShouhuoAddressAdd target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
  }

  @Override
  public void unbind() {
    UserShouhuoAddressAdd target = this.target;
    // A second unbind fails here instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.titlename = null;
    target.switchButton = null;
  }
}
