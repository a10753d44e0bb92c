/*
 * Base fragment that turns ViewPager visibility hints into lazyLoad and onInvisible calls. It also
 * provides helpers for EventBus registration and the customer-service icon.
 */
package com.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.ccBaseFragment;
import com.dorrolix.zhubao.R;
import com.dorrolix.zhubao.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.SpUtil;

/**
 * 懒加载的Fragment基类：可见时调用 lazyLoad()，不可见时调用 onInvisible()
 */
public abstract class MyLazyFragment extends Fragment {
    /**
     * 是否可见：不在ViewPager中时（不会收到 setUserVisibleHint）一直为 true
     */
    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. lazyLoad runs every time the fragment
        // becomes visible, not only the first time, so subclasses must handle repeated loads.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 不可见时回调
     */
    protected void onInvisible() {
    }

    /*
     * 注册 EventBus
     * */
    public void register_event_bus() {
        // Checks first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /*
     * 客服悬浮头像：有保存的客服头像时显示它，否则显示默认图标（圆形）
     * */
    protected void setKefu_face(View view) {
        ccBaseFragment.show_kefu_face(getContext(), view);
    }

    /**
     * 专属客服悬浮窗是否显示：保存的值为 "true" 时隐藏
     */
    public void exclusiveCustomerServiceIconIsHide(View contentView) {
        // Reads the flag from the zhubo store with a default of "false", so the icon layer stays
        // visible until "true" is saved. The given view must contain mmtommon_ceng.
        if (SpUtil.spGet(getContext(), "zhubo", "isCloseKeFuIconStutas", "false").equals("true")) {
            contentView.findViewById(R.id.mmtommon_ceng).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.mmtommon_ceng).setVisibility(View.VISIBLE);
        }
    }
}
