/*
 * Binds seventeen view fields of PinglunDetialActivity by id when constructed and sets each back
 * to null on unbind. Every lookup is required: a missing id or a view of another type throws while
 * binding, so the layout must supply all of them. After unbind the activity must not use these
 * fields, since each one is null.
 */
package com.symenix.faxian.chashi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class PinglunDetialActivity_ViewBinding implements Unbinder {
  private PinglunDetialActivity target;

  public PinglunDetialActivity_ViewBinding(PinglunDetialActivity target) {
    // Activity form: the decor view of its window is the search root, so it only works after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view containing the whole layout; target keeps the activity so unbind can
   * reach its fields.
   */
  public PinglunDetialActivity_ViewBinding(PinglunDetialActivity target, View source) {
    this.target = target;

    target.showTitle = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'showTitle'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    // The id for top comes from com.sch.share.R rather than the app's own R, so that view must
    // carry the id defined in that package's resources.
    target.top = Utils.findRequiredViewAsType(source, com.sch.share.R.id.top, "field 'top'", RelativeLayout.class);
    // myRecycleview is an XRecyclerView, while mmRecyclerviewMmcc125 below is a plain
    // RecyclerView; each must match its type in the layout.
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'myRecycleview'", XRecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.linearDianzan = Utils.findRequiredViewAsType(source, R.id.linear_dianzan, "field 'linearDianzan'", LinearLayout.class);
    target.my_emjoy = Utils.findRequiredViewAsType(source, R.id.my_emjoy, "field 'my_emjoy'", ImageView.class);
    target.sendMseeage = Utils.findRequiredViewAsType(source, R.id.send_mseeage, "field 'sendMseeage'", Button.class);
    target.lineSend = Utils.findRequiredViewAsType(source, R.id.line_send, "field 'lineSend'", LinearLayout.class);
    target.mmRecyclerviewMmcc125 = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview_mmcc125, "field 'mmRecyclerviewMmcc125'", RecyclerView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.like_num = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'like_num'", TextView.class);
    target.liner_share = Utils.findRequiredViewAsType(source, R.id.liner_share, "field 'liner_share'", LinearLayout.class);
    target.zanimg = Utils.findRequiredViewAsType(source, R.id.zanimg, "field 'zanimg'", ImageView.class);
    target.lienrZan = Utils.findRequiredViewAsType(source, R.id.lienr_zan, "field 'lienrZan'", LinearLayout.class);
    target.lienrCollection = Utils.findRequiredViewAsType(source, R.id.lienr_collection, "field 'lienrCollection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PinglunDetialActivity target = this.target;
    // Clearing target before the fields means a second call throws IllegalStateException rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.share = null;
    target.top = null;
    target.myRecycleview = null;
    target.editContent = null;
    target.linearDianzan = null;
    target.my_emjoy = null;
    target.sendMseeage = null;
    target.lineSend = null;
    target.mmRecyclerviewMmcc125 = null;
    target.homeEmoji = null;
    target.backimg = null;
    target.like_num = null;
    target.liner_share = null;
    target.zanimg = null;
    target.lienrZan = null;
    target.lienrCollection = null;
  }
}
