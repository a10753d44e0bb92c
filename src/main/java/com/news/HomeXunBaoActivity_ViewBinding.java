/*
 * Binds and releases the seven views of HomeXunBaoActivity for ButterKnife. The one-argument
 * constructor looks them up in the activity's decor view. Each lookup uses findRequiredViewAsType,
 * which fails with the quoted field name when an id is missing or has the wrong type. unbind nulls
 * the same seven fields and its own target, so it can succeed only once.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class HomeXunBaoActivity_ViewBinding implements Unbinder {
  private HomeXunBaoActivity target;

  public HomeXunBaoActivity_ViewBinding(HomeXunBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeXunBaoActivity_ViewBinding(HomeXunBaoActivity target, View source) {
    this.target = target;

    target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", TextView.class);
    target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
    target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", XRecyclerView.class);
    target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
    target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeXunBaoActivity target = this.target;
    // A second call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realClose = null;
    target.llSearch = null;
    target.leftRecycler = null;
    target.rightRecycler = null;
    target.myRefreshlayout = null;
    target.ivExclusiveCustomerService = null;
    target.mmtommonCeng = null;
  }
}
