/*
 * Connects a myGuanzhuDrAdapter.ViewHolder to its row views. The constructor finds the required
 * img2 and tv2 views in the source view and stores them in the holder, and unbind() clears both
 * fields again.
 */
package com.obtanix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class myGuanzhuDrAdapter$ViewHolder_ViewBinding implements Unbinder {
   private myGuanzhuDrAdapter.ViewHolder target;

   public myGuanzhuDrAdapter$ViewHolder_ViewBinding(myGuanzhuDrAdapter.ViewHolder target, View source) {
      this.target = target;
      target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
      target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
   }

   @Override
   public void unbind() {
      myGuanzhuDrAdapter.ViewHolder target = this.target;
      // target is set to null on the first unbind, so calling unbind a second time throws instead
      // of clearing anything.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.img2 = null;
         target.tv2 = null;
      }
   }
}
