/*
 * Assigns the fragment's list and refresh layout by looking up each required id in the inflated
 * root, and clears both fields again on unbind. A lookup that fails throws an exception that names
 * the field.
 */
package com.symenix.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LiveDashiActivity_ViewBinding implements Unbinder {
    private LiveDashiActivity target;
    public LiveDashiActivity_ViewBinding(LiveDashiActivity target, View source) {
        this.target = target;
        target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
        target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    }
    /**
     * Only the first unbind has any effect; a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        LiveDashiActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mrecycleview = null;
            target.myRefreshlayout = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
