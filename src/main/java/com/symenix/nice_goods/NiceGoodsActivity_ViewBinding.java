/*
 * Binds the four views the nice-goods screen needs into fields of the activity, and clears them
 * again on unbind. All lookups run once in the constructor. Unbind drops the target reference, so
 * a second unbind call throws instead of doing nothing.
 */
package com.symenix.nice_goods;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class NiceGoodsActivity_ViewBinding implements Unbinder {
    private NiceGoodsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public NiceGoodsActivity_ViewBinding(NiceGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NiceGoodsActivity_ViewBinding(NiceGoodsActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view is not of the
        // given class.
        target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
        target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
        target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
        target.ivexclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivexclusiveCustomerService'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        NiceGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myrecycleview = null;
        target.realClose = null;
        target.mmtommonCeng = null;
        target.ivexclusiveCustomerService = null;
    }
}
