/*
 * Binds and releases the two views the fragment marks with BindView: the constructor finds each
 * one by id and type, and unbind sets them back to null.
 */
package com.symenix.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LiveYuantouActivity_ViewBinding implements Unbinder {
    private LiveYuantouActivity target;

    public LiveYuantouActivity_ViewBinding(LiveYuantouActivity target, View source) {
        this.target = target;

        target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
        target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveYuantouActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myrecycleview = null;
        target.myRefreshlayout = null;
    }
}
