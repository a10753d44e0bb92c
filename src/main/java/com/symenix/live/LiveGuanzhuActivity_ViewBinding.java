/*
 * Looks up six required views by id in the inflated root and assigns them to the fragment's
 * fields: the list, the refresh layout, the login prompt and its button, and the empty panel and
 * its button. A missing or wrongly typed view makes the lookup throw, with the field name in the
 * message. unbind clears all six fields along with its own reference to the fragment, which the
 * fragment relies on when its callbacks check for null views after destruction.
 */
package com.symenix.live;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LiveGuanzhuActivity_ViewBinding implements Unbinder {
    private LiveGuanzhuActivity target;
    public LiveGuanzhuActivity_ViewBinding(LiveGuanzhuActivity target, View source) {
        this.target = target;
        target.mrecycleview = Utils.findRequiredViewAsType(source, R.id.mrecycleview, "field 'mrecycleview'", XRecyclerView.class);
        target.myRefreshlayout = Utils.findRequiredViewAsType(source, R.id.myRefreshlayout, "field 'myRefreshlayout'", SmartRefreshLayout.class);
        target.nologin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'nologin'", LinearLayout.class);
        target.btngologin = Utils.findRequiredViewAsType(source, R.id.btn_gologin, "field 'btngologin'", Button.class);
        target.guanzhu_nodata = Utils.findRequiredViewAsType(source, R.id.guanzhu_nodata, "field 'guanzhu_nodata'", LinearLayout.class);
        target.btnquguanzhu = Utils.findRequiredViewAsType(source, R.id.btn_quguanzhu, "field 'btnquguanzhu'", Button.class);
    }
    @Override
    public void unbind() {
        LiveGuanzhuActivity target = this.target;
        // Only the first unbind does any work; a second call finds target null and throws
        // IllegalStateException.
        if (target != null) {
            this.target = null;
            target.mrecycleview = null;
            target.myRefreshlayout = null;
            target.nologin = null;
            target.btngologin = null;
            target.guanzhu_nodata = null;
            target.btnquguanzhu = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
