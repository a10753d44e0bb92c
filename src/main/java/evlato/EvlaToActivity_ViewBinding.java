/*
 * Wires EvlaToActivity's five annotated fields to views found under a root view, in ButterKnife
 * style. unbind reverses this by nulling the same fields and releasing the activity, and a binding
 * may be undone only once.
 */
package evlato;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolix.zhubao.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds the annotated fields of EvlaToActivity. Each lookup throws if its id is missing from
 * the layout or the view has another type, so the layout must keep all five ids.
 */
public class EvlaToActivity_ViewBinding implements Unbinder {
    private EvlaToActivity target;

    @UiThread
    public EvlaToActivity_ViewBinding(EvlaToActivity target) {
        // Takes the window's decor view as the root, which means setContentView must already have
        // run or every lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvlaToActivity_ViewBinding(EvlaToActivity target, View source) {
        this.target = target;
        // The quoted field name is used only in the exception message raised when the view is
        // absent or has the wrong type.
        target.myrecycleview = Utils.findRequiredViewAsType(source, R.id.myrecycleview, "field 'myrecycleview'", XRecyclerView.class);
        target.realClose = Utils.findRequiredViewAsType(source, R.id.real_close, "field 'realClose'", RelativeLayout.class);
        target.mmtommonCeng = Utils.findRequiredViewAsType(source, R.id.mmtommon_ceng, "field 'mmtommonCeng'", RelativeLayout.class);
        target.ivexclusiveCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_exclusiveCustomerService, "field 'ivexclusiveCustomerService'", RoundedImageView.class);
        target.rl_haocha = Utils.findRequiredViewAsType(source, R.id.rl_haocha, "field 'rl_haocha'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EvlaToActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes any repeated unbind fail at the null
        // check above.
        this.target = null;

        target.myrecycleview = null;
        target.realClose = null;
        target.mmtommonCeng = null;
        target.ivexclusiveCustomerService = null;
        target.rl_haocha = null;
    }
}
