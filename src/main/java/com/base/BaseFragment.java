/*
 * Base fragment that inflates getLayoutId() and delays page setup until the fragment is both
 * resumed and visible to the user. setUserVisibleHint and onResume each check the other half of
 * that condition and then call lazyInit. The isInit flag in lazyInit makes lazyinitView run once
 * per created view. Subscribers call register_event_bus and are unregistered in onDestroy.
 */
package com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 懒加载的Fragment基类：布局由 getLayoutId() 给出，第一次可见时调用 lazyinitView(View)
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private boolean isInit = false;

    protected abstract int getLayoutId();

    /*
     * 第一次可见时初始化页面，只调用一次
     * */
    protected abstract void lazyinitView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Reset here so a view created again after onDestroyView is initialised again.
        isInit = false;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onResume is ignored here; onResume picks it up later.
        if (isVisibleToUser && isResumed()) {
            lazyInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            lazyInit();
        }
    }

    private void lazyInit() {
        // rootView is null after onDestroyView, so a late visibility change cannot initialise a
        // destroyed view.
        if (!isInit && rootView != null) {
            isInit = true;
            lazyinitView(rootView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册事件订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
     * 注册event_bus，onDestroy时取消注册*/
    public void register_event_bus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
