/*
 * Binds PlayerActivity's video player field by id and clears it on unbind; the lookup throws if
 * the layout lacks a JZVideoPlayerStandard with that id.
 */
package com.symenix.faxian.chashi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.dorrolix.zhubao.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_view, "field 'jzVideoPlayer'", JZVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlayer = null;
  }
}
