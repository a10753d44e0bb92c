/*
 * Binds the wallet screen's two ButterKnife fields. The constructor looks up the customer-service
 * icon and overlay in the given view, which is the window's decor view by default, and assigns
 * them to the target. unbind clears both fields and throws if it is called a second time.
 */
package com.news;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;

public class wode_qianbao_ViewBinding implements Unbinder {
    private wode_qianbao target;

    public wode_qianbao_ViewBinding(wode_qianbao target) {
        this(target, target.getWindow().getDecorView());
    }

    public wode_qianbao_ViewBinding(wode_qianbao target, View source) {
        this.target = target;

        target.ivExclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivExclusiveCustomerService'", RoundedImageView.class);
        target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        wode_qianbao target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExclusiveCustomerService = null;
        target.mmtommonCeng = null;
    }
}
