/*
 * Wires four views of the GoodsFenleiActivity layout into the activity's fields by id and clears
 * them on unbind. The one-argument constructor binds against the window's decor view, so the
 * activity's content view must be set before it runs.
 */
package com.symenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dorrolix.zhubao.R;

public class GoodsFenleiActivity_ViewBinding implements Unbinder {
  private GoodsFenleiActivity target;

  public GoodsFenleiActivity_ViewBinding(GoodsFenleiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsFenleiActivity_ViewBinding(GoodsFenleiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so layout ids and field types must stay in step.
    target.tileName = Utils.findRequiredViewAsType(source, R.id.tile_name, "field 'tileName'", TextView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.mytablayout = Utils.findRequiredViewAsType(source, R.id.mytablayout, "field 'mytablayout'", TabLayout.class);
    target.myViewpage = Utils.findRequiredViewAsType(source, R.id.myViewpage, "field 'myViewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsFenleiActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileName = null;
    target.backimg = null;
    target.mytablayout = null;
    target.myViewpage = null;
  }
}
