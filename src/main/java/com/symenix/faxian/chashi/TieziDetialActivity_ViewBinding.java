/*
 * Assigns TieziDetialActivity's top bar, list, refresh layout, comment input, emoji panel and
 * like, share and collect views from its layout, and sets each one back to null on unbind. Each
 * field is read by the id given next to it, and the view must have the stated class. A missing
 * view or a different type throws an exception naming that field, so a layout change has to keep
 * these ids and types in step with the activity's field declarations.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class TieziDetialActivity_ViewBinding implements Unbinder {
  private TieziDetialActivity target;

  /**
   * Used when binding with only the activity: it searches the whole window's decor view, so the
   * layout must already be set before binding.
   */
  public TieziDetialActivity_ViewBinding(TieziDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches inside source. Nothing here registers listeners, so click handling
   * has to be set up by the activity itself.
   */
  public TieziDetialActivity_ViewBinding(TieziDetialActivity target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    // In this activity linearLeft is a RelativeLayout, while the other activity's field with the
    // same name is a LinearLayout. The field declaration must match this class.
    target.linearLeft = Utils.findRequiredViewAsType(source, R.id.linear_left, "field 'linearLeft'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
    target.headtopbarimg = Utils.findRequiredViewAsType(source, R.id.headtopbarimg, "field 'headtopbarimg'", RoundedImageView.class);
    target.headtopbarname = Utils.findRequiredViewAsType(source, R.id.headtopbarname, "field 'headtopbarname'", TextView.class);
    target.addFollow = Utils.findRequiredViewAsType(source, R.id.add_follow, "field 'addFollow'", ImageView.class);
    target.lienrHeadTop = Utils.findRequiredViewAsType(source, R.id.lienr_head_top, "field 'lienrHeadTop'", LinearLayout.class);
    target.realHeadview = Utils.findRequiredViewAsType(source, R.id.real_headview, "field 'realHeadview'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    // The field myRecycleview is read from the id mrecycleview, not one named after the field, and
    // it must be an XRecyclerView.
    target.myRecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'myRecycleview'", XRecyclerView.class);
    // refreshLayout is read from the id myRefreshlayout. Renaming either the field or the id means
    // changing this line as well.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.zanimg = Utils.findRequiredViewAsType(source, R.id.zanimg, "field 'zanimg'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.lienrZan = Utils.findRequiredViewAsType(source, R.id.lienr_zan, "field 'lienrZan'", LinearLayout.class);
    target.shareNum = Utils.findRequiredViewAsType(source, R.id.share_num, "field 'shareNum'", TextView.class);
    target.linerShare = Utils.findRequiredViewAsType(source, R.id.liner_share, "field 'linerShare'", LinearLayout.class);
    target.linearDianzan = Utils.findRequiredViewAsType(source, R.id.linear_dianzan, "field 'linearDianzan'", LinearLayout.class);
    // The field keeps the name my_emjoy, matching both the layout id and the activity's
    // declaration.
    target.my_emjoy = Utils.findRequiredViewAsType(source, R.id.my_emjoy, "field 'my_emjoy'", ImageView.class);
    target.sendMseeage = Utils.findRequiredViewAsType(source, R.id.send_mseeage, "field 'sendMseeage'", Button.class);
    target.lineSend = Utils.findRequiredViewAsType(source, R.id.line_send, "field 'lineSend'", LinearLayout.class);
    // This list is a plain RecyclerView, unlike the main list above, which is an XRecyclerView.
    target.mmRecyclerviewMmcc125 = Utils.findRequiredViewAsType(source, R.id.mm_recyclerview_mmcc125, "field 'mmRecyclerviewMmcc125'", RecyclerView.class);
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.myviewgroup = Utils.findRequiredViewAsType(source, R.id.myviewgroup, "field 'myviewgroup'", LinearLayout.class);
    target.linerBottomItem = Utils.findRequiredViewAsType(source, R.id.liner_bottom_item, "field 'linerBottomItem'", LinearLayout.class);
    target.collectionnum = Utils.findRequiredViewAsType(source, R.id.collectionnum, "field 'collectionnum'", TextView.class);
    target.lienrCollection = Utils.findRequiredViewAsType(source, R.id.lienr_collection, "field 'lienrCollection'", LinearLayout.class);
    // The field Imagecollection starts with a capital letter. The field, the id and the
    // description string all use that spelling.
    target.Imagecollection = Utils.findRequiredViewAsType(source, R.id.Imagecollection, "field 'Imagecollection'", ImageView.class);
  }

  @Override
  public void unbind() {
    TieziDetialActivity target = this.target;
    // Clearing a second time throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here. A new field added above
    // needs a matching line here too.
    target.leftImg = null;
    target.linearLeft = null;
    target.rightImg = null;
    target.linearShare = null;
    target.headtopbarimg = null;
    target.headtopbarname = null;
    target.addFollow = null;
    target.lienrHeadTop = null;
    target.realHeadview = null;
    target.topBar = null;
    target.myRecycleview = null;
    target.refreshLayout = null;
    target.editContent = null;
    target.zanimg = null;
    target.likeNum = null;
    target.lienrZan = null;
    target.shareNum = null;
    target.linerShare = null;
    target.linearDianzan = null;
    target.my_emjoy = null;
    target.sendMseeage = null;
    target.lineSend = null;
    target.mmRecyclerviewMmcc125 = null;
    target.homeEmoji = null;
    target.myviewgroup = null;
    target.linerBottomItem = null;
    target.collectionnum = null;
    target.lienrCollection = null;
    target.Imagecollection = null;
  }
}
