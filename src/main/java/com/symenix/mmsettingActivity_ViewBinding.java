/*
 * Binds each annotated view field of mmsettingActivity to its view in the layout and clears all of
 * them again on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root. A lookup fails when an id is missing or the view has
 * another type, and the error message names the quoted field. unbind may run only once: it drops
 * the target first, so a second call throws.
 */
package com.symenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class mmsettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private mmsettingActivity target;

  public mmsettingActivity_ViewBinding(mmsettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public mmsettingActivity_ViewBinding(mmsettingActivity target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", RelativeLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", RoundedImageView.class);
    target.imgvip = Utils.findRequiredViewAsType(source, R.id.imgvip, "field 'imgvip'", ImageView.class);
    target.tvvip = Utils.findRequiredViewAsType(source, R.id.tvvip, "field 'tvvip'", TextView.class);
    target.btnBianji = Utils.findRequiredViewAsType(source, R.id.btn_bianji, "field 'btnBianji'", Button.class);
    target.linerShouhuodizhi = Utils.findRequiredViewAsType(source, R.id.liner_shouhuodizhi, "field 'linerShouhuodizhi'", LinearLayout.class);
    target.linerZhanghaoanquan = Utils.findRequiredViewAsType(source, R.id.liner_zhanghaoanquan, "field 'linerZhanghaoanquan'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    target.tvcanche = Utils.findRequiredViewAsType(source, R.id.tvcanche, "field 'tvcanche'", TextView.class);
    target.linerQingchuhuancun = Utils.findRequiredViewAsType(source, R.id.liner_qingchuhuancun, "field 'linerQingchuhuancun'", LinearLayout.class);
    // newVersionView is declared as a plain View, so it is looked up without a type check.
    target.newVersionView = Utils.findRequiredView(source, R.id.new_version_view, "field 'newVersionView'");
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.linerAppEsec = Utils.findRequiredViewAsType(source, R.id.liner_app_esec, "field 'linerAppEsec'", LinearLayout.class);
    target.loguot = Utils.findRequiredViewAsType(source, R.id.loguot, "field 'loguot'", TextView.class);
    target.linerHeader = Utils.findRequiredViewAsType(source, R.id.liner_header, "field 'linerHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    mmsettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at once instead of nulling the
    // fields a second time.
    this.target = null;

    // After this the activity holds no view references, and its code must treat these fields as
    // possibly null.
    target.close = null;
    target.titlename = null;
    target.headimg = null;
    target.imgvip = null;
    target.tvvip = null;
    target.btnBianji = null;
    target.linerShouhuodizhi = null;
    target.linerZhanghaoanquan = null;
    target.switchButton = null;
    target.tvcanche = null;
    target.linerQingchuhuancun = null;
    target.newVersionView = null;
    target.tvVersion = null;
    target.tvNickname = null;
    target.linerAppEsec = null;
    target.loguot = null;
    target.linerHeader = null;
  }
}
